package gsis;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the "Εντάξει" button's action to the dialog, which closes itself.
 */
class ErrorDialog_jButton1_actionAdapter implements ActionListener {
    private ErrorDialog adaptee;
    ErrorDialog_jButton1_actionAdapter(ErrorDialog adaptee) {
      this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
      adaptee.jButton1_actionPerformed(e);
    }
}
