package fe.sat.complementos.v33;

import fe.sat.v33.Comprobante;

import org.jdom.Element;
import org.jdom.Namespace;

/**
 * A complement of the comprobante, read from and written under its cfdi:Complemento element.
 */
public interface ComplementoFe {

	public Element getComplementoDom(Comprobante c, Element elmnt) throws Exception;

	public String getComplementoStr(Comprobante c, Element elmnt) throws Exception;

	public ComplementoFe getInstance(Element elmnt) throws Exception;

	public String getSchemaLocation();

	public Namespace getNamespace();

	public String getName();
}
