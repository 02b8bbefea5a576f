/*
 * Static JPA metamodel for TipoSerieYDocumentalBus; the persistence provider populates these
 * fields at startup, and Criteria queries use them for typed paths.
 */
package mx.com.jalretor.bussoftwareupdaterworkshop.entities.bus.workshop;

import javax.persistence.metamodel.ListAttribute;
import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

import mx.com.jalretor.bussoftwareupdaterworkshop.entities.bus.SerieYDocumentalBus;
import mx.com.jalretor.bussoftwareupdaterworkshop.entities.bus.TipoSerieYDocumentalBus;

@StaticMetamodel(TipoSerieYDocumentalBus.class)
public class TipoSerieYDocumentalBus_ { 

    public static volatile SingularAttribute<TipoSerieYDocumentalBus, String> tipoSerieYDocumental;
    public static volatile SingularAttribute<TipoSerieYDocumentalBus, Integer> idTipoSerieYDocumental;
    /**
     * List attribute, so joins from this type reach SerieYDocumentalBus rows as a collection
     * rather than a single value.
     */
    public static volatile ListAttribute<TipoSerieYDocumentalBus, SerieYDocumentalBus> serieYDocumentalBusList;

}
