/*
 * Syncs desktop-program version files on disk with the version records the DAO reports.
 * deleteVersionesProgramaEscritorio launches a removal script on each listed version's stored path
 * and then drops that version's record. addUpdateVersionesProgramaEscritorio downloads each listed
 * version into its program's folder, unzips it there, and adds its record; a failed download adds
 * no record and blocks the DAO's bulk update. The returned flag tells the caller whether every
 * download succeeded. The program folders are assumed to exist already under
 * /home/autobus/Software/ProgramasEscritorio.
 */
package mx.com.jalretor.bussoftwareupdaterworkshop.controllers;

import java.io.IOException;
import java.util.List;

import mx.com.jalretor.bussoftwareupdaterworkshop.daos.IVersionProgramaEscritorioDAO;
import mx.com.jalretor.bussoftwareupdaterworkshop.daos.VersionProgramaEscritorioDAO;
import mx.com.jalretor.bussoftwareupdaterworkshop.entities.bus.VersionProgramaEscritorioBus;
import mx.com.jalretor.bussoftwareupdaterworkshop.entities.workshop.VersionProgramaEscritorioWorkshop;
import mx.com.jalretor.bussoftwareupdaterworkshop.functions.Download;
import mx.com.jalretor.bussoftwareupdaterworkshop.functions.Unzipper;

public class VersionProgramaEscritorioController {

    IVersionProgramaEscritorioDAO versionProgramaEscritorioDAO = new VersionProgramaEscritorioDAO();
    boolean flag = false;
    boolean flagUpdate = true;

    public VersionProgramaEscritorioController() {
    }

    public void deleteVersionesProgramaEscritorio() {
        List<VersionProgramaEscritorioBus> versionesProgramaEscritorioToDelete = versionProgramaEscritorioDAO.getVersionesProgramaEscritorioToDelete();
        for (VersionProgramaEscritorioBus versionProgramaEscritorioBus : versionesProgramaEscritorioToDelete) {

            try {
                String versionProgramaEscritorioFolder = versionProgramaEscritorioBus.getRutaVersionProgramaEscritorio();

                ProcessBuilder processBuilder = new ProcessBuilder("/home/autobus/Software/Scripts/EliminarProgramaAntiguo/EliminarProgramaAntiguo.sh", versionProgramaEscritorioFolder);
                // Returns once the removal script has been launched; it does not wait for the
                // script to finish.
                processBuilder.start();
                // Runs right after the launch and is skipped only when start throws IOException,
                // in which case the error is printed and the loop moves on.
                versionProgramaEscritorioDAO.deleteOldVersionProgramaEscritorio(versionProgramaEscritorioBus);

            } catch (IOException ex) {
                ex.printStackTrace();
            }

        }
    }

    public boolean addUpdateVersionesProgramaEscritorio() {

        List<VersionProgramaEscritorioWorkshop> versionesProgramaEscritorioToDownload = versionProgramaEscritorioDAO.getVersionesProgramaEscritorioToDownload();
        for (VersionProgramaEscritorioWorkshop versionProgramaEscritorioWorkshop : versionesProgramaEscritorioToDownload) {
            String versionProgramaEscritorioFileSourcePath = versionProgramaEscritorioWorkshop.getRutaVersionProgramaEscritorio();
            // For example, a program folder "editor" and a version file "editor-3.zip" give
            // /home/autobus/Software/ProgramasEscritorio/editor/editor-3.zip.
            String versionProgramaEscritorioFileDestinationPath = "/home/autobus/Software/ProgramasEscritorio/" + versionProgramaEscritorioWorkshop.getIdProgramaEscritorio().getNombreCarpetaProgramaEscritorio() + "/" + versionProgramaEscritorioWorkshop.getNombreArchivoVersionProgramaEscritorio();
            String versionProgramaEscritorioFileName = versionProgramaEscritorioWorkshop.getIdProgramaEscritorio().getNombreProgramaEscritorio();
            // --- Se obtienen la ruta origen, la ruta destino completa (ruta más nombre) del archivo
            // y el nombre del programa para realizar la descarga

            flag = Download.download(versionProgramaEscritorioFileSourcePath, versionProgramaEscritorioFileDestinationPath, versionProgramaEscritorioFileName);
            if (flag) {
                // For the same example the archive is extracted into
                // /home/autobus/Software/ProgramasEscritorio/editor/, the folder that holds the
                // downloaded file.
                String destination = "/home/autobus/Software/ProgramasEscritorio/" + versionProgramaEscritorioWorkshop.getIdProgramaEscritorio().getNombreCarpetaProgramaEscritorio() + "/";
                // Unzipping happens before the record is added, so the record is written only
                // after extraction has been attempted.
                Unzipper.unzip(versionProgramaEscritorioFileDestinationPath, destination);
                versionProgramaEscritorioDAO.addNewVersionProgramaEscritorio(versionProgramaEscritorioWorkshop);
            } else {
                // Set on the instance field, so after one failed download this instance reports
                // failure on every later call.
                flagUpdate = false;
            }

        }

        if (flagUpdate) {
            // Runs only when every download succeeded, in this call and in any earlier call on
            // this instance.
            versionProgramaEscritorioDAO.updateVersionesProgramaEscritorio();
        }

        // True when no download failed, including when there was nothing to download.
        return flagUpdate;
    }
}
