/*
 * Loads the sample KVS file through KvsFile and checks the bean's customers, suppliers and totals
 * rows, then writes damaged copies and checks that each fault is listed in KvsErrors.txt with its
 * line number while the customers' list stays null. The helpers share the working directory: write
 * always overwrites damaged.kvs, and errorsFor deletes KvsErrors.txt first so text left by an
 * earlier run cannot pass the check.
 */
package gsis;

import static org.junit.Assert.*;

import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class KvsFileTest {

  /**
   * Reading the sample and writing damaged copies both use Cp1253, so Greek text read from the
   * file is written back as the same bytes.
   */
  static final Charset CP1253 = Charset.forName("Cp1253");

  static String samplePath() throws Exception {
    return Paths.get(KvsFileTest.class.getResource("/sample.kvs").toURI()).toString();
  }

  static List<String> sampleLines() throws Exception {
    // Copied into an ArrayList because the tests set, add and remove lines, which the list Files
    // returns is not promised to allow.
    return new ArrayList<String>(Files.readAllLines(Paths.get(samplePath()), CP1253));
  }

  /** Writes the lines as a KVS file in the working directory and returns its path. */
  static String write(List<String> lines) throws Exception {
    Path path = Paths.get("damaged.kvs");
    // Every line, the last included, ends in CR LF.
    Files.write(path, (String.join("\r\n", lines) + "\r\n").getBytes(CP1253));
    return path.toString();
  }

  static String errorsFor(List<String> lines) throws Exception {
    Files.deleteIfExists(Paths.get("KvsErrors.txt"));
    KvsFileBean bean = new KvsFile().kvsFileReturn(write(lines));
    assertNull(bean.getKvsListPel());
    return new String(Files.readAllBytes(Paths.get("KvsErrors.txt")), Charset.defaultCharset());
  }

  @Test
  public void sampleFileLoadsIntoBean() throws Exception {
    KvsFileBean bean = new KvsFile().kvsFileReturn(samplePath());
    assertEquals(2, bean.getKvsListPel().size());
    assertEquals(Arrays.asList("123456783", "ΑΛΦΑ ΕΜΠΟΡΙΚΗ ΑΕ", "ΧΟΝΔΡΕΜΠΟΡΙΟ", "0", "ΠΑΤΡΑ",
        "ΚΟΡΙΝΘΟΥ", "5", "26221", "3", "1234,56", "1"), bean.getKvsListPel().get(0));
    assertEquals("2", ((List) bean.getKvsListPel().get(1)).get(10));
    assertEquals(Arrays.asList("998877666", "ΓΑΜΜΑ ΟΕ", "ΠΑΡΑΓΩΓΗ", "0", "ΛΑΡΙΣΑ", "ΠΑΝΟΣ", "3",
        "41222", "2", "750,00", "1"), bean.getKvsListProm().get(0));
    List totals = bean.getKvsListTotals();
    // Four totals rows in file order: the type 0 row, the type 1 declarant row, the type 3 row and
    // the type 5 row, matching the indexes KvsApp reads (1, 2 and the last).
    assertEquals(4, totals.size());
    assertEquals(Arrays.asList("IL01"), totals.get(0));
    List declarant = (List) totals.get(1);
    assertEquals(Arrays.asList("2006", "1101", "094019245", "E"),
        Arrays.asList(declarant.get(0), declarant.get(1), declarant.get(4), declarant.get(13)));
    // Amounts come back with a decimal comma and two decimals, while a count keeps its zero-padded
    // form next to a plain copy.
    assertEquals(Arrays.asList("100,00", "20,00", "0000000000000004", "4", "1854,56"), totals.get(2));
    assertEquals(Arrays.asList("10,00", "0000000000000002", "2", "760,00"), totals.get(3));
    assertTrue(bean.gethasLine3());
    assertTrue(bean.gethasLine5());
  }

  @Test
  public void blankTotalsAmountsCountAsZero() throws Exception {
    List<String> lines = sampleLines();
    String sales = lines.get(4), buys = lines.get(6), blank = "                ";
    // Sixteen spaces blank the type 3 row's first amount, 100,00, and the grand total at
    // characters 51 to 66 drops by that much, from 1854,56 to 1754,56, so only the blank field
    // differs from a valid row; the type 5 row gets the same treatment, 760,00 less 10,00 making
    // 750,00.
    lines.set(4, "3 " + blank + sales.substring(18, 51) + "0000000000175456" + sales.substring(67));
    lines.set(6, buys.substring(0, 19) + blank + buys.substring(35, 51) + "0000000000075000"
        + buys.substring(67));
    List totals = new KvsFile().kvsFileReturn(write(lines)).getKvsListTotals();
    // Both blanked amounts come back as "0,00" instead of failing the file.
    assertEquals("0,00", ((List) totals.get(2)).get(0));
    assertEquals("0,00", ((List) totals.get(3)).get(0));
  }

  @Test
  public void faultsAreListedInKvsErrors() throws Exception {
    List<String> lines = sampleLines();
    String customer = lines.get(2);

    lines.set(2, customer.substring(0, 14) + "4" + customer.substring(15));
    assertTrue(errorsFor(lines).contains("Γραμμή 3: ΛΑΘΟΣ ΑΦΜ ΠΕΛΑΤΗ:   123456784"));

    lines = sampleLines();
    lines.add(2, lines.remove(5));
    assertTrue(errorsFor(lines).contains("Γραμμή 4: ΕΧΕΙ ΕΙΣΑΧΘΕΙ RECORD ΤΥΠΟΥ 2 ΜΕΤΑ ΑΠΟ RECORD ΤΥΠΟΥ 4"));

    lines = sampleLines();
    String totals = lines.get(4);
    // Raising the type 3 row's sales total by one cent, to 1854,57, makes it disagree with the sum
    // of the customers' amounts.
    lines.set(4, totals.substring(0, 51) + "0000000000185457" + totals.substring(67));
    assertTrue(errorsFor(lines).contains("Γραμμή 5: ΛΑΘΟΣ ΣΤΟ ΓΕΝΙΚΟ ΣΥΝΟΛΟ ΑΞΙΑΣ ΠΩΛΗΣΕΩΝ"));

    lines = sampleLines();
    lines.set(2, customer.substring(0, 149));
    assertTrue(errorsFor(lines).contains("Γραμμή 3: ΤΟ ΜΗΚΟΣ ΤΗΣ ΓΡΑΜΜΗΣ ΔΕΝ  ΕΙΝΑΙ 150 ΧΑΡΑΚΤΗΡΕΣ"));

    lines = sampleLines();
    lines.add(3, customer);
    assertTrue(errorsFor(lines).contains(
        "Γραμμή 4: Ο ΑΦΜ ΠΕΛΑΤΗ:   123456783 ΕΜΦΑΝΙΖΕΤΑΙ ΠΕΡΙΣΣΟΤΕΡΕΣ ΑΠΟ ΜΙΑ ΦΟΡΕΣ"));
  }
}
