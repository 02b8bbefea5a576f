package mx.com.jalretor.bussoftwareupdaterworkshop.main;

import javax.swing.SwingUtilities;

import mx.com.jalretor.bussoftwareupdaterworkshop.views.DownloadWindow;

/**
 * Test helper run in a child JVM: starts the update as Main does and, once the download named in
 * the first argument is under way, clicks the window's cancel button.
 */
public class CancelLauncher {

    public static void main(String[] args) throws Exception {
        // Main runs on its own thread so this thread stays free to poll the label and press
        // cancel.
        new Thread(() -> Main.main(new String[0])).start();
        DownloadWindow downloadWindow = DownloadWindow.returnDownloadWindow();
        while (!args[0].equals(downloadWindow.getLblDescargando().getText())) {
            Thread.sleep(100);
        }
        // The click runs on the Swing event thread and this waits until it has been handled.
        SwingUtilities.invokeAndWait(() -> downloadWindow.getBtnCancelarDescarga().doClick());
    }
}
