/*
 * Checks the main window opened by Okno against the data resource, which prectiSoubor reads
 * directly before each test into the expected links and countries. Tests drive the window through
 * its named fields, pick rows with index, read dialog texts with zprava and let slider jumps
 * settle in pust, which waits for the event queue to go idle.
 */
package historie;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.EventQueue;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.event.MouseEvent;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JSlider;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class HistorieTest extends Okno {
    /** Odkazy záznamů a seznam zemí, přečtené přímo ze souboru dat. */
    final List<String> odkazy = new ArrayList<>();
    final List<String> zemeSouboru = new ArrayList<>();

    @BeforeEach
    void prectiSoubor() throws IOException {
        try (DataInputStream in = new DataInputStream(Historie.class.getResourceAsStream("data/historie.dt"))) {
            // Records are read until the leading int is -10002; of each one, eight bytes and three
            // strings are skipped and the fourth string is kept as its link.
            while (in.readInt() != -10002) {
                in.skipBytes(8);
                for (int k = 0; k < 3; k++) in.readUTF();
                odkazy.add(in.readUTF());
            }
            // The count is one more than the names that follow, so n = 5 reads four names.
            for (int n = in.readInt(); n > 1; n--) zemeSouboru.add(in.readUTF());
        }
    }

    int index(Predicate<Udalost> podminka) {
        // The first matching record's position doubles as its row in the history table; no match
        // fails the test.
        for (int k = 0; k < h.zaznamy.size(); k++) if (podminka.test(h.zaznamy.get(k))) return k;
        throw new AssertionError("z\u00e1znam nenalezen");
    }

    @Test
    void startNacteVsechnyZaznamyAZeme() {
        JTabbedPane zalozky = pole("jTabbedPane1");
        JTable tabulka = pole("jTableHist");
        JLabel pocet = pole("jLabelCount");
        assertEquals(" HISTORIE    V1.05 (p\u0159\u00edmo)     data V2.17", h.getTitle());
        assertEquals("\u00davod", zalozky.getTitleAt(zalozky.getSelectedIndex()));
        assertEquals(odkazy.size(), h.zaznamy.size());
        assertEquals(odkazy.size(), tabulka.getRowCount());
        assertEquals("" + odkazy.size(), pocet.getText());
        for (String jmeno : new String[] {"jComboBoxZ1", "jComboBoxZ2", "jComboBoxZ3"}) {
            JComboBox<?> combo = pole(jmeno);
            List<Object> polozky = new ArrayList<>();
            for (int k = 0; k < combo.getItemCount(); k++) polozky.add(combo.getItemAt(k));
            // Each country combo holds an empty item first, then the file's countries in file
            // order.
            assertEquals("", polozky.remove(0));
            assertEquals(zemeSouboru, polozky);
        }
        // kategorie při startu provede jeden výběr všeho
        assertEquals(h.zaznamy.size(), h.vyber.size());
    }

    @Test
    void odkazNezacinajiciNaHSeZahodi() {
        // The data must hold a non-empty link not starting with h, or the next check proves
        // nothing.
        assertTrue(odkazy.stream().anyMatch(o -> !o.isEmpty() && !o.startsWith("h")));
        for (int k = 0; k < odkazy.size(); k++) {
            String odkaz = odkazy.get(k);
            // Record k matches link k; a link not starting with h becomes an empty url.
            assertEquals(odkaz.startsWith("h") ? odkaz : "", h.zaznamy.get(k).url);
        }
    }

    @Test
    void sipkyPrepinajiZalozky() throws Exception {
        JTabbedPane zalozky = pole("jTabbedPane1");
        klik("jButtonUvod");
        assertEquals(1, zalozky.getSelectedIndex());
        klik("jButton3");
        assertEquals(2, zalozky.getSelectedIndex());
        klik("jButton4");
        assertEquals(1, zalozky.getSelectedIndex());
    }

    @Test
    void dlouhyTextJeZalomenDoVyssihoRadku() throws Exception {
        JTable tabulka = pole("jTableHist");
        klik("jButtonUvod");
        int dlouhy = index(u -> u.text.length() > 100);
        int kratky = index(u -> u.text.length() < 25 && u.url.isEmpty());
        // Row heights grow only as MultiLineCellRenderer paints, so this polls for up to 200 × 50
        // ms = 10 s.
        cekej(() -> tabulka.getRowHeight(dlouhy) > tabulka.getRowHeight(kratky));
    }

    /**
     * Pustí posuvník na daném roce nad čerstvě otevřenou tabulkou a počká, až se vykreslí; vrátí
     * řádek záznamu, na který má tabulka skočit, a pak viditelnou část tabulky.
     */
    Rectangle[] pust(String posuvnik, int rok, int radek) throws Exception {
        JSlider s = pole(posuvnik);
        JTable tabulka = pole("jTableHist");
        Rectangle[] vysledek = new Rectangle[2];
        new Robot().waitForIdle();
        EventQueue.invokeAndWait(() -> {
            s.setValue(rok);
            // The release is sent after the value is set, in the same event-thread task, as when a
            // drag ends.
            s.dispatchEvent(new MouseEvent(s, MouseEvent.MOUSE_RELEASED, 0, 0, 5, 5, 1, false, MouseEvent.BUTTON1));
        });
        // Waiting again lets the scroll and the row measuring finish before both rectangles are
        // read.
        new Robot().waitForIdle();
        EventQueue.invokeAndWait(() -> {
            vysledek[0] = tabulka.getCellRect(radek, 0, true);
            vysledek[1] = tabulka.getVisibleRect();
        });
        return vysledek;
    }

    @Test
    void posuvnikyRolujiNaPosledniZaznamDoRoku() throws Exception {
        klik("jButtonUvod");
        // dolů pod dosud nevykreslené řádky: záznam roku 1942 musí být vidět
        Rectangle[] r = pust("jSlider2", 1950, index(u -> u.rok == 1942));
        // The 1942 row lies below rows never painted before the jump, and its whole cell must be
        // visible.
        assertTrue(r[1].contains(r[0]), r[0] + " mimo " + r[1]);
        assertEquals(1950, ((JSlider) pole("jSlider1")).getValue());
        // nahoru hrubým posuvníkem: řádek roku 1066 k hornímu okraji
        r = pust("jSlider1", 1066, index(u -> u.rok == 1066));
        // Equal top edges mean the 1066 row was scrolled to the top.
        assertEquals(r[0].y, r[1].y);
    }

    @Test
    void odkazBezVybranehoZaznamuNeboBezOdkazu() throws Exception {
        String nevybran = "Nejprve vyberte n\u011bjak\u00fd z\u00e1znam my\u0161\u00ed!";
        String bezOdkazu = "Lituji, u zvolen\u00e9ho z\u00e1znamu nen\u00ed \u017e\u00e1dn\u00fd odkaz!";
        JTable hist = pole("jTableHist");
        JTable vyb = pole("jTableVyb");
        assertEquals(nevybran, zprava("jButton1"));
        assertEquals(nevybran, zprava("jButton2"));
        int radek = index(u -> u.url.isEmpty());
        // After start vyber holds every record, so indexOf finds the same record's row in the
        // selection table.
        int radekVyb = h.vyber.indexOf(h.zaznamy.get(radek));
        EventQueue.invokeAndWait(() -> {
            hist.setRowSelectionInterval(radek, radek);
            vyb.setRowSelectionInterval(radekVyb, radekVyb);
        });
        assertEquals(bezOdkazu, zprava("jButton1"));
        assertEquals(bezOdkazu, zprava("jButton2"));
    }

    @Test
    void zmenenaKategorieSePouzijeVeVyberu() throws Exception {
        JTable tabulka = pole("jTableHist");
        JComboBox<?> kategorie = pole("jComboBoxKat");
        int radek = index(u -> u.kat.isEmpty());
        EventQueue.invokeAndWait(() -> {
            tabulka.editCellAt(radek, TableModelHist.COLUMN_KAT);
            ((JTextField) tabulka.getEditorComponent()).setText("S");
            // stopCellEditing commits the text through the model into the record's kat field.
            tabulka.getCellEditor().stopCellEditing();
        });
        assertEquals("S", h.zaznamy.get(radek).kat);
        EventQueue.invokeAndWait(() -> kategorie.setSelectedItem("Sport"));
        // Choosing Sport must then pick the edited record, so the selection reads the category as
        // edited.
        assertTrue(h.vyber.contains(h.zaznamy.get(radek)));
    }
}
