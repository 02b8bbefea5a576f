/*
 * Static JPA metamodel for TipoMultimediaBus, filled by the persistence provider at startup;
 * Criteria queries use these fields as typed handles on the Integer id, the String value and the
 * ListaReproduccionBus list.
 */
package mx.com.jalretor.bussoftwareupdaterworkshop.entities.bus.workshop;

import javax.persistence.metamodel.ListAttribute;
import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

import mx.com.jalretor.bussoftwareupdaterworkshop.entities.bus.ListaReproduccionBus;
import mx.com.jalretor.bussoftwareupdaterworkshop.entities.bus.TipoMultimediaBus;

@StaticMetamodel(TipoMultimediaBus.class)
public class TipoMultimediaBus_ { 

    public static volatile SingularAttribute<TipoMultimediaBus, Integer> idTipoMultimedia;
    /**
     * List side, usable as a join path in Criteria queries.
     */
    public static volatile ListAttribute<TipoMultimediaBus, ListaReproduccionBus> listaReproduccionBusList;
    public static volatile SingularAttribute<TipoMultimediaBus, String> tipoMultimedia;

}
