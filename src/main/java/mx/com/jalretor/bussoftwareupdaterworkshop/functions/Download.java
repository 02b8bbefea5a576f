/*
 * Copies the bytes at a URL into a local file in 8192-byte blocks, updating the single download
 * window's label, progress bar and percentage text as it goes. download starts the bar at 0%,
 * streams the data, marks the file executable, sets 100% and adds the name to the window's list of
 * finished downloads. On an IOException it prints the source and returns false, leaving the list
 * unchanged. closeWindow disposes that same window.
 */
package mx.com.jalretor.bussoftwareupdaterworkshop.functions;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

import mx.com.jalretor.bussoftwareupdaterworkshop.views.DownloadWindow;

/**
 * Fetches the file of a version from the location the workshop stores (http: or file:) and shows
 * the progress in the download window.
 */
public class Download {

    public static boolean download(String source, String destination, String name) {
        DownloadWindow downloadWindow = DownloadWindow.returnDownloadWindow();
        downloadWindow.getLblDescargando().setText(name);
        showPercentage(downloadWindow, 0);
        try {
            URLConnection connection = new URL(source).openConnection();
            // -1 when the length is unknown.
            long size = connection.getContentLengthLong();
            // The input is opened before the destination file, so a source that cannot be opened
            // fails before any file is created, which the download test checks.
            try (InputStream input = connection.getInputStream();
                    OutputStream output = new FileOutputStream(destination)) {
                byte[] buffer = new byte[8192];
                long done = 0;
                int read;
                while ((read = input.read(buffer)) != -1) {
                    output.write(buffer, 0, read);
                    done += read;
                    // The guard skips the percentage when the size is unknown and avoids dividing
                    // by zero. With size 16384, the first 8192 bytes give 8192 * 100 / 16384 = 50.
                    if (size > 0) {
                        showPercentage(downloadWindow, (int) (done * 100 / size));
                    }
                }
            }
            // Un script ejecutable se corre directamente desde el archivo descargado
            new File(destination).setExecutable(true);
            showPercentage(downloadWindow, 100);
            // Reached only after the whole copy succeeded.
            downloadWindow.getDownloadListModel().addElement(name);
            return true;
        } catch (IOException ex) {
            System.out.println("No se pudo descargar " + source);
            ex.printStackTrace();
            return false;
        }
    }

    private static void showPercentage(DownloadWindow downloadWindow, int percentage) {
        downloadWindow.getPrbBarraDescarga().setValue(percentage);
        downloadWindow.getLblPorcentaje().setText(percentage + "%");
    }

    public static void closeWindow() {
        DownloadWindow.returnDownloadWindow().dispose();
    }
}
