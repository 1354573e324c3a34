package historie;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.table.TableCellRenderer;

/**
 * Draws a String cell wrapped at word boundaries over as many lines as the column's width needs.
 * The row gets the height of its tallest cell drawn by this renderer.
 */
public class MultiLineCellRenderer extends JTextArea implements TableCellRenderer {

    /** Row count of the table when all its rows were last measured. */
    private int pocetRadku;

    public MultiLineCellRenderer() {
        setLineWrap(true);
        setWrapStyleWord(true);
    }

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
            boolean hasFocus, int row, int column) {
        setFont(table.getFont());
        setForeground(isSelected ? table.getSelectionForeground() : table.getForeground());
        setBackground(isSelected ? table.getSelectionBackground() : table.getBackground());
        // A table with a new row count gets every row measured at once, so that getCellRect is
        // right for rows not drawn yet, before a slider jumps to them.
        if (table.getRowCount() != pocetRadku) {
            pocetRadku = table.getRowCount();
            for (int r = 0; r < pocetRadku; r++) nastavVysku(table, r);
        }
        nastavVysku(table, row);
        setText((String) value);
        return this;
    }

    private void nastavVysku(JTable table, int row) {
        // Every cell of the row drawn by this renderer is measured, so a short cell later in the
        // row does not shrink the row back.
        int vyska = table.getRowHeight();
        for (int c = 0; c < table.getColumnCount(); c++) {
            if (table.getCellRenderer(row, c) != this) continue;
            setText((String) table.getValueAt(row, c));
            setSize(table.getColumnModel().getColumn(c).getWidth(), Short.MAX_VALUE);
            vyska = Math.max(vyska, getPreferredSize().height);
        }
        // Setting the height only when it changes keeps painting from looping.
        if (table.getRowHeight(row) != vyska) table.setRowHeight(row, vyska);
    }
}
