package gsis;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Arrays;
import java.util.List;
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
 * editing, and prints the statements.
 */
public class KvsApp extends JFrame {

  static final String TITLE = "ΣΥΓΚΕΝΤΡΩΤΙΚΕΣ ΚΑΤΑΣΤΑΣΕΙΣ ΠΕΛΑΤΩΝ - ΠΡΟΜΗΘΕΥΤΩΝ";

  JPanel jPanel1 = new JPanel();
  JPanel jPanel2 = new JPanel();
  GridLayout gridLayout1 = new GridLayout(2, 1);
  JButton openButton = new JButton();
  JButton printButton = new JButton();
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
    printButton.setText("Εκτύπωση");
    printButton.setEnabled(false);
    printButton.addActionListener(new KvsApp_printButton_actionAdapter(this));
    jPanel1.add(printButton);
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
    printButton.setEnabled(true);
  }

  /**
   * Writes the statements, as they stand in the window, to PelProm.html and opens the preview.
   */
  public void printButton_actionPerformed(ActionEvent e) {
    if (pelTable.isEditing())
      pelTable.getCellEditor().stopCellEditing();
    if (promTable.isEditing())
      promTable.getCellEditor().stopCellEditing();
    PrintKvs printKvs = new PrintKvs();
    try {
      KvsVectorsBean vectors = makeVectors();
      String page = printKvs.includePAGEHTML2(KvsConstants.part1 + KvsConstants.part2
          + KvsConstants.part3 + KvsConstants.part4, vectors.getParam(), vectors.getVal(),
          vectors.getLparam(), vectors.getLval(), vectors.getRepeat());
      // ISO-8859-7, the charset that the preview pane reads
      OutputStreamWriter out = new OutputStreamWriter(new FileOutputStream("PelProm.html"), "ISO-8859-7");
      out.write(page);
      out.close();
    }
    catch(IOException exception) {
      exception.printStackTrace();
      return;
    }
    printKvs.printFile();
  }

  /**
   * The customers' rows and then the suppliers' rows fill the two <SP> blocks; the declarant and
   * the totals rows fill the plain $...$ names.
   */
  private KvsVectorsBean makeVectors() {
    Vector lval = new Vector(kvsFileBean.getKvsListPel());
    lval.addAll(kvsFileBean.getKvsListProm());
    Vector repeat = new Vector();
    repeat.add("" + kvsFileBean.getKvsListPel().size());
    repeat.add("" + lval.size());
    Vector lparam = new Vector();
    lparam.add(rowNames("Pel"));
    lparam.add(rowNames("Prom"));

    List totals = kvsFileBean.getKvsListTotals();
    Vector declarant = (Vector) totals.get(1);
    // The type 3 row follows the type 1 row, and the type 5 row comes last
    Vector line3 = kvsFileBean.gethasLine3() ? (Vector) totals.get(2) : new Vector();
    Vector line5 = kvsFileBean.gethasLine5() ? (Vector) totals.get(totals.size() - 1) : new Vector();
    Vector param = new Vector(Arrays.asList(new String[] {"$apptype$", "$doy$", "$etos$",
        "$arfakelou$", "$eponymia$", "$afmdhl$", "$antikeimeno$", "$poli$", "$odos$",
        "$arithmos$", "$tk$", "$thl$", "$dhmosioPel$", "$synolotimolPel$", "$synoloaxiasPel$",
        "$dhmosioProml$", "$synolotimolProm$", "$synoloaxiasProm$"}));
    Vector val = new Vector(Arrays.asList(new Object[] {TITLE, declarant.elementAt(1),
        etosField.getText(), declarant.elementAt(2), declarant.elementAt(3), afmField.getText(),
        declarant.elementAt(5), declarant.elementAt(6), declarant.elementAt(7),
        declarant.elementAt(8), declarant.elementAt(9), declarant.elementAt(10),
        total(line3, 1), total(line3, 3), total(line3, 4),
        total(line5, 0), total(line5, 2), total(line5, 3)}));
    return new KvsVectorsBean(param, val, lparam, lval, repeat);
  }

  // A missing totals row leaves its names blank
  private String total(Vector line, int index) {
    return line.isEmpty() ? "" : (String) line.elementAt(index);
  }

  // The template's names for the items of a row Vector, in their order; the Επάγγελμα item has no
  // place in the template
  private Vector rowNames(String side) {
    String[] names = {"afm", "eponymia", "epaggelma", "ypoxreos", "poli", "odos", "arithmos",
        "tk", "plithos", "axia", "aa"};
    Vector rowNames = new Vector();
    for (int i = 0; i < names.length; i++)
      rowNames.add("$" + names[i] + side + "$");
    return rowNames;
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
