package mx.com.jalretor.bussoftwareupdaterworkshop.main;

import com.jtattoo.plaf.DecorationHelper;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;

import mx.com.jalretor.bussoftwareupdaterworkshop.controllers.AppController;
import mx.com.jalretor.bussoftwareupdaterworkshop.controllers.DescargaAutobusController;
import mx.com.jalretor.bussoftwareupdaterworkshop.controllers.ProgramaEscritorioController;
import mx.com.jalretor.bussoftwareupdaterworkshop.controllers.ScriptController;
import mx.com.jalretor.bussoftwareupdaterworkshop.controllers.StreamingController;
import mx.com.jalretor.bussoftwareupdaterworkshop.controllers.TipoScriptController;
import mx.com.jalretor.bussoftwareupdaterworkshop.controllers.VersionAppController;
import mx.com.jalretor.bussoftwareupdaterworkshop.controllers.VersionProgramaEscritorioController;
import mx.com.jalretor.bussoftwareupdaterworkshop.controllers.VersionScriptController;
import mx.com.jalretor.bussoftwareupdaterworkshop.controllers.VersionStreamingController;
import mx.com.jalretor.bussoftwareupdaterworkshop.views.DownloadWindow;

public class Main {
    public static void main(String[] args) {
        //ArrayList que servira para tener un valor booleano por cada actualizacion.
        List<Boolean> tests = new ArrayList<Boolean>();
        //Valor que por default estara en true. Si al evaluar la ArrayList
        //Sea encuentra un valor en false el valor de pass cambia a false.
        boolean pass = true;

        try {
            //Obtenemos su libreria grafica JTattoo
            UIManager.setLookAndFeel("com.jtattoo.plaf.graphite.GraphiteLookAndFeel");
            //Desactiva la decoracion de ventanas de JTattoo.
            DecorationHelper.decorateWindows(false);
        } catch(ClassNotFoundException ex) {
            // If the look and feel cannot be loaded, the trace is printed and the program
            // continues with the default look and feel.
            ex.printStackTrace();
        } catch (InstantiationException ex) {
            ex.printStackTrace();
        } catch (IllegalAccessException ex) {
            ex.printStackTrace();
        } catch (UnsupportedLookAndFeelException ex) {
            ex.printStackTrace();
        }

        DownloadWindow downloadWindow = DownloadWindow.returnDownloadWindow();
        // The match is exact and case-sensitive. With no argument, the update runs with the window
        // hidden.
        if (args.length > 0 && args[0].equals("Visible")) {
            downloadWindow.setVisible(true);
        }
        // This listener is added alongside the window's own handler and runs on the event thread,
        // while the update runs on the main thread. A click reports the download as "cancelado"
        // but does not stop the steps already under way.
        downloadWindow.getBtnCancelarDescarga().addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                DescargaAutobusController descargaAutobusController;
                descargaAutobusController = new DescargaAutobusController();
                descargaAutobusController.uploadDescargasAutobus("cancelado");
            }
        });

        try {
            ProgramaEscritorioController programaEscritorioController = new ProgramaEscritorioController();
            System.out.println("1");
            AppController appController;
            TipoScriptController tipoScriptController;
            ScriptController scriptController;
            StreamingController streamingController;
            VersionProgramaEscritorioController versionProgramaEscritorioController;
            VersionAppController versionAppController;
            VersionScriptController versionScriptController;
            VersionStreamingController versionStreamingController;
            DescargaAutobusController descargaAutobusController;

        appController = new AppController();
        tipoScriptController = new TipoScriptController();
        scriptController = new ScriptController();
        streamingController = new StreamingController();
        versionProgramaEscritorioController = new VersionProgramaEscritorioController();
        versionAppController = new VersionAppController();
        versionScriptController = new VersionScriptController();
        versionStreamingController = new VersionStreamingController();
        descargaAutobusController = new DescargaAutobusController();

            /*
                Inicia el proceso de actualización.
                Se habilita el componente cancelar para
                que pueda recibir un click y
                eso reporta la descarga como cancelada.
             */
            downloadWindow.getBtnCancelarDescarga().setEnabled(true);

            /*
            Comienza el proceso de actualizar los programas de Escritorio.
            */
            versionProgramaEscritorioController.deleteVersionesProgramaEscritorio();
            // Each group follows the same order: version records are deleted first, then the items
            // they belong to, then the items are added back before their versions. Reordering
            // these calls changes what exists when each controller runs.
            programaEscritorioController.deleteProgramasEscritorio();
            programaEscritorioController.addUpdateProgramasEscritorio();
            // Only the result of adding versions is recorded for each group. The calls that delete
            // and add the items themselves do not affect the final status.
            tests.add(versionProgramaEscritorioController.addUpdateVersionesProgramaEscritorio());
        /*
            Comienza el proceso de actualizar las apps del autobus.
        */
            versionAppController.deleteVersionesApp();
            appController.deleteApps();
            appController.addUpdateApps();
            tests.add(versionAppController.addUpdateVersionesApp());
        /*
            Comieza el proceso de actualizar los scripts.
        */
            versionScriptController.deleteVersionesScript();
            scriptController.deleteScripts();
            // Script types are deleted after the scripts and added back before them, which mirrors
            // the order used for versions and items.
            tipoScriptController.deleteTiposScript();
            tipoScriptController.addUpdateTiposScript();
            scriptController.addUpdateScripts();
            tests.add(versionScriptController.addUpdateVersionesScript());
        /*
            Comienza el proceso de actualizar los streamings.
        */
            versionStreamingController.deleteVersionesStreaming();
            streamingController.deleteStreamings();
            streamingController.addUpdateStreamings();
            tests.add(versionStreamingController.addUpdateVersionesStreaming());
            /*
            Se ejecuta el script que da permisos de ejecucion dentro de /home/autobus/
            */
            ProcessBuilder processBuilder = new ProcessBuilder(
                    "/home/autobus/Software/Scripts/DarPermisoEjecucion/DarPermisoEjecucion.sh",
                    "/home/autobus/");
            // start() returns as soon as the script is launched and does not wait for it to
            // finish, so the status upload below can run while permissions are still being
            // applied.
            processBuilder.start();
        /*
        Dependiendo de los resultados, se editan las descargas del autobus.
         */
            for(Boolean test : tests) {
                // One false among the four recorded results is enough to report "problema". If the
                // list were empty, the report would stay "exito".
                if(!test) pass = false;
            }
            if(pass)
                descargaAutobusController.uploadDescargasAutobus("exito");
            else
                descargaAutobusController.uploadDescargasAutobus("problema");
        } catch (IOException e) {
            e.printStackTrace();
            System.exit(1);
        } finally {
            // Every other path ends here, so the process exits with status 0 and any windows or
            // timers still running are closed.
            System.exit(0);
        }
    }
}
