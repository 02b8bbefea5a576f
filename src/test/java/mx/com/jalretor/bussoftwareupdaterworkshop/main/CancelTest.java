/*
 * Checks that cancelling while a download hangs still ends the run with 0 and one download row. A
 * loopback socket that is bound but never serves keeps the download of "Programa Lento" open, so
 * CancelLauncher has time to see that name in the window and press cancel.
 */
package mx.com.jalretor.bussoftwareupdaterworkshop.main;

import static mx.com.jalretor.bussoftwareupdaterworkshop.main.BusFixture.count;
import static mx.com.jalretor.bussoftwareupdaterworkshop.main.BusFixture.insert;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.sql.Date;

import org.junit.jupiter.api.Test;

class CancelTest {

    @Test
    void cancelDuringADownloadReportsCancelado() throws Exception {
        BusFixture.reset();
        // A file server on this machine that takes the connection and never answers.
        try (ServerSocket server = new ServerSocket(0, 10, InetAddress.getLoopbackAddress())) {
            // Port 0 lets the system pick a free port, which is read back here to build the URL.
            String location = "http://" + server.getInetAddress().getHostAddress() + ":" + server.getLocalPort() + "/lento.zip";
            insert("jalretor_taller.programas_escritorio", 10, "Programa Lento", "ProgramaLento");
            insert("jalretor_taller.versiones_programa_escritorio", 100, 10, "1.0", null, "lento.zip", location, Date.valueOf("2026-12-01"));
            insert("jalretor_taller.marcas_versiones_programa_escritorio", 100, 1);

            // The argument must equal the program name inserted above, since the launcher waits
            // until the download label shows exactly that text.
            assertEquals(0, BusFixture.run(CancelLauncher.class, "Programa Lento"));
        }

        assertEquals(1, count("SELECT COUNT(*) FROM jalretor_taller.descargas_autobus"));
        // The only row is for bus 7 with state 6.
        assertEquals(1, count("SELECT COUNT(*) FROM jalretor_taller.descargas_autobus WHERE id_autobus = 7 AND id_estado_descarga_autobus = 6"));
    }
}
