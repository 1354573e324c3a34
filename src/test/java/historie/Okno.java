package historie;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.EventQueue;
import java.awt.Window;
import java.lang.reflect.Field;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;

/**
 * Pomocník testů: Historie otevřená na vlákně událostí tak, jak ji otevírá main, a ovládaná
 * přes její komponenty.
 */
abstract class Okno {
    Historie h;

    @BeforeEach
    void otevri() throws Exception {
        EventQueue.invokeAndWait(() -> {
            h = new Historie();
            h.setVisible(true);
        });
    }

    /**
     * Zavře okno i dialogy, které test nechal otevřené.
     */
    @AfterEach
    void zavri() throws Exception {
        EventQueue.invokeAndWait(() -> {
            for (Window w : Window.getWindows()) w.dispose();
        });
    }

    /**
     * Komponenta okna podle jména jejího pole.
     */
    @SuppressWarnings("unchecked")
    <T> T pole(String jmeno) {
        try {
            Field f = Historie.class.getDeclaredField(jmeno);
            f.setAccessible(true);
            return (T) f.get(h);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(jmeno, e);
        }
    }

    void klik(String tlacitko) throws Exception {
        AbstractButton b = pole(tlacitko);
        EventQueue.invokeAndWait(b::doClick);
    }

    static void cekej(BooleanSupplier podminka) throws Exception {
        for (int k = 0; k < 200 && !podminka.getAsBoolean(); k++) Thread.sleep(50);
        assertTrue(podminka.getAsBoolean());
    }

    /**
     * Stiskne tlačítko, počká na modální dialog, který otevře, nechá ho obsloužit a počká, až
     * obsluha tlačítka skončí.
     */
    void sDialogem(String tlacitko, Consumer<JDialog> obsluha) throws Exception {
        AbstractButton b = pole(tlacitko);
        CountDownLatch hotovo = new CountDownLatch(1);
        EventQueue.invokeLater(() -> {
            b.doClick();
            hotovo.countDown();
        });
        JDialog[] dialog = new JDialog[1];
        cekej(() -> {
            for (Window w : Window.getWindows())
                if (w instanceof JDialog && w.isShowing()) dialog[0] = (JDialog) w;
            return dialog[0] != null;
        });
        EventQueue.invokeAndWait(() -> obsluha.accept(dialog[0]));
        assertTrue(hotovo.await(10, TimeUnit.SECONDS));
    }

    /**
     * Text zprávy, kterou tlačítko ukáže; zpráva se zavře.
     */
    Object zprava(String tlacitko) throws Exception {
        Object[] text = new Object[1];
        sDialogem(tlacitko, d -> {
            text[0] = Uzivatel.najdi(d, JOptionPane.class, null).getMessage();
            d.dispose();
        });
        return text[0];
    }
}
