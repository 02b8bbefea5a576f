/*
 * Declares the sync operations for VersionStreaming records: a comparison, the workshop entries to
 * download and the bus entries to delete, adding one workshop entry as a bus entity, deleting one
 * bus entry, and a bulk update.
 */
package mx.com.jalretor.bussoftwareupdaterworkshop.daos;

import java.util.List;

import mx.com.jalretor.bussoftwareupdaterworkshop.entities.bus.VersionStreamingBus;
import mx.com.jalretor.bussoftwareupdaterworkshop.entities.workshop.VersionStreamingWorkshop;

public interface IVersionStreamingDAO {

    void compareVersionesStreaming();
    List<VersionStreamingWorkshop> getVersionesStreamingToDownload();
    List<VersionStreamingBus> getVersionesStreamingToDelete();
    VersionStreamingBus addNewVersionStreaming(VersionStreamingWorkshop versionStreamingWorkshop);
    String deleteOldVersionStreaming(VersionStreamingBus versionStreamingBus);
    List<VersionStreamingBus> updateVersionesStreaming();

}
