package fe.sat.v33;

import fe.sat.complementos.v33.ComplementoFe;
import fe.sat.complementos.v33.PagosData;

import java.util.List;

import org.jdom.Document;
import org.jdom.Element;

/**
 * Reads a CFDI 3.3 document into a Comprobante and writes one back. What this code does not model
 * is kept as read; the complements the project has are rebuilt through their ComplementoFe.
 */
public class CFDIFactory33 {

	public Comprobante buildComprobante(Document doc) throws Exception {
		Element root = doc.getRootElement();
		ComprobanteData comp = new ComprobanteData();
		comp.setDocumento(doc);
		DatosComprobanteData datos = new DatosComprobanteData();
		datos.setInstance(root);
		comp.setDatosComprobante(datos);
		Element ecomp = root.getChild("Complemento", root.getNamespace());
		if (ecomp != null) {
			for (Object o : ecomp.getChildren()) {
				ComplementoFe cfe = new PagosData();
				if (cfe.getNamespace().getURI().equals(((Element) o).getNamespaceURI())) {
					comp.getComplementos().add(cfe.getInstance(ecomp));
				}
			}
		}
		return comp;
	}

	public Document buildComprobanteDoc(Comprobante c) throws Exception {
		ComprobanteData comp = (ComprobanteData) c;
		Document doc = (Document) comp.getDocumento().clone();
		Element root = doc.getRootElement();
		comp.getDatosComprobante().getDom(root);
		Element ecomp = root.getChild("Complemento", root.getNamespace());
		for (ComplementoFe cfe : comp.getComplementos()) {
			List<Element> hijos = ecomp.getChildren();
			for (int i = 0; i < hijos.size(); i++) {
				if (cfe.getNamespace().getURI().equals(hijos.get(i).getNamespaceURI())) {
					hijos.set(i, cfe.getComplementoDom(c, ecomp));
				}
			}
		}
		return doc;
	}
}
