package gsis;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the open button's action to the main window, which asks for a file and loads it.
 */
class KvsApp_openButton_actionAdapter implements ActionListener {
    private KvsApp adaptee;
    KvsApp_openButton_actionAdapter(KvsApp adaptee) {
      this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
      adaptee.openButton_actionPerformed(e);
    }
}
