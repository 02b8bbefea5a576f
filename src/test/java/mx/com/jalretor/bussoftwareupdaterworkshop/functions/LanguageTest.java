/*
 * Checks that Language chooses its file by language code alone, so es_MX reads Spanish and English
 * reads English, and that French falls back to the Spanish text.
 */
package mx.com.jalretor.bussoftwareupdaterworkshop.functions;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Locale;

import org.junit.jupiter.api.Test;

class LanguageTest {

    @Test
    void eachLanguageGetsItsFileAndOneWithoutAFileGetsSpanish() {
        assertEquals("Cancelar Descarga", new Language(new Locale("es", "MX")).getProperty("cancelDownload"));
        assertEquals("Cancel Download", new Language(Locale.ENGLISH).getProperty("cancelDownload"));
        assertEquals("Cancelar Descarga", new Language(Locale.FRENCH).getProperty("cancelDownload"));
    }
}
