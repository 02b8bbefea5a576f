/*
 * Keeps the desktop-program folders under /home/autobus/Software/ProgramasEscritorio in step with
 * the records the DAO reports. deleteProgramasEscritorio removes each listed program's record and
 * then tries to remove that program's folder. addUpdateProgramasEscritorio creates the root folder
 * and one folder per program to download, launching a permission script on each folder before
 * adding the program's record, and then asks the DAO to update existing programs. Version files
 * are placed in these folders by a separate controller, so a program's folder is expected to exist
 * before its versions are downloaded into it.
 */
package mx.com.jalretor.bussoftwareupdaterworkshop.controllers;

import java.io.File;
import java.io.IOException;
import java.util.List;

import mx.com.jalretor.bussoftwareupdaterworkshop.daos.IProgramaEscritorioDAO;
import mx.com.jalretor.bussoftwareupdaterworkshop.daos.ProgramaEscritorioDAO;
import mx.com.jalretor.bussoftwareupdaterworkshop.entities.bus.ProgramaEscritorioBus;
import mx.com.jalretor.bussoftwareupdaterworkshop.entities.workshop.ProgramaEscritorioWorkshop;

public class ProgramaEscritorioController {

    IProgramaEscritorioDAO programaEscritorioDAO = new ProgramaEscritorioDAO();
    boolean flag = false;
    boolean flag2 = false;
    boolean flagUpdate = true;

    public ProgramaEscritorioController() {
    }

    public void deleteProgramasEscritorio() {
        List<ProgramaEscritorioBus> programasEscritorioToDelete = programaEscritorioDAO.getProgramasEscritorioToDelete();
        for (ProgramaEscritorioBus programaEscritorioBus : programasEscritorioToDelete) {
            String programaEscritorioFolder;
            programaEscritorioFolder = "/home/autobus/Software/ProgramasEscritorio/" + programaEscritorioBus.getNombreCarpetaProgramaEscritorio();
            // The record goes first, so a folder that cannot be removed is left on disk with no
            // record pointing to it.
            programaEscritorioDAO.deleteOldProgramaEscritorio(programaEscritorioBus);
            File folder = new File(programaEscritorioFolder);
            // Returns false instead of throwing when the folder is not empty or is missing, and
            // only an empty directory is removed.
            folder.delete();
        }
    }

    public void addUpdateProgramasEscritorio() {
        String programasEscritorioFolderRoute;

        programasEscritorioFolderRoute = "/home/autobus/Software/ProgramasEscritorio";
        File folder = new File(programasEscritorioFolderRoute);
        // An already existing root makes mkdir return false; that is ignored, so the method
        // behaves the same on the first and later runs.
        folder.mkdir();

        ProcessBuilder processBuilder = new ProcessBuilder("/home/autobus/Software/Scripts/DarPermisoArchivoDescargado/DarPermisoArchivoDescargado.sh", programasEscritorioFolderRoute);
        try {
            // The script runs as a separate process that is not waited for, so it may still be
            // running while the loop below creates folders.
            processBuilder.start();
        } catch (IOException ex) {
            ex.printStackTrace();
        }

        List<ProgramaEscritorioWorkshop> programasEscritorioToDownload = programaEscritorioDAO.getProgramasEscritorioToDownload();
        for (ProgramaEscritorioWorkshop programaEscritorioWorkshop : programasEscritorioToDownload) {
            String programaEscritorioFolder = "/home/autobus/Software/ProgramasEscritorio/" + programaEscritorioWorkshop.getNombreCarpetaProgramaEscritorio();
            File programaEscritorioDirectory = new File(programaEscritorioFolder);
            // mkdir creates only the last path segment, so it relies on the root created above.
            programaEscritorioDirectory.mkdir();
            ProcessBuilder programaEscritorioProcessBuilder = new ProcessBuilder("/home/autobus/Software/Scripts/DarPermisoArchivoDescargado/DarPermisoArchivoDescargado.sh", programaEscritorioFolder);
            try {
                programaEscritorioProcessBuilder.start();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
            // Added even if the permission script failed to launch, because that failure is only
            // printed.
            programaEscritorioDAO.addNewProgramaEscritorio(programaEscritorioWorkshop);
        }
        // Called once after the loop, including when there was nothing new to download.
        programaEscritorioDAO.updateProgramasEscritorio();
    }
}
