/*
 * Holds a payment's tax totals. getDom builds a fresh Impuestos element in the parent's namespace
 * and fills it through XmlUtils, and setInstance reads the totals back as Doubles.
 */
package fe.sat.v33;

import fe.sat.XmlUtils;

import org.jdom.Element;

/**
 * Impuestos node; getDom writes it in the parent's namespace and setInstance reads it back.
 */
public class ImpuestosData implements Impuestos {

	private Double totalImpuestosRetenidos;
	private Double totalImpuestosTrasladados;
	private XmlUtils xutils = new XmlUtils();

	public Double getTotalImpuestosRetenidos() {
		return totalImpuestosRetenidos;
	}

	public Double getTotalImpuestosTrasladados() {
		return totalImpuestosTrasladados;
	}

	public void setTotalImpuestosRetenidos(Double totalImpuestosRetenidos) {
		this.totalImpuestosRetenidos = totalImpuestosRetenidos;
	}

	public void setTotalImpuestosTrasladados(Double totalImpuestosTrasladados) {
		this.totalImpuestosTrasladados = totalImpuestosTrasladados;
	}

	public Element getDom(Element elmnt) throws Exception {
		// The new element is returned, not attached, so the caller must add it under elmnt; a null
		// total is simply left out because neither is required.
		Element ei = new Element("Impuestos", elmnt.getNamespace());
		xutils.setValidAttributte(ei, getTotalImpuestosRetenidos(), Impuestos.class, "getTotalImpuestosRetenidos");
		xutils.setValidAttributte(ei, getTotalImpuestosTrasladados(), Impuestos.class, "getTotalImpuestosTrasladados");
		return ei;
	}

	/**
	 * Fills the fields from an Impuestos element; an element of any other name clears them.
	 */
	public void setInstance(Element elmnt) throws Exception {
		// Only the local name is checked, so an Impuestos element in any namespace is read.
		if ("Impuestos".equals(elmnt.getName())) {
			// Attributes are read without validation; a non-numeric value makes Double.valueOf
			// throw.
			setTotalImpuestosRetenidos((Double) xutils.getAttributeValue(elmnt, Impuestos.class, "getTotalImpuestosRetenidos"));
			setTotalImpuestosTrasladados((Double) xutils.getAttributeValue(elmnt, Impuestos.class, "getTotalImpuestosTrasladados"));
		} else {
			setTotalImpuestosRetenidos(null);
			setTotalImpuestosTrasladados(null);
		}
	}
}
