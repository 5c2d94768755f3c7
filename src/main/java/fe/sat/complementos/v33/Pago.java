/*
 * Declares the read-only view of one payment: when and how it was paid, its currency and amount,
 * the ordering and beneficiary accounts, optional payment-chain data, and the related documents
 * and taxes it holds. Each mapped getter states its attribute's @RegistroSat metadata, while getId
 * and getParams carry none.
 */
package fe.sat.complementos.v33;

import fe.sat.NodoDom;
import fe.sat.RegistroSat;
import fe.sat.v33.Catalogo;
import fe.sat.v33.Impuestos;

import java.util.Date;
import java.util.List;

public interface Pago extends NodoDom {

    /**
     * FechaPago is the only type 2 entry, formatted as year-month-day, a literal T, then hours,
     * minutes and seconds, with no zone.
     */
    @RegistroSat(nombre = "FechaPago", obligatorio = true, formato = "yyyy-MM-dd'T'HH:mm:ss", tipo = 2)
    public Date getFechaPago();

    @RegistroSat(nombre = "FormaDePagoP", obligatorio = true, tipo = 0)
    public Catalogo getFormaDePagoP();

    @RegistroSat(nombre = "MonedaP", obligatorio = true, tipo = 0)
    public Catalogo getMonedaP();

    @RegistroSat(nombre = "TipoCambioP", obligatorio = false, valorMin = 0.000001d, formato = "###0.000000", tipo = 1)
    public Double getTipoCambioP();

    /**
     * valorMin lets Monto be zero but not negative, and its format keeps at least two and up to
     * six decimal places.
     */
    @RegistroSat(nombre = "Monto", obligatorio = true, valorMin = 0d, formato = "###0.00####", tipo = 1)
    public Double getMonto();

    @RegistroSat(nombre = "NumOperacion", obligatorio = false, min = 1, max = 100, tipo = 0)
    public String getNumOperacion();

    /**
     * RfcEmisorCtaOrd accepts one fixed 13-character value or the general pattern of 12 to 13
     * characters, while RfcEmisorCtaBen below is limited to exactly 12.
     */
    @RegistroSat(nombre = "RfcEmisorCtaOrd", obligatorio = false, min = 12, max = 13, patron = "(XEXX010101000)|[A-Z&Ñ]{3}[0-9]{2}(0[1-9]|1[012])(0[1-9]|[12][0-9]|3[01])[A-Z0-9]{2}[0-9A]", tipo = 0)
    public String getRfcEmisorCtaOrd();

    @RegistroSat(nombre = "NomBancoOrdExt", obligatorio = false, min = 1, max = 300, patron = "([A-Z]|[a-z]|[0-9]| |Ñ|ñ|!|\"|%|&|'|´|-|:|;|>|=|<|@|_|,|\\{|\\}|`|~|á|é|í|ó|ú|Á|É|Í|Ó|Ú|ü|Ü){1,300}", tipo = 0)
    public String getNomBancoOrdExt();

    @RegistroSat(nombre = "CtaOrdenante", obligatorio = false, min = 10, max = 50, patron = "[0-9]{10,11}|[0-9]{15,16}|[0-9]{18}|[A-Z0-9_]{10,50}", tipo = 0)
    public String getCtaOrdenante();

    @RegistroSat(nombre = "RfcEmisorCtaBen", obligatorio = false, min = 12, max = 12, patron = "[A-Z&Ñ]{3}[0-9]{2}(0[1-9]|1[012])(0[1-9]|[12][0-9]|3[01])[A-Z0-9]{2}[0-9A]", tipo = 0)
    public String getRfcEmisorCtaBen();

    @RegistroSat(nombre = "CtaBeneficiario", obligatorio = false, min = 10, max = 50, patron = "[0-9]{10,11}|[0-9]{15,16}|[0-9]{18}|[A-Z0-9_]{10,50}", tipo = 0)
    public String getCtaBeneficiario();

    @RegistroSat(nombre = "TipoCadPago", obligatorio = false, tipo = 0)
    public Catalogo getTipoCadPago();

    @RegistroSat(nombre = "CertPago", obligatorio = false, tipo = 0)
    public String getCertPago();

    @RegistroSat(nombre = "CadPago", obligatorio = false, min = 1, max = 8192, tipo = 0)
    public String getCadPago();

    @RegistroSat(nombre = "SelloPago", obligatorio = false, tipo = 0)
    public String getSelloPago();

    /**
     * The two child collections give only a name and a required flag, with no tipo, unlike the
     * attribute getters.
     */
    @RegistroSat(nombre = "DoctoRelacionado", obligatorio = false)
    List<DoctoRelacionado> getDoctoRelacionado();

    @RegistroSat(nombre = "Impuestos", obligatorio = false)
    public List<Impuestos> getImpuestos();

    public Long getId();

    /**
     * Params are an array here, whereas DoctoRelacionado exposes them as a List.
     */
    public String[] getParams();

}
