/*
 * Drives the main window through loadFile and its print button: the sample file fills the header
 * fields and both tables, a damaged file opens the error dialog and leaves the tables empty, and
 * printing writes PelProm.html and shows a preview frame. After each test every open window is
 * disposed, so a dialog or preview from one test is not found by the next.
 */
package gsis;

import static org.junit.Assert.*;

import java.awt.Frame;
import java.awt.Window;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.regex.Pattern;
import java.util.Vector;

import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;

import org.junit.After;
import org.junit.Test;

public class KvsAppTest {

  KvsApp app = new KvsApp();

  @After
  public void closeWindows() {
    // Window.getWindows also returns the error dialog and the preview frame that loadFile and the
    // print button open, not just the app's own frame.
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
    // Clearing the editor first lets the typed pieces build "12,5" from nothing; stopping the edit
    // then commits it through the cell editor's two-decimal format.
    amount.setText("");
    FieldsTest.type(amount, "1");
    FieldsTest.type(amount, "x");
    FieldsTest.type(amount, "2,5");
    app.pelTable.getCellEditor().stopCellEditing();
    // The edit reaches the bean's row because the table model was built on the bean's own row
    // Vectors.
    assertEquals("12,50", ((Vector) app.kvsFileBean.getKvsListPel().get(1)).get(9));
  }

  @Test
  public void rejectedFileOpensTheErrorList() throws Exception {
    List<String> lines = KvsFileTest.sampleLines();
    // Cutting the third line to 149 characters breaks the 150-character line length, so the whole
    // file is rejected.
    lines.set(2, lines.get(2).substring(0, 149));
    app.loadFile(KvsFileTest.write(lines));
    // The test takes the app's first owned window as the error dialog that loadFile opened.
    ErrorDialog dialog = (ErrorDialog) app.getOwnedWindows()[0];
    assertTrue(dialog.isVisible());
    ErrorDialogTest.waitFor(() -> dialog.jEditorPane1.getText().contains("Γραμμή 3: ΤΟ ΜΗΚΟΣ ΤΗΣ ΓΡΑΜΜΗΣ"));
    assertEquals(0, app.pelTable.getRowCount());
  }

  static String printout(KvsApp app) throws Exception {
    app.printButton.doClick();
    String page = new String(Files.readAllBytes(Paths.get("PelProm.html")), "ISO-8859-7");
    // A $name$ still left in the page would mean a template name got no value, so the test fails
    // on it.
    assertFalse(Pattern.compile("\\$\\w+\\$").matcher(page).find());
    return page;
  }

  @Test
  public void printWritesTheStatementsAndOpensThePreview() throws Exception {
    app.loadFile(KvsFileTest.samplePath());
    // Changing a cell before printing checks that the printout takes the rows as edited in the
    // window, not as read from the file.
    app.pelTable.setValueAt("ΔΕΛΤΑ ΑΕ", 1, 1);
    String page = printout(app);
    for (String text : new String[] {"ΠΑΠΑΔΟΠΟΥΛΟΣ ΓΙΩΡΓ", "094019245", ">2006<", "ΣΤΑΔΙΟΥ 12",
        ">1<", "123456783", "ΑΛΦΑ ΕΜΠΟΡΙΚΗ ΑΕ", "ΚΟΡΙΝΘΟΥ 5, ΠΑΤΡΑ 26221", ">1234,56<",
        ">2<", "800123456", "ΔΕΛΤΑ ΑΕ", ">500,00<", ">20,00<", ">4<", ">1854,56<",
        "998877666", "ΓΑΜΜΑ ΟΕ", ">750,00<", ">10,00<", ">760,00<"})
      assertTrue(text, page.contains(text));
    JEditorPane preview = null;
    // The preview is taken to be the showing frame, other than the app, with the app's title,
    // holding a JScrollPane around a JEditorPane as its first content component.
    for (Frame frame : Frame.getFrames())
      if (frame != app && frame.isShowing() && KvsApp.TITLE.equals(frame.getTitle()))
        preview = (JEditorPane) ((JScrollPane) ((JFrame) frame).getContentPane().getComponent(0)).getViewport().getView();
    Document document = preview.getDocument();
    // Polls rather than reads once, since the preview document may not hold the page yet.
    ErrorDialogTest.waitFor(() -> {
      try {
        return document.getText(0, document.getLength()).contains("ΔΕΛΤΑ ΑΕ");
      }
      catch(BadLocationException e) {
        return false;
      }
    });

    // Without suppliers there is no type 5 row: their totals are left blank
    List<String> lines = KvsFileTest.sampleLines();
    // Indexes 5 and 6 hold the only supplier row and the type 5 row, so the customers' total must
    // still print while the suppliers' name and total are gone.
    lines.subList(5, 7).clear();
    app.loadFile(KvsFileTest.write(lines));
    page = printout(app);
    assertTrue(page.contains(">1854,56<"));
    assertFalse(page.contains("ΓΑΜΜΑ ΟΕ") || page.contains(">760,00<"));
  }
}
