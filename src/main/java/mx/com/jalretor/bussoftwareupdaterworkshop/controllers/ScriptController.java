/*
 * Keeps script folders under /home/autobus/Software/Scripts in step with the script records the
 * DAO reports. deleteScripts removes each listed script's record and then tries to remove its
 * folder. addUpdateScripts creates the root folder and one folder per script to download, running
 * a permission script on each folder and adding each script's record, then asks the DAO to update
 * existing scripts. The permission script it launches lives inside this same Scripts root.
 */
package mx.com.jalretor.bussoftwareupdaterworkshop.controllers;

import java.io.File;
import java.io.IOException;
import java.util.List;

import mx.com.jalretor.bussoftwareupdaterworkshop.daos.IScriptDAO;
import mx.com.jalretor.bussoftwareupdaterworkshop.daos.ScriptDAO;
import mx.com.jalretor.bussoftwareupdaterworkshop.entities.bus.ScriptBus;
import mx.com.jalretor.bussoftwareupdaterworkshop.entities.workshop.ScriptWorkshop;

public class ScriptController {

    IScriptDAO scriptDAO = new ScriptDAO();
    boolean flag = false;
    boolean flag2 = false;
    boolean flagUpdate = true;

    public ScriptController() {
    }

    public void deleteScripts() {
        List<ScriptBus> scriptsToDelete = scriptDAO.getScriptsToDelete();
        for (ScriptBus scriptBus : scriptsToDelete) {
            String scriptFolder;
            scriptFolder = "/home/autobus/Software/Scripts/" + scriptBus.getNombreCarpetaScript();
            // Record removal comes before the folder removal, which returns false instead of
            // throwing when the folder cannot be removed.
            scriptDAO.deleteOldScript(scriptBus);
            File folder = new File(scriptFolder);
            folder.delete();
        }
    }

    public void addUpdateScripts() {
        String scriptsFolderRoute;

        scriptsFolderRoute = "/home/autobus/Software/Scripts";
        File folder = new File(scriptsFolderRoute);
        // The root already exists whenever the permission script below is present, since that
        // script sits inside it; mkdir then simply returns false.
        folder.mkdir();

        ProcessBuilder processBuilder = new ProcessBuilder("/home/autobus/Software/Scripts/DarPermisoArchivoDescargado/DarPermisoArchivoDescargado.sh", scriptsFolderRoute);
        try {
            // Starts the process without waiting for it; an IOException from the launch is printed
            // and the method continues.
            processBuilder.start();
        } catch (IOException ex) {
            ex.printStackTrace();
        }

        List<ScriptWorkshop> scriptsToDownload = scriptDAO.getScriptsToDownload();
        for (ScriptWorkshop scriptWorkshop : scriptsToDownload) {
            String scriptFolder = "/home/autobus/Software/Scripts/" + scriptWorkshop.getNombreCarpetaScript();
            File scriptDirectory = new File(scriptFolder);
            scriptDirectory.mkdir();
            ProcessBuilder scriptProcessBuilder = new ProcessBuilder("/home/autobus/Software/Scripts/DarPermisoArchivoDescargado/DarPermisoArchivoDescargado.sh", scriptFolder);
            try {
                scriptProcessBuilder.start();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
            // Recorded after its folder is made, regardless of whether the script launch
            // succeeded.
            scriptDAO.addNewScript(scriptWorkshop);
        }
        // Runs once after all new scripts are added.
        scriptDAO.updateScripts();
    }
}
