/*
 * Keeps streaming folders under /home/autobus/Software/Streamings in step with the streaming
 * records the DAO reports. deleteStreamings removes each listed streaming's record and then tries
 * to remove its folder. addUpdateStreamings creates the root folder and one folder per streaming
 * to download, launching a permission script on each folder and adding each streaming's record. It
 * then asks the DAO to update existing streamings.
 */
package mx.com.jalretor.bussoftwareupdaterworkshop.controllers;

import java.io.File;
import java.io.IOException;
import java.util.List;

import mx.com.jalretor.bussoftwareupdaterworkshop.daos.IStreamingDAO;
import mx.com.jalretor.bussoftwareupdaterworkshop.daos.StreamingDAO;
import mx.com.jalretor.bussoftwareupdaterworkshop.entities.bus.StreamingBus;
import mx.com.jalretor.bussoftwareupdaterworkshop.entities.workshop.StreamingWorkshop;

public class StreamingController {

    IStreamingDAO streamingDAO = new StreamingDAO();
    boolean flag = false;
    boolean flag2 = false;
    boolean flagUpdate = true;

    public StreamingController() {
    }

    public void deleteStreamings() {
        List<StreamingBus> streamingsToDelete = streamingDAO.getStreamingsToDelete();
        for (StreamingBus streamingBus : streamingsToDelete) {
            String streamingFolder;
            streamingFolder = "/home/autobus/Software/Streamings/" + streamingBus.getNombreCarpetaStreaming();
            // The record is removed first, so it stays removed even when the folder deletion below
            // returns false.
            streamingDAO.deleteOldStreaming(streamingBus);
            File folder = new File(streamingFolder);
            // Removes only an empty directory and signals failure by returning false, not by
            // throwing.
            folder.delete();
        }
    }

    public void addUpdateStreamings() {
        String streamingsFolderRoute;

        streamingsFolderRoute = "/home/autobus/Software/Streamings";
        File folder = new File(streamingsFolderRoute);
        // An existing root makes mkdir return false, which is ignored, so the setup repeats
        // without error on later runs.
        folder.mkdir();

        ProcessBuilder processBuilder = new ProcessBuilder("/home/autobus/Software/Scripts/DarPermisoArchivoDescargado/DarPermisoArchivoDescargado.sh", streamingsFolderRoute);
        try {
            // start returns as soon as the process is launched; the script runs alongside this
            // method, and a launch IOException is only printed.
            processBuilder.start();
        } catch (IOException ex) {
            ex.printStackTrace();
        }

        List<StreamingWorkshop> streamingsToDownload = streamingDAO.getStreamingsToDownload();
        for (StreamingWorkshop streamingWorkshop : streamingsToDownload) {
            String streamingFolder = "/home/autobus/Software/Streamings/" + streamingWorkshop.getNombreCarpetaStreaming();
            File streamingDirectory = new File(streamingFolder);
            // For example, a folder name of "news" gives /home/autobus/Software/Streamings/news,
            // created directly under the root made above.
            streamingDirectory.mkdir();
            ProcessBuilder streamingProcessBuilder = new ProcessBuilder("/home/autobus/Software/Scripts/DarPermisoArchivoDescargado/DarPermisoArchivoDescargado.sh", streamingFolder);
            try {
                streamingProcessBuilder.start();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
            streamingDAO.addNewStreaming(streamingWorkshop);
        }
        // Called once after the loop, even when the download list is empty.
        streamingDAO.updateStreamings();
    }
}
