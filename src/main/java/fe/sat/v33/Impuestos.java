/*
 * Describes a payment's two optional tax totals, each written as a number with two decimals, for
 * example 16 as 16.00.
 */
package fe.sat.v33;

import fe.sat.NodoDom;
import fe.sat.RegistroSat;

/**
 * The tax totals of a payment.
 */
public interface Impuestos extends NodoDom {

	@RegistroSat(nombre = "TotalImpuestosRetenidos", obligatorio = false, formato = "###0.00", tipo = 1)
	public Double getTotalImpuestosRetenidos();

	@RegistroSat(nombre = "TotalImpuestosTrasladados", obligatorio = false, formato = "###0.00", tipo = 1)
	public Double getTotalImpuestosTrasladados();
}
