/*
 * Forwards window activation events to the ErrorDialog it was created with, which then reloads its
 * error text.
 */
package gsis;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class ErrorDialog_this_windowAdapter extends WindowAdapter {
    private ErrorDialog adaptee;
    ErrorDialog_this_windowAdapter(ErrorDialog adaptee) {
      this.adaptee = adaptee;
    }
    public void windowActivated(WindowEvent e) {
      adaptee.this_windowActivated(e);
    }
}
