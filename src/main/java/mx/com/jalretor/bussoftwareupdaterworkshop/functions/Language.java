package mx.com.jalretor.bussoftwareupdaterworkshop.functions;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.Properties;

/**
 * Texts of the program in the system's language. Each language has a file named after its code
 * in the languages folder; a language without a file gets the Spanish one.
 */
public class Language extends Properties {

    private static final long serialVersionUID = 1L;
    private static final String FOLDER = "/mx/com/jalretor/bussoftwareupdaterworkshop/languages/";

    // Singleton compartido por la ventana de descarga y los DAOs
    private static Language language = null;

    /**
     * Package-private so that a test can load a chosen locale; the program itself goes through
     * getLocalLanguage.
     */
    Language(Locale locale) {
        // Only the language code picks the file, so es_MX reads es.properties.
        InputStream file = getClass().getResourceAsStream(FOLDER + locale.getLanguage() + ".properties");
        if (file == null) {
            file = getClass().getResourceAsStream(FOLDER + "es.properties");
        }
        // Read as UTF-8, because loading Properties from an InputStream assumes ISO-8859-1.
        try (Reader reader = new InputStreamReader(file, StandardCharsets.UTF_8)) {
            load(reader);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Built once from the default locale at first use; later changes to that locale are not seen.
     */
    public static synchronized Language getLocalLanguage() {
        if (language == null) {
            language = new Language(Locale.getDefault());
        }
        return language;
    }
}
