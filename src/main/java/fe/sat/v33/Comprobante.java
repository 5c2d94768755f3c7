package fe.sat.v33;

/**
 * A CFDI 3.3 comprobante as CFDIFactory33 reads it.
 */
public interface Comprobante {

	public DatosComprobante getDatosComprobante();
}
