package gsis;

import java.awt.Toolkit;

import javax.swing.JFormattedTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.PlainDocument;

/**
 * This class is for the formatted text field (allows only digits).
 *
 * The class allows only digits apart from delete and backspace.
 * The class also has a method for checking the length of
 * the inserted value. If it is greater than 7 characters 
 * the insertion is not allowed. 
 * 
 */
public class PlithosField extends JFormattedTextField
{
  //Used for beeping when an input is rejected
  static Toolkit toolkit;

  public PlithosField()
  {
    // The field is static, so every new instance reassigns the same shared Toolkit.
    toolkit = Toolkit.getDefaultToolkit();
  }

  protected Document createDefaultModel()
  {
    // Returns the filtering document, so the checks below apply to typed and pasted text alike.
    // Removals are never filtered.
    return new ValueDocument();
  }

  static class ValueDocument extends PlainDocument
  {
    //This method overrides the insertString of the base class PlainDocument
    public void insertString(int offs, String str, AttributeSet a)
        throws BadLocationException
    {

      String inputString = getText(0, getLength());
      String newInputString;
      //Flag denoting if the input string is valid
      boolean stringIsOK = false; 
      
      newInputString = inputString.substring(0, offs) + str
        + inputString.substring(offs);

      //Nothing to insert
      if (str == null)
        return;

      // A single non-digit rejects the whole inserted string, not just that character.
      // Character.isDigit also accepts non-ASCII Unicode digits.
      char[] upper = str.toCharArray();

      //Allow only digits
      for (int i = 0; i < upper.length; i++)
      {
        upper[i] = Character.toUpperCase(upper[i]);
        if (!Character.isDigit(upper[i]))
        {
          //Saves the character from being inserted
          toolkit.beep();
          return;
        }
      }

      //Extra check for string length (TODO:Check also for validity)
      stringIsOK = this.isValid(newInputString);
      // The check runs on the text as it would be after insertion: "123456" plus "78" gives 8
      // characters, so it is rejected with a beep.
      if (stringIsOK == true)
        super.insertString(offs, new String(upper), a);
      else
        toolkit.beep();
    }

    //Check validity of the input string
    public boolean isValid(String inString)
    {
      // The limit counts characters of the whole field, so 7 is the maximum total length, not the
      // length of one insert.
      //TODO:Should not be hardcoded
      if (inString.length() <= 7)
        return true;
      else
        return false;
    }
  }
}
