package fe.sat;

import org.jdom.Element;

/**
 * A node of the document that writes itself as an element; elmnt is the parent it goes under.
 */
public interface NodoDom {

	public Element getDom(Element elmnt) throws Exception;
}
