/*
 * Builds the workshop and bus state once in runUpdate, runs Main, then checks the files and rows
 * that run left. PER_CLASS lets runUpdate be an instance method and keeps the files directory
 * shared by every test. The Order(1) tests only read the first run's results, the Order(2) test
 * swaps app A's version and runs again on the same state, and the Order(3) test resets the fixture
 * and starts over. Workshop files are reached through file: URIs; the bus's copies are expected
 * under SOFTWARE.
 */
package mx.com.jalretor.bussoftwareupdaterworkshop.main;

import static mx.com.jalretor.bussoftwareupdaterworkshop.main.BusFixture.SOFTWARE;
import static mx.com.jalretor.bussoftwareupdaterworkshop.main.BusFixture.count;
import static mx.com.jalretor.bussoftwareupdaterworkshop.main.BusFixture.insert;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.sql.Date;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestInstance;
import org.junit.jupiter.api.TestMethodOrder;

/**
 * One run of the program on a workshop with new versions in every group for the bus's brand 1, one
 * version for brand 2 only, and one stale item per group on the bus.
 */
@TestInstance(TestInstance.Lifecycle.PER_CLASS)
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class UpdateJobsTest {

    static final Date ALTA = Date.valueOf("2026-12-01");
    /**
     * Set by runUpdate and written to again by the Order(2) test, which relies on the same
     * instance.
     */
    Path files;

    @BeforeAll
    void runUpdate() throws Exception {
        BusFixture.reset();
        files = Files.createTempDirectory("taller");
        // Each entry's content is its own name; bin/programa.sh checks that subfolders survive
        // extraction.
        zip("programa.zip", "leeme.txt", "bin/programa.sh");
        zip("streaming.zip", "web/index.html");
        write("app.apk", "apk");
        // The statement names only the marcas table; the script test finds id 50 in
        // jalretor_autobus.marcas.
        write("script.sql", "INSERT INTO marcas (id_marca) VALUES (50);");
        // The script proves it ran by writing ejecutado.txt into the temporary directory.
        write("script.sh", "#!/bin/sh\necho ejecutado > " + files.resolve("ejecutado.txt") + "\n");

        insert("jalretor_taller.programas_escritorio", 10, "Programa A", "ProgramaA");
        insert("jalretor_taller.programas_escritorio", 11, "Programa B", "ProgramaB");
        version("programa_escritorio", 100, 10, "programa.zip", 1);
        version("programa_escritorio", 101, 11, "programa.zip", 1);
        // Version 102 is linked to brand 2 only, so the bus must not take it; the count of two
        // desktop versions depends on that.
        version("programa_escritorio", 102, 11, "programa.zip", 2);
        insert("jalretor_taller.apps", 20, "App A", "AppA");
        insert("jalretor_taller.apps", 21, "App B", "AppB");
        version("app", 200, 20, "app.apk", 1);
        version("app", 201, 21, "app.apk", 1);
        insert("jalretor_taller.tipos_script", 2, "SQL");
        insert("jalretor_taller.tipos_script", 3, "Ejecutable");
        insert("jalretor_taller.scripts", 30, 2, "Prueba SQL", "PruebaSQL");
        insert("jalretor_taller.scripts", 31, 3, "Prueba Ejecutable", "PruebaEjecutable");
        version("script", 300, 30, "script.sql", 1);
        version("script", 301, 31, "script.sh", 1);
        insert("jalretor_taller.streamings", 40, "Streaming", "Streaming");
        version("streaming", 400, 40, "streaming.zip", 1);

        // Each stale item gets id 19, 29, 39 or 49, a version with ten times that id, and a
        // one-byte file named viejo in its folder, none of which the workshop lists.
        stale("programas_escritorio", "versiones_programa_escritorio", "ProgramasEscritorio/Viejo", 19);
        stale("apps", "versiones_app", "Apps/Vieja", 29);
        // Script rows need a type column, so the stale script and its type 9 are inserted here and
        // only its version goes through staleVersion.
        insert("jalretor_autobus.tipos_script", 9, "Viejo");
        insert("jalretor_autobus.scripts", 39, 9, "PruebaVieja", "PruebaVieja");
        staleVersion("versiones_script", "Scripts/PruebaVieja", 39);
        stale("streamings", "versiones_streaming", "Streamings/Viejo", 49);

        // A failure here fails every test in the class.
        assertEquals(0, BusFixture.run(Main.class));
    }

    void zip(String name, String... entries) throws IOException {
        try (ZipOutputStream zip = new ZipOutputStream(Files.newOutputStream(files.resolve(name)))) {
            for (String entry : entries) {
                zip.putNextEntry(new ZipEntry(entry));
                zip.write(entry.getBytes(StandardCharsets.UTF_8));
            }
        }
    }

    void write(String name, String text) throws IOException {
        try (OutputStream output = Files.newOutputStream(files.resolve(name))) {
            output.write(text.getBytes(StandardCharsets.UTF_8));
        }
    }

    void version(String item, int id, int idItem, String file, int marca) throws Exception {
        // For example, version("app", 200, 20, "app.apk", 1) adds row 200 of app 20 at 1.0 with no
        // note and the file: URI of app.apk, then links it to brand 1 in marcas_versiones_app.
        insert("jalretor_taller.versiones_" + item, id, idItem, "1.0", null, file, files.resolve(file).toUri().toString(), ALTA);
        insert("jalretor_taller.marcas_versiones_" + item, id, marca);
    }

    void stale(String items, String versions, String folder, int id) throws Exception {
        // The last column is the folder's last part, so "ProgramasEscritorio/Viejo" with id 19
        // gives the name Viejo19 and the folder Viejo.
        insert("jalretor_autobus." + items, id, "Viejo" + id, folder.substring(folder.indexOf('/') + 1));
        staleVersion(versions, folder, id);
    }

    void staleVersion(String versions, String folder, int id) throws Exception {
        // Item 19 gets version 190, at 0.1, with file viejo.
        insert("jalretor_autobus." + versions, id * 10, id, "0.1", null, "viejo", SOFTWARE + folder, ALTA);
        // A real folder holding a file lets the tests check that the run removed it from disk.
        Files.createDirectories(Paths.get(SOFTWARE + folder));
        Files.write(Paths.get(SOFTWARE + folder, "viejo"), new byte[] {1});
    }

    static boolean exists(String path) {
        return Files.exists(Paths.get(SOFTWARE + path));
    }

    @Test
    @Order(1)
    void desktopProgramsAreUnzippedAndRecordedForTheBusBrandOnly() throws Exception {
        // The downloaded zip stays in the folder next to its extracted entries.
        assertTrue(exists("ProgramasEscritorio/ProgramaA/programa.zip"));
        assertTrue(exists("ProgramasEscritorio/ProgramaA/bin/programa.sh"));
        assertTrue(exists("ProgramasEscritorio/ProgramaB/leeme.txt"));
        assertEquals(2, count("SELECT COUNT(*) FROM jalretor_autobus.programas_escritorio WHERE id_programa_escritorio IN (10, 11)"));
        assertEquals(1, count("SELECT COUNT(*) FROM jalretor_autobus.versiones_programa_escritorio WHERE id_version_programa_escritorio = 100"
                + " AND ruta_version_programa_escritorio = ?", SOFTWARE + "ProgramasEscritorio/ProgramaA"));
        // Only versions 100 and 101 remain: neither 102 for brand 2 nor the stale 190.
        assertEquals(2, count("SELECT COUNT(*) FROM jalretor_autobus.versiones_programa_escritorio"));
        assertEquals(0, count("SELECT COUNT(*) FROM jalretor_autobus.programas_escritorio WHERE id_programa_escritorio = 19"));
        assertFalse(exists("ProgramasEscritorio/Viejo"));
    }

    @Test
    @Order(1)
    void appsAreDownloadedAndTheStaleAppIsGone() throws Exception {
        assertTrue(exists("Apps/AppA/app.apk"));
        assertTrue(exists("Apps/AppB/app.apk"));
        assertEquals(1, count("SELECT COUNT(*) FROM jalretor_autobus.versiones_app WHERE id_version_app = 201"
                + " AND id_app = 21 AND ruta_version_app = ?", SOFTWARE + "Apps/AppB"));
        // Only the two new app versions remain, so stale version 290 is gone.
        assertEquals(2, count("SELECT COUNT(*) FROM jalretor_autobus.versiones_app"));
        assertEquals(0, count("SELECT COUNT(*) FROM jalretor_autobus.apps WHERE id_app = 29"));
        assertFalse(exists("Apps/Vieja"));
    }

    @Test
    @Order(1)
    void scriptsAreRunByTheirType() throws Exception {
        assertEquals(1, count("SELECT COUNT(*) FROM jalretor_autobus.marcas WHERE id_marca = 50"));
        assertTrue(Files.exists(files.resolve("ejecutado.txt")));
        assertEquals(2, count("SELECT COUNT(*) FROM jalretor_autobus.tipos_script"));
        assertEquals(1, count("SELECT COUNT(*) FROM jalretor_autobus.versiones_script WHERE id_version_script = 300"
                + " AND ruta_version_script = ?", SOFTWARE + "Scripts/PruebaSQL"));
        assertEquals(0, count("SELECT COUNT(*) FROM jalretor_autobus.scripts WHERE id_script = 39"));
        assertFalse(exists("Scripts/PruebaVieja"));
    }

    @Test
    @Order(1)
    void streamingIsUnzippedAndLinksHome() throws Exception {
        assertTrue(exists("Streamings/Streaming/web/index.html"));
        // The run adds a link named home in the streaming folder whose target reads /home/.
        assertEquals("/home/", Files.readSymbolicLink(Paths.get(SOFTWARE + "Streamings/Streaming/home")).toString());
        assertEquals(1, count("SELECT COUNT(*) FROM jalretor_autobus.versiones_streaming WHERE id_version_streaming = 400"));
        assertEquals(0, count("SELECT COUNT(*) FROM jalretor_autobus.streamings WHERE id_streaming = 49"));
        assertFalse(exists("Streamings/Viejo"));
        // One success row after the first run; the Order(2) test expects a second.
        assertEquals(1, count("SELECT COUNT(*) FROM jalretor_taller.descargas_autobus WHERE id_estado_descarga_autobus = 4"));
    }

    @Test
    @Order(2)
    void newerAppVersionReplacesTheOldFileInTheSameFolder() throws Exception {
        // The brand link names version 200, so it is removed before the version row itself.
        BusFixture.update("DELETE FROM jalretor_taller.marcas_versiones_app WHERE id_version_app = 200");
        BusFixture.update("DELETE FROM jalretor_taller.versiones_app WHERE id_version_app = 200");
        write("app2.apk", "apk 2");
        // Version 202 belongs to the same app A but uses another file name, so the old file has to
        // be removed rather than kept beside it.
        version("app", 202, 20, "app2.apk", 1);

        assertEquals(0, BusFixture.run(Main.class));

        assertTrue(exists("Apps/AppA/app2.apk"));
        assertFalse(exists("Apps/AppA/app.apk"));
        assertEquals(0, count("SELECT COUNT(*) FROM jalretor_autobus.versiones_app WHERE id_version_app = 200"));
        assertEquals(1, count("SELECT COUNT(*) FROM jalretor_autobus.versiones_app WHERE id_version_app = 202"));
        // Nothing was reset since runUpdate, so both runs' rows count.
        assertEquals(2, count("SELECT COUNT(*) FROM jalretor_taller.descargas_autobus WHERE id_estado_descarga_autobus = 4"));
    }

    @Test
    @Order(3)
    void aNewItemTakingTheOldNameOfARenamedOneDoesNotStopTheRun() throws Exception {
        BusFixture.reset();
        // Both sides get type 2 because row gives every script type 2.
        insert("jalretor_autobus.tipos_script", 2, "SQL");
        insert("jalretor_taller.tipos_script", 2, "SQL");
        // The ids 50, 60, 70 and 80, with their neighbours one above, keep the four groups apart
        // while each gets the same name clash.
        renamed("programas_escritorio", "programa_escritorio", "programa.zip", 50);
        renamed("apps", "app", "app.apk", 60);
        renamed("scripts", "script", "script.sql", 70);
        renamed("streamings", "streaming", "streaming.zip", 80);

        assertEquals(0, BusFixture.run(Main.class));

        // One row shows the run reached its end despite a name clash in every group.
        assertEquals(1, count("SELECT COUNT(*) FROM jalretor_taller.descargas_autobus"));
    }

    /**
     * The workshop renamed item id + 1 and gave its old name to the new item id, so the bus takes
     * neither the new item nor its version while item id + 1 still has that name there.
     */
    void renamed(String items, String item, String file, int id) throws Exception {
        // With id 50, the bus has item 51 named Prueba A, the workshop has 50 as Prueba A and 51
        // as Prueba B, and version 500 of item 50 goes to brand 1.
        row("jalretor_autobus." + items, id + 1, "Prueba A");
        row("jalretor_taller." + items, id, "Prueba A");
        row("jalretor_taller." + items, id + 1, "Prueba B");
        version(item, id * 10, id, file, 1);
    }

    static void row(String table, int id, String nombre) throws Exception {
        // Script tables take a type id before the name, fixed here at 2; the last column is the
        // name without spaces, such as PruebaA.
        if (table.endsWith("scripts")) {
            insert(table, id, 2, nombre, nombre.replace(" ", ""));
        } else {
            insert(table, id, nombre, nombre.replace(" ", ""));
        }
    }
}
