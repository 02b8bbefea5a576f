/*
 * Contract for syncing app records from the workshop database into the bus database.
 */
package mx.com.jalretor.bussoftwareupdaterworkshop.daos;

import java.util.List;

import mx.com.jalretor.bussoftwareupdaterworkshop.entities.bus.AppBus;
import mx.com.jalretor.bussoftwareupdaterworkshop.entities.workshop.AppWorkshop;

public interface IAppDAO {
    
    /**
     * In AppDAO the constructor calls this, computing the id differences that the two getters
     * below read.
     */
    void compareApps();

    List<AppWorkshop> getAppsToDownload();

    List<AppBus> getAppsToDelete();

    AppBus addNewApp(AppWorkshop appWorkshop);

    String deleteOldApp(AppBus appBus);

    List<AppBus> updateApps();
}
