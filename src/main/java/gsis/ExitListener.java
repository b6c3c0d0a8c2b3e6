/*
 * Ends the whole program with status 0 when a window starts closing.
 */
package gsis;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

public class ExitListener extends WindowAdapter {
    public void windowClosing(WindowEvent event) {
        System.exit(0);
  }
}
