/*
 * Static JPA metamodel for VersionProgramaEscritorioBus: the persistence provider assigns these
 * fields at startup, and Criteria queries use them to build type-checked paths over its String
 * fields, its Date field, its Integer id and its parent ProgramaEscritorioBus. The fields stay
 * null before the provider starts.
 */
package mx.com.jalretor.bussoftwareupdaterworkshop.entities.bus.workshop;

import java.util.Date;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

import mx.com.jalretor.bussoftwareupdaterworkshop.entities.bus.ProgramaEscritorioBus;
import mx.com.jalretor.bussoftwareupdaterworkshop.entities.bus.VersionProgramaEscritorioBus;

@StaticMetamodel(VersionProgramaEscritorioBus.class)
public class VersionProgramaEscritorioBus_ { 

    public static volatile SingularAttribute<VersionProgramaEscritorioBus, String> notaVersionProgramaEscritorio;
    public static volatile SingularAttribute<VersionProgramaEscritorioBus, String> versionProgramaEscritorio;
    public static volatile SingularAttribute<VersionProgramaEscritorioBus, String> nombreArchivoVersionProgramaEscritorio;
    /**
     * Typed as ProgramaEscritorioBus, so a predicate on this attribute compares entities;
     * filtering on a column of the parent needs a further path step into that entity.
     */
    public static volatile SingularAttribute<VersionProgramaEscritorioBus, ProgramaEscritorioBus> idProgramaEscritorio;
    /**
     * A java.util.Date attribute, so Criteria comparisons on it take Date values.
     */
    public static volatile SingularAttribute<VersionProgramaEscritorioBus, Date> fechaAltaVersionProgramaEscritorio;
    public static volatile SingularAttribute<VersionProgramaEscritorioBus, Integer> idVersionProgramaEscritorio;
    public static volatile SingularAttribute<VersionProgramaEscritorioBus, String> rutaVersionProgramaEscritorio;

}
