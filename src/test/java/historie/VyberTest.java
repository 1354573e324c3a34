/*
 * Tests selections in the main window: vyber clears the previous selection, applies conditions on
 * the event thread, presses the select button and copies the result, while kde filters h.zaznamy
 * by the expected rule, so each assertion compares selected records with the expected ones in file
 * order. Other tests cover merged selections, a bad year, a sorted selection table, clearing all
 * conditions and appending the selection to a file in the chosen encoding.
 */
package historie;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.EventQueue;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.text.JTextComponent;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class VyberTest extends Okno {

    void text(String pole, String hodnota) {
        ((JTextComponent) pole(pole)).setText(hodnota);
    }

    void zvol(String pole, Object polozka) {
        ((JComboBox<?>) pole(pole)).setSelectedItem(polozka);
    }

    void zaskrtni(String pole, boolean ano) {
        ((AbstractButton) pole(pole)).setSelected(ano);
    }

    /**
     * Smaže výběr, nastaví podmínky, provede výběr a vrátí vybrané záznamy.
     */
    List<Udalost> vyber(Runnable podminky) throws Exception {
        // Clearing first keeps conditions of an earlier call from carrying over.
        klik("jButtonSmaz");
        EventQueue.invokeAndWait(podminky);
        klik("jButtonVyber");
        // A copy, so a later selection does not change the returned list.
        return new ArrayList<>(h.vyber);
    }

    /**
     * Záznamy, které má výběr najít, v pořadí souboru, tedy podle data.
     */
    List<Udalost> kde(Predicate<Udalost> podminka) {
        return h.zaznamy.stream().filter(podminka).collect(Collectors.toList());
    }

    static boolean obsahuje(Udalost u, String slovo) {
        // The text is lower-cased but the word is not, so callers pass lower-case words.
        return u.text.toLowerCase().contains(slovo);
    }

    @Test
    void vyberPodleZemi() throws Exception {
        assertEquals(kde(u -> u.zeme.equals("Rakousko")), vyber(() -> zvol("jComboBoxZ1", "Rakousko")));
        assertEquals(kde(u -> Set.of("Rakousko", "USA", "\u0158ecko").contains(u.zeme)), vyber(() -> {
            zvol("jComboBoxZ1", "Rakousko");
            zvol("jComboBoxZ2", "USA");
            zvol("jComboBoxZ3", "\u0158ecko");
        }));
        // vyloučená Země 1; Země 2 se pak neuplatní
        assertEquals(kde(u -> !u.zeme.equals("Rakousko")), vyber(() -> {
            zvol("jComboBoxZ1", "Rakousko");
            zvol("jComboBoxZ2", "USA");
            ((AbstractButton) pole("jCheckBoxZeme")).doClick();
        }));
        // Excluding country 1 disables the Země 2 combo.
        assertFalse(((JComboBox<?>) pole("jComboBoxZ2")).isEnabled());
    }

    @Test
    void vyberPodleKategorie() throws Exception {
        String kody = "BOKENUAS";
        for (int k = 0; k < kody.length(); k++) {
            String kod = kody.substring(k, k + 1);
            // Item k + 1 of the category combo stands for the k-th letter of kody: item 1 for B,
            // item 8 for S.
            int polozka = k + 1;
            assertEquals(kde(u -> u.kat.equals(kod)), vyber(() -> ((JComboBox<?>) pole("jComboBoxKat")).setSelectedIndex(polozka)), kod);
        }
        assertEquals(kde(u -> u.kat.isEmpty()), vyber(() -> zvol("jComboBoxKat", "Jen z\u00e1znamy bez kategorie")));
        Set<String> statnost = Set.of("\u010cechy", "\u010cesk\u00fd st\u00e1t", "S\u00e1mova \u0159\u00ed\u0161e", "Vel. Morava",
                "\u010cSR", "\u010cR", "Protektor\u00e1t", "\u010cSFR", "\u010cSSR");
        // The statehood item selects the records of every country name in statnost.
        assertEquals(kde(u -> statnost.contains(u.zeme)), vyber(() -> zvol("jComboBoxKat", "V\u0161echny formy \u010desk\u00e9 st\u00e1tnosti")));
    }

    @Test
    void vyberPodleRokuVcetneMezi() throws Exception {
        // Both bounds are inclusive and years may be negative.
        assertEquals(kde(u -> u.rok >= 1918), vyber(() -> text("jTextFieldOd", "1918")));
        assertEquals(kde(u -> u.rok <= -44), vyber(() -> text("jTextFieldDo", "-44")));
        assertEquals(kde(u -> u.rok >= 1348 && u.rok <= 1415), vyber(() -> {
            text("jTextFieldOd", "1348");
            text("jTextFieldDo", "1415");
        }));
    }

    @Test
    void vyberPodleKlicovychSlov() throws Exception {
        // Two words with the default radio button must both occur, ignoring case.
        assertEquals(kde(u -> obsahuje(u, "pra\u017esk\u00e1") && obsahuje(u, "defenestrace")), vyber(() -> {
            text("jTextFieldSl1", "pra\u017esk\u00e1");
            text("jTextFieldSl2", "defenestrace");
        }));
        assertEquals(kde(u -> obsahuje(u, "praha") || obsahuje(u, "v\u00e1lka")), vyber(() -> {
            text("jTextFieldSl1", "Praha");
            // Selecting N1 makes either word enough.
            zaskrtni("jRadioButtonN1", true);
            text("jTextFieldSl2", "v\u00e1lka");
        }));
        // tři slova: stačí dvojice 1-2 ("A") nebo dvojice 2-3 ("NEBO")
        assertEquals(kde(u -> obsahuje(u, "karel") || obsahuje(u, "mozart")), vyber(() -> {
            text("jTextFieldSl1", "narodil");
            text("jTextFieldSl2", "karel");
            text("jTextFieldSl3", "mozart");
        }));
        // velikost písmen: rozlišuje se jen s nezaškrtnutým políčkem
        assertEquals(kde(u -> obsahuje(u, "v\u00e1lka")), vyber(() -> text("jTextFieldSl1", "V\u00e1lka")));
        assertEquals(kde(u -> u.text.contains("V\u00e1lka")), vyber(() -> {
            text("jTextFieldSl1", "V\u00e1lka");
            // The case box is checked by default, and unchecking it makes the match
            // case-sensitive, so only Válka with a capital V counts.
            zaskrtni("jCheckBoxCase", false);
        }));
    }

    @Test
    void slovoSeDvemaMinusyVylucujeSeSlovem1IBezNej() throws Exception {
        // A word prefixed with two minus signs in field 3 excludes records holding it; alone it
        // selects every record without praha.
        assertEquals(kde(u -> !obsahuje(u, "praha")), vyber(() -> text("jTextFieldSl3", "--Praha")));
        assertEquals(kde(u -> obsahuje(u, "karel") && !obsahuje(u, "praha")), vyber(() -> {
            text("jTextFieldSl1", "Karel");
            // With a word in field 1 it narrows that word's records instead.
            text("jTextFieldSl3", "--Praha");
        }));
    }

    @Test
    void spojeneVyberySeRadiPodleData() throws Exception {
        vyber(() -> zvol("jComboBoxZ1", "USA"));
        EventQueue.invokeAndWait(() -> {
            // With jCheckBoxNemaz checked, the next selection adds to the kept USA records.
            zaskrtni("jCheckBoxNemaz", true);
            zvol("jComboBoxZ1", "\u0158ecko");
        });
        klik("jButtonVyber");
        List<Udalost> ocekavane = kde(u -> u.zeme.equals("USA") || u.zeme.equals("\u0158ecko"));
        // The merged result must be in file order, not the USA records followed by the Řecko ones.
        assertEquals(ocekavane, h.vyber);
        JTable tabulka = pole("jTableVyb");
        assertEquals(ocekavane.size(), tabulka.getRowCount());
        // Column 4 of the selection table shows each record's text.
        for (int k = 0; k < ocekavane.size(); k++) assertEquals(ocekavane.get(k).text, tabulka.getValueAt(k, 4));
        assertEquals("<html>Po\u010det z\u00e1znam\u016f ve v\u00fdb\u011bru je " + ocekavane.size() + "</html>",
                ((JLabel) pole("jLabelVybCount")).getText());
    }

    @Test
    void rokKteryNeniCislemSeOhlasiAVyberZustane() throws Exception {
        List<Udalost> usa = vyber(() -> zvol("jComboBoxZ1", "USA"));
        // The value 19o0 is not a whole number, so selecting shows a message and leaves the USA
        // selection in place.
        text("jTextFieldOd", "19o0");
        assertEquals("Rok Od a Do mus\u00ed b\u00fdt cel\u00e9 \u010d\u00edslo!", zprava("jButtonVyber"));
        assertEquals(usa, h.vyber);
    }

    @Test
    void razenaTabulkaVyberuSledujeZmenyModelu() throws Exception {
        JTable tabulka = pole("jTableVyb");
        EventQueue.invokeAndWait(() -> {
            // A row sorter on the country column checks that the table follows the model's row
            // count after a selection and after clearing.
            tabulka.setAutoCreateRowSorter(true);
            tabulka.getRowSorter().toggleSortOrder(TableModelHist.COLUMN_ZEME);
        });
        assertEquals(vyber(() -> zvol("jComboBoxZ1", "USA")).size(), tabulka.getRowCount());
        klik("jButtonSmaz");
        assertEquals(0, tabulka.getRowCount());
    }

    @Test
    void smazatVyberVraciPodminkyAVyprazdniVyber() throws Exception {
        // A non-empty result proves the conditions took effect before clearing undoes them.
        assertFalse(vyber(() -> {
            zvol("jComboBoxZ1", "USA");
            zvol("jComboBoxZ2", "\u0158ecko");
            text("jTextFieldOd", "-500");
            text("jTextFieldDo", "2000");
            text("jTextFieldSl1", "Ath\u00e9n");
            zaskrtni("jRadioButtonN1", true);
            text("jTextFieldSl2", "x");
            text("jTextFieldSl3", "--Narodil");
            zaskrtni("jCheckBoxCase", false);
            ((AbstractButton) pole("jCheckBoxZeme")).doClick();
            zvol("jComboBoxKat", "Epidemie");
        }).isEmpty());
        klik("jButtonSmaz");
        for (String combo : new String[] {"jComboBoxZ1", "jComboBoxZ2", "jComboBoxZ3", "jComboBoxKat"})
            assertEquals(0, ((JComboBox<?>) pole(combo)).getSelectedIndex());
        for (String pole : new String[] {"jTextFieldOd", "jTextFieldDo", "jTextFieldSl1", "jTextFieldSl2", "jTextFieldSl3"})
            assertEquals("", ((JTextComponent) pole(pole)).getText());
        // Clearing brings back the defaults: A1, case ignored, countries not excluded and Země 2
        // enabled again.
        assertTrue(((AbstractButton) pole("jRadioButtonA1")).isSelected());
        assertTrue(((AbstractButton) pole("jCheckBoxCase")).isSelected());
        assertFalse(((AbstractButton) pole("jCheckBoxZeme")).isSelected());
        assertTrue(((JComboBox<?>) pole("jComboBoxZ2")).isEnabled());
        assertEquals("", ((JLabel) pole("jLabelVybCount")).getText());
        assertEquals(0, ((JTable) pole("jTableVyb")).getRowCount());
        // With an empty selection, writing reports that no selection has been made.
        assertEquals("Nebyl je\u0161t\u011b zad\u00e1n v\u00fdb\u011br!", zprava("jButtonZapis"));
    }

    void uloz(Path soubor) throws Exception {
        sDialogem("jButtonZapis", d -> {
            // The file chooser is found inside the dialog that writing opens; approving it writes
            // to the given file.
            JFileChooser volba = Uzivatel.najdi(d, JFileChooser.class, null);
            volba.setSelectedFile(soubor.toFile());
            volba.approveSelection();
        });
    }

    @Test
    void zapisVyberuPripojujeVeZvolenemKodovani(@TempDir Path slozka) throws Exception {
        List<Udalost> egypt = vyber(() -> zvol("jComboBoxZ1", "Egypt"));
        Path utf = slozka.resolve("vyber.txt");
        uloz(utf);
        String blok = Files.readString(utf, UTF_8);
        List<String> radky = blok.lines().collect(Collectors.toList());
        assertEquals("Podm\u00ednka v\u00fdb\u011bru:", radky.get(0));
        // The block is eight header lines, starting with Podmínka výběru:, then one line per
        // record in selection order.
        assertEquals(8 + egypt.size(), radky.size());
        for (int k = 0; k < egypt.size(); k++) {
            Udalost u = egypt.get(k);
            // Each record line has the year right-aligned in 5 columns and month and day in 2
            // each, then country, text and the link after an asterisk; year -44 gives "  -44".
            assertEquals(String.format("%5d %2d %2d  %s     %s   *%s", u.rok, u.mes, u.den, u.zeme, u.text, u.url), radky.get(8 + k));
        }
        uloz(utf);
        // Writing again to the same file appends the same block, giving two copies.
        assertEquals(blok + blok, Files.readString(utf, UTF_8));
        Path win = slozka.resolve("vyber-win.txt");
        EventQueue.invokeAndWait(() -> zaskrtni("jRadioButtonWin", true));
        uloz(win);
        // With jRadioButtonWin selected the same block is written in windows-1250, so decoding
        // with that charset gives the UTF-8 text back.
        assertEquals(blok, Files.readString(win, Charset.forName("windows-1250")));
    }
}
