/*
 * Runs the program in a separate JVM through the Uzivatel helper, which prints and closes its
 * messages and presses a button by its text, then checks the exit code and the printed output.
 */
package historie;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SpusteniTest {

    static Path slozka(Class<?> trida) throws Exception {
        // The directory or archive the class was loaded from, so program and test classes can be
        // put on a new classpath.
        return Path.of(trida.getProtectionDomain().getCodeSource().getLocation().toURI());
    }

    /**
     * Spustí program v nové JVM s danými třídami programu a počká na jeho konec.
     */
    static Process spust(Path tridy, String... tlacitko) throws Exception {
        // The same Java runtime as the tests is started, with the given program classes plus the
        // test classes that hold Uzivatel.
        List<String> prikaz = new ArrayList<>(List.of(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "-cp", tridy + File.pathSeparator + slozka(Uzivatel.class), "historie.Uzivatel"));
        prikaz.addAll(List.of(tlacitko));
        Process p = new ProcessBuilder(prikaz).redirectErrorStream(true).start();
        assertTrue(p.waitFor(60, TimeUnit.SECONDS));
        return p;
    }

    @Test
    void bezSouboruDatHlasiChybuAKonciKodem1(@TempDir Path bezDat) throws Exception {
        Path tridy = slozka(Historie.class);
        try (Stream<Path> soubory = Files.walk(tridy)) {
            // The walk lists each directory before its contents, and REPLACE_EXISTING lets the
            // root, which relativizes to an empty path, copy onto the existing empty temporary
            // directory.
            for (Path p : (Iterable<Path>) soubory::iterator)
                if (!p.endsWith("historie.dt"))
                    Files.copy(p, bezDat.resolve(tridy.relativize(p).toString()), StandardCopyOption.REPLACE_EXISTING);
        }
        Process p = spust(bezDat);
        String vystup = new String(p.getInputStream().readAllBytes());
        assertEquals(1, p.exitValue());
        assertTrue(vystup.contains("Soubor dat  nenalezen!"), vystup);
    }

    @Test
    void ukoncitProgramKonciKodem0() throws Exception {
        assertEquals(0, spust(slozka(Historie.class), "Ukon\u010dit program").exitValue());
    }
}
