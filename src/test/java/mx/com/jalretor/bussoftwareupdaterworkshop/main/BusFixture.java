/*
 * Gives integration tests a known start. reset truncates every listed table in both catalogs,
 * seeds the rows the program needs, and removes downloaded folders. Tests then add rows with
 * insert or update, check them with count, and start the program with run. Each database call
 * opens its own connection to the local MariaDB server as user autobus and closes it when done, so
 * calls share nothing but the database itself.
 */
package mx.com.jalretor.bussoftwareupdaterworkshop.main;

import java.io.File;
import java.io.IOException;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Comparator;
import java.util.concurrent.TimeUnit;
import java.util.stream.Stream;

/**
 * Test helper: empties both databases (set up by stubs/setup.sh) down to one bus of brand 1 with
 * id 7, clears the update folders under /home/autobus/Software, and starts a class in a child JVM,
 * since the program ends with System.exit.
 */
public class BusFixture {

    /**
     * Ends with a slash, because folder names are appended to it directly.
     */
    public static final String SOFTWARE = "/home/autobus/Software/";
    /**
     * Names are catalog-qualified because the connection URL selects no database.
     */
    static final String[] TABLES = {
        "jalretor_taller.descargas_autobus", "jalretor_taller.marcas_versiones_programa_escritorio",
        "jalretor_taller.marcas_versiones_app", "jalretor_taller.marcas_versiones_script",
        "jalretor_taller.marcas_versiones_streaming", "jalretor_taller.versiones_programa_escritorio",
        "jalretor_taller.versiones_app", "jalretor_taller.versiones_script", "jalretor_taller.versiones_streaming",
        "jalretor_taller.programas_escritorio", "jalretor_taller.apps", "jalretor_taller.scripts",
        "jalretor_taller.streamings", "jalretor_taller.tipos_script", "jalretor_taller.marcas",
        "jalretor_taller.autobuses", "jalretor_autobus.versiones_programa_escritorio",
        "jalretor_autobus.versiones_app", "jalretor_autobus.versiones_script",
        "jalretor_autobus.versiones_streaming", "jalretor_autobus.programas_escritorio", "jalretor_autobus.apps",
        "jalretor_autobus.scripts", "jalretor_autobus.streamings", "jalretor_autobus.tipos_script",
        "jalretor_autobus.autobus_local", "jalretor_autobus.pings", "jalretor_autobus.autobuses",
        "jalretor_autobus.marcas", "jalretor_autobus.estados_autobus"};

    public static Connection connect() throws SQLException {
        // No database in the URL, so every statement has to name its catalog, as jalretor_taller
        // or jalretor_autobus.
        return DriverManager.getConnection("jdbc:mariadb://localhost:3306/", "autobus", "autobus");
    }

    public static void reset() throws SQLException, IOException {
        try (Connection connection = connect(); Statement statement = connection.createStatement()) {
            // FOREIGN_KEY_CHECKS is a session setting, so every TRUNCATE runs on this one
            // connection. This lets referenced tables be emptied in any order.
            statement.execute("SET FOREIGN_KEY_CHECKS = 0");
            for (String table : TABLES) {
                statement.execute("TRUNCATE " + table);
            }
            // Restored before the connection closes, so later inserts are checked again.
            statement.execute("SET FOREIGN_KEY_CHECKS = 1");
        }
        // insert binds values in the table's column order, so each seed row depends on the exact
        // column count of its table.
        insert("jalretor_autobus.marcas", 1);
        insert("jalretor_autobus.estados_autobus", 1);
        // The bus with id 7 that the rest of the seed data refers to.
        insert("jalretor_autobus.autobuses", 7, "A-7", java.sql.Date.valueOf("2026-01-01"), 1, 1);
        // Points the local bus record at bus 7.
        insert("jalretor_autobus.autobus_local", 1, 7);
        insert("jalretor_taller.autobuses", 7);
        insert("jalretor_taller.marcas", 1);
        // A second workshop brand next to brand 1, the brand of the bus.
        insert("jalretor_taller.marcas", 2);
        // These update folders are removed as a whole.
        for (String folder : new String[] {"ProgramasEscritorio", "Apps", "Streamings"}) {
            delete(Paths.get(SOFTWARE + folder));
        }
        // The tests' script folders are named Prueba*; the helper scripts beside them stay.
        try (DirectoryStream<Path> folders = Files.newDirectoryStream(Paths.get(SOFTWARE + "Scripts"), "Prueba*")) {
            for (Path folder : folders) {
                delete(folder);
            }
        }
    }

    public static void delete(Path path) throws IOException {
        // A missing path is simply skipped.
        if (Files.exists(path)) {
            try (Stream<Path> paths = Files.walk(path)) {
                // In reverse order each path sorts after its children, so directories are already
                // empty when deleted. A delete that fails only returns false, which is ignored.
                paths.sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
            }
        }
    }

    /**
     * Builds one placeholder per value, so three values give "?, ?, ?".
     */
    public static void insert(String table, Object... values) throws SQLException {
        StringBuilder marks = new StringBuilder("?");
        for (int i = 1; i < values.length; i++) {
            marks.append(", ?");
        }
        update("INSERT INTO " + table + " VALUES (" + marks + ")", values);
    }

    public static void update(String sql, Object... values) throws SQLException {
        try (Connection connection = connect(); PreparedStatement statement = prepare(connection, sql, values)) {
            statement.executeUpdate();
        }
    }

    /**
     * Returns the first column of the first row, which suits a SELECT COUNT(*) query.
     */
    public static int count(String sql, Object... values) throws SQLException {
        try (Connection connection = connect(); PreparedStatement statement = prepare(connection, sql, values)) {
            try (ResultSet result = statement.executeQuery()) {
                result.next();
                return result.getInt(1);
            }
        }
    }

    /**
     * JDBC parameters start at 1, so values[0] binds to parameter 1.
     */
    static PreparedStatement prepare(Connection connection, String sql, Object... values) throws SQLException {
        PreparedStatement statement = connection.prepareStatement(sql);
        for (int i = 0; i < values.length; i++) {
            statement.setObject(i + 1, values[i]);
        }
        return statement;
    }

    /** Runs mainClass in a child JVM with this test's class path and returns its exit code. */
    public static int run(Class<?> mainClass, String... args) throws IOException, InterruptedException {
        // The command is the java binary, -cp, the class path, the class name, then args.
        String[] command = new String[4 + args.length];
        // Uses the java binary of the JVM running the tests, so the child runs on the same
        // runtime.
        command[0] = Paths.get(System.getProperty("java.home"), "bin", "java").toString();
        command[1] = "-cp";
        command[2] = System.getProperty("java.class.path");
        command[3] = mainClass.getName();
        System.arraycopy(args, 0, command, 4, args.length);
        // The child's output goes to a file: written to this JVM's own output it would disturb the test runner.
        Process process = new ProcessBuilder(command).redirectErrorStream(true)
                .redirectOutput(ProcessBuilder.Redirect.appendTo(new File("target/" + mainClass.getSimpleName() + ".log")))
                .start();
        // Waits up to 120 seconds. A child still running then is killed and the test fails with an
        // exception.
        if (!process.waitFor(120, TimeUnit.SECONDS)) {
            process.destroyForcibly();
            throw new IllegalStateException(mainClass.getName() + " did not end");
        }
        // The helper scripts that the program starts run on after it ends.
        Thread.sleep(1000);
        // The child's exit code is what the program passed to System.exit.
        return process.exitValue();
    }
}
