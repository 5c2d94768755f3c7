package fe.sat.v33;

import fe.sat.NodoDom;
import fe.sat.RegistroSat;

/**
 * The attributes of the Comprobante root that this code changes.
 */
public interface DatosComprobante extends NodoDom {

	@RegistroSat(nombre = "NoCertificado", obligatorio = true, min = 20, max = 20, patron = "[0-9]{20}", tipo = 0)
	public String getNoCertificado();

	@RegistroSat(nombre = "Certificado", obligatorio = true, tipo = 0)
	public String getCertificado();

	@RegistroSat(nombre = "Sello", obligatorio = true, tipo = 0)
	public String getSello();
}
