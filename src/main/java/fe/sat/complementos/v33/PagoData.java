/*
 * Holds one payment entry of the payments complement and converts it to and from a JDOM "Pago"
 * element in the pago10 namespace. getDom writes each scalar field as an attribute through
 * XmlUtils.setValidAttributte, naming it by its Pago getter and reducing catalog fields to their
 * clave. It then appends child elements from every related document and every tax entry.
 * setInstance does the reverse: it reads the same attributes through XmlUtils.getAttributeValue
 * under the same getter names, and rebuilds the children with DoctoRelacionadoData and
 * ImpuestosData. Given an element not named "Pago", it clears every field instead.
 */
package fe.sat.complementos.v33;

import fe.sat.XmlUtils;
import fe.sat.v33.Catalogo;
import fe.sat.v33.CatalogoData;
import fe.sat.v33.Impuestos;
import fe.sat.v33.ImpuestosData;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.jdom.Element;
import org.jdom.Namespace;

public class PagoData implements Pago{
	private Date fechaPago;
	/**
	 * Forma de pago que se pago.
	 */
	private Catalogo formaDePagoP;
	/**
	 * Tipo de moneda de la operación.
	 */
	private Catalogo monedaP;
	
	/**
	 * Exchange rate that goes with monedaP; a boxed Double, so it is null when setInstance clears
	 * the object.
	 */
	private Double tipoCambioP;
	/**
	 * Importe del pago.
	 */
	private Double monto;
	
	private String numOperacion;
	
	private String rfcEmisorCtaOrd;
	
	private String nomBancoOrdExt;
	
	private String ctaOrdenante;
	
	private String rfcEmisorCtaBen;
	
	private String ctaBeneficiario;
	
	private Catalogo tipoCadPago;
	
	private String certPago;
	
	private String cadPago;
	
	private String selloPago;
	
	private List<DoctoRelacionado> doctoRelacionado;
	
	private List<Impuestos> impuestos;
	
	/**
	 * id and params are never written by getDom or read by setInstance; the only place they change
	 * is the clearing branch of setInstance, which sets both to null.
	 */
	private Long id;
	private String[] params;

	/**
	 * The same xsi:schemaLocation value is written on every Pago element, not only on the
	 * enclosing Pagos.
	 */
	private final String schemaLocation = "http://www.sat.gob.mx/Pagos http://www.sat.gob.mx/sitio_internet/cfd/Pagos/Pagos10.xsd";
	/**
	 * Child lookups in setInstance use this namespace, and JDOM matches namespaces by URI, so
	 * children must carry this URI whatever prefix they use.
	 */
	private final Namespace nspag = Namespace.getNamespace("pago10", "http://www.sat.gob.mx/Pagos");
	private Namespace nsXsi = Namespace.getNamespace("xsi", "http://www.w3.org/2001/XMLSchema-instance");
	/**
	 * Each instance owns its own helper; both attribute writing and attribute reading go through
	 * it.
	 */
	private XmlUtils xutils = new XmlUtils();
	
	public Date getFechaPago() {
		return fechaPago;
	}
	
	public Catalogo getFormaDePagoP() {
		return formaDePagoP;
	}
	
	public Catalogo getMonedaP() {
		return monedaP;
	}
	
	public Double getTipoCambioP() {
		return tipoCambioP;
	}
	
	public Double getMonto() {
		return monto;
	}
	
	public String getNumOperacion() {
		return numOperacion;
	}
	
	public String getRfcEmisorCtaOrd() {
		return rfcEmisorCtaOrd;
	}
	
	public String getNomBancoOrdExt() {
		return nomBancoOrdExt;
	}
	
	public String getCtaOrdenante() {
		return ctaOrdenante;
	}
	
	public String getRfcEmisorCtaBen() {
		return rfcEmisorCtaBen;
	}
	
	public String getCtaBeneficiario() {
		return ctaBeneficiario;
	}
	
	public Catalogo getTipoCadPago() {
		return tipoCadPago;
	}
	
	public String getCertPago() {
		return certPago;
	}
	
	public String getCadPago() {
		return cadPago;
	}
	
	public String getSelloPago() {
		return selloPago;
	}
	
	public List<DoctoRelacionado> getDoctoRelacionado() {
		return doctoRelacionado;
	}

	public List<Impuestos> getImpuestos() {
		return impuestos;
	}

	public void setFechaPago(Date fechaPago) {
		this.fechaPago = fechaPago;
	}

	public void setFormaDePagoP(Catalogo formaDePagoP) {
		this.formaDePagoP = formaDePagoP;
	}

	public void setMonedaP(Catalogo monedaP) {
		this.monedaP = monedaP;
	}

	public void setTipoCambioP(Double tipoCambioP) {
		this.tipoCambioP = tipoCambioP;
	}

	public void setMonto(Double monto) {
		this.monto = monto;
	}

	public void setNumOperacion(String numOperacion) {
		this.numOperacion = numOperacion;
	}

	public void setRfcEmisorCtaOrd(String rfcEmisorCtaOrd) {
		this.rfcEmisorCtaOrd = rfcEmisorCtaOrd;
	}

	public void setNomBancoOrdExt(String nomBancoOrdExt) {
		this.nomBancoOrdExt = nomBancoOrdExt;
	}

	public void setCtaOrdenante(String ctaOrdenante) {
		this.ctaOrdenante = ctaOrdenante;
	}

	public void setRfcEmisorCtaBen(String rfcEmisorCtaBen) {
		this.rfcEmisorCtaBen = rfcEmisorCtaBen;
	}

	public void setCtaBeneficiario(String ctaBeneficiario) {
		this.ctaBeneficiario = ctaBeneficiario;
	}

	public void setTipoCadPago(Catalogo tipoCadPago) {
		this.tipoCadPago = tipoCadPago;
	}

	public void setCertPago(String certPago) {
		this.certPago = certPago;
	}

	public void setCadPago(String cadPago) {
		this.cadPago = cadPago;
	}

	public void setSelloPago(String selloPago) {
		this.selloPago = selloPago;
	}

	public void setDoctoRelacionado(List<DoctoRelacionado> doctoRelacionado) {
		this.doctoRelacionado = doctoRelacionado;
	}


	public void setImpuestos(List<Impuestos> impuestos) {
		this.impuestos = impuestos;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String[] getParams() {
		return params;
	}

	public void setParams(String[] params) {
		this.params = params;
	}

	@Override
	public Element getDom(Element elmnt) throws Exception {
		Element ep = new Element("Pago", nspag);
		// The flag is copied onto ep before the children are built, because each child's getDom
		// receives ep as its parent.
		if (elmnt.getAttributeValue("print") != null) {
			ep.setAttribute("print", "print");
		}
		ep.setNamespace(nspag);
		ep.addNamespaceDeclaration(nsXsi);
		ep.setAttribute("schemaLocation", schemaLocation , nsXsi);
		// Each call passes the value along with the Pago getter name that identifies it.
		// setInstance reads back using the same names, so the two lists must be changed together.
		xutils.setValidAttributte(ep, getCadPago(), Pago.class, "getCadPago");
		xutils.setValidAttributte(ep, getCertPago(), Pago.class, "getCertPago");
		xutils.setValidAttributte(ep, getCtaBeneficiario(), Pago.class, "getCtaBeneficiario");
		xutils.setValidAttributte(ep, getCtaOrdenante(), Pago.class, "getCtaOrdenante");
		xutils.setValidAttributte(ep, getFechaPago(), Pago.class, "getFechaPago");
		// A null catalog gives a null value. Otherwise only the clave is written and the catalog's
		// other data is not serialized.
		xutils.setValidAttributte(ep, getFormaDePagoP() == null ? null : getFormaDePagoP().getClave(), Pago.class, "getFormaDePagoP");
		xutils.setValidAttributte(ep, getMonedaP() == null ? null : getMonedaP().getClave(), Pago.class, "getMonedaP");
		xutils.setValidAttributte(ep, getMonto(), Pago.class, "getMonto");
		xutils.setValidAttributte(ep, getNomBancoOrdExt(), Pago.class, "getNomBancoOrdExt");
		xutils.setValidAttributte(ep, getNumOperacion(), Pago.class, "getNumOperacion");
		xutils.setValidAttributte(ep, getRfcEmisorCtaBen(), Pago.class, "getRfcEmisorCtaBen");
		xutils.setValidAttributte(ep, getRfcEmisorCtaOrd(), Pago.class, "getRfcEmisorCtaOrd");
		xutils.setValidAttributte(ep, getSelloPago(), Pago.class, "getSelloPago");
		xutils.setValidAttributte(ep, getTipoCadPago() == null ? null : getTipoCadPago().getClave(), Pago.class, "getTipoCadPago");
		xutils.setValidAttributte(ep, getTipoCambioP(), Pago.class, "getTipoCambioP");

		// Children come out in a fixed order: every DoctoRelacionado before any Impuestos. A null
		// list adds nothing, and so does an empty one.
		if (doctoRelacionado != null) {
			for (DoctoRelacionado dr : doctoRelacionado) {
				ep.addContent(dr.getDom(ep));
			}
		}
		if (impuestos != null) {
			for (Impuestos i : impuestos) {
				ep.addContent(i.getDom(ep));
			}
		}
		return ep;
	}

	/**
	 * Only the element name is checked, not its namespace. Any element called "Pago" is parsed,
	 * and anything else, for example a "Pagos" root, clears the object.
	 */
	public void setInstance(Element elmnt) throws Exception  {
		if ("Pago".equals(elmnt.getName())) {
			this.setCadPago((String) xutils.getAttributeValue(elmnt, Pago.class, "getCadPago"));
			this.setCertPago((String) xutils.getAttributeValue(elmnt, Pago.class, "getCertPago"));
			this.setCtaBeneficiario((String) xutils.getAttributeValue(elmnt, Pago.class, "getCtaBeneficiario"));
			this.setCtaOrdenante((String) xutils.getAttributeValue(elmnt, Pago.class, "getCtaOrdenante"));
			this.setFechaPago((Date) xutils.getAttributeValue(elmnt, Pago.class, "getFechaPago"));
			// The single attribute is read twice, so both constructor arguments receive the same
			// string. A CatalogoData is built even when the read returns null.
			this.setFormaDePagoP(new CatalogoData((String) xutils.getAttributeValue(elmnt, Pago.class, "getFormaDePagoP"), (String) xutils.getAttributeValue(elmnt, Pago.class, "getFormaDePagoP")));
			this.setMonedaP(new CatalogoData((String) xutils.getAttributeValue(elmnt, Pago.class, "getMonedaP"), (String) xutils.getAttributeValue(elmnt, Pago.class, "getMonedaP")));
			this.setMonto((Double) xutils.getAttributeValue(elmnt, Pago.class, "getMonto"));
			this.setNomBancoOrdExt((String) xutils.getAttributeValue(elmnt, Pago.class, "getNomBancoOrdExt"));
			this.setNumOperacion((String) xutils.getAttributeValue(elmnt, Pago.class, "getNumOperacion"));
			this.setRfcEmisorCtaBen((String) xutils.getAttributeValue(elmnt, Pago.class, "getRfcEmisorCtaBen"));
			this.setRfcEmisorCtaOrd((String) xutils.getAttributeValue(elmnt, Pago.class, "getRfcEmisorCtaOrd"));
			this.setSelloPago((String) xutils.getAttributeValue(elmnt, Pago.class, "getSelloPago"));
			this.setTipoCadPago(new CatalogoData((String) xutils.getAttributeValue(elmnt, Pago.class, "getTipoCadPago"), (String) xutils.getAttributeValue(elmnt, Pago.class, "getTipoCadPago")));
			this.setTipoCambioP((Double) xutils.getAttributeValue(elmnt, Pago.class, "getTipoCambioP"));
			List<DoctoRelacionado> arr = null;
			// JDOM's getChildren returns a list, possibly empty, so a Pago with no
			// DoctoRelacionado children ends up with an empty list rather than null.
			Iterator<Element> it = elmnt.getChildren("DoctoRelacionado", nspag).iterator();
			if (it != null) {
				arr = new ArrayList<DoctoRelacionado>();
				while (it.hasNext()) {
					// Each child is parsed into a fresh DoctoRelacionadoData, which delegates the
					// attribute reading for that child.
					DoctoRelacionadoData rd = new DoctoRelacionadoData();
					rd.setInstance(it.next());
					arr.add(rd);
				}
			}
			this.setDoctoRelacionado(arr);
			List<Impuestos> arri = null;
			// Same pattern for tax entries: an empty list when there are none, and one
			// ImpuestosData per child.
			Iterator<Element> iti = elmnt.getChildren("Impuestos", nspag).iterator();
			if (iti != null) {
				arri = new ArrayList<Impuestos>();
				while (iti.hasNext()) {
					ImpuestosData imp = new ImpuestosData();
					imp.setInstance(iti.next());
					arri.add(imp);
				}
			}
			this.setImpuestos(arri);
		} else {
			this.setCadPago(null);
			this.setCertPago(null);
			this.setCtaBeneficiario(null);
			this.setCtaOrdenante(null);
			this.setFechaPago(null);
			this.setFormaDePagoP(null);
			this.setMonedaP(null);
			this.setMonto(null);
			this.setNomBancoOrdExt(null);
			this.setNumOperacion(null);
			this.setRfcEmisorCtaBen(null);
			this.setRfcEmisorCtaOrd(null);
			this.setSelloPago(null);
			this.setTipoCadPago(null);
			this.setTipoCambioP(null);
			this.setDoctoRelacionado(null);
			this.setImpuestos(null);
			this.setId(null);
			this.setParams(null);
		}
	}

}
