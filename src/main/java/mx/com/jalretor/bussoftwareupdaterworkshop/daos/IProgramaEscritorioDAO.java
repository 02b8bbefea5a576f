/*
 * Contract for syncing ProgramaEscritorio records between the bus and workshop databases, using
 * the same compare, fetch, add, delete and update methods that IAppDAO declares for apps.
 */
package mx.com.jalretor.bussoftwareupdaterworkshop.daos;

import java.util.List;

import mx.com.jalretor.bussoftwareupdaterworkshop.entities.bus.ProgramaEscritorioBus;
import mx.com.jalretor.bussoftwareupdaterworkshop.entities.workshop.ProgramaEscritorioWorkshop;

public interface IProgramaEscritorioDAO {
    
    void compareProgramasEscritorio();

    List<ProgramaEscritorioWorkshop> getProgramasEscritorioToDownload();

    List<ProgramaEscritorioBus> getProgramasEscritorioToDelete();

    /**
     * Takes the workshop-side entity and returns the matching bus-side one.
     */
    ProgramaEscritorioBus addNewProgramaEscritorio(ProgramaEscritorioWorkshop programaEscritorioWorkshop);

    String deleteOldProgramaEscritorio(ProgramaEscritorioBus programaEscritorioBus);

    /**
     * Returns bus-side records, as updateApps does in IAppDAO.
     */
    List<ProgramaEscritorioBus> updateProgramasEscritorio();
}
