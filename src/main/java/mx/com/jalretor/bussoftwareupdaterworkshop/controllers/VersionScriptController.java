package mx.com.jalretor.bussoftwareupdaterworkshop.controllers;

import java.io.IOException;
import java.util.List;

import mx.com.jalretor.bussoftwareupdaterworkshop.daos.IVersionScriptDAO;
import mx.com.jalretor.bussoftwareupdaterworkshop.daos.VersionScriptDAO;
import mx.com.jalretor.bussoftwareupdaterworkshop.entities.bus.VersionScriptBus;
import mx.com.jalretor.bussoftwareupdaterworkshop.entities.workshop.VersionScriptWorkshop;
import mx.com.jalretor.bussoftwareupdaterworkshop.functions.Download;

/**
 * Syncs script versions on the bus. It removes the versions the DAO lists for deletion, and
 * downloads, runs and registers the ones the workshop has.
 */
public class VersionScriptController {
    
    IVersionScriptDAO versionScriptDAO = new VersionScriptDAO();
    
    /**
     * Holds the result of the current item only; every download overwrites it.
     */
    boolean flag = false;
    
    /**
     * Starts true and is only ever set to false, so one failed item keeps it false for every later
     * call on this instance.
     */
    boolean flagUpdate = true;
    
    public void deleteVersionesScript() {
        // Obtiene la lista de versiones script a eliminar
        List<VersionScriptBus> versionesScriptToDelete = versionScriptDAO.getVersionesScriptToDelete();
        // Por cada version script de la lista
        for(VersionScriptBus versionScriptBus: versionesScriptToDelete) {
            try {
                String versionScriptFolder = versionScriptBus.getRutaVersionScript();
                ProcessBuilder processBuilder = new ProcessBuilder(
                        "/home/autobus/Software/Scripts/EliminarProgramaAntiguo/EliminarProgramaAntiguo.sh",
                        versionScriptFolder);
                // start() launches the removal script and does not wait for it; the record is
                // deleted next whatever the script's exit status is.
                processBuilder.start();
                versionScriptDAO.deleteOldVersionScript(versionScriptBus);
            } catch (IOException ex) {
                // If the script cannot be launched, the record deletion is skipped and the version
                // stays registered.
                ex.printStackTrace();
            }
        }
    }
    
    public boolean addUpdateVersionesScript() {
        // Método que descarga las nuevas version script, o actualiza las ya instaladas
        List<VersionScriptWorkshop> versionesScriptToDownload = versionScriptDAO.getVersionesScriptToDownload();
        for(VersionScriptWorkshop versionScriptWorkshop: versionesScriptToDownload) {
            // Ruta donde se ubica en el servidor
            String versionScriptFileSourcePath = versionScriptWorkshop.getRutaVersionScript();
            // Ruta destino en el autobus donde se almacenará
            String versionScriptFileDestinationPath = "/home/autobus/Software/Scripts/" 
                    + versionScriptWorkshop.getIdScript().getNombreCarpetaScript() 
                    + "/" + versionScriptWorkshop.getNombreArchivoVersionScript();
            // Nombre con el cual se visualizará en la ventana de descarga
            String versionScriptFileName = versionScriptWorkshop.getIdScript().getNombreScript();
            // Descargamos la nueva version script
            flag = Download.download(versionScriptFileSourcePath, 
                    versionScriptFileDestinationPath, versionScriptFileName);
            // Only type ids 3 and 2 launch anything; any other type is registered as soon as the
            // download succeeds.
            if(flag) {
                // Si la descarga fue exitosa
                // Si es un script ejecutable
                if(versionScriptWorkshop.getIdScript().getIdTipoScript().getIdTipoScript() == 3) {
                    // Ejecutamos el script
                    try {
                        // The downloaded file is launched as the program itself, and start()
                        // returns without waiting for it to finish.
                        ProcessBuilder processBuilder = new ProcessBuilder(versionScriptFileDestinationPath);
                        processBuilder.start();
                    } catch (IOException ex) {
                        ex.printStackTrace();
                        flag = false;
                    }
                } else {
                    // Si es un script sql
                    if(versionScriptWorkshop.getIdScript().getIdTipoScript().getIdTipoScript() == 2) {
                        // Ejecutamos el script SQL
                        try {
                            ProcessBuilder processBuilder = new ProcessBuilder(
                                    "/home/autobus/Software/Scripts/EjecutarScriptSQL/EjecutarScriptSQL.sh", 
                                        versionScriptFileDestinationPath);
                            processBuilder.start();
                        } catch (IOException ex) {
                            ex.printStackTrace();
                            flag = false;
                        }
                    }
                }
                // Agregamos la vesion script
                if(flag) {
                    // Reached only when both the download and the launch succeeded; on any failure
                    // the version stays unregistered.
                    versionScriptDAO.addNewVersionScript(versionScriptWorkshop);
                } else {
                    // Si no se pudo ejecutar no se registra, y se descarga otra vez en la siguiente
                    flagUpdate = false;
                }
            } else {
                // Si no hubo descarga exitosa en uno => flagUpdate es false
                flagUpdate = false;
            }
        }
        
        // An empty download list leaves flagUpdate as it was, so on a first call the bulk update
        // still runs.
        if(flagUpdate) {
            // Si las descargas fueron exitosas todas => actualizamos las version script enteras
            versionScriptDAO.updateVersionesScript();
        }
        // True only if every item on every call so far downloaded and launched without error.
        return flagUpdate;
    }
}
