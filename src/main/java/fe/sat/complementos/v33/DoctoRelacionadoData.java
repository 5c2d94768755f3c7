/*
 * Holds the values of one related document in nullable fields and converts them to and from a JDOM
 * element named DoctoRelacionado. getDom builds a new element in the parent's namespace and writes
 * each field as an attribute through XmlUtils, naming the DoctoRelacionado getter that carries
 * that attribute's metadata. setInstance does the reverse for an element with that name. The
 * setters are plain assignments, so getDom reflects whatever was set last, and the params list is
 * written only as optional child elements.
 */
package fe.sat.complementos.v33;

import fe.sat.XmlUtils;
import fe.sat.v33.Catalogo;
import fe.sat.v33.CatalogoData;

import java.util.List;

import org.jdom.Element;
import org.jdom.Namespace;

public class DoctoRelacionadoData implements DoctoRelacionado {

    private String idDocumento;
    private String serie;
    private String folio;
    private  Catalogo monedaDR;
    private  Double tipoCambioDR;
    private  Catalogo metodoDePagoDR;
    private  Integer numParcialidad;
    private  Double impSaldoAnt;
    private  Double impPagado;
    private  Double impSaldoInsoluto;

    /**
     * One XmlUtils per instance, shared by getDom and setInstance.
     */
    private XmlUtils xutils=new XmlUtils();

    @Override
    public String getIdDocumento() {
        return idDocumento;
    }

    @Override
    public String getSerie() {
        return serie;
    }

    @Override
    public String getFolio() {
        return folio;
    }

    @Override
    public Catalogo getMonedaDR() {
        return monedaDR;
    }

    @Override
    public Double getTipoCambioDR() {
        return tipoCambioDR;
    }

    @Override
    public Catalogo getMetodoDePagoDR() {
        return metodoDePagoDR;
    }

    @Override
    public Integer getNumParcialidad() {
        return numParcialidad;
    }

    @Override
    public Double getImpSaldoAnt() {
        return impSaldoAnt;
    }

    @Override
    public Double getImpPagado() {
        return impPagado;
    }

    @Override
    public Double getImpSaldoInsoluto() {
        return impSaldoInsoluto;
    }

    public void setIdDocumento(String idDocumento) {
        this.idDocumento = idDocumento;
    }

    public void setSerie(String serie) {
        this.serie = serie;
    }

    public void setFolio(String folio) {
        this.folio = folio;
    }

    public  void setMonedaDR(Catalogo monedaDR) {
        this.monedaDR = monedaDR;
    }

    public void setTipoCambioDR(Double tipoCambioDR) {
        this.tipoCambioDR = tipoCambioDR;
    }

    public  void setMetodoDePagoDR(Catalogo metodoDePagoDR) {
        this.metodoDePagoDR = metodoDePagoDR;
    }

    public void setNumParcialidad(Integer numParcialidad) {
        this.numParcialidad = numParcialidad;
    }

    public void setImpSaldoAnt(Double impSaldoAnt) {
        this.impSaldoAnt = impSaldoAnt;
    }

    public void setImpPagado(Double impPagado) {
        this.impPagado = impPagado;
    }

    public void setImpSaldoInsoluto(Double impSaldoInsoluto) {
        this.impSaldoInsoluto = impSaldoInsoluto;
    }

    @Override
    public Element getDom(Element elmnt) throws Exception {
        Namespace ns = elmnt.getNamespace();
        Element ep = new Element("DoctoRelacionado", ns);
        xutils.setValidAttributte(ep, getFolio(), DoctoRelacionado.class, "getFolio");
        xutils.setValidAttributte(ep, getIdDocumento(), DoctoRelacionado.class, "getIdDocumento");
        xutils.setValidAttributte(ep, getImpPagado(), DoctoRelacionado.class, "getImpPagado");
        xutils.setValidAttributte(ep, getImpSaldoAnt(), DoctoRelacionado.class, "getImpSaldoAnt");
        xutils.setValidAttributte(ep, getImpSaldoInsoluto(), DoctoRelacionado.class, "getImpSaldoInsoluto");
        // Catalog fields are reduced to their clave, and a null catalog passes null, just like an
        // unset plain field.
        xutils.setValidAttributte(ep, getMetodoDePagoDR() == null ? null : getMetodoDePagoDR().getClave(), DoctoRelacionado.class, "getMetodoDePagoDR");
        xutils.setValidAttributte(ep, getMonedaDR() == null ? null : getMonedaDR().getClave(), DoctoRelacionado.class, "getMonedaDR");
        xutils.setValidAttributte(ep, getNumParcialidad(), DoctoRelacionado.class, "getNumParcialidad");
        xutils.setValidAttributte(ep, getSerie(), DoctoRelacionado.class, "getSerie");
        xutils.setValidAttributte(ep, getTipoCambioDR(), DoctoRelacionado.class, "getTipoCambioDR");
        // Param children appear only when a params list exists and the parent has a print
        // attribute. For example, params [a, b] gives Param0 with text a and then Param1 with text
        // b, after all attributes.
        if (getParams() != null && elmnt.getAttributeValue("print") != null) {
            for (int i = 0; i < getParams().size(); i++) {
                Element eparam = new Element("Param" + i, ns).addContent(getParams().get(i));
                ep.addContent(eparam);
            }
        }
        return ep;
    }

    public void setInstance(Element elmnt) throws Exception {

    // Only an element named exactly DoctoRelacionado is read. Any other name sets every mapped
    // field to null, while params keep their previous value.
    if("DoctoRelacionado".equals(elmnt.getName())){
            setFolio((String) xutils.getAttributeValue(elmnt,DoctoRelacionado.class,"getFolio"));
            setIdDocumento((String) xutils.getAttributeValue(elmnt,DoctoRelacionado.class,"getIdDocumento"));
            setImpPagado((Double) xutils.getAttributeValue(elmnt,DoctoRelacionado.class,"getImpPagado"));
            setImpSaldoAnt((Double)xutils.getAttributeValue(elmnt,DoctoRelacionado.class,"getImpSaldoAnt"));
            setImpSaldoInsoluto((Double)xutils.getAttributeValue(elmnt,DoctoRelacionado.class,"getImpSaldoInsoluto"));
            // The attribute is read twice and the same text is passed as both CatalogoData
            // arguments. A CatalogoData is built even when the attribute is absent, so the catalog
            // field is not null after a successful read.
            setMetodoDePagoDR(new CatalogoData((String) xutils.getAttributeValue(elmnt,DoctoRelacionado.class,"getMetodoDePagoDR"),(String) xutils.getAttributeValue(elmnt,DoctoRelacionado.class,"getMetodoDePagoDR")));
            setMonedaDR(new CatalogoData((String) xutils.getAttributeValue(elmnt,DoctoRelacionado.class,"getMonedaDR"),(String) xutils.getAttributeValue(elmnt,DoctoRelacionado.class,"getMonedaDR")));
            // NumParcialidad comes back as a Double and is truncated by intValue, so 3.0 becomes
            // 3, and a missing attribute stays null.
            Double np= (Double) xutils.getAttributeValue(elmnt,DoctoRelacionado.class,"getNumParcialidad");
            setNumParcialidad(np==null?null:np.intValue());
            setSerie((String) xutils.getAttributeValue(elmnt,DoctoRelacionado.class,"getSerie"));
            setTipoCambioDR((Double)xutils.getAttributeValue(elmnt,DoctoRelacionado.class,"getTipoCambioDR"));
        }else{
            setFolio(null);
            setIdDocumento(null);
            setImpPagado(null);
            setImpSaldoAnt(null);
            setImpSaldoInsoluto(null);
            setMetodoDePagoDR(null);
            setMonedaDR(null);
            setNumParcialidad(null);
            setSerie(null);
            setTipoCambioDR(null);
        }
    }

    @Override
    public String toString() {
        // Each part is dropped when null: id ABC with 150.5 paid gives ABC - [ $ 150.5 ], and both
        // null gives an empty string.
        return (idDocumento!=null?idDocumento:"")+(impPagado!=null?" - [ $ "+Double.toString(impPagado)+" ]":"");
    }

    /**
     * Extra text values that map to no attribute. The list reference is stored and returned as
     * given.
     */
    private List<String> params;
    
    @Override
    public List<String> getParams() {
        return params;
    }

    public void setParams(List<String> params) {
        this.params = params;
    }
}
