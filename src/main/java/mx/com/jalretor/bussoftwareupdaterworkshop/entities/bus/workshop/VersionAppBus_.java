/*
 * Static JPA metamodel for VersionAppBus, filled by the persistence provider at startup so
 * Criteria queries can reference its attributes with checked types; the fields are null until that
 * happens.
 */
package mx.com.jalretor.bussoftwareupdaterworkshop.entities.bus.workshop;

import java.util.Date;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

import mx.com.jalretor.bussoftwareupdaterworkshop.entities.bus.AppBus;
import mx.com.jalretor.bussoftwareupdaterworkshop.entities.bus.VersionAppBus;

@StaticMetamodel(VersionAppBus.class)
public class VersionAppBus_ { 

    public static volatile SingularAttribute<VersionAppBus, String> nombreArchivoVersionApp;
    /**
     * Single-valued link to the owning AppBus rather than a raw number, so predicates compare
     * AppBus entities or go through a join.
     */
    public static volatile SingularAttribute<VersionAppBus, AppBus> idApp;
    public static volatile SingularAttribute<VersionAppBus, String> versionApp;
    public static volatile SingularAttribute<VersionAppBus, Date> fechaAltaVersionApp;
    public static volatile SingularAttribute<VersionAppBus, Integer> idVersionApp;
    public static volatile SingularAttribute<VersionAppBus, String> notaVersionApp;
    public static volatile SingularAttribute<VersionAppBus, String> rutaVersionApp;

}
