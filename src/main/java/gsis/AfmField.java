/*
 * Text field that admits only digits, up to nine in total: each insertion is checked character by
 * character, then as the would-be full text, and is rejected as a whole with a beep.
 */
package gsis;

import java.awt.Toolkit;

import javax.swing.JFormattedTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.PlainDocument;

public class AfmField extends JFormattedTextField {

 static Toolkit toolkit;

    public AfmField() {
        toolkit = Toolkit.getDefaultToolkit();
           }


  protected Document createDefaultModel() {
       return new ValueDocument();
   }

   static class ValueDocument extends PlainDocument {
       public void insertString(int offs, String str, AttributeSet attributes) throws BadLocationException {
           String old=getText(0,getLength());
           boolean valid=false;
           String newStr = old.substring(0,offs) + str + old.substring(offs);
           if(str==null) return;
           char[] upper=str.toCharArray();
           for (int i=0;i<upper.length;i++)
           {
               upper[i]=Character.toUpperCase(upper[i]);
               // One non-digit anywhere in the insertion rejects all of it, so pasting "12a"
               // inserts nothing.
               if (!Character.isDigit(upper[i]))
               {
                 toolkit.beep();
                 return;
               }

           }
           // Length is checked on the full text: with eight digits present, inserting two more
           // gives ten and is refused.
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
