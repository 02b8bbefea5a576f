/*
 * Static JPA metamodel for VersionScriptBus; once the persistence provider starts it sets these
 * fields, and Criteria queries use them as typed references to the Integer id, the String fields,
 * the Date field and the parent ScriptBus.
 */
package mx.com.jalretor.bussoftwareupdaterworkshop.entities.bus.workshop;

import java.util.Date;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

import mx.com.jalretor.bussoftwareupdaterworkshop.entities.bus.ScriptBus;
import mx.com.jalretor.bussoftwareupdaterworkshop.entities.bus.VersionScriptBus;

@StaticMetamodel(VersionScriptBus.class)
public class VersionScriptBus_ { 

    public static volatile SingularAttribute<VersionScriptBus, String> nombreArchivoVersionScript;
    public static volatile SingularAttribute<VersionScriptBus, String> rutaVersionScript;
    /**
     * Entity-valued link to ScriptBus, so a predicate on it compares ScriptBus instances rather
     * than raw numbers.
     */
    public static volatile SingularAttribute<VersionScriptBus, ScriptBus> idScript;
    public static volatile SingularAttribute<VersionScriptBus, Integer> idVersionScript;
    public static volatile SingularAttribute<VersionScriptBus, String> notaVersionScript;
    public static volatile SingularAttribute<VersionScriptBus, Date> fechaAltaVersionScript;
    public static volatile SingularAttribute<VersionScriptBus, String> versionScript;

}
