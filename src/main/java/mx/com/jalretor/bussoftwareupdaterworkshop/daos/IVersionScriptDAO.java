/*
 * Contract that VersionScriptController drives to sync script versions between the bus and
 * workshop databases.
 */
package mx.com.jalretor.bussoftwareupdaterworkshop.daos;

import java.util.List;

import mx.com.jalretor.bussoftwareupdaterworkshop.entities.bus.VersionScriptBus;
import mx.com.jalretor.bussoftwareupdaterworkshop.entities.workshop.VersionScriptWorkshop;

public interface IVersionScriptDAO {
    
    void compareVersionesScript();

    /**
     * The controller downloads each entry, then runs type 3 directly and type 2 through
     * EjecutarScriptSQL.sh.
     */
    List<VersionScriptWorkshop> getVersionesScriptToDownload();

    List<VersionScriptBus> getVersionesScriptToDelete();

    /**
     * The controller calls this only after a download and run both succeed.
     */
    VersionScriptBus addNewVersionScript(VersionScriptWorkshop VersionScriptWorkshop);

    String deleteOldVersionScript(VersionScriptBus versionScriptBus);

    /**
     * The controller calls this only when every download in the batch succeeded.
     */
    List<VersionScriptBus> updateVersionesScript();
}
