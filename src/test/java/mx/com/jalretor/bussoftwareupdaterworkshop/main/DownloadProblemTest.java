/*
 * Covers two runs that hit a failed item yet still return 0 and record one download row in state
 * 5. In the first, both new desktop program versions point at files that are not there, so the bus
 * keeps its desktop programs as they were, while the app group, whose file exists, still goes
 * through. In the second, a script whose interpreter cannot start is left unrecorded on the bus.
 */
package mx.com.jalretor.bussoftwareupdaterworkshop.main;

import static mx.com.jalretor.bussoftwareupdaterworkshop.main.BusFixture.SOFTWARE;
import static mx.com.jalretor.bussoftwareupdaterworkshop.main.BusFixture.count;
import static mx.com.jalretor.bussoftwareupdaterworkshop.main.BusFixture.insert;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Date;

import org.junit.jupiter.api.Test;

class DownloadProblemTest {

    @Test
    void missingFileSkipsTheGroupUpdateAndReportsProblema() throws Exception {
        BusFixture.reset();
        Path files = Files.createTempDirectory("taller");
        // One byte is enough for the app to be downloaded; of the three workshop files named here,
        // this is the only one that exists.
        Files.write(files.resolve("app.apk"), new byte[] {1});
        Date alta = Date.valueOf("2026-12-01");
        insert("jalretor_taller.programas_escritorio", 10, "Programa A", "ProgramaA");
        // A location under a directory that does not exist.
        insert("jalretor_taller.versiones_programa_escritorio", 100, 10, "1.0", "nueva", "programa.zip", "file:/nada/programa.zip", alta);
        insert("jalretor_taller.marcas_versiones_programa_escritorio", 100, 1);
        insert("jalretor_taller.programas_escritorio", 11, "Programa B", "ProgramaB");
        // Resolved inside the temporary directory, but never written.
        insert("jalretor_taller.versiones_programa_escritorio", 101, 11, "1.0", null, "programa.zip", files.resolve("falta.zip").toUri().toString(), alta);
        insert("jalretor_taller.marcas_versiones_programa_escritorio", 101, 1);
        insert("jalretor_autobus.programas_escritorio", 10, "Programa A", "ProgramaA");
        // The bus already holds version 100 of program A with the note 'vieja', so if that note is
        // still there, the group was not replaced.
        insert("jalretor_autobus.versiones_programa_escritorio", 100, 10, "1.0", "vieja", "programa.zip", SOFTWARE + "ProgramasEscritorio/ProgramaA", alta);
        insert("jalretor_taller.apps", 20, "App A", "AppA");
        insert("jalretor_taller.versiones_app", 200, 20, "1.0", null, "app.apk", files.resolve("app.apk").toUri().toString(), alta);
        insert("jalretor_taller.marcas_versiones_app", 200, 1);

        assertEquals(0, BusFixture.run(Main.class));

        assertEquals(1, count("SELECT COUNT(*) FROM jalretor_autobus.versiones_programa_escritorio WHERE nota_version_programa_escritorio = 'vieja'"));
        // Program B's version was not added either.
        assertEquals(0, count("SELECT COUNT(*) FROM jalretor_autobus.versiones_programa_escritorio WHERE id_version_programa_escritorio = 101"));
        // The app group still went through despite the failed desktop group.
        assertEquals(1, count("SELECT COUNT(*) FROM jalretor_autobus.versiones_app WHERE id_version_app = 200"));
        assertEquals(1, count("SELECT COUNT(*) FROM jalretor_taller.descargas_autobus"));
        // That single row carries state 5.
        assertEquals(1, count("SELECT COUNT(*) FROM jalretor_taller.descargas_autobus WHERE id_estado_descarga_autobus = 5"));
    }

    @Test
    void scriptThatCannotStartIsNotRecordedAndReportsProblema() throws Exception {
        BusFixture.reset();
        Path files = Files.createTempDirectory("taller");
        // Saved with Windows line ends, so the interpreter it names is "/bin/sh\r", which is not there.
        Files.write(files.resolve("script.sh"), "#!/bin/sh\r\necho ejecutado\r\n".getBytes(StandardCharsets.UTF_8));
        // Type 3 is the type whose script UpdateJobsTest expects to run as a program.
        insert("jalretor_taller.tipos_script", 3, "Ejecutable");
        insert("jalretor_taller.scripts", 31, 3, "Prueba Ejecutable", "PruebaEjecutable");
        insert("jalretor_taller.versiones_script", 301, 31, "1.0", null, "script.sh", files.resolve("script.sh").toUri().toString(), Date.valueOf("2026-12-01"));
        insert("jalretor_taller.marcas_versiones_script", 301, 1);

        assertEquals(0, BusFixture.run(Main.class));

        // The script that could not start leaves no version on the bus.
        assertEquals(0, count("SELECT COUNT(*) FROM jalretor_autobus.versiones_script"));
        assertEquals(1, count("SELECT COUNT(*) FROM jalretor_taller.descargas_autobus WHERE id_estado_descarga_autobus = 5"));
    }
}
