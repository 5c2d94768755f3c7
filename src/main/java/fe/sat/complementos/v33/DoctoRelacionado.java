/*
 * Declares the read-only view of one document related to a payment. Each getter except getParams
 * carries @RegistroSat metadata for the attribute it maps to: its name, whether it is required,
 * length bounds, regex, number format or minimum.
 */
package fe.sat.complementos.v33;

import fe.sat.NodoDom;
import fe.sat.RegistroSat;
import fe.sat.v33.Catalogo;

import java.util.List;

public interface DoctoRelacionado extends NodoDom {

    /**
     * IdDocumento accepts either five hyphen-separated hex groups of 8-4-4-4-12 or the all-digit
     * 3-2-9 form, with min 16 and max 36 bounding its length.
     */
    @RegistroSat(nombre = "IdDocumento", obligatorio = true, min = 16, max = 36, patron = "([a-f0-9A-F]{8}-[a-f0-9A-F]{4}-[a-f0-9A-F]{4}-[a-f0-9A-F]{4}-[a-f0-9A-F]{12})|([0-9]{3}-[0-9]{2}-[0-9]{9})", tipo = 0)
    public String getIdDocumento();
    
    @RegistroSat(nombre = "Serie", obligatorio = false, min = 1, max = 25, patron = "([A-Z]|[a-z]|[0-9]| |Ñ|ñ|!|\"|%|&|'|´|-|:|;|>|=|<|@|_|,|\\{|\\}|`|~|á|é|í|ó|ú|Á|É|Í|Ó|Ú|ü|Ü){1,25}", tipo = 0)
    public String getSerie();

    @RegistroSat(nombre = "Folio", obligatorio = false, tipo = 0, min = 1, max = 40, patron = "([A-Z]|[a-z]|[0-9]| |Ñ|ñ|!|\"|%|&|'|´|-|:|;|>|=|<|@|_|,|\\{|\\}|`|~|á|é|í|ó|ú|Á|É|Í|Ó|Ú|ü|Ü){1,40}")
    public String getFolio();

    @RegistroSat(nombre = "MonedaDR", obligatorio = true, tipo = 0)
    public Catalogo getMonedaDR();

    /**
     * TipoCambioDR must be at least 0.000001 and its format asks for six decimal places, while
     * NumParcialidad below uses a whole-number format.
     */
    @RegistroSat(nombre="TipoCambioDR",obligatorio=false, valorMin = 0.000001d,formato="###0.000000", tipo=1)
    public Double getTipoCambioDR();

    @RegistroSat(nombre = "MetodoDePagoDR", obligatorio = true, tipo = 0)
    public Catalogo getMetodoDePagoDR();

    @RegistroSat(nombre = "NumParcialidad", obligatorio = false,formato="#0", tipo = 1)
    public Integer getNumParcialidad();

    @RegistroSat(nombre="ImpSaldoAnt",obligatorio=false,formato="###0.00", tipo=1)
    public Double getImpSaldoAnt();

    @RegistroSat(nombre="ImpPagado",obligatorio=false,formato="###0.00", tipo=1)
    public Double getImpPagado();

    @RegistroSat(nombre="ImpSaldoInsoluto",obligatorio=false,formato="###0.00", tipo=1)
    public Double getImpSaldoInsoluto();

    public List<String> getParams();
}
