/*
 * Root of the payments complement: a required Version attribute plus the list of Pago entries.
 */
package fe.sat.complementos.v33;

import fe.sat.NodoDom;
import fe.sat.RegistroSat;

import java.util.List;

/**
 * Root of the Pagos 1.0 complement.
 */
public interface Pagos extends NodoDom {

	@RegistroSat(nombre = "Version", obligatorio = true, tipo = 0)
	public String getVersion();

	public List<Pago> getPagos();
}
