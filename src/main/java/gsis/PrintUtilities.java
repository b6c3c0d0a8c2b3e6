package gsis;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;

/**
 * Prints a component through the platform's print dialog. The component is scaled down to the
 * page width when it is wider, and its height is split over as many pages as it needs.
 */
public class PrintUtilities implements Printable {

  private Component component;

  public PrintUtilities(Component component) {
    this.component = component;
  }

  /**
   * A refused dialog prints nothing.
   */
  public void print() {
    PrinterJob printJob = PrinterJob.getPrinterJob();
    printJob.setPrintable(this);
    if (printJob.printDialog()) {
      try {
        printJob.print();
      }
      catch(PrinterException pe) {
        pe.printStackTrace();
      }
    }
  }

  public int print(Graphics g, PageFormat pageFormat, int pageIndex) {
    double scale = Math.min(1.0, pageFormat.getImageableWidth() / component.getWidth());
    // The part of the component, in its own units, that fits on one page
    double pageHeight = pageFormat.getImageableHeight() / scale;
    if (pageIndex * pageHeight >= component.getHeight())
      return NO_SUCH_PAGE;
    Graphics2D g2d = (Graphics2D) g;
    g2d.translate(pageFormat.getImageableX(), pageFormat.getImageableY());
    g2d.scale(scale, scale);
    g2d.translate(0, -pageIndex * pageHeight);
    g2d.clip(new Rectangle2D.Double(0, pageIndex * pageHeight, component.getWidth(), pageHeight));
    component.printAll(g2d);
    return PAGE_EXISTS;
  }
}
