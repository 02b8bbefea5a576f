/*
 * Static JPA metamodel for TipoEmpleadoBus: the persistence provider sets these fields when it
 * starts, so Criteria queries can name its attributes with checked types; before that every field
 * is null.
 */
package mx.com.jalretor.bussoftwareupdaterworkshop.entities.bus.workshop;

import javax.persistence.metamodel.ListAttribute;
import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

import mx.com.jalretor.bussoftwareupdaterworkshop.entities.bus.EmpleadoBus;
import mx.com.jalretor.bussoftwareupdaterworkshop.entities.bus.TipoEmpleadoBus;

@StaticMetamodel(TipoEmpleadoBus.class)
public class TipoEmpleadoBus_ { 

    /**
     * Plural attribute, usable as a join path to EmpleadoBus.
     */
    public static volatile ListAttribute<TipoEmpleadoBus, EmpleadoBus> empleadoBusList;
    public static volatile SingularAttribute<TipoEmpleadoBus, Integer> idTipoEmpleado;
    public static volatile SingularAttribute<TipoEmpleadoBus, String> tipoEmpleado;

}
