/*
 * Static JPA metamodel for VersionStreamingBus; the persistence provider fills these fields at
 * startup and they are null before, after which Criteria queries use them for typed paths over the
 * id, String fields, Date field and parent StreamingBus.
 */
package mx.com.jalretor.bussoftwareupdaterworkshop.entities.bus.workshop;

import java.util.Date;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

import mx.com.jalretor.bussoftwareupdaterworkshop.entities.bus.StreamingBus;
import mx.com.jalretor.bussoftwareupdaterworkshop.entities.bus.VersionStreamingBus;

@StaticMetamodel(VersionStreamingBus.class)
public class VersionStreamingBus_ { 

    public static volatile SingularAttribute<VersionStreamingBus, String> notaVersionStreaming;
    /**
     * A Date attribute, so range predicates on it take Date values.
     */
    public static volatile SingularAttribute<VersionStreamingBus, Date> fechaAltaVersionStreaming;
    /**
     * Entity-valued link to StreamingBus, compared as an entity or reached through a join.
     */
    public static volatile SingularAttribute<VersionStreamingBus, StreamingBus> idStreaming;
    public static volatile SingularAttribute<VersionStreamingBus, String> rutaVersionStreaming;
    public static volatile SingularAttribute<VersionStreamingBus, String> nombreArchivoVersionStreaming;
    public static volatile SingularAttribute<VersionStreamingBus, Integer> idVersionStreaming;
    public static volatile SingularAttribute<VersionStreamingBus, String> versionStreaming;

}
