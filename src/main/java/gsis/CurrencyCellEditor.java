/*
 * Table cell editor that formats numbers through a given NumberFormat. setValue turns commas into
 * dots, parses a double and shows it formatted; getCellEditorValue parses the field text with the
 * same format and formats it again, returning the raw text when parsing fails.
 */
package gsis;

import java.text.NumberFormat;
import java.text.ParseException;

import javax.swing.DefaultCellEditor;
import javax.swing.JFormattedTextField;

class CurrencyCellEditor extends DefaultCellEditor {

  private NumberFormat currencyFormat;

  public CurrencyCellEditor(final ValueField tf, NumberFormat nf) {
    super(tf);
    currencyFormat = nf;
    // On focus loss the field commits its current edit rather than reverting it.
    tf.setFocusLostBehavior(JFormattedTextField.COMMIT);
    tf.setHorizontalAlignment(JFormattedTextField.RIGHT);
    tf.setBorder(null); // Eliminate annoying box.

    delegate = new EditorDelegate() {
      public void setValue(Object param) {
              String _value=null;
              if (param!=null)
                   _value=substituteString(param.toString(),",",".");
              try{
                // Null or empty values clear the field; anything else must parse as a double after
                // comma replacement, e.g. "12,5" becomes 12.5, while "1.234,5" becomes "1.234.5"
                // and throws NumberFormatException, landing in the catch below.
                if((_value!=null)&&(!_value.equals("")))
                {
                   double d = Double.parseDouble(substituteString(_value,",","."));
                   String _format= currencyFormat.format(d);
                   // setText installs no formatter, whose filter would bypass the ValueField checks
                   tf.setText(_format);
                  }
                else
                  tf.setText("");
                }
                catch(RuntimeException e){
                  e.printStackTrace();
                  tf.setValue("XXXXXXX");
                }
      }

      public Object getCellEditorValue() {
              String _field= "";
              try {
                  _field= tf.getText();
                  Number _number=currencyFormat.parse(_field);
                  double _parsed=_number.doubleValue();
                  return currencyFormat.format(_parsed);
              } catch (ParseException e) {
                  return _field;
              }
      }
    };

  }

  // Replaces every occurrence of stbefore in texttbp with stafter.
  protected String substituteString(String texttbp, String stbefore,String stafter)
  {
      String part1;
      String part2;
      int i=0;
      String tbptext=texttbp;

      // Each pass rewrites the first remaining match and rescans from the start, e.g. "1,2,3"
      // becomes "1.2,3" then "1.2.3".
      while (tbptext.indexOf(stbefore)!=-1)
      {
          i=tbptext.indexOf(stbefore);
          part1=tbptext.substring(0,i);
          part2=tbptext.substring(part1.length()+stbefore.length(),tbptext.length());
          tbptext=part1+stafter+part2;
      }
       return tbptext;
  }


}
