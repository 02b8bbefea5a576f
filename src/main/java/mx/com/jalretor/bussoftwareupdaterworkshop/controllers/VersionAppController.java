/*
 * Syncs app version files on disk with the version records the DAO reports. deleteVersionesApp
 * launches a removal script on each listed version's stored path and then drops its record.
 * addUpdateVersionesApp downloads each listed version into its app's folder and adds its record
 * only when the download succeeds. The DAO's bulk update runs only if no download failed. The app
 * folders are assumed to exist already under /home/autobus/Software/Apps.
 */
package mx.com.jalretor.bussoftwareupdaterworkshop.controllers;

import java.io.IOException;
import java.util.List;

import mx.com.jalretor.bussoftwareupdaterworkshop.daos.IVersionAppDAO;
import mx.com.jalretor.bussoftwareupdaterworkshop.daos.VersionAppDAO;
import mx.com.jalretor.bussoftwareupdaterworkshop.entities.bus.VersionAppBus;
import mx.com.jalretor.bussoftwareupdaterworkshop.entities.workshop.VersionAppWorkshop;
import mx.com.jalretor.bussoftwareupdaterworkshop.functions.Download;

public class VersionAppController {

    IVersionAppDAO versionAppDAO = new VersionAppDAO();
    boolean flag = false;
    boolean flagUpdate = true;

    public VersionAppController() {
    }

    public void deleteVersionesApp() {
        List<VersionAppBus> versionesAppToDelete = versionAppDAO.getVersionesAppToDelete();
        for (VersionAppBus versionAppBus : versionesAppToDelete) {

            try {
                String versionAppFolder = versionAppBus.getRutaVersionApp();

                ProcessBuilder processBuilder = new ProcessBuilder("/home/autobus/Software/Scripts/EliminarProgramaAntiguo/EliminarProgramaAntiguo.sh", versionAppFolder);
                // The removal script is launched but not waited for, so the record below is
                // deleted while the script may still be running.
                processBuilder.start();
                // Skipped when the launch throws IOException, which leaves that version's record
                // in place for a later run.
                versionAppDAO.deleteOldVersionApp(versionAppBus);

            } catch (IOException ex) {
                ex.printStackTrace();
            }

        }
    }

    public boolean addUpdateVersionesApp() {

        List<VersionAppWorkshop> versionesAppToDownload = versionAppDAO.getVersionesAppToDownload();
        for (VersionAppWorkshop versionAppWorkshop : versionesAppToDownload) {
            String versionAppFileSourcePath = versionAppWorkshop.getRutaVersionApp();
            // For example, an app folder "demo" and a version file "demo-2.apk" give
            // /home/autobus/Software/Apps/demo/demo-2.apk.
            String versionAppFileDestinationPath = "/home/autobus/Software/Apps/" + versionAppWorkshop.getIdApp().getNombreCarpetaApp() + "/" + versionAppWorkshop.getNombreArchivoVersionApp();
            String versionAppFileName = versionAppWorkshop.getIdApp().getNombreApp();
            // --- Se obtienen la ruta origen, la ruta destino completa (ruta más nombre) del archivo
            // y el nombre de la app para realizar la descarga

            flag = Download.download(versionAppFileSourcePath, versionAppFileDestinationPath, versionAppFileName);
            if (flag) {
                // A record is added only for a version whose file was downloaded.
                versionAppDAO.addNewVersionApp(versionAppWorkshop);
            } else {
                // flagUpdate is a field that starts true, so one failed download here keeps it
                // false for the rest of this instance's life.
                flagUpdate = false;
            }

        }

        if (flagUpdate) {
            // Skipped when any download failed, so the bulk update waits until a run in which
            // every download succeeds.
            versionAppDAO.updateVersionesApp();
        }

        // Returns true only if no download failed, which includes an empty download list.
        return flagUpdate;
    }
}
