/*
 * Contract for syncing Script records between the bus and workshop databases, using the same
 * method set as IAppDAO.
 */
package mx.com.jalretor.bussoftwareupdaterworkshop.daos;

import java.util.List;

import mx.com.jalretor.bussoftwareupdaterworkshop.entities.bus.ScriptBus;
import mx.com.jalretor.bussoftwareupdaterworkshop.entities.workshop.ScriptWorkshop;

public interface IScriptDAO {
    
    void compareScripts();

    List<ScriptWorkshop> getScriptsToDownload();

    List<ScriptBus> getScriptsToDelete();

    /**
     * Converts a workshop-side ScriptWorkshop into the bus-side ScriptBus it returns.
     */
    ScriptBus addNewScript(ScriptWorkshop scriptWorkshop);

    /**
     * Returns a String rather than a status flag.
     */
    String deleteOldScript(ScriptBus scriptBus);

    List<ScriptBus> updateScripts();
}
