/*
 * Static JPA metamodel for TipoScriptBus; the persistence provider populates the volatile fields
 * at startup, after which Criteria queries can use them to reference the id, the String value and
 * the ScriptBus list.
 */
package mx.com.jalretor.bussoftwareupdaterworkshop.entities.bus.workshop;

import javax.persistence.metamodel.ListAttribute;
import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

import mx.com.jalretor.bussoftwareupdaterworkshop.entities.bus.ScriptBus;
import mx.com.jalretor.bussoftwareupdaterworkshop.entities.bus.TipoScriptBus;

@StaticMetamodel(TipoScriptBus.class)
public class TipoScriptBus_ { 

    public static volatile SingularAttribute<TipoScriptBus, Integer> idTipoScript;
    public static volatile SingularAttribute<TipoScriptBus, String> tipoScript;
    public static volatile ListAttribute<TipoScriptBus, ScriptBus> scriptBusList;

}
