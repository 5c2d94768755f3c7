package fe.sat.v33;

/**
 * An entry of one of the SAT's catalogs; its clave is what the XML attribute holds.
 */
public interface Catalogo {

	public String getClave();
}
