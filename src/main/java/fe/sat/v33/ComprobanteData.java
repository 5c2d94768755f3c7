/*
 * Holds what CFDIFactory33 needs between reading and writing a CFDI: the parsed document, which
 * buildComprobanteDoc clones as its template, the root attributes it rewrites, and the complements
 * it recognised.
 */
package fe.sat.v33;

import fe.sat.complementos.v33.ComplementoFe;

import java.util.ArrayList;
import java.util.List;

import org.jdom.Document;

/**
 * The document as read, the root attributes this code changes, and the complements it knows.
 */
public class ComprobanteData implements Comprobante {

	private Document documento;
	private DatosComprobante datosComprobante;
	private List<ComplementoFe> complementos = new ArrayList<ComplementoFe>();

	public DatosComprobante getDatosComprobante() {
		return datosComprobante;
	}

	public void setDatosComprobante(DatosComprobante datosComprobante) {
		this.datosComprobante = datosComprobante;
	}

	public Document getDocumento() {
		return documento;
	}

	public void setDocumento(Document documento) {
		this.documento = documento;
	}

	/**
	 * Returns the live list, so the factory adds complements to it directly.
	 */
	public List<ComplementoFe> getComplementos() {
		return complementos;
	}
}
