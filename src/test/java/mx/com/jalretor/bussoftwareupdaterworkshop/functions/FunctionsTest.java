/*
 * Exercises Download and Unzipper against files in a JUnit temporary folder that is new for each
 * test.
 */
package mx.com.jalretor.bussoftwareupdaterworkshop.functions;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import mx.com.jalretor.bussoftwareupdaterworkshop.views.DownloadWindow;

class FunctionsTest {

    @TempDir
    Path folder;

    @Test
    void downloadOfAMissingFileFailsAndListsNothing() {
        File destination = folder.resolve("programa.zip").toFile();

        // A file: URL to a file that was never created, so opening the source fails.
        assertFalse(Download.download(folder.resolve("falta.zip").toUri().toString(), destination.getPath(), "Programa"));

        // A failed download must leave neither a destination file nor an entry named Programa in
        // the window's list.
        assertFalse(destination.exists());
        assertFalse(DownloadWindow.returnDownloadWindow().getDownloadListModel().contains("Programa"));
    }

    @Test
    void unzipExtractsSubfolders() throws Exception {
        Path zip = folder.resolve("streaming.zip");
        // The zip holds a nested file with no directory entries, so unzip has to create web/css by
        // itself.
        try (ZipOutputStream output = new ZipOutputStream(Files.newOutputStream(zip))) {
            output.putNextEntry(new ZipEntry("web/css/estilo.css"));
            output.write("css".getBytes(StandardCharsets.UTF_8));
            output.putNextEntry(new ZipEntry("leeme.txt"));
            output.write("leeme".getBytes(StandardCharsets.UTF_8));
        }

        // The trailing slash is harmless, because File joins it with each entry name.
        Unzipper.unzip(zip.toString(), folder + "/");

        assertEquals("css", new String(Files.readAllBytes(folder.resolve("web/css/estilo.css")), StandardCharsets.UTF_8));
        assertEquals("leeme", new String(Files.readAllBytes(folder.resolve("leeme.txt")), StandardCharsets.UTF_8));
    }
}
