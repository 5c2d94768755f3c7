/*
 * Exercises the Pagos complement end to end: running PagosData.main on a sample document, building
 * the complement text from objects made by the helpers, reading the sample's complement back and
 * checking validation messages. The helpers build one valid payment of 1500.5 MXN, so each test
 * changes only the thing it checks.
 */
package fe.sat.complementos.v33;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import fe.sat.v33.CatalogoData;
import fe.sat.v33.Impuestos;
import fe.sat.v33.ImpuestosData;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.Namespace;
import org.jdom.input.SAXBuilder;
import org.junit.Test;

public class PagosDataTest {

	/**
	 * The path is relative, so the tests must run from the project root.
	 */
	private static final String DOCUMENTO = "src/test/resources/pago.xml";
	private static final String UUID = "5FB2822E-396D-4725-8521-CDC4BDD20CCF";
	private static final Namespace CFDI = Namespace.getNamespace("cfdi", "http://www.sat.gob.mx/cfd/3");

	/**
	 * construyeConFormatosAunConComaDecimal expects this instant written as 2018-03-01T15:30:00,
	 * and leeElComplemento expects the sample to hold it too.
	 */
	private static Date fecha() throws Exception {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm").parse("2018-03-01 15:30");
	}

	private static DoctoRelacionadoData docto(String idDocumento, double impPagado) {
		DoctoRelacionadoData d = new DoctoRelacionadoData();
		d.setIdDocumento(idDocumento);
		d.setMonedaDR(new CatalogoData("MXN", "Peso mexicano"));
		d.setMetodoDePagoDR(new CatalogoData("PPD", "Pago en parcialidades o diferido"));
		d.setImpPagado(impPagado);
		return d;
	}

	/**
	 * With no arguments the payment has no related documents, which lets reglasDeLosAtributos test
	 * payment-level rules on their own.
	 */
	private static PagoData pago(DoctoRelacionado... doctos) throws Exception {
		PagoData p = new PagoData();
		p.setFechaPago(fecha());
		p.setFormaDePagoP(new CatalogoData("03", "Transferencia electrónica de fondos"));
		p.setMonedaP(new CatalogoData("MXN", "Peso mexicano"));
		p.setMonto(1500.5);
		p.setDoctoRelacionado(Arrays.asList(doctos));
		return p;
	}

	private static PagosData pagos(Pago p) {
		PagosData pagos = new PagosData();
		pagos.setPagos(Collections.singletonList(p));
		return pagos;
	}

	private static String complementoStr(Pago p) throws Exception {
		return pagos(p).getComplementoStr(null, new Element("Complemento", CFDI));
	}

	private static String leer() throws Exception {
		return new String(Files.readAllBytes(Paths.get(DOCUMENTO)), "UTF-8");
	}

	private static Element complemento(String cfdi) throws Exception {
		Element root = new SAXBuilder().build(new StringReader(cfdi)).getRootElement();
		return root.getChild("Complemento", CFDI);
	}

	@Test
	public void programaReemplazaDatosYReconstruyePagos() throws Exception {
		// main prints the rebuilt document to standard output, so the stream is captured as UTF-8
		// and restored in finally even if main throws.
		PrintStream out = System.out;
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buf, true, "UTF-8"));
		try {
			PagosData.main(new String[] { DOCUMENTO });
		} finally {
			System.setOut(out);
		}
		String xml = buf.toString("UTF-8");
		// The signing attributes must carry these values, while Emisor, outside the complement,
		// must come through as read.
		assertTrue(xml, xml.contains("NoCertificado=\"00000000000000000000\" Certificado=\"Certificado==\" Sello=\"Sello==\""));
		assertTrue(xml, xml.contains("<cfdi:Emisor Rfc=\"AAA010101AAA\" Nombre=\"Emisora de Prueba\""));
		assertTrue(xml, xml.contains("Monto=\"1500.50\""));
		assertTrue(xml, xml.contains("ImpPagado=\"500.50\" ImpSaldoAnt=\"500.50\" ImpSaldoInsoluto=\"0.00\""));
	}

	@Test
	public void construyeConFormatosAunConComaDecimal() throws Exception {
		// A German default locale uses a comma as its decimal separator; the expected 1500.50 and
		// 16.00 show numbers are still written with a point. Restoring the default in finally
		// keeps other tests unaffected.
		Locale local = Locale.getDefault();
		Locale.setDefault(Locale.GERMANY);
		try {
			ImpuestosData imp = new ImpuestosData();
			imp.setTotalImpuestosTrasladados(16d);
			// IdDocumento accepts both a UUID and the 123-45-678901234 form, while
			// reglasDeLosAtributos shows other text is rejected.
			PagoData p = pago(docto(UUID, 1000), docto("123-45-678901234", 500.5));
			p.setImpuestos(Collections.<Impuestos>singletonList(imp));
			String xml = complementoStr(p);
			assertTrue(xml, xml.contains("<pago10:Pagos "));
			assertTrue(xml, xml.contains("FechaPago=\"2018-03-01T15:30:00\" FormaDePagoP=\"03\" MonedaP=\"MXN\" Monto=\"1500.50\""));
			assertTrue(xml, xml.contains("IdDocumento=\"" + UUID + "\" ImpPagado=\"1000.00\""));
			assertTrue(xml, xml.contains("IdDocumento=\"123-45-678901234\" ImpPagado=\"500.50\""));
			assertTrue(xml, xml.contains("<pago10:Impuestos TotalImpuestosTrasladados=\"16.00\""));
		} finally {
			Locale.setDefault(local);
		}
	}

	@Test
	public void leeElComplemento() throws Exception {
		// getInstance takes the whole Complemento element rather than its Pagos child; the sample
		// holds two payments.
		PagosData pagos = (PagosData) new PagosData().getInstance(complemento(leer()));
		assertEquals(2, pagos.getPagos().size());
		Pago p = pagos.getPagos().get(0);
		assertEquals(Double.valueOf(1500.5), p.getMonto());
		assertEquals(fecha(), p.getFechaPago());
		assertEquals("03", p.getFormaDePagoP().getClave());
		DoctoRelacionado d = p.getDoctoRelacionado().get(1);
		assertEquals(Integer.valueOf(2), d.getNumParcialidad());
		assertEquals(Double.valueOf(500.5), d.getImpPagado());
		assertEquals("PPD", d.getMetodoDePagoDR().getClave());
	}

	@Test
	public void leeOtroPrefijoDelMismoNamespace() throws Exception {
		// Renaming the pago10 prefix must still read, so elements are matched by namespace URI,
		// not prefix.
		PagosData pagos = (PagosData) new PagosData().getInstance(complemento(leer().replace("pago10", "pago")));
		assertEquals(2, pagos.getPagos().size());
		assertEquals(2, pagos.getPagos().get(0).getDoctoRelacionado().size());
	}

	@Test(expected = PagoException.class)
	public void rechazaOtraVersion() throws Exception {
		// Any Version other than 1.0 must be refused with PagoException.
		new PagosData().getInstance(complemento(leer().replace("Version=\"1.0\"", "Version=\"2.0\"")));
	}

	@Test
	public void marcaPrintEscribeLosParams() throws Exception {
		// A print attribute on the document root turns on the ParamN child elements; removing it
		// and serialising again must drop them.
		Document doc = new Document(new Element("Comprobante", CFDI).setAttribute("print", "print"));
		Element complemento = new Element("Complemento", CFDI);
		doc.getRootElement().addContent(complemento);
		DoctoRelacionadoData d = docto(UUID, 1000);
		d.setParams(Arrays.asList("uno", "dos"));
		PagosData pagos = pagos(pago(d));
		String xml = pagos.getComplementoStr(null, complemento);
		assertTrue(xml, xml.contains("<pago10:Param0>uno</pago10:Param0><pago10:Param1>dos</pago10:Param1>"));
		doc.getRootElement().removeAttribute("print");
		assertFalse(pagos.getComplementoStr(null, complemento).contains("Param0"));
	}

	@Test
	public void resumenDelDocumento() {
		// toString gives the IdDocumento, then the amount paid in brackets, with 150.5 shown as is
		// rather than to two decimals.
		assertEquals(UUID + " - [ $ 150.5 ]", docto(UUID, 150.5).toString());
	}

	/**
	 * Each case breaks one rule: a missing required catalog, a 101-character NumOperacion, an
	 * invalid IdDocumento, a negative Monto and a missing FormaDePagoP.
	 */
	@Test
	public void reglasDeLosAtributos() throws Exception {
		DoctoRelacionadoData sinMoneda = docto(UUID, 1);
		sinMoneda.setMonedaDR(null);
		assertError("MonedaDR", pago(sinMoneda));
		PagoData operacionLarga = pago();
		operacionLarga.setNumOperacion(new String(new char[101]).replace('\0', '7'));
		assertError("NumOperacion", operacionLarga);
		assertError("IdDocumento", pago(docto("no-es-un-uuid-valido", 1)));
		PagoData negativo = pago();
		negativo.setMonto(-1d);
		assertError("Monto", negativo);
		PagoData sinForma = pago();
		sinForma.setFormaDePagoP(null);
		assertError("FormaDePagoP", sinForma);
	}

	/**
	 * Passes only if building throws with a message naming the attribute as XmlUtils does, with a
	 * trailing space after the name; fail throws an AssertionError, which this catch of Exception
	 * does not swallow.
	 */
	private static void assertError(String atributo, Pago p) {
		try {
			complementoStr(p);
			fail("se esperaba un error en " + atributo);
		} catch (Exception e) {
			assertTrue(String.valueOf(e.getMessage()), String.valueOf(e.getMessage()).contains("atributo " + atributo + " "));
		}
	}
}
