/*
 * Static JPA metamodel for TipoRutaBus, whose fields are set by the persistence provider once it
 * starts and are null before that; they give Criteria queries typed references to the Integer id,
 * the String value and the RutaBus list.
 */
package mx.com.jalretor.bussoftwareupdaterworkshop.entities.bus.workshop;

import javax.persistence.metamodel.ListAttribute;
import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

import mx.com.jalretor.bussoftwareupdaterworkshop.entities.bus.RutaBus;
import mx.com.jalretor.bussoftwareupdaterworkshop.entities.bus.TipoRutaBus;

@StaticMetamodel(TipoRutaBus.class)
public class TipoRutaBus_ { 

    public static volatile SingularAttribute<TipoRutaBus, Integer> idTipoRuta;
    public static volatile ListAttribute<TipoRutaBus, RutaBus> rutaBusList;
    public static volatile SingularAttribute<TipoRutaBus, String> tipoRuta;

}
