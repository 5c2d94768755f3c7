package fe.sat.v33;

/**
 * A catalog entry given by its clave and descripcion.
 */
public class CatalogoData implements Catalogo {

	private String clave;
	private String descripcion;

	public CatalogoData(String clave, String descripcion) {
		this.clave = clave;
		this.descripcion = descripcion;
	}

	public String getClave() {
		return clave;
	}
}
