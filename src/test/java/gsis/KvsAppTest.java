package gsis;

import static org.junit.Assert.*;

import java.awt.Window;
import java.util.List;
import java.util.Vector;

import javax.swing.JTextField;

import org.junit.After;
import org.junit.Test;

public class KvsAppTest {

  KvsApp app = new KvsApp();

  @After
  public void closeWindows() {
    for (Window window : Window.getWindows())
      window.dispose();
  }

  @Test
  public void sampleFileFillsHeaderAndTables() throws Exception {
    app.loadFile(KvsFileTest.samplePath());
    assertEquals("094019245", app.afmField.getText());
    assertEquals("2006", app.etosField.getText());
    assertEquals("E", app.egkatastasiField.getText());
    assertEquals(2, app.pelTable.getRowCount());
    assertEquals("ΑΛΦΑ ΕΜΠΟΡΙΚΗ ΑΕ", app.pelTable.getValueAt(0, 1));
    assertEquals(1, app.promTable.getRowCount());
    assertEquals("ΓΑΜΜΑ ΟΕ", app.promTable.getValueAt(0, 1));

    // The amount cell refuses a letter and writes two decimals with a comma, into the bean's row
    app.pelTable.editCellAt(1, 9);
    JTextField amount = (JTextField) app.pelTable.getEditorComponent();
    amount.setText("");
    FieldsTest.type(amount, "1");
    FieldsTest.type(amount, "x");
    FieldsTest.type(amount, "2,5");
    app.pelTable.getCellEditor().stopCellEditing();
    assertEquals("12,50", ((Vector) app.kvsFileBean.getKvsListPel().get(1)).get(9));
  }

  @Test
  public void rejectedFileOpensTheErrorList() throws Exception {
    List<String> lines = KvsFileTest.sampleLines();
    lines.set(2, lines.get(2).substring(0, 149));
    app.loadFile(KvsFileTest.write(lines));
    ErrorDialog dialog = (ErrorDialog) app.getOwnedWindows()[0];
    assertTrue(dialog.isVisible());
    ErrorDialogTest.waitFor(() -> dialog.jEditorPane1.getText().contains("Γραμμή 3: ΤΟ ΜΗΚΟΣ ΤΗΣ ΓΡΑΜΜΗΣ"));
    assertEquals(0, app.pelTable.getRowCount());
  }
}
