/*
 * Shows PelProm.html in a fixed-size read-only editor pane in a new window, with a print button
 * that hands the pane to PrintUtilities, and offers string helpers for filling HTML templates.
 * includePAGEHTML2 first expands <SP>...</SP> blocks through makeSpan, which fills one copy of the
 * block per row with substituteString, then swaps single placeholders through substituteParam. The
 * editorPane field is set by printFile and read by the button's listener when clicked.
 */
package gsis;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GraphicsConfiguration;
import java.awt.HeadlessException;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Vector;

import javax.print.attribute.HashPrintRequestAttributeSet;
import javax.print.attribute.PrintRequestAttributeSet;
import javax.print.attribute.standard.Copies;
import javax.print.attribute.standard.JobName;
import javax.print.attribute.standard.MediaSizeName;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;

public class PrintKvs extends JFrame {

	/**
	 * The listener reads this field at click time, so after a second printFile call every button
	 * prints the newest pane.
	 */
	private JEditorPane editorPane;

	PrintKvs() throws HeadlessException {

	}

	PrintKvs(GraphicsConfiguration gc) {
		super(gc);

	}

	PrintKvs(String title, GraphicsConfiguration gc) {
		super(title, gc);

	}

	PrintKvs(String title) throws HeadlessException {
		super(title);

	}

	public void printFile() {

		setTitle("ΣΥΓΚΕΝΤΡΩΤΙΚΕΣ ΚΑΤΑΣΤΑΣΕΙΣ ΠΕΛΑΤΩΝ - ΠΡΟΜΗΘΕΥΤΩΝ");

		try {
			try {

				// Applies the cross-platform look and feel application-wide before any component
				// here is built; a failure is only printed.
				UIManager.setLookAndFeel(UIManager
						.getCrossPlatformLookAndFeelClassName());

			} catch (ClassNotFoundException e1) {
				e1.printStackTrace();
			} catch (InstantiationException e1) {
				e1.printStackTrace();
			} catch (IllegalAccessException e1) {
				e1.printStackTrace();
			} catch (UnsupportedLookAndFeelException e1) {
				e1.printStackTrace();
			}

			String filestring = "";

			editorPane = new JEditorPane();

			editorPane.setContentType("text/html;charset=8859_7");
			editorPane.setEditable(false);

			try {
				// The relative path is resolved against the working directory; on failure the
				// trace is printed and the window still opens with an empty pane.
				editorPane
						.setPage(new java.io.File("PelProm.html").toURI().toURL());

			} catch (Exception e) {

				e.printStackTrace();

			}

			JFrame frame = new JFrame();

			// Iqoskopisi parathirou
			frame.setTitle("ΣΥΓΚΕΝΤΡΩΤΙΚΕΣ ΚΑΤΑΣΤΑΣΕΙΣ ΠΕΛΑΤΩΝ - ΠΡΟΜΗΘΕΥΤΩΝ");

			// Eikonidio stin parathiro
			ImageIcon imageicon = new ImageIcon(
					getClass().getResource("E_KBS_banner.jpg"));

			frame.setIconImage(imageicon.getImage());

			JScrollPane jsp = new JScrollPane(editorPane);
			// Fixing all three sizes to 800x500 stops the layout from stretching the pane, and the
			// 810x600 frame leaves room below it for the button panel.
			jsp.setMaximumSize(new Dimension(800, 500));

			jsp.setMinimumSize(new Dimension(800, 500));
			jsp.setPreferredSize(new Dimension(800, 500));

			JPanel retPanel = new JPanel();
			JButton printButton = new JButton("Εκτύπωση");

			printButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {

					PrintUtilities pu = new PrintUtilities(editorPane);

					pu.print();

				}

			});
			retPanel.add(printButton);

			frame.getContentPane().add(jsp, BorderLayout.WEST);
			frame.getContentPane().add(retPanel, BorderLayout.SOUTH);

			frame.setSize(810, 600);
			frame.setResizable(false);
			frame.setVisible(true);

			 PrintRequestAttributeSet aset = new
			 HashPrintRequestAttributeSet();
			 aset.add(new Copies(2));
			 aset.add(new JobName("My print job name", null));
			 aset.add(MediaSizeName.ISO_A4);

		} catch (HeadlessException e) {
			e.printStackTrace();
		}

	} // printFile

	/**
	 * Returns the whole file decoded with the 8859_7 charset, or null if it can't be opened or
	 * read; its length must fit an int.
	 */
	protected String readFile(String filename) {

		RandomAccessFile fileTBP = null;

		String fileTBPString = null; // string has null value

		byte[] bs = null;

		try { // trap failed open of RAF

			fileTBP = new RandomAccessFile(filename, "r"); // read-only
														   // random access

		} catch (IOException ioExc) {
			
		}

		if (fileTBP == null) {
			return (fileTBPString);
		}

		try { // trap failed read(bs)

			// read file into byte array bs
			long filelength;
			filelength = fileTBP.length();
			bs = new byte[(int) filelength];

			fileTBP.readFully(bs);
			fileTBPString = new String(bs, "8859_7");
			fileTBP.close();

		}

		catch (IOException ioExc) {
		
		}

		return (fileTBPString);

	}

	/**
	 * Rescans from the start after each replacement, for example "a,b" with "," to "." becomes
	 * "a.b"; stbefore must be non-empty and stafter must not contain it, or the loop never ends.
	 */
	protected String substituteString(String texttbp, String stbefore,
			String stafter) {
	
		int i;
		String part1, part2;
		String tbptext = texttbp;
	
		while (tbptext.indexOf(stbefore) != -1) {// ipharxei alilosixia
	
			i = tbptext.indexOf(stbefore);
			part1 = tbptext.substring(0, i);
			part2 = tbptext.substring(
					part1.length() + stbefore.length(),
					tbptext.length());
	
			tbptext = part1 + stafter + part2;// ola to html string meta tin 1.os
											  // antikatastasi
	
		}
	
		return tbptext;
	}

	// function που πραγματοποιεί αντικαταστάσεις σε Html template
	protected String includePAGEHTML2(String template, Vector param,
			Vector val, Vector spanParam, Vector spanVal, Vector repeat)
			throws IOException {
		 
		String res;

		res = "";

		try {
			String htmlData = template;

			// repeat holds cumulative row counts as strings, so pass j fills rows repeat[j-1] to
			// repeat[j]-1 of spanVal, starting at 0; for example repeat {"2","5"} gives rows 0 to
			// 1, then 2 to 4, each pass rewriting the next remaining <SP> block.
			if (spanParam != null && spanVal != null) {
				for (int j = 0; j < spanParam.size(); j++) {

					int firstSpanStart;
					if (j == 0) {
						firstSpanStart = 0;
					} else {
						firstSpanStart = Integer
								.parseInt((String) repeat.elementAt(j - 1));
					}

					htmlData = makeSpan(htmlData, (Vector) spanParam
							.elementAt(j), spanVal,
							firstSpanStart, (Integer
									.parseInt((String) repeat.elementAt(j))) - 1);
				}
			}
			
			// Placeholders are swapped only after the spans and only when both vectors have the
			// same size.
			if (param != null && val != null && param.size() == val.size()) {
				
				for (int i = 0; i < param.size(); i++) {
					
					htmlData = substituteParam((String) param.elementAt(i),
							(String) val.elementAt(i), htmlData);
				}
			
			}
			res = htmlData;
			
		} catch (ArrayIndexOutOfBoundsException exc) {
			 
			// An out-of-range index returns the empty string, not the partly filled template.
			exc.printStackTrace();

		}

		return res;

	}

	protected String makeSpan(String data, Vector param, Vector val,
			int startIndex, int stopIndex) {

		String BeginSpanTag = "<SP>";
		String EndSpanTag = "</SP>";
		String head = null, tail = null, spanData = null, tempSpanData = null;
		String retData = "";

		// The text between the first <SP> and the first </SP> is the row template; the tags are
		// dropped while head and tail are kept.
		if (!(data == null || param.isEmpty())) {
			StringBuffer sb = new StringBuffer(data);
			head = sb.substring(0, sb.indexOf(BeginSpanTag));
			tail = sb.substring(sb.indexOf(EndSpanTag) + EndSpanTag.length());
			int start = sb.indexOf(BeginSpanTag) + BeginSpanTag.length();
			int end = sb.indexOf(EndSpanTag) - 1;
			spanData = sb.substring(start, end + 1);

			// Row r uses val's r-th inner Vector, whose i-th string replaces param's i-th
			// placeholder; copies are joined in order, and an empty range leaves the block empty.
			for (int repeat = startIndex; repeat <= stopIndex; repeat++) {

				System.out.println("SPAN " + repeat);
				tempSpanData = new String(spanData);
				for (int i = 0; i < param.size(); i++) {
					tempSpanData = substituteString(tempSpanData,
							(String) param.elementAt(i), (String) ((Vector) val
									.elementAt(repeat)).elementAt(i));

				}
				retData = retData + tempSpanData;
			}

			data = head + retData + tail;
		}

		return data;

	}

	/**
	 * Replaces each occurrence of param, or deletes it when val is null, by recursing on the text
	 * after the first one; for example param "P", val "v", data "aPbPc": the inner call returns
	 * "bvc", then "a" + "v" + "bvc" gives "avbvc". param must be non-empty.
	 */
	protected String substituteParam(String param, String val, String data) {

		// foo(param, val) return data with each occurence of param substituted
		// with val
		String ret, first_part;
		ret = data;
		first_part = null;

		int start = 0;
		int end = 0;

		if (param == null || data == null){
			return ret;
	
		}

		if (data.indexOf(param) == -1) 
			return data;

		start = data.indexOf(param);
		end = start + param.length();
		
		
		data = data.substring(0, end) + substituteParam(param, val, data.substring(end));

		 
		first_part = data.substring(0, start);

		if (val == null)
			ret = first_part + data.substring(end);
		else
			ret = first_part + val + data.substring(end);

		return ret;

	}

	/**
	 * Scans on from the end of each match, so inserted text is not rescanned: "aa" with "a" to
	 * "ab" gives "abab"; pattern must be non-empty.
	 */
	protected String replace(String str, String pattern, String replace) {
		int s = 0;
		int e = 0;
		StringBuffer result = new StringBuffer();

		while ((e = str.indexOf(pattern, s)) >= 0) {
			result.append(str.substring(s, e));
			result.append(replace);
			s = e + pattern.length();
		}
		result.append(str.substring(s));
		return result.toString();
	}

}
