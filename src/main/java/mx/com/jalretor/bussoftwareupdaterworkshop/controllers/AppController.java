/*
 * Keeps the app folders under /home/autobus/Software/Apps in step with the app records the DAO
 * reports. deleteApps removes each listed app's record first and then tries to remove its folder.
 * addUpdateApps creates the root folder and one folder per app to download, launching a permission
 * script on each folder before adding the app's record. It finishes by asking the DAO to apply
 * updates to existing apps.
 */
package mx.com.jalretor.bussoftwareupdaterworkshop.controllers;

import java.io.File;
import java.io.IOException;
import java.util.List;

import mx.com.jalretor.bussoftwareupdaterworkshop.daos.AppDAO;
import mx.com.jalretor.bussoftwareupdaterworkshop.daos.IAppDAO;
import mx.com.jalretor.bussoftwareupdaterworkshop.entities.bus.AppBus;
import mx.com.jalretor.bussoftwareupdaterworkshop.entities.workshop.AppWorkshop;

public class AppController {

    IAppDAO appDAO = new AppDAO();
    boolean flag = false;
    boolean flag2 = false;
    boolean flagUpdate = true;

    public AppController() {
    }

    public void deleteApps() {
        List<AppBus> appsToDelete = appDAO.getAppsToDelete();
        for (AppBus appBus : appsToDelete) {
            String appFolder;
            appFolder = "/home/autobus/Software/Apps/" + appBus.getNombreCarpetaApp();
            // The record is removed before the folder, so the record is gone even when the folder
            // removal below does not succeed.
            appDAO.deleteOldApp(appBus);
            File folder = new File(appFolder);
            // File.delete reports failure by returning false rather than throwing, and it removes
            // only an empty directory.
            folder.delete();
        }
    }

    public void addUpdateApps() {
        String appsFolderRoute;

        appsFolderRoute = "/home/autobus/Software/Apps";
        File folder = new File(appsFolderRoute);
        // mkdir returns false when the folder already exists, and that result is ignored, so
        // repeated runs carry on past this step.
        folder.mkdir();

        ProcessBuilder processBuilder = new ProcessBuilder("/home/autobus/Software/Scripts/DarPermisoArchivoDescargado/DarPermisoArchivoDescargado.sh", appsFolderRoute);
        try {
            // start launches the script and returns without waiting for it to finish; a launch
            // IOException is only printed, and the method still goes on to download.
            processBuilder.start();
        } catch (IOException ex) {
            ex.printStackTrace();
        }

        List<AppWorkshop> appsToDownload = appDAO.getAppsToDownload();
        for (AppWorkshop appWorkshop : appsToDownload) {
            String appFolderRoute = "/home/autobus/Software/Apps/" + appWorkshop.getNombreCarpetaApp();
            File appDirectory = new File(appFolderRoute);
            appDirectory.mkdir();
            ProcessBuilder appProcessBuilder = new ProcessBuilder("/home/autobus/Software/Scripts/DarPermisoArchivoDescargado/DarPermisoArchivoDescargado.sh", appFolderRoute);
            try {
                appProcessBuilder.start();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
            appDAO.addNewApp(appWorkshop);
        }
        // Runs once, after every new app has been added, whether or not any folder or script step
        // failed.
        appDAO.updateApps();
    }

}
