package gsis;

import java.awt.Toolkit;
import java.text.DecimalFormat;
import java.text.NumberFormat;

import javax.swing.JFormattedTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.PlainDocument;

public class ValueField extends JFormattedTextField {

	/**
	 * Shared by all fields and set by each constructor; the documents use it to beep on rejected
	 * input.
	 */
	static Toolkit toolkit;

	public ValueField() {

		toolkit = Toolkit.getDefaultToolkit();

	}

	protected Document createDefaultModel() {

		return new ValueDocument();

	}

	static class ValueDocument extends PlainDocument {

		public void insertString(int offs, String str, AttributeSet attrs)
				throws BadLocationException {

			String old = getText(0, getLength());
			boolean valid = false;

			// The whole resulting text is validated, not just the inserted piece. Text that does
			// not parse yet, such as a lone "." or "-", is refused.
			String newStr = old.substring(0, offs) + str
					+ old.substring(offs);

			if (str == null) {
				return;
			}
				
			char[] upper = str.toCharArray();
			for (int i = 0; i < upper.length; i++) {
				upper[i] = Character.toUpperCase(upper[i]);

			}

			valid = isValid(newStr);

			if (valid) {
				super.insertString(offs, new String(upper), attrs);
			}
			else
			{
				toolkit.beep();
			}
			
		}

		public boolean isValid(String str) {

			double value;
			String valstring;
			
			NumberFormat formatter = new DecimalFormat("0.00");          
				
			// A comma is accepted as the decimal separator by turning it into a dot before
			// parsing. Only digits, a sign and one separator are let through, as parseDouble
			// also takes "1d", "1e5" or "Infinity".
			if (!str.matches("[-+]?[0-9]*[.,]?[0-9]*"))
				return false;
			try
			{value =  Double.parseDouble(substituteString(str, ",", "."));}
			catch (NumberFormatException e)
			{return false;}
		
		          
            // With two decimals the limit is 14 integer digits, e.g. "99999999999999,99" is 17
            // characters. The comma check only matches when the default locale uses a comma as
            // decimal separator.
            valstring = formatter.format(value); 
            
            //elegxos indexofull 
            if ((valstring.indexOf(",")> 14) || valstring.length() > 17)
            	return false;
          
			return true;
		}
		
			protected String substituteString(String texttbp, String stbefore,
		String stafter) {

		int i;
		String part1, part2;
		String tbptext = texttbp;

		while (tbptext.indexOf(stbefore) != -1) {// ipharxei alilosixia

			i = tbptext.indexOf(stbefore);
			part1 = tbptext.substring(0, i);
			part2 = tbptext
					.substring(part1.length() + stbefore.length(), tbptext
							.length());

			tbptext = part1 + stafter + part2;// ola το html string μετά την 1ος
											  // αντικατάσταση

		}

		return tbptext;
	}

	}

}
