/*
 * Holds a list of Udalost events and presents them to a Swing table as seven fixed columns: year,
 * month, day, country, text, category and link. The add and remove methods change the list and
 * then call fireTableDataChanged, so an attached table re-reads every row. getValueAt maps each
 * column constant to one getter. Only the category column is editable, and an edit is written
 * straight into the stored Udalost.
 */
package historie;

import java.util.ArrayList;
import java.util.List;

import javax.swing.table.AbstractTableModel;

public class TableModelHist extends AbstractTableModel {
    public static final int COLUMN_ROK = 0;
    public static final int COLUMN_MES = 1;
    public static final int COLUMN_DEN = 2;
    public static final int COLUMN_ZEME = 3;
    public static final int COLUMN_TEXT = 4;
    public static final int COLUMN_KAT = 5;
    public static final int COLUMN_URL = 6;
    
    /**
     * The HTML makes Swing draw the headers in bold. The array length also sets getColumnCount, so
     * its order must match the COLUMN_ constants.
     */
    final String[] COLUMN_NAME = {
        "<html><b>Rok</b></html>",
        "<html><b>Měs</b></html>",
        "<html><b>Den</b></html>",
        "<html><b>Země</b></html>",
        "<html><b>Událost</b></html>",
        "<html><b>Kat</b></html>",
        "<html><b>Odkaz</b></html>"
    };
    /**
     * This array is indexed by the same constants. Reporting Integer for the date parts lets a
     * JTable pick its number renderer for those columns.
     */
    final Class[] COLUMN_CLASS = {
        Integer.class,
        Integer.class,
        Integer.class,
        String.class,
        String.class,
        String.class,
        String.class
    };
    List<Udalost> udalostList = new ArrayList<>();
    
    public void removeAll(){
        udalostList.removeAll(udalostList);
        fireTableDataChanged();
    }

    public Udalost removeUdalost(int index) {
        // An index outside 0..size-1 throws IndexOutOfBoundsException before any event is fired.
        Udalost udalost = udalostList.remove(index);
        fireTableDataChanged();
        return udalost;
    }

    public boolean addUdalost(Udalost e) {
        boolean pridano = udalostList.add(e);
        fireTableDataChanged();
        return pridano;
    }
    @Override
    public int getRowCount() {
        return udalostList.size();
    }

    @Override
    public int getColumnCount() {
        return COLUMN_NAME.length;
    }

    @Override
    public Object getValueAt(int rowIndex, int columnIndex) {
        Udalost udalost = udalostList.get(rowIndex);
        
        switch (columnIndex) {
            case COLUMN_ROK:
                return udalost.getRok();
            case COLUMN_MES:
                return udalost.getMes();
            case COLUMN_DEN:
                return udalost.getDen();
            case COLUMN_ZEME:
                return udalost.getZeme();
            case COLUMN_TEXT:
                return udalost.getText();
            case COLUMN_KAT:
                return udalost.getKat();
            case COLUMN_URL:
                return udalost.getURL();
            default:
                return null;
        }
    }

    @Override
    public Class<?> getColumnClass(int columnIndex) {
        return COLUMN_CLASS[columnIndex];
    }

    @Override
    public String getColumnName(int column) {
        return COLUMN_NAME[column];
    }
    
    @Override
    public boolean isCellEditable (int rowIndex, int columnIndex){
        if (columnIndex==COLUMN_KAT) return true;
        return false;
    }

    @Override
    public void setValueAt(Object value, int rowIndex, int columnIndex) {
        // Writes to any column other than category are ignored. A value that is not a String makes
        // the cast throw ClassCastException.
        if (columnIndex!=COLUMN_KAT) return;
        Udalost udalost = udalostList.get(rowIndex);
        
            udalost.setKat((String) value);
    }

    
}
