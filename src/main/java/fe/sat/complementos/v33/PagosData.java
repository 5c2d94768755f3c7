/*
 * Represents the payments complement root "Pagos", fixed at version 1.0, holding a list of Pago
 * entries, and exposes it through the ComplementoFe interface. getDom, getComplementoDom and
 * getComplementoStr build the Pagos element with its xsi:schemaLocation and version, then let each
 * Pago build its own child element. setInstance and getInstance scan the children of a parent
 * element for pago10 elements, check their version, and rebuild the list with PagoData. main runs
 * process, which parses a CFDI file through CFDIFactory33, replaces its certificate and seal
 * fields, and prints the rebuilt document.
 */
package fe.sat.complementos.v33;

import fe.sat.XmlUtils;
import fe.sat.v33.CFDIFactory33;
import fe.sat.v33.Comprobante;
import fe.sat.v33.DatosComprobanteData;

import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.Namespace;
import org.jdom.input.SAXBuilder;
import org.jdom.output.XMLOutputter;

public class PagosData implements Pagos, ComplementoFe {
	
	/**
	 * This constant is written by getDom and demanded by setInstance, so only version 1.0
	 * round-trips.
	 */
	private static final String version = "1.0";
	private List<Pago> pagos;
	private Namespace nsp = Namespace.getNamespace("pago10", "http://www.sat.gob.mx/Pagos");
	private String schemaLocation = "http://www.sat.gob.mx/Pagos http://www.sat.gob.mx/sitio_internet/cfd/Pagos/Pagos10.xsd";
	private Namespace nsXsi = Namespace.getNamespace("xsi", "http://www.w3.org/2001/XMLSchema-instance");
	private XmlUtils xutils = new XmlUtils();
	
	public static void main(String[] args) throws Exception {
		new PagosData().process(args.length > 0 ? args[0] : "/Users/usuario/Documents/pago.xml");
	}
	
	/**
	 * Reads the CFDI file at ruta (the first argument, or a fixed path when there is none),
	 * overwrites NoCertificado, Certificado and Sello on the parsed comprobante, and prints the
	 * rebuilt document to standard output.
	 */
	private void process(String ruta) throws Exception {
		SAXBuilder sax = new SAXBuilder();
		// CFDI documents carry no DOCTYPE; rejecting it blocks external entities
		sax.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
		// Parsing happens with the DOCTYPE restriction already set on the builder, so a document
		// that declares one fails here.
		Document docOri = sax.build(new FileInputStream(ruta));

		CFDIFactory33 c33 = new CFDIFactory33();
		Comprobante comp = c33.buildComprobante(docOri);
		((DatosComprobanteData) comp.getDatosComprobante()).setNoCertificado("00000000000000000000");
		((DatosComprobanteData) comp.getDatosComprobante()).setCertificado("Certificado==");
		((DatosComprobanteData) comp.getDatosComprobante()).setSello("Sello==");
		// The document is rebuilt after the three overrides, so the printed output carries the
		// replaced values rather than those read from the file.
		Document doc = c33.buildComprobanteDoc(comp);
		new XMLOutputter().output(doc, System.out);
	}

	
	public String getVersion() {
		return version;
	}

	
	public List<Pago> getPagos() {
		return pagos;
	}

	public Element getDom(Element elmnt) throws Exception {
		Element eps = new Element("Pagos", nsp);
		eps.setNamespace(nsp);
		eps.addNamespaceDeclaration(nsXsi);
		eps.setAttribute("schemaLocation", schemaLocation, nsXsi);
		// The print flag is taken from the root of elmnt's document, not from elmnt itself. A
		// detached elmnt never triggers it. Setting it on eps lets PagoData.getDom, which checks
		// its parent for the flag, pass it on.
		if (elmnt.getDocument() != null && elmnt.getDocument().getRootElement().getAttributeValue("print") != null) {
			eps.setAttribute("print", "print");
		}
		xutils.setValidAttributte(eps, getVersion(), Pagos.class, "getVersion");
		// With a null list the result is an empty Pagos element carrying only its attributes.
		if(getPagos() != null){
			for (Pago pago : getPagos()) {
				eps.addContent(pago.getDom(eps));
			}
		}
		return eps;
	}

	/**
	 * eRoot is the parent, not the Pagos element itself. Every child in the pago10 namespace is
	 * handled whatever its name, and each one replaces the list, so the last match wins. With no
	 * match, pagos keeps its previous value.
	 */
	public void setInstance(Element eRoot) throws Exception {
		Iterator<Element> itc = eRoot.getChildren().iterator();
		while (itc.hasNext()) {
			Element elmnt = itc.next();
			if (elmnt.getNamespace().equals(nsp)) {
				// A missing version attribute also fails, because "1.0".equals(null) is false.
				if (!version.equals(xutils.getAttributeValue(elmnt, Pagos.class, "getVersion"))) {
					throw new PagoException("Versión incorrecta se esperaba 1.0");
				}
				List<Pago> arr = null;
				// No Pago children gives an empty list, not null.
				Iterator<Element> it = elmnt.getChildren("Pago", nsp).iterator();
				if (it != null) {
					arr = new ArrayList<Pago>();
					while (it.hasNext()) {
						PagoData pago = new PagoData();
						pago.setInstance(it.next());
						arr.add(pago);
					}
				}
				this.setPagos(arr);
			}
		}
	}
	
	public void setPagos(List<Pago> pagos) {
		this.pagos = pagos;
	}

	/**
	 * The result depends only on elmnt and the current list; the comprobante argument plays no
	 * part.
	 */
	public Element getComplementoDom(Comprobante c, Element elmnt) throws Exception {
		return getDom(elmnt);
	}

	public String getComplementoStr(Comprobante c, Element elmnt) throws Exception {
		return new XMLOutputter().outputString(getComplementoDom(c, elmnt));
	}

	/**
	 * This parses into this same object and returns it, so callers share one mutable instance
	 * rather than getting a new one.
	 */
	public ComplementoFe getInstance(Element elmnt) throws Exception {
		setInstance(elmnt);
		return this;
	}

	public String getSchemaLocation() {
		return schemaLocation;
	}

	public Namespace getNamespace() {
		return nsp;
	}

	public String getName() {
		return "Complemento para recepción de Pagos";
	}

}
