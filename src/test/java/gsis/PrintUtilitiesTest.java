/*
 * Checks how many pages PrintUtilities.print reports for a panel twice as wide as the page's
 * printable area and five times as high, drawing into an image's Graphics so no printer is needed.
 */
package gsis;

import static org.junit.Assert.*;

import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Printable;

import javax.swing.JPanel;

import org.junit.Test;

public class PrintUtilitiesTest {

  @Test
  public void printsEveryPageOfAComponentScaledToThePageWidth() {
    PageFormat pageFormat = new PageFormat();
    JPanel panel = new JPanel();
    // twice the page width, so half scale: 2.5 pages high
    panel.setSize((int) pageFormat.getImageableWidth() * 2, (int) pageFormat.getImageableHeight() * 5);
    PrintUtilities printUtilities = new PrintUtilities(panel);
    Graphics g = new BufferedImage(700, 900, BufferedImage.TYPE_INT_RGB).getGraphics();
    // At half scale a page covers two printable heights of the panel, so page 2 starts at four
    // heights, still inside the panel's five, while page 3 would start at six and does not exist.
    assertEquals(Printable.PAGE_EXISTS, printUtilities.print(g, pageFormat, 2));
    assertEquals(Printable.NO_SUCH_PAGE, printUtilities.print(g, pageFormat, 3));
  }
}
