/*
 * Holds the HTML fragments of a printable report as string constants, with $name$ placeholders
 * whose names match the bean fields elsewhere in the package. part1 opens the page and fills the
 * declarant header, part2 and part3 hold the customer and supplier tables, and part4 closes the
 * markup. The fragments are only well formed when joined in the order part1, part2, part3, part4,
 * because part1 leaves an outer table cell open that part4 closes. Each body cell uses the style2
 * class, whose font size is set once in part1's style block.
 */
package gsis;

/**
 * The class is used for storing constant Strings.  
 * 
 * 
 */

public interface KvsConstants
{
  /**
   * $apptype$ appears twice, in the title and in the centred heading, so any replacement must
   * cover every occurrence. The thead with display:table-header-group makes browsers repeat the
   * header row on each printed page. The string ends inside the outer table's second row, with its
   * <td> still open, so the customer and supplier tables land inside that cell.
   */
  final static String part1 = "<html> <head> <title>$apptype$</title> <style type=\"text/css\">"
        + " <!-- .style2 {font-size: 12}" 
        + " --> </style> </head>" 
        + " <body> <table cellpadding=\"0\" cellspacing=\"0\" width=\"100%\" border=\"0\" > " 
        + "<thead style=\"display:table-header-group\"><tr><th><font size=\"1\">ΥΠΟΥΡΓΕΙΟ ΟΙΚΟΝΟΜΙΑΣ ΚΑΙ ΟΙΚΟΝΟΜΙΚΩΝ"
        + " - ΓΕΝΙΚΗ ΓΡΑΜΜΑΤΕΙΑ ΠΛΗΡΟΦΟΡΙΑΚΩΝ ΣΥΣΤΗΜΑΤΩΝ</font></th></tr></thead> "
        + "<tr><td class=\"style2\" ><center><b>$apptype$</b></center>"
        + "<br></td></tr> <tr><td> <table cellpadding=\"0\" cellspacing=\"0\" width=\"100%\"  border=\"0\"> "
        + "<tr> <td class=\"style2\">Προς Δ.Ο.Υ.:</td> <td class=\"style2\">$doy$</td> <td class=\"style2\">&nbsp;"
        + "</td> <td class=\"style2\">Έτος:</td> <td class=\"style2\">$etos$</td> <td class=\"style2\">Αριθ. "
        + "Κατάστασης:</td> <td class=\"style2\">&nbsp;</td> <td class=\"style2\">* Συμπληρώνεται από την Υπηρεσία"
        + "</td> </tr><tr> <td class=\"style2\">&nbsp;</td><td class=\"style2\">&nbsp;"
        + "</td><td class=\"style2\">&nbsp;</td><td class=\"style2\">&nbsp;"
        + "</td><td class=\"style2\">&nbsp;</td> <td class=\"style2\">Αριθ. Φακέλου:</td> "
        + "<td class=\"style2\">$arfakelou$</td> <td class=\"style2\">(για τις Α.Ε.)</td>"
        + " </tr></table> <table width=\"100%\"  border=\"0\" cellspacing=\"0\" cellpadding=\"0\"> "
        + "<tr><td class=\"style2\" colspan=\"6\"><br><center><b>ΣΤΟΙΧΕΙΑ ΥΠΟΧΡΕΟΥ</b>"
        + "</center></td></tr> <tr><td class=\"style2\">Ονοματεπώνυμο ή Επωνυμία:</td> "
        + "<td class=\"style2\" colspan=\"3\">$eponymia$</td>" 
        + " <td class=\"style2\">ΑΦΜ:</td> <td class=\"style2\">$afmdhl$</td> " 
        + "</tr><tr><td class=\"style2\">Πατρώνυμο:</td> <td class=\"style2\" colspan=\"5\">&nbsp;</td>" 
        + "</tr> <tr><td class=\"style2\">Επάγγελμα:</td> <td class=\"style2\">$antikeimeno$</td>" 
        + " <td class=\"style2\">Διεύθυνση:</td> <td class=\"style2\">$poli$, $odos$ $arithmos$, $tk$</td>" 
        + " <td class=\"style2\">Τηλ:</td> <td class=\"style2\">$thl$</td> " 
        + "</tr><tr><td class=\"style2\">&nbsp;</td><td class=\"style2\">&nbsp;</td>" 
        + "<td class=\"style2\">&nbsp;</td><td class=\"style2\">(πόλη, οδός, αριθμός, Τ.Κ.)</td>" 
        + "<td class=\"style2\">&nbsp;</td><td class=\"style2\">&nbsp;</td></tr> <tr><td " 
        + "class=\"style2\" colspan=\"6\">&nbsp;</td></tr></table>";
  
  /**
   * The row between the <SP> and </SP> markers is a per-customer template using the Pel-suffixed
   * placeholders. The markers are not HTML elements, so they would show up in the page as unknown
   * tags unless removed. After that row come a fixed public-sector row and a totals row, whose
   * count and value cells take $synolotimolPel$ and $synoloaxiasPel$. The trailing empty
   * paragraphs add space before the supplier table.
   */
  final static String part2 = "<table width=\"100%\"  border=\"1\" cellspacing=\"0\""
        + " cellpadding=\"0\"> <tr> <th class=\"style2\" colspan=\"7\">ΣΤΟΙΧΕΙΑ ΠΕΛΑΤΩΝ"
        + "</th> </tr> <thead style=\"display:table-header-group\"> <tr> <th class=\"style2\">"
        + " <center> α/α </center> </th> <th class=\"style2\"> <center> ΑΦΜ </center> </th>" 
        + " <th class=\"style2\"> <center> Ονοματεπώνυμο ή Επωνυμία συναλλασομένου </center>"
        + " </th> <th class=\"style2\"> <center> Κωδικός \"1\" <BR> Επάγγελμα <BR> για μη "
        + "υπόχρεους </center> </th> <th class=\"style2\"> <center> Διεύθυνση </center> </th>" 
        + " <th class=\"style2\"> <center> Αριθμός Φορολ. Στοιχείων </center> </th> <th class=\"style2\">" 
        + " <center> Καθαρή αξία </center> </th> </tr> </thead> <SP> <tr> <td class=\"style2\">$aaPel$</td> " 
        + "<td class=\"style2\">$afmPel$</td> <td class=\"style2\">$eponymiaPel$</td> " 
        + "<td class=\"style2\">$ypoxreosPel$</td> <td class=\"style2\">$odosPel$ $arithmosPel$, $poliPel$ $tkPel$</td>" 
        + " <td class=\"style2\">$plithosPel$</td> <td class=\"style2\">$axiaPel$</td> " 
        + "</tr> </SP> <tr> <td class=\"style2\" colspan=\"7\">&nbsp;</td> "
        + "</tr> <tr> " 
        + "<td class=\"style2\">&nbsp;</td> <td class=\"style2\">99999011</td> " 
        + "<td class=\"style2\" colspan=\"3\">Πωλήσεις στο Δημόσιο κ.λ.π.</td> " 
        + "<td class=\"style2\">&nbsp;</td> <td class=\"style2\">$dhmosioPel$</td> </tr> " 
        + "<tr> <td class=\"style2\">&nbsp;</td> <td class=\"style2\">99999999</td> " 
        + "<td class=\"style2\" colspan=\"3\">ΣΥΝΟΛΟ</td> <td class=\"style2\">$synolotimolPel$</td>" 
        + " <td class=\"style2\">$synoloaxiasPel$</td> </tr> </table> <p></p> <p></p> <p></p>";
  
  /**
   * Mirrors part2 cell for cell for suppliers, using Prom-suffixed placeholders, so a change to
   * one table's columns must be repeated in the other to keep the layouts aligned. The
   * public-sector amount placeholder here is spelled $dhmosioProml$, and a replacement must use
   * exactly that name.
   */
  final static String part3 = " <table width=\"100%\"  border=\"1\" cellspacing=\"0\""
        + " cellpadding=\"0\"> <tr> <th class=\"style2\" colspan=\"7\">ΣΤΟΙΧΕΙΑ ΠΡΟΜΗΘΕΥΤΩΝ"
        + "</th> </tr> <thead style=\"display:table-header-group\"> <tr> <th class=\"style2\">"
        + " <center> α/α </center> </th> <th class=\"style2\"> <center> ΑΦΜ </center> </th>" 
        + " <th class=\"style2\"> <center> Ονοματεπώνυμο ή Επωνυμία συναλλασομένου </center>"
        + " </th> <th class=\"style2\"> <center> Κωδικός \"1\" <BR> Επάγγελμα <BR> για μη "
        + "υπόχρεους </center> </th> <th class=\"style2\"> <center> Διεύθυνση </center> </th>" 
        + " <th class=\"style2\"> <center> Αριθμός Φορολ. Στοιχείων </center> </th> <th class=\"style2\">" 
        + " <center> Καθαρή αξία </center> </th> </tr> </thead> <SP> <tr> <td class=\"style2\">$aaProm$</td> " 
        + "<td class=\"style2\">$afmProm$</td> <td class=\"style2\">$eponymiaProm$</td> " 
        + "<td class=\"style2\">$ypoxreosProm$</td> <td class=\"style2\">$odosProm$ $arithmosProm$, $poliProm$ $tkProm$</td>" 
        + " <td class=\"style2\">$plithosProm$</td> <td class=\"style2\">$axiaProm$</td> " 
        + "</tr> </SP> <tr> <td class=\"style2\" colspan=\"7\">&nbsp;</td> "
        + "</tr> <tr> " 
        + "<td class=\"style2\">&nbsp;</td> <td class=\"style2\">99999011</td> " 
        + "<td class=\"style2\" colspan=\"3\">Αγορές από το Δημόσιο κ.λ.π.</td> " 
        + "<td class=\"style2\">&nbsp;</td> <td class=\"style2\">$dhmosioProml$</td> </tr> " 
        + "<tr> <td class=\"style2\">&nbsp;</td> <td class=\"style2\">99999999</td> " 
        + "<td class=\"style2\" colspan=\"3\">ΣΥΝΟΛΟ</td> <td class=\"style2\">$synolotimolProm$</td>" 
        + " <td class=\"style2\">$synoloaxiasProm$</td> </tr> </table>"; 
  
  /**
   * Closes the cell and row left open at the end of part1, then the outer table, body and html, so
   * it must come last.
   */
  final static String part4 = "</td></tr></table></body></html>";

}
