/*
 * Dialog that shows KvsErrors.txt in a scrollable plain-text pane above a centred OK button that
 * disposes it. The file is reread on every window activation, routed through a separate adapter
 * class, and if it cannot be read a fixed message naming that file is shown instead. Layout is
 * built once in jbInit from the constructor.
 */
package gsis;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.FileReader;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class ErrorDialog extends JDialog {
  JPanel panel1 = new JPanel();
  BorderLayout borderLayout1 = new BorderLayout();
  JPanel jPanel1 = new JPanel();
  JPanel jPanel2 = new JPanel();
  JScrollPane jScrollPane1 = new JScrollPane();
  BorderLayout borderLayout2 = new BorderLayout();
  JEditorPane jEditorPane1 = new JEditorPane();
  JButton jButton1 = new JButton();
  GridLayout gridLayout1 = new GridLayout();
  JPanel jPanel3 = new JPanel();
  JPanel jPanel4 = new JPanel();

  public ErrorDialog(Frame owner, String title, boolean modal) {
    super(owner, title, modal);
    try {
      setDefaultCloseOperation(DISPOSE_ON_CLOSE);
      jbInit();
      pack();
    }
    catch(Exception exception) {
      exception.printStackTrace();
    }
  }

  public ErrorDialog() {
    // Uses a new, never shown Frame as owner and is not modal.
    this(new Frame(), "ErrorDialog", false);
  }

  private void jbInit() throws Exception {
    panel1.setLayout(borderLayout1);
    jPanel2.setBorder(BorderFactory.createEtchedBorder());
    jPanel2.setMinimumSize(new Dimension(90, 90));
    jPanel2.setPreferredSize(new Dimension(90, 90));
    jPanel2.setLayout(gridLayout1);
    jPanel1.setLayout(borderLayout2);
    jEditorPane1.setContentType("text/plain");
    this.addWindowListener(new ErrorDialog_this_windowAdapter(this));
    jButton1.setFont(new java.awt.Font("", Font.BOLD, 14));
    jButton1.setText("Εντάξει");
    jButton1.addActionListener(new ErrorDialog_jButton1_actionAdapter(this));
    // GridLayout defaults to one row, so the three children below share one row: blank panel,
    // button, blank panel, placing the button in the middle third.
    gridLayout1.setColumns(3);
    getContentPane().add(panel1);
    panel1.add(jPanel1, BorderLayout.CENTER);
    panel1.add(jPanel2, BorderLayout.SOUTH);
    jPanel1.add(jScrollPane1, BorderLayout.CENTER);
    jScrollPane1.getViewport().add(jEditorPane1);
    jPanel2.add(jPanel3);
    jPanel2.add(jButton1, null);
    jPanel2.add(jPanel4);
  }

  public void this_windowActivated(WindowEvent e) {
    try {
          // The relative path resolves against the process working directory; activation can
          // happen many times, so the text is reloaded each time the dialog becomes the active
          // window.
          BufferedReader in = new BufferedReader(new FileReader("KvsErrors.txt"));
          jEditorPane1.read(in,"KvsErrors.txt");
          in.close();
    }
    catch(Exception ed1)
    {
      jEditorPane1.setText(
          "ΤΟ ΑΡΧΕΙΟ ΠΟΥ ΕΠΙΛΕΞΑΤΕ ΔΕΝ ΕΙΝΑΙ ΕΓΚΥΡΟ "+
          "ΑΡΧΕΙΟ ΣΥΓΚΕΝΤΡΩΤΙΚΩΝ ΚΑΤΑΣΤΑΣΕΩΝ. \n "+
          "ΤΑ ΛΑΘΗ ΠΟΥ ΠΡΟΕΚΥΨΑΝ ΜΠΟΡΕΙΤΕ ΝΑ ΤΑ ΔΕΙΤΕ ΣΤΟ ΑΡΧΕΙΟ KvsErrors.txt, "+
                                  "ΤΟ ΟΠΟΙΟ ΒΡΙΣΚΕΤΑΙ ΣΤΟΝ ΚΑΤΑΛΟΓΟ ΟΠΟΥ ΕΧΕΤΕ ΕΓΚΑΤΕΣΤΗΜΕΝΗ ΤΗΝ ΕΦΑΡΜΟΓΗ"
          );
    }
  }
  public void jButton1_actionPerformed(ActionEvent e) {
    dispose ();
  }

}
