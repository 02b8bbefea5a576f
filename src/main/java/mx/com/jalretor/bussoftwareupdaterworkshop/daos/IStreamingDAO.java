/*
 * Contract for syncing Streaming records between the bus and workshop databases, using the same
 * method set as IAppDAO.
 */
package mx.com.jalretor.bussoftwareupdaterworkshop.daos;

import java.util.List;

import mx.com.jalretor.bussoftwareupdaterworkshop.entities.bus.StreamingBus;
import mx.com.jalretor.bussoftwareupdaterworkshop.entities.workshop.StreamingWorkshop;

public interface IStreamingDAO {
    
    void compareStreamings();

    List<StreamingWorkshop> getStreamingsToDownload();

    /**
     * Bus-side records, in contrast to the workshop-side list from getStreamingsToDownload.
     */
    List<StreamingBus> getStreamingsToDelete();

    StreamingBus addNewStreaming(StreamingWorkshop streamingWorkshop);

    /**
     * Returns a String rather than a status flag.
     */
    String deleteOldStreaming(StreamingBus streamingBus);

    List<StreamingBus> updateStreamings();
}
