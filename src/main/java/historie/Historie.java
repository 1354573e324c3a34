/*
 * Loads a binary list of historical events from a classpath resource at startup and shows them in
 * a three-tab Swing window: an intro tab, a table of every event, and a tab that builds a filtered
 * selection. The constructor runs initComponents to build the widgets, then myInit, which calls
 * nactiHistPrimo to fill zaznamy and zeme and then fills the full table, the country combos and
 * the category combo. zadatVyber copies the current filter controls into fields, filters zaznamy
 * into vyber, sorts vyber and refills the selection table. zapisVyber reads those same fields back
 * as a file header, so it reflects whatever selection last ran.
 */
package historie;

import java.awt.Color;
import java.awt.Desktop;
import java.awt.EventQueue;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSlider;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.filechooser.FileNameExtensionFilter;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;

/**
 * Main window and all of its behaviour. The non-widget fields below act as shared scratch state:
 * zadatVyber writes them on each run and zapisVyber later prints them, so they always describe the
 * most recent selection rather than what the controls show now.
 */
public class Historie extends JFrame {
    /**
     * Inclusive year bounds used by the year filter. zadatVyber resets them to these defaults
     * before it reads the Od/Do fields, so an empty field means no limit on that side.
     */
    int rOd = -5000;
    int rDo = 2100;
    /**
     * Per-record scratch values (rok, z, text) that the filter loop in zadatVyber overwrites for
     * each event.
     */
    int rok;
    /**
     * Length of keyword 3 as typed. zadatVyber forces it to 0 for a negated word, which routes the
     * keyword test into its two-word branch.
     */
    int len3;
    /**
     * Set on each zadatVyber run. or1 and or2 are true when "NEBO" (or) is chosen for the pair of
     * words 1–2 or the pair 2–3. negWord is true when keyword 3 began with "--".
     */
    boolean or1 = false;
    boolean or2 = false;
    boolean negWord = false;
    /**
     * Criteria of the last selection: the three chosen country names, the category code taken from
     * the ktg table, and the three keywords after case folding and "--" stripping. zapisVyber
     * writes them out as they were stored.
     */
    String z1;
    String z2;
    String z3;
    String z;
    String kat;
    String sl1;
    String sl2;
    String sl3;
    String text;
    /**
     * Every event read from the data file, in file order. No sorter is installed on jTableHist, so
     * a row index in that table is also an index into this list.
     */
    public List<Udalost> zaznamy = new ArrayList<Udalost>();
    /**
     * Current selection. It is rebuilt or extended by zadatVyber, then sorted so that its indices
     * match the rows of jTableVyb.
     */
    public List<Udalost> vyber = new ArrayList<Udalost>();
    /**
     * Country names for the combos. Slot 0 is set to "" (meaning no country chosen), and the
     * file's names follow from slot 1. The array has 500 slots, so the file can list at most 499
     * names after slot 0.
     */
    public String[] zeme = new String[500];
    public static int pocZemi = 0;
    /**
     * Table models installed by myInit. modelHist gets every event once; modelVyb is emptied and
     * refilled after each selection.
     */
    TableModelHist modelHist = new TableModelHist();
    TableModelHist modelVyb = new TableModelHist();
    /**
     * Opened during field initialisation, before the constructor body runs. The relative name
     * resolves against this class's package, and getResourceAsStream returns null when the
     * resource is absent, which later surfaces as the NullPointerException that the constructor
     * handles.
     */
    InputStream zdroj = Historie.class.getResourceAsStream("data/historie.dt");
    private ButtonGroup buttonGroup1;
    private ButtonGroup buttonGroup2;
    private ButtonGroup buttonGroupKod;
    private JButton jButton1;
    private JButton jButton2;
    private JButton jButton3;
    private JButton jButton4;
    private JButton jButtonKon;
    private JButton jButtonKonec;
    private JButton jButtonSmaz;
    private JButton jButtonUvod;
    private JButton jButtonVyber;
    private JButton jButtonZapis;
    private JCheckBox jCheckBoxCase;
    private JCheckBox jCheckBoxNemaz;
    private JCheckBox jCheckBoxZeme;
    private JComboBox jComboBoxKat;
    private JComboBox jComboBoxZ1;
    private JComboBox jComboBoxZ2;
    private JComboBox jComboBoxZ3;
    private JLabel jLabel1;
    private JLabel jLabel10;
    private JLabel jLabel11;
    private JLabel jLabel12;
    private JLabel jLabel13;
    private JLabel jLabel14;
    private JLabel jLabel15;
    private JLabel jLabel16;
    private JLabel jLabel17;
    private JLabel jLabel18;
    private JLabel jLabel19;
    private JLabel jLabel2;
    private JLabel jLabel20;
    private JLabel jLabel21;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JLabel jLabel5;
    private JLabel jLabel6;
    private JLabel jLabel7;
    private JLabel jLabel8;
    private JLabel jLabel9;
    private JLabel jLabelCount;
    private JLabel jLabelVybCount;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JPanel jPanel3;
    private JPanel jPanel4;
    private JPanel jPanelKlic;
    private JPanel jPanelVyb;
    private JRadioButton jRadioButtonA1;
    private JRadioButton jRadioButtonA2;
    private JRadioButton jRadioButtonLin;
    private JRadioButton jRadioButtonN1;
    private JRadioButton jRadioButtonN2;
    private JRadioButton jRadioButtonUTF;
    private JRadioButton jRadioButtonWin;
    private JScrollPane jScrollPane1;
    private JScrollPane jScrollPane2;
    private JSlider jSlider1;
    private JSlider jSlider2;
    private JTabbedPane jTabbedPane1;
    private JTable jTableHist;
    private JTable jTableVyb;
    private JTextField jTextFieldDo;
    private JTextField jTextFieldOd;
    private JTextField jTextFieldSl1;
    private JTextField jTextFieldSl2;
    private JTextField jTextFieldSl3;

    /**
     * Builds the widgets first, because myInit fills tables and combos that must already exist. It
     * then loads the data, which needs the stream in zdroj.
     */
    public Historie() {
        initComponents();
        try {
            myInit();
        } catch (NullPointerException e) {
            // A missing data resource leaves zdroj null, and reading from it throws, so the user
            // sees an error dialog and the process ends with status 1.
            JOptionPane.showMessageDialog(null, "Soubor dat  nenalezen! ", "Read Data", JOptionPane.ERROR_MESSAGE);
            System.exit(1);
        } catch (Exception e) {
            // Any other failure during loading is only printed. The window still opens, but
            // without whatever part of myInit did not run.
            e.printStackTrace();
        } finally {
            // The data file is read only here; a missing file has already ended the program.
            try {
                zdroj.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Creates and lays out every widget of the three tabs and wires each listener to its handler
     * method. Models, slider ranges and renderers set here are partly placeholders that myInit
     * replaces once the data is loaded.
     */
    private void initComponents() {
        buttonGroup1 = new ButtonGroup();
        buttonGroup2 = new ButtonGroup();
        buttonGroupKod = new ButtonGroup();
        jTabbedPane1 = new JTabbedPane();
        jPanel1 = new JPanel();
        jLabel1 = new JLabel();
        jLabel2 = new JLabel();
        jLabel3 = new JLabel();
        jLabel4 = new JLabel();
        jButtonUvod = new JButton();
        jButtonKonec = new JButton();
        jPanel2 = new JPanel();
        jLabel5 = new JLabel();
        jScrollPane1 = new JScrollPane();
        jTableHist = new JTable();
        jButton1 = new JButton();
        jButton3 = new JButton();
        jLabelCount = new JLabel();
        jSlider1 = new JSlider();
        jLabel20 = new JLabel();
        jLabel21 = new JLabel();
        jSlider2 = new JSlider();
        jPanel3 = new JPanel();
        jLabel6 = new JLabel();
        jScrollPane2 = new JScrollPane();
        jTableVyb = new JTable();
        jButton2 = new JButton();
        jPanelVyb = new JPanel();
        jComboBoxZ1 = new JComboBox<>();
        jLabel8 = new JLabel();
        jLabel9 = new JLabel();
        jComboBoxZ2 = new JComboBox<>();
        jLabel10 = new JLabel();
        jComboBoxZ3 = new JComboBox<>();
        jLabel11 = new JLabel();
        jComboBoxKat = new JComboBox<>();
        jTextFieldOd = new JTextField();
        jLabel12 = new JLabel();
        jLabel13 = new JLabel();
        jTextFieldDo = new JTextField();
        jLabel14 = new JLabel();
        jPanelKlic = new JPanel();
        jLabel15 = new JLabel();
        jLabel16 = new JLabel();
        jTextFieldSl1 = new JTextField();
        jRadioButtonA1 = new JRadioButton();
        jRadioButtonN1 = new JRadioButton();
        jLabel17 = new JLabel();
        jTextFieldSl2 = new JTextField();
        jRadioButtonA2 = new JRadioButton();
        jRadioButtonN2 = new JRadioButton();
        jLabel18 = new JLabel();
        jTextFieldSl3 = new JTextField();
        jLabel19 = new JLabel();
        jCheckBoxCase = new JCheckBox();
        jLabelVybCount = new JLabel();
        jCheckBoxZeme = new JCheckBox();
        jButtonVyber = new JButton();
        jButtonSmaz = new JButton();
        jButtonZapis = new JButton();
        jPanel4 = new JPanel();
        jRadioButtonWin = new JRadioButton();
        jRadioButtonLin = new JRadioButton();
        jRadioButtonUTF = new JRadioButton();
        jButtonKon = new JButton();
        jLabel7 = new JLabel();
        jButton4 = new JButton();
        jCheckBoxNemaz = new JCheckBox();

        // Closing the window ends the whole process, the same as the two exit buttons do.
        setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
        setTitle(" HISTORIE    V1.05 (p\u0159\u00edmo)     data V2.17");
        setResizable(false);

        jTabbedPane1.setPreferredSize(new java.awt.Dimension(1200, 797));

        jPanel1.setPreferredSize(new java.awt.Dimension(1000, 665));

        jLabel1.setFont(new java.awt.Font("Tahoma", 1, 24));
        jLabel1.setText("Historie sv\u011bta a lidstva");

        jLabel2.setFont(new java.awt.Font("Tahoma", 1, 18));
        jLabel2.setText("v chronologick\u00e9 \u0159ad\u011b");

        jLabel3.setFont(new java.awt.Font("Tahoma", 0, 12));
        jLabel3.setText("<html>Historie je l\u00e1kav\u00e1 svou definitivnost\u00ed, \u010dasovou i geografickou odlehost\u00ed i tajemnost\u00ed. Vzbuzuje n\u00e1\u0161 z\u00e1jem o to,<br> z \u010deho poch\u00e1z\u00edme a co n\u00e1s formovalo.\nTato aplikace shroma\u017e\u010fuje hlavn\u00ed historick\u00e9 ud\u00e1losti, <br>ke kter\u00fdm do\u0161lo v pr\u016fb\u011bhu historie lidstva.\nJsou \u0159azeny chronologicky spolu se zem\u00ed, kter\u00e9 se to t\u00fdk\u00e1 a kategori\u00ed ud\u00e1losti. Zahrnuj\u00ed\ni narozen\u00ed nebo \u00famrt\u00ed v\u00fdzna\u010dn\u00fdch osob, d\u016fle\u017eit\u00e9 objevy a vyn\u00e1lezy, hladomory a epidemie.\nTo nejd\u016fle\u017eit\u011bj\u0161\u00ed je, \u017ee pokud u\u017eivatele n\u011bjak\u00e1 ud\u00e1lost v p\u0159ehledu zaujme, m\u016f\u017ee se o n\u00ed\ndozv\u011bd\u011bt v\u00edce,  pokud klikne na odkaz na prav\u00e9 stran\u011b \u0159\u00e1dku. Otev\u0159e se mu str\u00e1nka\ns detailn\u011bj\u0161\u00edm popisem dan\u00e9 ud\u00e1losti <br>nebo p\u0159\u00edbuzn\u00e9ho t\u00e9matu. Nej\u010dast\u011bji jsou vyu\u017eity\nodkazy do Wikipedie, \u010desk\u00e9, v\u00fdjime\u010dn\u011b anglick\u00e9. Tam, kde p\u0159\u00edslu\u0161n\u00fd odkaz neexistuje\njsou pou\u017eity i jin\u00e9 str\u00e1nky.<br><br>\nProto\u017ee celkov\u00fdch dat je velk\u00e9 mno\u017estv\u00ed (p\u0159es 8000), vytvo\u0159il jsem mo\u017enost vytv\u00e1\u0159en\u00ed u\u017e\u0161\u00edch \nc\u00edlen\u00fdch v\u00fdb\u011br\u016f. Data m\u016f\u017eete t\u0159\u00eddit podle zem\u00ed, kter\u00e9 v\u00e1s zaj\u00edmaj\u00ed, kategori\u00ed ud\u00e1lost\u00ed,\nkl\u00ed\u010dov\u00fdch slov (jm\u00e9na, m\u00edsta, ud\u00e1losti) nebo datov\u00e9ho rozmez\u00ed. V\u00e1mi vybran\u00e9 ud\u00e1losti \nse zobraz\u00ed na z\u00e1lo\u017ece \"V\u00fdb\u011br\". \n</html>\n");

        jLabel4.setFont(new java.awt.Font("Tahoma", 2, 12));
        jLabel4.setText("\u00a9 Jan Nov\u00e1k   2011, 2018");

        jButtonUvod.setIcon(new ImageIcon(getClass().getResource("/historie/data/next24.png")));
        jButtonUvod.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonUvodActionPerformed(evt);
            }
        });

        jButtonKonec.setText("Ukon\u010dit \u010dinnost programu");
        jButtonKonec.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonKonecActionPerformed(evt);
            }
        });

        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
                jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addGap(215, 215, 215)
                        .addGroup(
                        jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(jPanel1Layout.createSequentialGroup()
                                .addGap(50, 50, 50)
                                .addComponent(jButtonUvod)
                            )
                            .addComponent(jButtonKonec)
                    )
                        .addContainerGap(-1, Short.MAX_VALUE)
                )
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addGap(93, 93, 93)
                        .addGroup(
                        jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(jPanel1Layout.createSequentialGroup()
                                .addGroup(
                                jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addGroup(jPanel1Layout.createSequentialGroup()
                                        .addComponent(jLabel2)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 82, GroupLayout.PREFERRED_SIZE)
                                    )
                                    .addComponent(jLabel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            )
                                .addGap(878, 878, 878)
                            )
                            .addGroup(jPanel1Layout.createSequentialGroup()
                                .addGroup(
                                jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addComponent(jLabel3, GroupLayout.PREFERRED_SIZE, 669, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(jLabel4, GroupLayout.PREFERRED_SIZE, 284, GroupLayout.PREFERRED_SIZE)
                            )
                                .addContainerGap(-1, Short.MAX_VALUE)
                            )
                    )
                )
            );
        jPanel1Layout.setVerticalGroup(
                jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addGap(31, 31, 31)
                        .addComponent(jLabel1, GroupLayout.PREFERRED_SIZE, 42, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jLabel2)
                        .addGap(18, 18, 18)
                        .addComponent(jLabel4, GroupLayout.PREFERRED_SIZE, 28, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jLabel3, GroupLayout.PREFERRED_SIZE, 288, GroupLayout.PREFERRED_SIZE)
                        .addGap(29, 29, 29)
                        .addComponent(jButtonUvod)
                        .addGap(29, 29, 29)
                        .addComponent(jButtonKonec)
                        .addContainerGap(150, Short.MAX_VALUE)
                )
            );

        // Tab indices follow the order of addTab: 0 is the intro, 1 is all data, 2 is the
        // selection. The navigation handlers select tabs by these numbers.
        jTabbedPane1.addTab("\u00davod", jPanel1);

        jLabel5.setFont(new java.awt.Font("Tahoma", 1, 12));
        jLabel5.setText("Celkov\u00e1 chronologick\u00e1 data");

        // This placeholder model is replaced by modelHist in myInit. Single selection means
        // getSelectedRow returns the only selected row.
        jTableHist.setModel(new TableModelHist());
        jTableHist.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        jScrollPane1.setViewportView(jTableHist);

        jButton1.setText("Zobraz odkaz pro vybran\u00fd z\u00e1znam v prohl\u00ed\u017ee\u010di");
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });

        jButton3.setIcon(new ImageIcon(getClass().getResource("/historie/data/next24.png")));
        jButton3.setText("P\u0159ej\u00edt na V\u00fdb\u011br");
        jButton3.setHorizontalTextPosition(SwingConstants.LEFT);
        jButton3.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton3ActionPerformed(evt);
            }
        });

        jLabelCount.setFont(new java.awt.Font("Tahoma", 1, 12));
        jLabelCount.setText("jLabel20");

        // The range and tick settings here are overwritten in myInit to -2500..2015.
        jSlider1.setFont(new java.awt.Font("Tahoma", 1, 11));
        jSlider1.setMajorTickSpacing(500);
        jSlider1.setMinimum(-5000);
        jSlider1.setOrientation(SwingConstants.VERTICAL);
        jSlider1.setPaintLabels(true);
        jSlider1.setPaintTicks(true);
        jSlider1.setValue(1000);
        // Scrolling happens only on mouse release, because the change listener below does nothing,
        // so dragging the knob does not move the table until the button is let go.
        jSlider1.addMouseListener(new MouseAdapter() {
            public void mouseReleased(MouseEvent evt) {
                jSlider1MouseReleased(evt);
            }
        });
        jSlider1.addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent evt) {
                jSlider1StateChanged(evt);
            }
        });

        jLabel20.setText("<html>Hrub\u00e1 navigace<br>z\u00e1znamu</html>");

        jLabel21.setText("<html>Navigace<br>novov\u011bk</html>");

        // Finer navigation over 1000..2015. Its release handler also moves jSlider1 to the same
        // year before scrolling.
        jSlider2.setFont(new java.awt.Font("Tahoma", 1, 11));
        jSlider2.setMajorTickSpacing(100);
        jSlider2.setMaximum(2015);
        jSlider2.setMinimum(1000);
        jSlider2.setOrientation(SwingConstants.VERTICAL);
        jSlider2.setPaintLabels(true);
        jSlider2.setPaintTicks(true);
        jSlider2.addMouseListener(new MouseAdapter() {
            public void mouseReleased(MouseEvent evt) {
                jSlider2MouseReleased(evt);
            }
        });
        jSlider2.addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent evt) {
                jSlider2StateChanged(evt);
            }
        });

        GroupLayout jPanel2Layout = new GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(
                jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(jPanel2Layout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(
                        jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(jPanel2Layout.createSequentialGroup()
                                .addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, 927, GroupLayout.PREFERRED_SIZE)
                                .addContainerGap()
                            )
                            .addGroup(jPanel2Layout.createSequentialGroup()
                                .addComponent(jLabel5, GroupLayout.PREFERRED_SIZE, 240, GroupLayout.PREFERRED_SIZE)
                                .addGap(29, 29, 29)
                                .addComponent(jLabelCount)
                                .addGap(48, 48, 48)
                                .addComponent(jButton3, GroupLayout.PREFERRED_SIZE, 168, GroupLayout.PREFERRED_SIZE)
                                .addGap(39, 39, 39)
                                .addComponent(jButton1, GroupLayout.PREFERRED_SIZE, 391, GroupLayout.PREFERRED_SIZE)
                                .addGroup(
                                jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addGroup(jPanel2Layout.createSequentialGroup()
                                        .addGap(18, 18, 18)
                                        .addComponent(jLabel20, GroupLayout.PREFERRED_SIZE, 92, GroupLayout.PREFERRED_SIZE)
                                        .addGap(18, 18, 18)
                                        .addComponent(jLabel21)
                                        .addGap(78, 78, 78)
                                    )
                                    .addGroup(jPanel2Layout.createSequentialGroup()
                                        .addGap(40, 40, 40)
                                        .addComponent(jSlider1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                        .addGap(38, 38, 38)
                                        .addComponent(jSlider2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                        .addContainerGap()
                                    )
                            )
                        )
                    )
                )
            );
        jPanel2Layout.setVerticalGroup(
                jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(jPanel2Layout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(
                        jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(jPanel2Layout.createSequentialGroup()
                                .addGroup(
                                jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addGroup(
                                    jPanel2Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                        .addComponent(jButton1)
                                        .addComponent(jLabel5)
                                        .addComponent(jLabelCount)
                                )
                                    .addComponent(jButton3)
                            )
                                .addGap(18, 18, 18)
                                .addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, 615, GroupLayout.PREFERRED_SIZE)
                            )
                            .addGroup(jPanel2Layout.createSequentialGroup()
                                .addGroup(
                                jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addComponent(jLabel21)
                                    .addComponent(jLabel20)
                            )
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(
                                jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addComponent(jSlider2, GroupLayout.PREFERRED_SIZE, 609, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(jSlider1, GroupLayout.PREFERRED_SIZE, 609, GroupLayout.PREFERRED_SIZE)
                            )
                                .addGap(5, 5, 5)
                            )
                    )
                        .addGap(212, 212, 212)
                )
            );

        jTabbedPane1.addTab("Celkov\u00e1 data", jPanel2);

        jPanel3.setPreferredSize(new java.awt.Dimension(1160, 769));

        jLabel6.setFont(new java.awt.Font("Tahoma", 1, 12));
        jLabel6.setText("V\u00fdb\u011brov\u00e1 data podle zadan\u00fdch podm\u00ednek");

        // No single-selection mode is set here, so with several rows highlighted the link button
        // uses the lowest selected row.
        jTableVyb.setModel(new TableModelHist());
        jScrollPane2.setViewportView(jTableVyb);

        jButton2.setText("Zobraz odkaz pro vybran\u00fd z\u00e1znam v prohl\u00ed\u017ee\u010di");
        jButton2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });

        jPanelVyb.setBorder(BorderFactory.createEtchedBorder());
        jPanelVyb.setPreferredSize(new java.awt.Dimension(505, 619));

        jComboBoxZ1.setMaximumRowCount(28);
        // Starts empty; myInit adds the country names from zeme, so index 0 is the empty "no
        // country" entry.
        jComboBoxZ1.setModel(new DefaultComboBoxModel<>());

        jLabel8.setText("Zem\u011b 1");

        jLabel9.setText("Zem\u011b 2");

        jComboBoxZ2.setMaximumRowCount(28);
        jComboBoxZ2.setModel(new DefaultComboBoxModel<>());

        jLabel10.setText("Zem\u011b 3");

        jComboBoxZ3.setMaximumRowCount(28);
        jComboBoxZ3.setModel(new DefaultComboBoxModel<>());

        jLabel11.setText("Kategorie ud\u00e1losti");

        jComboBoxKat.setMaximumRowCount(11);
        jComboBoxKat.setModel(new DefaultComboBoxModel<>());
        // Choosing a category runs the whole selection at once, with the other controls as they
        // stand. It also fires when resetVyber sets index 0.
        jComboBoxKat.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jComboBoxKatActionPerformed(evt);
            }
        });


        jLabel12.setText("Zahrnout rok Od");

        jLabel13.setText("Zahrnout rok Do");

        jLabel14.setText("<html>Rozmez\u00ed let zadat jako \"Od-Do\"<br>\nnebo jen \"Od\" nebo jen \"Do\"</html>");

        jPanelKlic.setBorder(BorderFactory.createEtchedBorder());
        jPanelKlic.setMaximumSize(new java.awt.Dimension(3000, 3000));
        jPanelKlic.setPreferredSize(new java.awt.Dimension(505, 255));

        jLabel15.setText("Zad\u00e1n\u00ed hledan\u00fdch kl\u00ed\u010dov\u00fdch slov");

        jLabel16.setText("Slovo 1");

        // Tab order runs word 1, word 2, word 3, then the select button, so Enter-free keyboard
        // entry ends on that button.
        jTextFieldSl1.setNextFocusableComponent(jTextFieldSl2);

        buttonGroup1.add(jRadioButtonA1);
        // Defaults: words 1–2 joined with "A" (and), and words 2–3 with "NEBO" (or). resetVyber
        // restores only the first pair.
        jRadioButtonA1.setSelected(true);
        jRadioButtonA1.setText("\"A\"");

        buttonGroup1.add(jRadioButtonN1);
        jRadioButtonN1.setText("\"NEBO\"");

        jLabel17.setText("Slovo 2");

        jTextFieldSl2.setNextFocusableComponent(jTextFieldSl3);

        buttonGroup2.add(jRadioButtonA2);
        jRadioButtonA2.setText("\"A\"");

        buttonGroup2.add(jRadioButtonN2);
        jRadioButtonN2.setSelected(true);
        jRadioButtonN2.setText("\"NEBO\"");

        jLabel18.setText("Slovo 3");

        // The "--" prefix described here is handled in zadatVyber, and only for word 3.
        jTextFieldSl3.setToolTipText("<html>Pokud p\u0159ed toto slovo zad\u00e1te -- (dv\u011b minus), tak bude slovo<br> ch\u00e1p\u00e1no negativn\u011b a v\u0161echny z\u00e1znamy s n\u00edm budou vylou\u010deny z v\u00fdb\u011bru.</html>");
        jTextFieldSl3.setNextFocusableComponent(jButtonVyber);

        jLabel19.setText("<html>Sem zad\u00e1vejte kl\u00ed\u010dov\u00e1 slova nebo \u010d\u00e1sti<br>\na n\u00e1sleduj\u00edc\u00ed va\u017ete podm\u00ednkou \"a\" \u010di\n\"nebo\". M\u016f\u017eete zad\u00e1vat jm\u00e9na osob nebo\nm\u00edst nebo ud\u00e1lost\u00ed a pod. Pokud ponech\u00e1te\njednu nebo v\u0161echny kolonky slov pr\u00e1zdn\u00e9\nbudou pr\u00e1zdn\u00e9 \u0159\u00e1dky ignorov\u00e1ny.\nVyhled\u00e1v\u00e1 se pouze ve sloupci <i>Ud\u00e1losti</i>. <br>\nPokud v\u00e1m ve v\u00fdb\u011bru vych\u00e1zej\u00ed \u010d\u00e1sti slov\na vy chcete jen slovo p\u0159esn\u011b, pou\u017eijte\nmezeru za nebo i p\u0159ed. D\u00e1vejte pozor na\nspr\u00e1vnou volbu \"a\" \u010di \"nebo\".</html>");

        // Checked by default, so the keywords and each event text are lowercased before indexOf is
        // applied.
        jCheckBoxCase.setSelected(true);
        jCheckBoxCase.setText("<html>Nerozli\u0161ovat mal\u00e1<br> a velk\u00e1 p\u00edsmena</html>");
        jCheckBoxCase.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jCheckBoxCaseActionPerformed(evt);
            }
        });

        GroupLayout jPanelKlicLayout = new GroupLayout(jPanelKlic);
        jPanelKlic.setLayout(jPanelKlicLayout);
        jPanelKlicLayout.setHorizontalGroup(
                jPanelKlicLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(jPanelKlicLayout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(
                        jPanelKlicLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(jCheckBoxCase, GroupLayout.PREFERRED_SIZE, 129, GroupLayout.PREFERRED_SIZE)
                            .addGroup(
                            jPanelKlicLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                .addGroup(
                                jPanelKlicLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addGroup(jPanelKlicLayout.createSequentialGroup()
                                        .addComponent(jLabel17)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                        .addComponent(jTextFieldSl2, GroupLayout.PREFERRED_SIZE, 119, GroupLayout.PREFERRED_SIZE)
                                    )
                                    .addGroup(jPanelKlicLayout.createSequentialGroup()
                                        .addComponent(jLabel16)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                        .addComponent(jTextFieldSl1, GroupLayout.PREFERRED_SIZE, 119, GroupLayout.PREFERRED_SIZE)
                                    )
                                    .addGroup(jPanelKlicLayout.createSequentialGroup()
                                        .addComponent(jLabel18)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                        .addGroup(
                                        jPanelKlicLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                            .addGroup(jPanelKlicLayout.createSequentialGroup()
                                                .addComponent(jRadioButtonA2)
                                                .addGap(18, 18, 18)
                                                .addComponent(jRadioButtonN2)
                                            )
                                            .addComponent(jTextFieldSl3, GroupLayout.PREFERRED_SIZE, 119, GroupLayout.PREFERRED_SIZE)
                                    )
                                )
                            )
                                .addGroup(jPanelKlicLayout.createSequentialGroup()
                                    .addComponent(jRadioButtonA1)
                                    .addGap(18, 18, 18)
                                    .addComponent(jRadioButtonN1)
                                )
                        )
                            .addComponent(jLabel15)
                    )
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(jLabel19, GroupLayout.PREFERRED_SIZE, 240, GroupLayout.PREFERRED_SIZE)
                        .addContainerGap(51, Short.MAX_VALUE)
                )
            );
        jPanelKlicLayout.setVerticalGroup(
                jPanelKlicLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(GroupLayout.Alignment.TRAILING, jPanelKlicLayout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(
                        jPanelKlicLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                            .addComponent(jLabel19, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 217, Short.MAX_VALUE)
                            .addGroup(jPanelKlicLayout.createSequentialGroup()
                                .addComponent(jLabel15)
                                .addGap(18, 18, 18)
                                .addGroup(
                                jPanelKlicLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                    .addComponent(jLabel16)
                                    .addComponent(jTextFieldSl1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            )
                                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                .addGroup(
                                jPanelKlicLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                    .addComponent(jRadioButtonN1)
                                    .addComponent(jRadioButtonA1)
                            )
                                .addGap(7, 7, 7)
                                .addGroup(
                                jPanelKlicLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                    .addComponent(jLabel17)
                                    .addComponent(jTextFieldSl2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            )
                                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                .addGroup(
                                jPanelKlicLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                    .addComponent(jRadioButtonN2)
                                    .addComponent(jRadioButtonA2)
                            )
                                .addGap(7, 7, 7)
                                .addGroup(
                                jPanelKlicLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                    .addComponent(jLabel18)
                                    .addComponent(jTextFieldSl3, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            )
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 14, Short.MAX_VALUE)
                                .addComponent(jCheckBoxCase, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        )
                    )
                        .addGap(23, 23, 23)
                )
            );

        jLabelVybCount.setFont(new java.awt.Font("Tahoma", 1, 12));
        jLabelVybCount.setVerticalTextPosition(SwingConstants.TOP);

        // When checked, the country filter drops records of country 1 instead of keeping records
        // of countries 1–3. For that reason the handler disables combos 2 and 3.
        jCheckBoxZeme.setText("Vylou\u010dit zemi");
        jCheckBoxZeme.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jCheckBoxZemeActionPerformed(evt);
            }
        });

        jButtonVyber.setFont(new java.awt.Font("Tahoma", 1, 14));
        jButtonVyber.setText("Prov\u00e9st v\u00fdb\u011br");
        jButtonVyber.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonVyberActionPerformed(evt);
            }
        });

        jButtonSmaz.setText("Smazat v\u00fdb\u011br");
        jButtonSmaz.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonSmazActionPerformed(evt);
            }
        });

        jButtonZapis.setText("Zapsat v\u00fdb\u011br do souboru");
        jButtonZapis.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonZapisActionPerformed(evt);
            }
        });

        jPanel4.setBorder(BorderFactory.createEtchedBorder());
        jPanel4.setPreferredSize(new java.awt.Dimension(150, 87));

        buttonGroupKod.add(jRadioButtonWin);
        jRadioButtonWin.setText("Kodov\u00e1n\u00ed Windows-1250");

        buttonGroupKod.add(jRadioButtonLin);
        jRadioButtonLin.setText("Kodov\u00e1n\u00ed ISO-8859-2");

        buttonGroupKod.add(jRadioButtonUTF);
        // UTF-8 is preselected. zapisVyber falls back to UTF-8 whenever neither of the other two
        // encodings is chosen.
        jRadioButtonUTF.setSelected(true);
        jRadioButtonUTF.setText("Kodov\u00e1n\u00ed UTF-8");

        GroupLayout jPanel4Layout = new GroupLayout(jPanel4);
        jPanel4.setLayout(jPanel4Layout);
        jPanel4Layout.setHorizontalGroup(
                jPanel4Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(jPanel4Layout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(
                        jPanel4Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(jPanel4Layout.createSequentialGroup()
                                .addComponent(jRadioButtonUTF)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                .addComponent(jRadioButtonWin, GroupLayout.DEFAULT_SIZE, 156, Short.MAX_VALUE)
                            )
                            .addComponent(jRadioButtonLin, GroupLayout.PREFERRED_SIZE, 184, GroupLayout.PREFERRED_SIZE)
                    )
                        .addContainerGap(22, GroupLayout.PREFERRED_SIZE)
                )
            );
        jPanel4Layout.setVerticalGroup(
                jPanel4Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(jPanel4Layout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(
                        jPanel4Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(jRadioButtonUTF)
                            .addComponent(jRadioButtonWin)
                    )
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(jRadioButtonLin)
                        .addContainerGap(9, Short.MAX_VALUE)
                )
            );

        jButtonKon.setText("Ukon\u010dit program");
        jButtonKon.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonKonActionPerformed(evt);
            }
        });

        GroupLayout jPanelVybLayout = new GroupLayout(jPanelVyb);
        jPanelVyb.setLayout(jPanelVybLayout);
        jPanelVybLayout.setHorizontalGroup(
                jPanelVybLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(jPanelVybLayout.createSequentialGroup()
                        .addGroup(
                        jPanelVybLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(jPanelVybLayout.createSequentialGroup()
                                .addGap(22, 22, 22)
                                .addGroup(
                                jPanelVybLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addGroup(jPanelVybLayout.createSequentialGroup()
                                        .addGroup(
                                        jPanelVybLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                            .addComponent(jComboBoxZ1, GroupLayout.PREFERRED_SIZE, 101, GroupLayout.PREFERRED_SIZE)
                                            .addGroup(jPanelVybLayout.createSequentialGroup()
                                                .addGap(26, 26, 26)
                                                .addComponent(jLabel8)
                                            )
                                    )
                                        .addGap(26, 26, 26)
                                        .addGroup(
                                        jPanelVybLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                            .addComponent(jComboBoxZ2, GroupLayout.PREFERRED_SIZE, 101, GroupLayout.PREFERRED_SIZE)
                                            .addGroup(jPanelVybLayout.createSequentialGroup()
                                                .addGap(26, 26, 26)
                                                .addComponent(jLabel9)
                                            )
                                    )
                                        .addGap(18, 18, 18)
                                        .addGroup(
                                        jPanelVybLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                            .addComponent(jComboBoxZ3, GroupLayout.PREFERRED_SIZE, 101, GroupLayout.PREFERRED_SIZE)
                                            .addGroup(jPanelVybLayout.createSequentialGroup()
                                                .addGap(26, 26, 26)
                                                .addComponent(jLabel10)
                                            )
                                    )
                                )
                                    .addComponent(jCheckBoxZeme)
                            )
                        )
                            .addGroup(jPanelVybLayout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(
                                jPanelVybLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addGroup(jPanelVybLayout.createSequentialGroup()
                                        .addComponent(jButtonSmaz, GroupLayout.PREFERRED_SIZE, 153, GroupLayout.PREFERRED_SIZE)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(jButtonKon, GroupLayout.PREFERRED_SIZE, 136, GroupLayout.PREFERRED_SIZE)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(jButtonVyber, GroupLayout.PREFERRED_SIZE, 153, GroupLayout.PREFERRED_SIZE)
                                    )
                                    .addComponent(jPanelKlic, GroupLayout.PREFERRED_SIZE, 480, GroupLayout.PREFERRED_SIZE)
                            )
                        )
                    )
                        .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                )
                    .addGroup(
                    jPanelVybLayout.createSequentialGroup()
                        .addGroup(
                        jPanelVybLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(jPanelVybLayout.createSequentialGroup()
                                .addGap(22, 22, 22)
                                .addGroup(
                                jPanelVybLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addGroup(jPanelVybLayout.createSequentialGroup()
                                        .addGap(26, 26, 26)
                                        .addComponent(jLabel11)
                                    )
                                    .addComponent(jComboBoxKat, GroupLayout.PREFERRED_SIZE, 202, GroupLayout.PREFERRED_SIZE)
                                    .addGroup(
                                    jPanelVybLayout.createSequentialGroup()
                                        .addGroup(
                                        jPanelVybLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                            .addComponent(jTextFieldOd, GroupLayout.PREFERRED_SIZE, 68, GroupLayout.PREFERRED_SIZE)
                                            .addComponent(jLabel12)
                                    )
                                        .addGap(59, 59, 59)
                                        .addGroup(
                                        jPanelVybLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                            .addComponent(jLabel13)
                                            .addComponent(jTextFieldDo, GroupLayout.PREFERRED_SIZE, 68, GroupLayout.PREFERRED_SIZE)
                                    )
                                        .addGap(18, 18, 18)
                                        .addComponent(jLabel14)
                                )
                            )
                        )
                                .addGroup(jPanelVybLayout.createSequentialGroup()
                                    .addContainerGap()
                                    .addGroup(
                                    jPanelVybLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addComponent(jButtonZapis, GroupLayout.PREFERRED_SIZE, 172, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(jLabelVybCount, GroupLayout.PREFERRED_SIZE, 162, GroupLayout.PREFERRED_SIZE)
                                )
                                    .addGap(18, 18, 18)
                                    .addComponent(jPanel4, GroupLayout.PREFERRED_SIZE, 291, GroupLayout.PREFERRED_SIZE)
                                    .addGap(0, 0, Short.MAX_VALUE)
                                )
                        )
                            .addContainerGap()
                    )
            );
        jPanelVybLayout.setVerticalGroup(
                jPanelVybLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(jPanelVybLayout.createSequentialGroup()
                        .addGroup(
                        jPanelVybLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(GroupLayout.Alignment.TRAILING, jPanelVybLayout.createSequentialGroup()
                                .addComponent(jLabel10)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(jComboBoxZ3, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        )
                            .addGroup(GroupLayout.Alignment.TRAILING, jPanelVybLayout.createSequentialGroup()
                                .addComponent(jLabel9)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(jComboBoxZ2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        )
                            .addGroup(GroupLayout.Alignment.TRAILING, jPanelVybLayout.createSequentialGroup()
                                .addComponent(jLabel8)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(jComboBoxZ1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        )
                    )
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addGroup(
                        jPanelVybLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                            .addGroup(jPanelVybLayout.createSequentialGroup()
                                .addComponent(jCheckBoxZeme)
                                .addGap(17, 17, 17)
                                .addComponent(jLabel11)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(jComboBoxKat, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addGap(20, 20, 20)
                                .addGroup(
                                jPanelVybLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                    .addGroup(jPanelVybLayout.createSequentialGroup()
                                        .addComponent(jLabel12)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(jTextFieldOd, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                )
                                    .addGroup(jPanelVybLayout.createSequentialGroup()
                                        .addComponent(jLabel13)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(jTextFieldDo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                )
                            )
                        )
                                .addComponent(jLabel14, GroupLayout.PREFERRED_SIZE, 54, GroupLayout.PREFERRED_SIZE)
                        )
                            .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                            .addComponent(jPanelKlic, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                            .addGroup(
                            jPanelVybLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(jButtonSmaz)
                                .addComponent(jButtonVyber)
                                .addComponent(jButtonKon)
                        )
                            .addGap(18, 18, 18)
                            .addGroup(
                            jPanelVybLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                                .addGroup(jPanelVybLayout.createSequentialGroup()
                                    .addComponent(jButtonZapis)
                                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                    .addComponent(jLabelVybCount, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                )
                                .addComponent(jPanel4, GroupLayout.PREFERRED_SIZE, 69, GroupLayout.PREFERRED_SIZE)
                        )
                            .addContainerGap(38, Short.MAX_VALUE)
                )
            );

        jLabel7.setFont(new java.awt.Font("Tahoma", 1, 12));
        jLabel7.setText("Zad\u00e1n\u00ed v\u00fdb\u011brov\u00fdch podm\u00ednek");

        jButton4.setIcon(new ImageIcon(getClass().getResource("/historie/data/back24.png")));
        jButton4.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton4ActionPerformed(evt);
            }
        });

        // When checked, a new selection is added to the current vyber instead of replacing it, and
        // duplicates are skipped.
        jCheckBoxNemaz.setText("Nemazat a spojovat V\u00fdb\u011bry");

        GroupLayout jPanel3Layout = new GroupLayout(jPanel3);
        jPanel3.setLayout(jPanel3Layout);
        jPanel3Layout.setHorizontalGroup(
                jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(jPanel3Layout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(
                        jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(jPanel3Layout.createSequentialGroup()
                                .addGap(10, 10, 10)
                                .addComponent(jLabel6, GroupLayout.PREFERRED_SIZE, 319, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(jButton2, GroupLayout.PREFERRED_SIZE, 366, GroupLayout.PREFERRED_SIZE)
                                .addGap(118, 118, 118)
                                .addGroup(
                                jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addComponent(jLabel7, GroupLayout.PREFERRED_SIZE, 199, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(jCheckBoxNemaz, GroupLayout.PREFERRED_SIZE, 228, GroupLayout.PREFERRED_SIZE)
                            )
                                .addGap(53, 53, 53)
                                .addComponent(jButton4)
                            )
                            .addGroup(jPanel3Layout.createSequentialGroup()
                                .addComponent(jScrollPane2, GroupLayout.PREFERRED_SIZE, 655, GroupLayout.PREFERRED_SIZE)
                                .addGap(18, 18, 18)
                                .addComponent(jPanelVyb, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            )
                    )
                        .addContainerGap(17, Short.MAX_VALUE)
                )
            );
        jPanel3Layout.setVerticalGroup(
                jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(jPanel3Layout.createSequentialGroup()
                        .addGap(13, 13, 13)
                        .addGroup(
                        jPanel3Layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                            .addGroup(
                            jPanel3Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(jLabel6)
                                .addComponent(jButton2)
                        )
                            .addComponent(jButton4)
                            .addGroup(jPanel3Layout.createSequentialGroup()
                                .addComponent(jCheckBoxNemaz)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(jLabel7)
                        )
                    )
                        .addGroup(
                        jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(jPanel3Layout.createSequentialGroup()
                                .addGap(21, 21, 21)
                                .addComponent(jPanelVyb, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            )
                            .addGroup(
                            jPanel3Layout.createSequentialGroup()
                                .addGap(18, 18, 18)
                                .addComponent(jScrollPane2, GroupLayout.PREFERRED_SIZE, 588, GroupLayout.PREFERRED_SIZE)
                        )
                    )
                        .addGap(12, 12, 12)
                )
            );

        jTabbedPane1.addTab("V\u00fdb\u011br", jPanel3);

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(jTabbedPane1, GroupLayout.PREFERRED_SIZE, 1210, GroupLayout.PREFERRED_SIZE)
                        .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                )
            );
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(jTabbedPane1, GroupLayout.PREFERRED_SIZE, 733, GroupLayout.PREFERRED_SIZE)
                        .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                )
            );

        // Sizes the frame to the preferred sizes set above. The frame is not resizable, so this is
        // the final size.
        pack();
    }

    private void jButtonUvodActionPerformed(ActionEvent evt) {
        // Index 1 is the all-data tab.
        jTabbedPane1.setSelectedIndex(1);
    }

    /**
     * Opens the link of the event selected in the full table. Its row index maps straight into
     * zaznamy because modelHist was filled in list order.
     */
    private void jButton1ActionPerformed(ActionEvent evt) {
        int row = jTableHist.getSelectedRow();
        if (row == -1) {
            JOptionPane.showMessageDialog(null, "Nejprve vyberte n\u011bjak\u00fd z\u00e1znam my\u0161\u00ed!", "Zobrazit odkaz v prohl\u00ed\u017ee\u010di", JOptionPane.INFORMATION_MESSAGE);
            return;
        }
        String odkaz = zaznamy.get(row).url;
        // An empty URL is the value nactiHistPrimo stores both for records with no link and for
        // links not starting with 'h'.
        if (odkaz.equals("")) {
            JOptionPane.showMessageDialog(null, "Lituji, u zvolen\u00e9ho z\u00e1znamu nen\u00ed \u017e\u00e1dn\u00fd odkaz!", "Zobrazit odkaz v prohl\u00ed\u017ee\u010di", JOptionPane.INFORMATION_MESSAGE);
            return;
        }
        try {
            // Passes the link to the system's default browser. A malformed link or a failure to
            // launch is only logged, and the user sees nothing.
            Desktop.getDesktop().browse(new URI(odkaz));
        } catch (URISyntaxException ex) {
            Logger.getLogger(Historie.class.getName()).log(Level.SEVERE, null, ex);
        } catch (IOException ex) {
            Logger.getLogger(Historie.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    private void jButton3ActionPerformed(ActionEvent evt) {
        // Index 2 is the selection tab.
        jTabbedPane1.setSelectedIndex(2);
    }

    /**
     * Same as jButton1ActionPerformed but for the selection table. Its rows match vyber because
     * zadatVyber sorts vyber before refilling modelVyb in that same order.
     */
    private void jButton2ActionPerformed(ActionEvent evt) {
        int row = jTableVyb.getSelectedRow();
        if (row == -1) {
            JOptionPane.showMessageDialog(null, "Nejprve vyberte n\u011bjak\u00fd z\u00e1znam my\u0161\u00ed!", "Zobrazit odkaz v prohl\u00ed\u017ee\u010di", JOptionPane.INFORMATION_MESSAGE);
            return;
        }
        String odkaz = vyber.get(row).url;
        if (odkaz.equals("")) {
            JOptionPane.showMessageDialog(null, "Lituji, u zvolen\u00e9ho z\u00e1znamu nen\u00ed \u017e\u00e1dn\u00fd odkaz!", "Zobrazit odkaz v prohl\u00ed\u017ee\u010di", JOptionPane.INFORMATION_MESSAGE);
            return;
        }
        try {
            Desktop.getDesktop().browse(new URI(odkaz));
        } catch (URISyntaxException ex) {
            Logger.getLogger(Historie.class.getName()).log(Level.SEVERE, null, ex);
        } catch (IOException ex) {
            Logger.getLogger(Historie.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    private void jButtonSmazActionPerformed(ActionEvent evt) {
        resetVyber();
    }

    private void jButtonVyberActionPerformed(ActionEvent evt) {
        zadatVyber();
    }

    /**
     * Intentionally empty: the case option is read from the checkbox each time zadatVyber runs.
     */
    private void jCheckBoxCaseActionPerformed(ActionEvent evt) {
    }

    private void jButtonKonecActionPerformed(ActionEvent evt) {
        System.exit(0);
    }


    private void jCheckBoxZemeActionPerformed(ActionEvent evt) {
        // Only combos 2 and 3 are disabled, because exclusion compares against country 1 alone.
        // Their selections are kept but are ignored while exclusion is on.
        if (jCheckBoxZeme.isSelected()) {
            jComboBoxZ2.setEnabled(false);
            jComboBoxZ3.setEnabled(false);
        } else {
            jComboBoxZ2.setEnabled(true);
            jComboBoxZ3.setEnabled(true);
        }
    }

    private void jButton4ActionPerformed(ActionEvent evt) {
        jTabbedPane1.setSelectedIndex(1);
    }

    private void jButtonKonActionPerformed(ActionEvent evt) {
        System.exit(0);
    }


    private void jSlider1StateChanged(ChangeEvent evt) {
    }

    /**
     * Scrolls the full table to the last event whose year is not above the slider value. With
     * year-ordered data and years -3000, 1200, 1200, 1500, a value of 1300 gives ind 2. A value
     * below the first year leaves ind at 0.
     */
    private void jSlider1MouseReleased(MouseEvent evt) {
        int ind = 0;
        int valSlide = jSlider1.getValue();
        int i = 0;
        for (Udalost zaznam : zaznamy) {
            if (valSlide >= zaznam.rok) ind = i;
            i++;
        }
        // The rectangle of a cell in the found row. scrollRectToVisible then scrolls just far
        // enough to show it, so the row may land at the top or the bottom of the view.
        Rectangle rect = jTableHist.getCellRect(ind, TableModelHist.COLUMN_KAT, true);
        jTableHist.scrollRectToVisible(rect);
    }

    private void jSlider2MouseReleased(MouseEvent evt) {
        int ind = 0;
        int valSlide = jSlider2.getValue();
        // Keeps the coarse slider in step with the fine one. This fires only jSlider1's empty
        // change listener, not its release handler.
        jSlider1.setValue(valSlide);
        int i = 0;
        for (Udalost zaznam : zaznamy) {
            if (valSlide >= zaznam.rok) ind = i;
            i++;
        }
        Rectangle rect = jTableHist.getCellRect(ind, TableModelHist.COLUMN_KAT, true);
        jTableHist.scrollRectToVisible(rect);
    }

    private void jSlider2StateChanged(ChangeEvent evt) {
    }

    private void jButtonZapisActionPerformed(ActionEvent evt) {
        zapisVyber();
    }

    private void jComboBoxKatActionPerformed(ActionEvent evt) {
        zadatVyber();
    }


    /**
     * Fills the data lists, then installs the real models, renderers and column widths on both
     * tables, loads the combos and adjusts the slider ranges. It must run after initComponents,
     * since every widget it touches is created there.
     */
    private void myInit() throws Exception {
        int j = nactiHistPrimo(zaznamy, zeme);

        // nactiHistPrimo returns 1 after a complete read; read failures reach the constructor as
        // exceptions.
        if (j < 0) {
            JOptionPane.showMessageDialog
                    (null, "Soubor dat " + zdroj.getClass().getName() + "  nena\u010dten! ",
                            "Historie data", JOptionPane.ERROR_MESSAGE);
            System.exit(0);
        }


        // The total count shown beside the heading of the full table.
        jLabelCount.setText("" + zaznamy.size());
        jTableHist.setModel(modelHist);
        // Rows are added in list order, which keeps table row i equal to zaznamy.get(i) for the
        // link button and the sliders.
        for (Udalost zaznam : zaznamy) modelHist.addUdalost(zaznam);

        // formátování tabulek pro DATA HISTORIE a VÝBĚR

        JTableHeader header = jTableHist.getTableHeader();
        header.setBackground(new Color(0xa0ccff));
        // Registered per column class, so which columns use them depends on the classes
        // TableModelHist reports. The two columns set below get the centering renderer instead.
        jTableHist.setDefaultRenderer(String.class, new MultiLineCellRenderer());
        jTableHist.setDefaultRenderer(Integer.class, new IntCellRenderer());
        // With auto-resize off the preferred widths below are used as given, and the scroll pane
        // scrolls horizontally when the columns are wider than the view.
        jTableHist.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        // All seven columns of the model are configured here the same way for both tables.
        TableColumn col = jTableHist.getColumnModel().getColumn(TableModelHist.COLUMN_TEXT);
        col.setPreferredWidth(400);
        col = jTableHist.getColumnModel().getColumn(TableModelHist.COLUMN_ROK);
        col.setPreferredWidth(40);
        col = jTableHist.getColumnModel().getColumn(TableModelHist.COLUMN_MES);
        col.setPreferredWidth(30);
        col = jTableHist.getColumnModel().getColumn(TableModelHist.COLUMN_DEN);
        col.setPreferredWidth(30);
        col = jTableHist.getColumnModel().getColumn(TableModelHist.COLUMN_ZEME);
        col.setPreferredWidth(100);
        col = jTableHist.getColumnModel().getColumn(TableModelHist.COLUMN_KAT);
        col.setPreferredWidth(23);
        col = jTableHist.getColumnModel().getColumn(TableModelHist.COLUMN_URL);
        col.setPreferredWidth(300);
        DefaultTableCellRenderer centerRenderer = new DefaultTableCellRenderer();
        centerRenderer.setHorizontalAlignment(JLabel.CENTER);
        jTableHist.getColumnModel().getColumn(TableModelHist.COLUMN_KAT).setCellRenderer(centerRenderer);
        jTableHist.getColumnModel().getColumn(TableModelHist.COLUMN_ZEME).setCellRenderer(centerRenderer);
        jTableVyb.setModel(modelVyb);
        JTableHeader headerV = jTableVyb.getTableHeader();
        headerV.setBackground(new Color(0xa0ccff));
        jTableVyb.setDefaultRenderer(String.class, new MultiLineCellRenderer());
        jTableVyb.setDefaultRenderer(Integer.class, new IntCellRenderer());
        jTableVyb.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        col = jTableVyb.getColumnModel().getColumn(TableModelHist.COLUMN_TEXT);
        col.setPreferredWidth(400);
        col = jTableVyb.getColumnModel().getColumn(TableModelHist.COLUMN_ROK);
        col.setPreferredWidth(40);
        col = jTableVyb.getColumnModel().getColumn(TableModelHist.COLUMN_MES);
        col.setPreferredWidth(30);
        col = jTableVyb.getColumnModel().getColumn(TableModelHist.COLUMN_DEN);
        col.setPreferredWidth(30);
        col = jTableVyb.getColumnModel().getColumn(TableModelHist.COLUMN_ZEME);
        col.setPreferredWidth(100);
        col = jTableVyb.getColumnModel().getColumn(TableModelHist.COLUMN_KAT);
        col.setPreferredWidth(23);
        col = jTableVyb.getColumnModel().getColumn(TableModelHist.COLUMN_URL);
        col.setPreferredWidth(300);
        DefaultTableCellRenderer centerRendererV = new DefaultTableCellRenderer();
        centerRendererV.setHorizontalAlignment(JLabel.CENTER);
        jTableVyb.getColumnModel().getColumn(TableModelHist.COLUMN_KAT).setCellRenderer(centerRendererV);
        // The country column of both tables shares the one centering renderer created for
        // jTableHist.
        jTableVyb.getColumnModel().getColumn(TableModelHist.COLUMN_ZEME).setCellRenderer(centerRenderer);

        // The casts hold because initComponents installed DefaultComboBoxModel instances. The same
        // country list goes into all three combos.
        DefaultComboBoxModel model1 = (DefaultComboBoxModel) jComboBoxZ1.getModel();
        DefaultComboBoxModel model2 = (DefaultComboBoxModel) jComboBoxZ2.getModel();
        DefaultComboBoxModel model3 = (DefaultComboBoxModel) jComboBoxZ3.getModel();
        boolean uzBylo = false;
        for (String nazevZeme : zeme) {
            // zeme is filled only up to the count read from the file. The loop stops at the first
            // null after slot 0. The uzBylo flag guarantees that slot 0, the empty entry, is
            // always added.
            if (null == nazevZeme && uzBylo) break;
            model1.addElement(nazevZeme);
            model2.addElement(nazevZeme);
            model3.addElement(nazevZeme);
            uzBylo = true;
        }
        DefaultComboBoxModel modelKat = (DefaultComboBoxModel) jComboBoxKat.getModel();
        modelKat.removeAllElements();
        // The order of these 11 entries must match the 11 codes of ktg in zadatVyber. For example,
        // entry 9 maps to "" (only records without a category) and entry 10 maps to "C" (the
        // Czech-state country list).
        modelKat.addElement("v\u0161echny kategorie");
        modelKat.addElement("Bitva, v\u00e1lka");
        modelKat.addElement("Objev, vyn\u00e1lez");
        modelKat.addElement("Katastrofa");
        modelKat.addElement("Epidemie");
        modelKat.addElement("Narozen\u00ed");
        modelKat.addElement("\u00damrt\u00ed");
        modelKat.addElement("Atent\u00e1t, zavra\u017ed\u011bn\u00ed");
        modelKat.addElement("Sport");
        modelKat.addElement("Jen z\u00e1znamy bez kategorie");
        modelKat.addElement("V\u0161echny formy \u010desk\u00e9 st\u00e1tnosti");

        // These replace the placeholder ranges from initComponents. Both sliders share the upper
        // bound 2015.
        jSlider1.setMinimum(-2500);
        jSlider1.setMaximum(2015);
        jSlider2.setMinimum(1000);
        jSlider2.setMaximum(2015);
        jSlider2.setMajorTickSpacing(50);
        jSlider2.setMinorTickSpacing(100);


// Klávesové zkratky 
        jButtonVyber.setMnemonic(KeyEvent.VK_V);
        // With the usual look and feel these are Alt shortcuts. jButton1 and jButton2 share O, but
        // they sit on different tabs.
        jButtonSmaz.setMnemonic(KeyEvent.VK_S);
        jButtonKon.setMnemonic(KeyEvent.VK_K);
        jButton1.setMnemonic(KeyEvent.VK_O);
        jButton2.setMnemonic(KeyEvent.VK_O);
        jButton3.setMnemonic(KeyEvent.VK_V);
        jButtonZapis.setMnemonic(KeyEvent.VK_D);
    }

    /**
     * Returns every selection control to its default and empties both vyber and its table. The
     * merge checkbox and the encoding choice are left as they are.
     */
    private void resetVyber() {
        jComboBoxZ1.setSelectedIndex(0);
        jComboBoxZ2.setSelectedIndex(0);
        jComboBoxZ3.setSelectedIndex(0);
        // This fires the category listener, so zadatVyber runs at this point with the text fields
        // still holding their old values. Its result is discarded by the clearing at the end.
        jComboBoxKat.setSelectedIndex(0);
        jTextFieldOd.setText("");
        jTextFieldDo.setText("");
        jTextFieldSl1.setText("");
        jTextFieldSl2.setText("");
        jTextFieldSl3.setText("");
        jLabelVybCount.setText("");
        jCheckBoxZeme.setSelected(false);
        jCheckBoxCase.setSelected(true);
        jComboBoxZ2.setEnabled(true);
        jComboBoxZ3.setEnabled(true);
        jRadioButtonA1.setSelected(true);
        // Both the table model and the vyber list are cleared, also of what the category
        // listener selected above.
        modelVyb.removeAll();
        vyber.clear();

    }

    /**
     * Runs one selection: it reads all filter controls into fields and validates the years. It
     * then walks zaznamy, applying the category, country, year and keyword tests in that order,
     * each of which can skip the record. The records that survive go into vyber, which is sorted
     * and shown with its count.
     */
    private void zadatVyber() {
        // Category codes indexed by the combo position, in the order myInit added the entries. "V"
        // passes every record, "C" tests the country instead of the category, and "" matches only
        // records whose category is empty.
        String[] ktg = {"V", "B", "O", "K", "E", "N", "U", "A", "S", "", "C"};
        z1 = (String) jComboBoxZ1.getSelectedItem();
        z2 = (String) jComboBoxZ2.getSelectedItem();
        z3 = (String) jComboBoxZ3.getSelectedItem();
        kat = ktg[jComboBoxKat.getSelectedIndex()];
        sl1 = jTextFieldSl1.getText();
        sl2 = jTextFieldSl2.getText();
        sl3 = jTextFieldSl3.getText();
        // Measured before "--" is stripped. The zero assigned below for a negated word then
        // selects the two-word branch of the keyword test.
        len3 = sl3.length();
        or1 = false;
        or2 = false;
        negWord = false;

        // "--" na začátku slova 3 znamená vyloučení záznamů s tímto slovem
        if (sl3.indexOf("--") == 0) {
            negWord = true;
            // replace removes every "--" in the word, not only the leading one. For "--treaty",
            // sl3 becomes "treaty".
            sl3 = sl3.replace("--", "");
            len3 = 0;
        }

        // The texts are lowercased the same way inside the loop. Both sides must be folded alike
        // for indexOf to match without regard to case.
        if (jCheckBoxCase.isSelected()) {
            sl1 = sl1.toLowerCase();
            sl2 = sl2.toLowerCase();
            sl3 = sl3.toLowerCase();
        }

        // or1 and or2 stay false (and) unless "NEBO" is selected for their pair.
        if (jRadioButtonN1.isSelected()) or1 = true;
        if (jRadioButtonN2.isSelected()) or2 = true;

        // Empty year fields fall back to -5000..2100. Both bounds are inclusive, so Od "1900" with
        // Do empty selects 1900 through 2100. Text that is not an integer is reported, and the
        // method then ends before vyber is cleared, so the previous selection stays.
        rOd = -5000;
        rDo = 2100;
        try {
            if (!"".equals(jTextFieldOd.getText()))
                rOd = Integer.parseInt(jTextFieldOd.getText());
            if (!"".equals(jTextFieldDo.getText()))
                rDo = Integer.parseInt(jTextFieldDo.getText());
        } catch (NumberFormatException e) {
            JOptionPane.showMessageDialog(null, "Rok Od a Do mus\u00ed b\u00fdt cel\u00e9 \u010d\u00edslo!", "Prov\u00e9st v\u00fdb\u011br", JOptionPane.INFORMATION_MESSAGE);
            return;
        }
        // Without merging the old selection is dropped here, only after the year check has passed.
        if (!jCheckBoxNemaz.isSelected()) vyber.clear();

        jLabelVybCount.setText("");
        for (Udalost zaznam : zaznamy) {
            z = zaznam.zeme;
            rok = zaznam.rok;

            // Category test. A record is skipped when a specific code is chosen and its category
            // differs, or when "C" is chosen and its country is none of the nine listed names. For
            // example, code "K" keeps records with kat "K" and skips those with "B"; with "C", a
            // record of any category is kept if its country is on the list.
            if ((!kat.equals(zaznam.kat) && !kat.equals("V") && !kat.equals("C")) || (kat.equals("C") &&
                    !("\u010cechy".equals(z)) && !("\u010cesk\u00fd st\u00e1t".equals(z)) && !("S\u00e1mova \u0159\u00ed\u0161e".equals(z)) &&
                            !("Vel. Morava".equals(z)) && !("\u010cSR".equals(z)) && !("\u010cR".equals(z)) && !("Protektor\u00e1t".equals(z)) &&
                            !("\u010cSFR".equals(z)) && !("\u010cSSR".equals(z))))
                continue;
            // Country test, applied only when country 1 is not the empty entry. With exclusion on,
            // records of country 1 are skipped. Otherwise only records whose country equals
            // country 1, 2 or 3 are kept; for example, with countries A and B chosen, a record of
            // C is skipped.
            if ((!"".equals(z1)) && (jCheckBoxZeme.isSelected() ? z1.equals(z) : !((z1.equals(z)) || (z2.equals(z)) || (z3.equals(z)))))
                continue;
            // Inclusive on both ends, so Od 1900 and Do 1900 keep only events of the year 1900.
            if (rok < rOd || rok > rDo) continue;
            text = zaznam.text;
            if (jCheckBoxCase.isSelected()) text = text.toLowerCase();
            // The whole keyword test is skipped when word 1 is empty, even if words 2 or 3 are
            // filled.
            if (!"".equals(sl1)) {
                // The condition is true when the record should be skipped. With no usable word 3,
                // it keeps a record if words 1 and 2 satisfy their and/or. Otherwise it keeps it
                // if either the 1–2 pair or the 2–3 pair holds. Trace: words "war", "peace",
                // "treaty" with 1–2 as and and 2–3 as or, on the text "treaty of peace": the 1–2
                // pair fails because "war" is absent, but the 2–3 pair holds, so the record stays.
                if (len3 == 0 ? (or1 && ((text.indexOf(sl1) < 0) && (text.indexOf(sl2) < 0)) ||
                        (!or1 && ((text.indexOf(sl1) < 0) || (text.indexOf(sl2) < 0))))
                        : (!negWord && (or1 && ((text.indexOf(sl1) < 0) && (text.indexOf(sl2) < 0)) &&
                        ((or2 && ((text.indexOf(sl2) < 0) && (text.indexOf(sl3) < 0))) ||
                                (!or2 && ((text.indexOf(sl2) < 0) || (text.indexOf(sl3) < 0)))) ||
                        (!or1 && ((text.indexOf(sl1) < 0) || (text.indexOf(sl2) < 0)) &&
                                ((or2 && ((text.indexOf(sl2) < 0) && (text.indexOf(sl3) < 0))) ||
                                        (!or2 && ((text.indexOf(sl2) < 0) || (text.indexOf(sl3) < 0))))))))
                    continue;
            }
            // The length check matters when sl3 was just "--": stripping leaves it empty, and
            // indexOf("") is 0, so without the check every record would be excluded.
            if (negWord && (text.indexOf(sl3) >= 0) && sl3.length() > 0) continue;
            // When merging, a record already in vyber is not added again; otherwise vyber was
            // cleared above and the search is skipped.
            if (!jCheckBoxNemaz.isSelected() || !vyber.contains(zaznam)) vyber.add(zaznam);
        } // end FOR
        // The unconditional removeAll below empties the model in both cases before refilling it.
        if (!jCheckBoxNemaz.isSelected()) modelVyb.removeAll();

        jLabelVybCount.setText("<html>Po\u010det z\u00e1znam\u016f ve v\u00fdb\u011bru je " + vyber.size() + "</html>");
        // Needed mainly when merging, because newly matched records are appended after the earlier
        // ones. Sorting uses Udalost's natural ordering.
        Collections.sort(vyber);
        modelVyb.removeAll();
        // Rows are added in vyber's sorted order, which keeps row i of jTableVyb equal to
        // vyber.get(i).
        for (Udalost zaznam : vyber) modelVyb.addUdalost(zaznam);
    }

    /**
     * Appends the current selection to a file the user picks, in the chosen encoding. It writes a
     * header of the criteria from the last zadatVyber run, then one line per record. An empty
     * vyber stops it with a message before any dialog opens.
     */
    private void zapisVyber() {
        if (vyber.size() <= 0) {
            JOptionPane.showMessageDialog(null, "Nebyl je\u0161t\u011b zad\u00e1n v\u00fdb\u011br!", "Zapsat v\u00fdb\u011br do souboru", JOptionPane.INFORMATION_MESSAGE);
            return;
        }
        String s = " ";
        // The chooser starts in the working directory. The extension filter only limits which
        // files are listed and adds no extension to the chosen name.
        JFileChooser fc = new JFileChooser("./");
        fc.setDialogTitle("Ulo\u017een\u00ed v\u00fdb\u011bru");
        FileNameExtensionFilter filter = new FileNameExtensionFilter("DAT & TXT soubory", "dat", "txt", "hst");
        fc.setFileFilter(filter);
        File soubor = null;
        int returnVal = fc.showSaveDialog(null);
        if (returnVal == JFileChooser.APPROVE_OPTION) {

            soubor = fc.getSelectedFile();
            PrintWriter fofw = null;
            OutputStreamWriter ofw = null;
            try {
                // The true flag opens the file for appending, so repeated saves to one file
                // accumulate selections instead of overwriting.
                FileOutputStream fws = new FileOutputStream(soubor, true);
                // An encoding name the runtime does not know throws UnsupportedEncodingException,
                // which is an IOException and is reported by the catch below.
                if (jRadioButtonWin.isSelected()) ofw = new OutputStreamWriter(fws, "Cp1250");
                else if (jRadioButtonLin.isSelected()) ofw = new OutputStreamWriter(fws, "ISO8859-2");
                else ofw = new OutputStreamWriter(fws, "UTF8");

                // PrintWriter does not throw on write errors, so failures after this point are not
                // reported. Only opening the file and creating the writer can reach the catch.
                fofw = new PrintWriter(ofw);

                // Fields z1 to sl3 and rOd/rDo hold the last selection's values, not what the
                // controls show now. The keywords appear lowercased when case folding was on, and
                // a negated word 3 appears without its "--".
                fofw.format("Podm\u00ednka v\u00fdb\u011bru:%nZem\u011b 1: %s  Zem\u011b 2: %s  Zem\u011b 3: %s%n",
                        z1, z2, z3);
                fofw.format("Kat:  %s %n", jComboBoxKat.getSelectedItem());

                // %4d sets a minimum width only, so a year such as -3000 prints in full as five
                // characters.
                fofw.format("Rok od:  %4d  Rok do: %4d %n", rOd, rDo);
                fofw.format("Slova 1-2: %s  %s  %s%n", sl1, (or1 ? "OR" : "AND"), sl2);
                fofw.format("Slova 2-3: %s  %s  %s%n", sl2, (or2 ? "OR" : "AND"), sl3);
                fofw.format("V\u00fdb\u011br%n  Rok Mes Den Zem\u011b    Kat   Ud\u00e1lost                               URL%n");

                for (Udalost zaznam : vyber) {
                    // An empty category becomes a single space so that the columns after it stay
                    // aligned.
                    s = !zaznam.kat.equals("") ? zaznam.kat : " ";
                    // Each record takes one line: year padded to 5, month and day padded to 2,
                    // then country, category and text, and the URL after a "*" marker. An empty
                    // URL leaves a bare "*".
                    fofw.format("%5d %2d %2d  %s  %s  %s   *%s%n", zaznam.rok, zaznam.mes, zaznam.den, zaznam.zeme, s, zaznam.text, zaznam.url);
                }
            } catch (IOException e) { // FileNotFoundException or file not writable 

                // Shows the exception's own message, for example when the file cannot be opened
                // for writing.
                JOptionPane.showMessageDialog(null, e.getLocalizedMessage(), "Zapsat v\u00fdb\u011br do souboru", JOptionPane.ERROR_MESSAGE);
            } finally {
                // Closing the PrintWriter also closes the OutputStreamWriter and file stream under
                // it, which flushes the buffered lines.
                if (fofw != null) fofw.close();
            }
        }
    }

    /**
     * Reads the binary data file. Each record is year, month and day as 4-byte ints followed by
     * country, text, category and URL as DataInput UTF strings. A year of -10002 or lower ends the
     * records and is followed by the country list. A truncated file throws EOFException, which
     * propagates to the constructor.
     */
    private int nactiHistPrimo(List<Udalost> zaznamy, String[] zeme) throws FileNotFoundException, IOException {
        // Wraps the resource opened in the field initialiser. A null zdroj makes the first readInt
        // throw NullPointerException.
        DataInputStream fin = new DataInputStream(zdroj);
        int rok;
        // rok <= -10002 ukončuje seznam záznamů, následuje seznam zemí
        while ((rok = fin.readInt()) > -10002) {
            // Records are appended in file order. The slider lookup and the table row mapping both
            // depend on that order.
            Udalost zaznam = new Udalost();
            zaznam.rok = rok;
            zaznam.mes = fin.readInt();
            zaznam.den = fin.readInt();
            zaznam.zeme = fin.readUTF();
            zaznam.text = fin.readUTF();
            zaznam.kat = fin.readUTF();
            zaznam.url = fin.readUTF();
            // Only links whose first character is 'h' are kept. Any other non-empty value is
            // blanked, so the link buttons report that no link exists.
            if (!zaznam.url.equals("") && zaznam.url.charAt(0) != 'h') zaznam.url = ""; // odkaz nezačínající na 'h' se zahodí
            zaznamy.add(zaznam);
        }
        // n counts the slots of zeme including slot 0, so n - 1 names follow. With n = 1 only the
        // empty entry exists.
        int n = fin.readInt();
        // Slot 0 is the empty "no country" choice. zadatVyber treats an empty country 1 as no
        // country filter.
        zeme[0] = "";
        for (int i = 1; i < n; i++) zeme[i] = fin.readUTF();
        // Always 1 when the read completes.
        return 1;
    }


    /**
     * Builds and shows the window on the Swing event thread, which is where all the handlers above
     * also run.
     */
    public static void main(String args[]) {
        /* Create and display the form */
        EventQueue.invokeLater(new Runnable() {
            public void run() {
                new Historie().setVisible(true);
            }
        });
    }
}
