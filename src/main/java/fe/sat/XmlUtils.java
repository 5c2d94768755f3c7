package fe.sat;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.jdom.Element;

/**
 * Writes and reads the attribute that the RegistroSat annotation of a getter describes.
 */
public class XmlUtils {

	/**
	 * Validates valor by the RegistroSat of getter metodo of c and writes it, formatted, as the
	 * attribute it names. A null valor writes nothing, unless the attribute is required.
	 */
	public void setValidAttributte(Element e, Object valor, Class<?> c, String metodo) throws Exception {
		RegistroSat rs = c.getMethod(metodo).getAnnotation(RegistroSat.class);
		if (valor == null) {
			if (rs.obligatorio()) {
				throw new Exception("El atributo " + rs.nombre() + " es obligatorio");
			}
			return;
		}
		String texto;
		if (rs.tipo() == 1) {
			if (((Number) valor).doubleValue() < rs.valorMin()) {
				throw new Exception("El atributo " + rs.nombre() + " no puede ser menor que " + rs.valorMin());
			}
			// The SAT writes a '.' decimal point whatever the machine's locale.
			texto = new DecimalFormat(rs.formato(), DecimalFormatSymbols.getInstance(Locale.ROOT)).format(valor);
		} else if (rs.tipo() == 2) {
			texto = new SimpleDateFormat(rs.formato()).format((Date) valor);
		} else {
			texto = valor.toString();
			if (texto.length() < rs.min() || texto.length() > rs.max()) {
				throw new Exception("El atributo " + rs.nombre() + " debe tener entre " + rs.min() + " y " + rs.max() + " caracteres");
			}
			if (!rs.patron().isEmpty() && !texto.matches(rs.patron())) {
				throw new Exception("El atributo " + rs.nombre() + " no cumple el patrón " + rs.patron());
			}
		}
		e.setAttribute(rs.nombre(), texto);
	}

	/**
	 * The attribute that the RegistroSat of getter metodo of c names, with no namespace, or null
	 * when absent: a Double for a number, a Date for a date, else the text. It does not validate.
	 */
	public Object getAttributeValue(Element e, Class<?> c, String metodo) throws Exception {
		RegistroSat rs = c.getMethod(metodo).getAnnotation(RegistroSat.class);
		String texto = e.getAttributeValue(rs.nombre());
		if (texto == null) {
			return null;
		}
		if (rs.tipo() == 1) {
			return Double.valueOf(texto);
		}
		if (rs.tipo() == 2) {
			return new SimpleDateFormat(rs.formato()).parse(texto);
		}
		return texto;
	}
}
