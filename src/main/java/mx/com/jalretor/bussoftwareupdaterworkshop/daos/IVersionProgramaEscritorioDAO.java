/*
 * Contract for syncing VersionProgramaEscritorio records between the bus and workshop databases,
 * using the same compare, fetch, add, delete and update method set as IAppDAO.
 */
package mx.com.jalretor.bussoftwareupdaterworkshop.daos;

import java.util.List;

import mx.com.jalretor.bussoftwareupdaterworkshop.entities.bus.VersionProgramaEscritorioBus;
import mx.com.jalretor.bussoftwareupdaterworkshop.entities.workshop.VersionProgramaEscritorioWorkshop;

public interface IVersionProgramaEscritorioDAO {
    
    void compareVersionesProgramaEscritorio();

    /**
     * Workshop-side records, in contrast to the bus-side list from the delete getter below.
     */
    List<VersionProgramaEscritorioWorkshop> getVersionesProgramaEscritorioToDownload();

    List<VersionProgramaEscritorioBus> getVersionesProgramaEscritorioToDelete();

    /**
     * Converts a workshop-side entity into the bus-side one it returns.
     */
    VersionProgramaEscritorioBus addNewVersionProgramaEscritorio(VersionProgramaEscritorioWorkshop versionProgramaEscritorioWorkshop);

    /**
     * Returns a String rather than a status flag.
     */
    String deleteOldVersionProgramaEscritorio(VersionProgramaEscritorioBus versionProgramaEscritorioBus);

    List<VersionProgramaEscritorioBus> updateVersionesProgramaEscritorio();
}
