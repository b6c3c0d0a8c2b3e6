/*
 * Checks the error dialog against a KvsErrors.txt in the working directory: a fault line written
 * there appears in its pane and the OK button disposes it, while with no file the pane shows an
 * explanatory message instead.
 */
package gsis;

import static org.junit.Assert.*;

import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import org.junit.Test;

public class ErrorDialogTest {

  /**
   * Polls up to 100 times at 50 ms, about five seconds, since the test does not count on the pane
   * being filled when setVisible returns; the last assert fails the test if the text never
   * appears.
   */
  static void waitFor(BooleanSupplier condition) throws InterruptedException {
    for (int i = 0; i < 100 && !condition.getAsBoolean(); i++)
      Thread.sleep(50);
    assertTrue(condition.getAsBoolean());
  }

  @Test
  public void showsKvsErrorsOnceActivatedAndClosesOnOk() throws Exception {
    Files.write(Paths.get("KvsErrors.txt"), "Γραμμή 3: ΛΑΘΟΣ ΑΦΜ ΠΕΛΑΤΗ\r\n".getBytes(Charset.defaultCharset()));
    ErrorDialog dialog = new ErrorDialog();
    dialog.setVisible(true);
    waitFor(() -> dialog.jEditorPane1.getText().contains("Γραμμή 3: ΛΑΘΟΣ ΑΦΜ ΠΕΛΑΤΗ"));
    dialog.jButton1.doClick();
    assertFalse(dialog.isDisplayable());
  }

  @Test
  public void explainsWhenKvsErrorsIsMissing() throws Exception {
    Files.deleteIfExists(Paths.get("KvsErrors.txt"));
    ErrorDialog dialog = new ErrorDialog();
    dialog.setVisible(true);
    waitFor(() -> dialog.jEditorPane1.getText().contains("ΔΕΝ ΕΙΝΑΙ ΕΓΚΥΡΟ"));
    dialog.dispose();
  }
}
