package gsis;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Arrays;
import java.util.Locale;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.DefaultCellEditor;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumnModel;

/**
 * The main window: opens a KVS file, shows the declarant, the customers and the suppliers for
 * editing.
 */
public class KvsApp extends JFrame {

  static final String TITLE = "ΣΥΓΚΕΝΤΡΩΤΙΚΕΣ ΚΑΤΑΣΤΑΣΕΙΣ ΠΕΛΑΤΩΝ - ΠΡΟΜΗΘΕΥΤΩΝ";

  JPanel jPanel1 = new JPanel();
  JPanel jPanel2 = new JPanel();
  GridLayout gridLayout1 = new GridLayout(2, 1);
  JButton openButton = new JButton();
  AfmField afmField = new AfmField();
  EtosField etosField = new EtosField();
  EgkatastasiField egkatastasiField = new EgkatastasiField();
  JTable pelTable = new JTable();
  JTable promTable = new JTable();
  JScrollPane pelScrollPane = new JScrollPane(pelTable);
  JScrollPane promScrollPane = new JScrollPane(promTable);

  KvsFileBean kvsFileBean;
  //The last cell changed by the user in each table
  int[] lastSelectedPel = new int[3];
  int[] lastSelectedProm = new int[3];

  public KvsApp() {
    super(TITLE);
    try {
      jbInit();
    }
    catch(Exception exception) {
      exception.printStackTrace();
    }
  }

  private void jbInit() throws Exception {
    this.addWindowListener(new ExitListener());
    openButton.setText("Άνοιγμα αρχείου");
    openButton.addActionListener(new KvsApp_openButton_actionAdapter(this));
    afmField.setColumns(9);
    etosField.setColumns(4);
    egkatastasiField.setColumns(4);
    jPanel1.add(openButton);
    jPanel1.add(new JLabel("ΑΦΜ:"));
    jPanel1.add(afmField);
    jPanel1.add(new JLabel("Έτος:"));
    jPanel1.add(etosField);
    jPanel1.add(new JLabel("Εγκατάσταση:"));
    jPanel1.add(egkatastasiField);
    pelScrollPane.setBorder(BorderFactory.createTitledBorder("ΣΤΟΙΧΕΙΑ ΠΕΛΑΤΩΝ"));
    promScrollPane.setBorder(BorderFactory.createTitledBorder("ΣΤΟΙΧΕΙΑ ΠΡΟΜΗΘΕΥΤΩΝ"));
    jPanel2.setLayout(gridLayout1);
    jPanel2.add(pelScrollPane);
    jPanel2.add(promScrollPane);
    getContentPane().add(jPanel1, BorderLayout.NORTH);
    getContentPane().add(jPanel2, BorderLayout.CENTER);
    setSize(1000, 700);
  }

  public void openButton_actionPerformed(ActionEvent e) {
    JFileChooser chooser = new JFileChooser(".");
    if (chooser.showOpenDialog(this) == JFileChooser.APPROVE_OPTION)
      loadFile(chooser.getSelectedFile().getPath());
  }

  /**
   * A rejected file comes back as an empty bean, and the faults are shown from KvsErrors.txt.
   */
  public void loadFile(String infilename) {
    KvsFileBean bean = new KvsFile().kvsFileReturn(infilename);
    if (bean.getKvsListTotals() == null || bean.getKvsListTotals().isEmpty()) {
      ErrorDialog errorDialog = new ErrorDialog(this, TITLE, false);
      errorDialog.setSize(700, 400);
      errorDialog.setLocationRelativeTo(this);
      errorDialog.setVisible(true);
      return;
    }
    kvsFileBean = bean;
    // The type 1 row follows the type 0 row
    Vector declarant = (Vector) bean.getKvsListTotals().get(1);
    afmField.setText((String) declarant.elementAt(4));
    etosField.setText((String) declarant.elementAt(0));
    egkatastasiField.setText((String) declarant.elementAt(13));
    setTable(pelTable, bean.getKvsListPel(), lastSelectedPel);
    setTable(promTable, bean.getKvsListProm(), lastSelectedProm);
  }

  /**
   * The model holds the bean's own row Vectors, so edits land in them.
   */
  private void setTable(JTable table, Vector rows, int[] lastSelected) {
    Vector columnNames = new Vector(Arrays.asList(new String[] {"ΑΦΜ", "Επωνυμία", "Επάγγελμα",
        "Υπόχρεος", "Πόλη", "Οδός", "Αριθμός", "Τ.Κ.", "Πλήθος", "Αξία", "α/α"}));
    DefaultTableModel model = new DefaultTableModel(rows, columnNames);
    table.setModel(model);
    TableColumnModel columns = table.getColumnModel();
    columns.getColumn(0).setCellEditor(new DefaultCellEditor(new AfmAtField()));
    columns.getColumn(3).setCellEditor(new DefaultCellEditor(new YpoxreosField()));
    columns.getColumn(8).setCellEditor(new DefaultCellEditor(new PlithosField()));
    // Two decimals with a decimal comma, as the file's amounts are shown
    columns.getColumn(9).setCellEditor(new CurrencyCellEditor(new ValueField(),
        new DecimalFormat("0.00", new DecimalFormatSymbols(new Locale("el", "GR")))));
    model.addTableModelListener(new MyTableModelListener(table, lastSelected));
  }

  public static void main(String[] args) {
    KvsApp frame = new KvsApp();
    frame.setVisible(true);
  }
}
