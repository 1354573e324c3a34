package historie;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Window;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;

/**
 * Pomocník testů: v samostatné JVM spustí program jako main, vypisuje a zavírá jeho zprávy a
 * stiskne tlačítko s textem z prvního argumentu.
 */
public class Uzivatel {

    public static void main(String[] args) throws Exception {
        Historie.main(args);
        while (true) {
            Thread.sleep(200);
            EventQueue.invokeAndWait(() -> {
                for (Window w : Window.getWindows()) {
                    if (!w.isShowing()) continue;
                    if (w instanceof JDialog) {
                        System.out.println(najdi(w, JOptionPane.class, null).getMessage());
                        w.dispose();
                    } else if (args.length > 0) {
                        najdi(w, AbstractButton.class, args[0]).doClick();
                    }
                }
            });
        }
    }

    /**
     * První komponenta daného typu v kontejneru; je-li zadán text, jen tlačítko s tímto textem.
     */
    static <T extends Component> T najdi(Container c, Class<T> typ, String text) {
        for (Component k : c.getComponents()) {
            if (typ.isInstance(k) && (text == null || text.equals(((AbstractButton) k).getText())))
                return typ.cast(k);
            if (k instanceof Container) {
                T t = najdi((Container) k, typ, text);
                if (t != null) return t;
            }
        }
        return null;
    }
}
