/*
 * Static JPA metamodel for TipoPreguntaBus; the persistence provider assigns these fields at
 * startup, and Criteria queries read them to reference the Integer id, the String value and the
 * PreguntaBus list.
 */
package mx.com.jalretor.bussoftwareupdaterworkshop.entities.bus.workshop;

import javax.persistence.metamodel.ListAttribute;
import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

import mx.com.jalretor.bussoftwareupdaterworkshop.entities.bus.PreguntaBus;
import mx.com.jalretor.bussoftwareupdaterworkshop.entities.bus.TipoPreguntaBus;

@StaticMetamodel(TipoPreguntaBus.class)
public class TipoPreguntaBus_ { 

    public static volatile SingularAttribute<TipoPreguntaBus, Integer> idTipoPregunta;
    public static volatile SingularAttribute<TipoPreguntaBus, String> tipoPregunta;
    /**
     * Join path to PreguntaBus.
     */
    public static volatile ListAttribute<TipoPreguntaBus, PreguntaBus> preguntaBusList;

}
