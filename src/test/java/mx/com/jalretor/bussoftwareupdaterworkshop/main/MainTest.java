/*
 * With nothing in the workshop, a run still returns 0 and leaves exactly one download row, for bus
 * 7 in state 4, dated today.
 */
package mx.com.jalretor.bussoftwareupdaterworkshop.main;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.sql.Date;
import java.time.LocalDate;

import org.junit.jupiter.api.Test;

class MainTest {

    @Test
    void runWithNothingToDownloadReportsExito() throws Exception {
        BusFixture.reset();

        assertEquals(0, BusFixture.run(Main.class));

        assertEquals(1, BusFixture.count("SELECT COUNT(*) FROM jalretor_taller.descargas_autobus"));
        // The expected date is taken from the test machine's clock when the query runs.
        assertEquals(1, BusFixture.count("SELECT COUNT(*) FROM jalretor_taller.descargas_autobus WHERE id_autobus = ?"
                + " AND id_estado_descarga_autobus = ? AND fecha_descarga_autobus = ?", 7, 4, Date.valueOf(LocalDate.now())));
    }
}
