/*
 * Reads the zip at source entry by entry and writes each file under destination, overwriting any
 * file already there. On an IOException it prints the source, and files extracted before the error
 * remain.
 */
package mx.com.jalretor.bussoftwareupdaterworkshop.functions;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Extracts a downloaded zip into its folder, subfolders included. The zip itself stays.
 */
public class Unzipper {

    public static void unzip(String source, String destination) {
        try (ZipInputStream zip = new ZipInputStream(new FileInputStream(source))) {
            ZipEntry entry;
            while ((entry = zip.getNextEntry()) != null) {
                File file = new File(destination, entry.getName());
                if (entry.isDirectory()) {
                    file.mkdirs();
                } else {
                    // Parents are created per file because a zip may lack directory entries, as in
                    // the test's web/css/estilo.css.
                    file.getParentFile().mkdirs();
                    // Files.copy reads from the ZipInputStream only up to the end of the current
                    // entry.
                    Files.copy(zip, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
                }
            }
        } catch (IOException ex) {
            System.out.println("No se pudo descomprimir " + source);
            ex.printStackTrace();
        }
    }
}
