/*
 * Types pieces of text at the end of each input field and checks what stays: a piece that breaks
 * the field's rule is dropped whole, so the text is left as it was before that piece.
 */
package gsis;

import static org.junit.Assert.*;

import javax.swing.JTextField;

import org.junit.Test;

public class FieldsTest {

  /** Types or pastes the text at the end of the field, and returns what the field then holds. */
  static String type(JTextField field, String text) {
    // Moving the caret to the end makes replaceSelection append, as a keystroke or paste at the
    // end would, so each call builds on the text the earlier calls left.
    field.setCaretPosition(field.getDocument().getLength());
    field.replaceSelection(text);
    return field.getText();
  }

  @Test
  public void eachFieldLetsInOnlyWhatItsRuleAllows() {
    AfmField afm = new AfmField();
    assertEquals("12345678", type(afm, "12345678"));
    // The piece "9a" is refused as a whole, not just its letter, so the eight digits stay; a ninth
    // digit is taken and a tenth refused, which caps the field at nine.
    assertEquals("12345678", type(afm, "9a"));
    assertEquals("123456789", type(afm, "9"));
    assertEquals("123456789", type(afm, "0"));

    AfmAtField afmAt = new AfmAtField();
    // Lower-case letters come back upper-case, and a further six letters after these four are
    // refused.
    assertEquals("AB12", type(afmAt, "ab12"));
    assertEquals("AB12", type(afmAt, "cdefgh"));

    EtosField etos = new EtosField();
    assertEquals("", type(etos, "20o6"));
    assertEquals("2006", type(etos, "2006"));
    assertEquals("2006", type(etos, "7"));

    EgkatastasiField egkatastasi = new EgkatastasiField();
    assertEquals("E", type(egkatastasi, "e"));
    assertEquals("E", type(egkatastasi, "1"));
    assertEquals("Ε", type(new EgkatastasiField(), "Ε"));
    egkatastasi = new EgkatastasiField();
    assertEquals("0", type(egkatastasi, "0"));
    assertEquals("0", type(egkatastasi, "7"));
    egkatastasi = new EgkatastasiField();
    assertEquals("1200", type(egkatastasi, "1200"));
    assertEquals("1200", type(egkatastasi, "5"));
    assertEquals("", type(new EgkatastasiField(), "X"));

    PlithosField plithos = new PlithosField();
    assertEquals("", type(plithos, "1x"));
    assertEquals("1234567", type(plithos, "1234567"));
    assertEquals("1234567", type(plithos, "8"));

    ValueField value = new ValueField();
    // One decimal comma is taken; a second comma and any letter are refused, "Infinity" gives
    // nothing, and 14 digits fit while 15 are refused.
    assertEquals("1234,5", type(value, "1234,5"));
    assertEquals("1234,5", type(value, "x"));
    assertEquals("1234,5", type(value, ","));
    assertEquals("1234,5", type(value, "d"));
    assertEquals("", type(new ValueField(), "Infinity"));
    assertEquals("12345678901234", type(new ValueField(), "12345678901234"));
    assertEquals("", type(new ValueField(), "123456789012345"));

    YpoxreosField ypoxreos = new YpoxreosField();
    assertEquals("", type(ypoxreos, "2"));
    assertEquals("1", type(ypoxreos, "1"));
    assertEquals("1", type(ypoxreos, "0"));
  }
}
