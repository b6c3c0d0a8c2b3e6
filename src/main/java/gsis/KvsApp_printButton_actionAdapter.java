package gsis;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the print button's action to the main window, which writes and shows the printout.
 */
class KvsApp_printButton_actionAdapter implements ActionListener {
    private KvsApp adaptee;
    KvsApp_printButton_actionAdapter(KvsApp adaptee) {
      this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
      adaptee.printButton_actionPerformed(e);
    }
}
