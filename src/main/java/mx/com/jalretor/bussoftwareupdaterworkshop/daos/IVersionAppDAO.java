/*
 * Contract for syncing VersionApp records between the bus and workshop databases, using the same
 * method set as IAppDAO.
 */
package mx.com.jalretor.bussoftwareupdaterworkshop.daos;

import java.util.List;

import mx.com.jalretor.bussoftwareupdaterworkshop.entities.bus.VersionAppBus;
import mx.com.jalretor.bussoftwareupdaterworkshop.entities.workshop.VersionAppWorkshop;

public interface IVersionAppDAO {
    
    void compareVersionesApp();

    /**
     * Workshop-side records, in contrast to the bus-side list from getVersionesAppToDelete.
     */
    List<VersionAppWorkshop> getVersionesAppToDownload();

    List<VersionAppBus> getVersionesAppToDelete();

    VersionAppBus addNewVersionApp(VersionAppWorkshop versionAppWorkshop);

    /**
     * Returns a String rather than a status flag.
     */
    String deleteOldVersionApp(VersionAppBus versionAppBus);

    List<VersionAppBus> updateVersionesApp();
}
