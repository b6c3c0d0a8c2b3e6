/*
 * Text field whose document uppercases each insertion and accepts it only if the resulting text is
 * at most nine characters; otherwise it beeps and drops the whole insertion.
 */
package gsis;

import java.awt.Toolkit;

import javax.swing.JFormattedTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.PlainDocument;

public class AfmAtField extends JFormattedTextField {

 /**
  * Shared by every instance and read by the static document class to beep; each constructor
  * reassigns it to the default toolkit.
  */
 static Toolkit toolkit;

    public AfmAtField() {
        toolkit = Toolkit.getDefaultToolkit();
           }


  protected Document createDefaultModel() {
       return new ValueDocument();
   }

   static class ValueDocument extends PlainDocument {
       public void insertString(int offs, String str, AttributeSet attributes) throws BadLocationException {
           String old=getText(0,getLength());
           boolean valid=false;
           // The candidate text is built from the raw insertion before uppercasing, which keeps
           // the same number of chars, so the length check sees the final size.
           String newStr = old.substring(0,offs) + str + old.substring(offs);
           if(str==null) return;
           char[] upper=str.toCharArray();
           for (int i=0;i<upper.length;i++)
           {
               upper[i]=Character.toUpperCase(upper[i]);
           }
           valid=isValid(newStr);
           if (valid)
             super.insertString(offs, new String(upper), attributes);
           else
             toolkit.beep();

      }

      public boolean isValid(String str)
      {
          if(str.length()<=9) return true;
              else return false;
      }

   }
}
