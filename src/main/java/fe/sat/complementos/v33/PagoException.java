package fe.sat.complementos.v33;

/**
 * A Pagos complement that this code cannot read.
 */
public class PagoException extends Exception {

	public PagoException(String message) {
		super(message);
	}
}
