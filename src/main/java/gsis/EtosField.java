/*
 * Text field that admits only digits, at most four in total, uppercasing and checking each
 * insertion before passing it to the plain document and beeping when it is refused.
 */
package gsis;

import java.awt.Toolkit;

import javax.swing.JFormattedTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.PlainDocument;

public class EtosField extends JFormattedTextField {

 /**
  * Static, so the nested document can beep; each new field reassigns it to the default toolkit.
  */
 static Toolkit toolkit;

    public EtosField() {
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
               if (!Character.isDigit(upper[i]))
               {
                 toolkit.beep();
                 return;
               }

           }
           // The limit applies to the full resulting text: with "202" present, inserting "45"
           // gives five digits and is refused.
           valid=isValid(newStr);
           if (valid)
             super.insertString(offs, new String(upper), attributes);
           else
             toolkit.beep();

      }

      public boolean isValid(String str)
      {
          if(str.length()<=4) return true;
              else return false;
      }

   }
}
