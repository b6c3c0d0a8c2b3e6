/*
 * Text field that accepts only a single 0 or 1: its document beeps and rejects any insert whose
 * characters are not 0 or 1 or that would make the text longer than one character. The constructor
 * sets the shared static toolkit used for beeping, so a field must be constructed before typing
 * reaches the document.
 */
package gsis;

import java.awt.Toolkit;

import javax.swing.JFormattedTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.PlainDocument;

public class YpoxreosField extends JFormattedTextField {

	static Toolkit toolkit;

	public YpoxreosField() {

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

			String newStr = old.substring(0, offs) + str
					+ old.substring(offs);

			if (str == null) {
				return;
			}

			// Example: with an empty field, typing "1" gives newStr "1" and is inserted; with "0"
			// already there, typing "1" gives "01", which isValid rejects with a beep.
			char[] upper = str.toCharArray();
			for (int i = 0; i < upper.length; i++) {
				upper[i] = Character.toUpperCase(upper[i]);

				if (!Character.toString(upper[i]).equals("1")
						&& (!Character.toString(upper[i]).equals("0"))) {

					toolkit.beep();
					return;
				}

				valid = isValid(newStr);

				if (valid) {
					super.insertString(offs, new String(upper), attrs);
				} else {
					toolkit.beep();
				}

			}
		}

		public boolean isValid(String str) {

			boolean result = false;

			if (str.length() > 1) {
				return false;
			}

			if (str.equals("1") || str.equals("0")) {
				result = true;
			}

			return result;

		}

	}

}
