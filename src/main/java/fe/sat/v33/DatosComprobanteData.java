/*
 * Carries the three signing attributes of the Comprobante root between reading and writing.
 * setInstance reads each one through XmlUtils without checks. getDom validates them against the
 * DatosComprobante annotations, sets them on the element it is given and returns that element.
 */
package fe.sat.v33;

import fe.sat.XmlUtils;

import org.jdom.Element;

/**
 * Reads NoCertificado, Certificado and Sello from a Comprobante element and writes them,
 * validated, onto the Comprobante element getDom is given.
 */
public class DatosComprobanteData implements DatosComprobante {

	private String noCertificado;
	private String certificado;
	private String sello;
	private XmlUtils xutils = new XmlUtils();

	public String getNoCertificado() {
		return noCertificado;
	}

	public String getCertificado() {
		return certificado;
	}

	public String getSello() {
		return sello;
	}

	public void setNoCertificado(String noCertificado) {
		this.noCertificado = noCertificado;
	}

	public void setCertificado(String certificado) {
		this.certificado = certificado;
	}

	public void setSello(String sello) {
		this.sello = sello;
	}

	/**
	 * Writes onto elmnt itself rather than onto a new child. A null or malformed value, such as a
	 * NoCertificado that is not exactly 20 digits, throws after the earlier attributes in this
	 * order were already set.
	 */
	public Element getDom(Element elmnt) throws Exception {
		xutils.setValidAttributte(elmnt, getNoCertificado(), DatosComprobante.class, "getNoCertificado");
		xutils.setValidAttributte(elmnt, getCertificado(), DatosComprobante.class, "getCertificado");
		xutils.setValidAttributte(elmnt, getSello(), DatosComprobante.class, "getSello");
		return elmnt;
	}

	public void setInstance(Element elmnt) throws Exception {
		setNoCertificado((String) xutils.getAttributeValue(elmnt, DatosComprobante.class, "getNoCertificado"));
		setCertificado((String) xutils.getAttributeValue(elmnt, DatosComprobante.class, "getCertificado"));
		setSello((String) xutils.getAttributeValue(elmnt, DatosComprobante.class, "getSello"));
	}
}
