/*
 * Text field accepting either a single letter E (Latin or Greek) or a number of up to four digits
 * without a leading zero. insertString screens each typed character and uppercases it, then
 * isValid judges the whole would-be text; any failure beeps and drops the insertion.
 */
package gsis;

import java.awt.Toolkit;

import javax.swing.JFormattedTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.PlainDocument;

public class EgkatastasiField extends JFormattedTextField {

 static Toolkit toolkit;

    public EgkatastasiField() {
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
               // Characters are compared after uppercasing, so a typed e or ε also passes this
               // screen; any other letter rejects the whole insertion.
               if (!Character.isDigit(upper[i])&&(!Character.toString(upper[i]).equals("E"))&&(!Character.toString(upper[i]).equals("Ε")))
               {
                 toolkit.beep();
                 return;
               }

           }
           valid=isValid(newStr);
           if (valid)
             super.insertString(offs, new String(upper), attributes);
           else
             toolkit.beep();

      }

      public boolean isValid(String str)
      {
          char[] upper=str.toCharArray();
          boolean result=true;
          if (str.length()>4) return false;
          // An E is valid only as the entire text: "12" followed by "E" gives "12E", which fails
          // the digit loop below.
          if (str.equals("E")||(str.equals("e"))||str.equals("Ε")||(str.equals("ε")))
              result=true;
          else     {
          for (int i=0;i<upper.length;i++)
          {
          upper[i]=Character.toUpperCase(upper[i]);
          if (!Character.isDigit(upper[i]))
          result=false;
          }
          }
          if (result==true)
          {
            // A lone "0" is allowed, but "05" or "0123" is refused.
            if ((str.startsWith("0"))&&(str.length()>1))
                result=false;
          }
          return result;
      }

   }
}
