package historie;

import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Draws the Rok, Měs and Den numbers centred at the top of the cell, so they line up with the
 * first line of a row that MultiLineCellRenderer made taller.
 */
public class IntCellRenderer extends DefaultTableCellRenderer {

    public IntCellRenderer() {
        setHorizontalAlignment(SwingConstants.CENTER);
        setVerticalAlignment(SwingConstants.TOP);
    }
}
