package mx.com.jalretor.bussoftwareupdaterworkshop.controllers;

import java.io.IOException;
import java.util.List;

import mx.com.jalretor.bussoftwareupdaterworkshop.daos.IVersionStreamingDAO;
import mx.com.jalretor.bussoftwareupdaterworkshop.daos.VersionStreamingDAO;
import mx.com.jalretor.bussoftwareupdaterworkshop.entities.bus.VersionStreamingBus;
import mx.com.jalretor.bussoftwareupdaterworkshop.entities.workshop.VersionStreamingWorkshop;
import mx.com.jalretor.bussoftwareupdaterworkshop.functions.Download;
import mx.com.jalretor.bussoftwareupdaterworkshop.functions.Unzipper;

/**
 * Syncs streaming versions on the bus. It deletes the versions the DAO lists, then downloads,
 * unzips, links and registers new ones.
 */
public class VersionStreamingController {
    
    IVersionStreamingDAO versionStreamingDAO = new VersionStreamingDAO();
    
    /**
     * Holds the download result of the current item only.
     */
    boolean flag = false;
    
    /**
     * Only ever set to false, so one failed download keeps it false for later calls on this
     * instance.
     */
    boolean flagUpdate = true;
    
    public void deleteVersionesStreaming() {
        // Obtiene la lista de versiones streaming a eliminar
        List<VersionStreamingBus> versionesStreamingToDelete = versionStreamingDAO.getVersionesStreamingToDelete();
        // Por cada version streaming de la lista
        for(VersionStreamingBus versionStreamingBus: versionesStreamingToDelete) {
            try {
                String versionStreamingFolder = versionStreamingBus.getRutaVersionStreaming();
                ProcessBuilder processBuilder = new ProcessBuilder(
                        "/home/autobus/Software/Scripts/EliminarProgramaAntiguo/EliminarProgramaAntiguo.sh",
                        versionStreamingFolder);
                // The removal script is not awaited, and the record is deleted right after it is
                // launched.
                processBuilder.start();
                versionStreamingDAO.deleteOldVersionStreaming(versionStreamingBus);
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }
    
    public boolean addUpdateVersionesStreaming() {
        // Método que descarga las nuevas version streaming, o actualiza las ya instaladas
        List<VersionStreamingWorkshop> versionesStreamingToDownload = versionStreamingDAO.getVersionesStreamingToDownload();
        for(VersionStreamingWorkshop versionStreamingWorkshop: versionesStreamingToDownload) {
            // Ruta donde se ubica en el servidor
            String versionStreamingFileSourcePath = versionStreamingWorkshop.getRutaVersionStreaming();
            // Ruta destino en el autobus donde se almacenará
            String versionStreamingFileDestinationPath = "/home/autobus/Software/Streamings/" 
                    + versionStreamingWorkshop.getIdStreaming().getNombreCarpetaStreaming() 
                    + "/" + versionStreamingWorkshop.getNombreArchivoVersionStreaming();
            // Nombre con el cual se visualizará en la ventana de descarga
            String versionStreamingFileName = versionStreamingWorkshop.getIdStreaming().getNombreStreaming();
            // Descargamos la nueva version streaming
            flag = Download.download(versionStreamingFileSourcePath, 
                    versionStreamingFileDestinationPath, versionStreamingFileName);
            // Only the download result is checked here. Unzip or link problems do not clear flag
            // or flagUpdate, and the version is still registered.
            if(flag) {
                // Si la descarga fue exitosa
                // Descomprimimos
                String destination = "/home/autobus/Software/Streamings/" 
                    + versionStreamingWorkshop.getIdStreaming().getNombreCarpetaStreaming() + "/";
                Unzipper.unzip(versionStreamingFileDestinationPath, destination);
                //Creamos el enlace simbólico
                Runtime runtime = Runtime.getRuntime();
                try {
                    // Creates a symbolic link named "home" inside the streaming folder that points
                    // to /home/. -n keeps ln from following an existing link to a directory. exec
                    // does not wait, and ln's exit status is never read.
                    runtime.exec(new String[] {"ln", "-sn", "/home/", destination + "home"});
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
                
                // Agregamos la vesionStreaming
                versionStreamingDAO.addNewVersionStreaming(versionStreamingWorkshop);
            } else {
                // Si no hubo descarga exitosa en uno => flagUpdate es false
                flagUpdate = false;
            }
        }
        
        if(flagUpdate) {
            // Si las descargas fueron exitosas todas => actualizamos las version streaming enteras
            versionStreamingDAO.updateVersionesStreaming();
        }
        // The download window is closed whether or not every download succeeded.
        Download.closeWindow();
        return flagUpdate;
    }
}
