/*
 * Checks a fixed-width, 150-character invoice-summary file and, when no check fails, parses it
 * into a KvsFileBean. kvsFileReturn drives the flow: processFile reads the file once and checks
 * record types 0 to 5 for order, uniqueness, field format, tax numbers and cross-totals, and
 * returns its messages followed by six status entries. Only when nothing precedes those six
 * entries does makeFile read the file a second time and split its records into rows.
 * outputErrorList then writes any messages to KvsErrors.txt. The two passes share no fields:
 * everything flows through the returned Vector and the file name.
 */
package gsis;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.RandomAccessFile;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.Vector;

/**
 * Has no fields, so separate calls share nothing in memory. Calls do share the file.encoding
 * system property that makeFile sets and the KvsErrors.txt file that outputErrorList overwrites.
 */
public class KvsFile{
	/**
	 * Package-private, so only code in package gsis can create instances.
	 */
	KvsFile(){
		
	}

	/**
	 * Returns a filled bean only when validation produced no messages. In every other case,
	 * including an exception thrown by makeFile, it returns the default bean created on entry.
	 * Messages are written to disk whatever the outcome.
	 */
	public KvsFileBean kvsFileReturn(String infilename){
		Vector errorv=new Vector();
		KvsFileBean ret=new KvsFileBean();

		try{
			// processFile builds and returns its own Vector, so the reassignment is what keeps the
			// results. It maps the name S_Cp737 to Cp1253 before opening the file.
			errorv =processFile(errorv,infilename,"S_Cp737");
			// a fully valid file leaves only the six trailing status entries
			if(errorv.size()==6){
				ret=makeFile(errorv,infilename);
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		
		try {
			// Runs after both the success and the failure path. It writes nothing when only the
			// six status entries are present.
			outputErrorList(errorv);
		} catch (IOException e1) {
			e1.printStackTrace();
		}	
		
		return ret;
	}
	
	/**
	 * Relies on processFile having passed every line, so each substring bound fits the
	 * 150-character length and every numeric field parses. Type 2 rows go to kvsListPel, type 4
	 * rows to kvsListProm, and types 0, 1, 3 and 5 go in file order to kvsListTotals.
	 */
	private KvsFileBean makeFile(Vector errorv, String infilename) throws Exception{
		NumberFormat _format = new DecimalFormat("0.00");
		Vector kvsListPel = new Vector();
		Vector kvsListProm = new Vector();
		List kvsListTotals = new LinkedList();
		// Decodes with Cp1253, the same charset processFile used when called from kvsFileReturn,
		// so the character positions match between the two passes.
		InputStreamReader fr=new InputStreamReader(new  FileInputStream(infilename),"Cp1253");
		BufferedReader br=new BufferedReader(fr);
		String stringRead;
		// nenc keeps the property value from before the change, but file.encoding itself stays set
		// to Cp1253 for the rest of the JVM, because nothing restores it.
		String nenc=System.getProperty("file.encoding");
		System.setProperty("file.encoding","Cp1253");
		// Each counter starts at 1 and counts only its own record type. The value is appended as
		// the last column of the row.
		long pelIndex=1,promIndex=1;
		boolean has3=false;
		boolean has5=false;
		while((stringRead=br.readLine())!=null){
			// Only the name field at positions 1-9 is kept. The date that processFile parsed is
			// not stored.
			if(stringRead.startsWith("0")){
				Vector rowVector = new Vector();
				rowVector.add(stringRead.substring(1,9).trim());
				kvsListTotals.add(rowVector);
			}
				
			// Keeps 14 fields in column order, from the year at 1-5 to the branch field at
			// 146-150.
			if(stringRead.startsWith("1")){
				Vector rowVector = new Vector();
				rowVector.add(this.convCharset928toNative(stringRead.substring(1,5).trim(),nenc)); 					//1 YEAR
				rowVector.add(this.convCharset928toNative(stringRead.substring(5,9).trim(),nenc));
				rowVector.add(this.convCharset928toNative(stringRead.substring(9,15).trim(),nenc));
				rowVector.add(this.convCharset928toNative(stringRead.substring(15,33).trim(),nenc));
				rowVector.add(this.convCharset928toNative(stringRead.substring(33,42).trim(),nenc));					//5 AFM
				rowVector.add(this.convCharset928toNative(stringRead.substring(42,58).trim(),nenc));
				rowVector.add(this.convCharset928toNative(stringRead.substring(58,68).trim(),nenc));
				rowVector.add(this.convCharset928toNative(stringRead.substring(68,84).trim(),nenc));
				rowVector.add(this.convCharset928toNative(stringRead.substring(84,87).trim(),nenc));
				rowVector.add(this.convCharset928toNative(stringRead.substring(87,92).trim(),nenc));
				rowVector.add(this.convCharset928toNative(stringRead.substring(92,102).trim(),nenc));
				rowVector.add(this.convCharset928toNative(stringRead.substring(102,112).trim(),nenc));
				rowVector.add(this.convCharset928toNative(stringRead.substring(112,146).trim(),nenc));
				rowVector.add(this.convCharset928toNative(stringRead.substring(146,150).trim(),nenc));					//14 YPOKAT
				kvsListTotals.add(rowVector);
			}
			// Field nine is the invoice count at 92-99 and field ten is the amount at 99-115.
			// Positions 0-6 are skipped.
			if(stringRead.startsWith("2")){
				Vector rowVector = new Vector();
				rowVector.add(this.convCharset928toNative(stringRead.substring(6,15).trim(),nenc));					//1 AFM_CUST
				rowVector.add(this.convCharset928toNative(stringRead.substring(15,42).trim(),nenc));
				rowVector.add(this.convCharset928toNative(stringRead.substring(42,57).trim(),nenc));
				rowVector.add(this.convCharset928toNative(stringRead.substring(57,58).trim(),nenc));
				rowVector.add(this.convCharset928toNative(stringRead.substring(58,68).trim(),nenc));
				rowVector.add(this.convCharset928toNative(stringRead.substring(68,84).trim(),nenc));
				rowVector.add(this.convCharset928toNative(stringRead.substring(84,87).trim(),nenc));
				rowVector.add(this.convCharset928toNative(stringRead.substring(87,92).trim(),nenc));
				// Parsing and re-printing drops leading zeros: "0000012" becomes "12". processFile
				// has already required digits here.
				rowVector.add(this.convCharset928toNative(
						"" + Integer.parseInt(stringRead.substring(92,99).trim()),nenc));		//9 AR_TIMOL
				// The amount is in hundredths. For example, "0000000000012345" becomes 12345/100 =
				// 123.45, which formats as "123.45" and is stored as "123,45". The DecimalFormat
				// takes the default locale's separator, and any dot it produces becomes a comma.
				rowVector.add(this.convCharset928toNative(
						this.substituteString(
								_format.format(
										Double.parseDouble(stringRead.substring(99,115).trim())/100
								),
							".",
							","),
							nenc
					)
				);
				// The running index makes each row distinguishable even when other fields repeat.
				rowVector.add("" + pelIndex);
				kvsListPel.add(rowVector);
				pelIndex++;
			}
		
			// Columns are the two amounts from 2-18 and 19-35, the invoice count twice, and the
			// grand total from 51-67.
			if(stringRead.startsWith("3")){
				has3=true;
				// processFile lets the amounts at positions 3-18 and 20-35 of types 3 and 5 be
				// blank; the leading "0" reads a blank one as zero.
				Vector rowVector = new Vector();
				rowVector.add(this.convCharset928toNative(
						this.substituteString(
								_format.format(
										Double.parseDouble("0"+stringRead.substring(2,18).trim())/100
								),
							".",
							","),
							nenc
					)
				);
				rowVector.add(this.convCharset928toNative(
						this.substituteString(
								_format.format(
										Double.parseDouble("0"+stringRead.substring(19,35).trim())/100
								),
							".",
							","),
							nenc
					)
				);
				// The count at 35-51 is stored twice: first as written, then through parseInt
				// without leading zeros, so "0000000000000007" also yields "7".
				rowVector.add(this.convCharset928toNative(stringRead.substring(35,51).trim(),nenc));
				rowVector.add(this.convCharset928toNative(
						"" + Integer.parseInt(stringRead.substring(35,51).trim()),nenc));	//4 ARITHM TIMOL
				// There is no "0" prefix here. processFile already rejected a blank total, because
				// Long.parseLong fails on an empty string.
				rowVector.add(this.convCharset928toNative(
						this.substituteString(
								_format.format(
										Double.parseDouble(stringRead.substring(51,67).trim())/100
								),
							".",
							","),
							nenc
					)
				);
				kvsListTotals.add(rowVector);
				
			}
		
			// Same layout as type 2, but the rows go to kvsListProm and are numbered by promIndex.
			if(stringRead.startsWith("4")){
				Vector rowVector = new Vector();
				rowVector.add(this.convCharset928toNative(stringRead.substring(6,15).trim(),nenc));
				rowVector.add(this.convCharset928toNative(stringRead.substring(15,42).trim(),nenc));
				rowVector.add(this.convCharset928toNative(stringRead.substring(42,57).trim(),nenc));
				rowVector.add(this.convCharset928toNative(stringRead.substring(57,58).trim(),nenc));
				rowVector.add(this.convCharset928toNative(stringRead.substring(58,68).trim(),nenc));
				rowVector.add(this.convCharset928toNative(stringRead.substring(68,84).trim(),nenc));
				rowVector.add(this.convCharset928toNative(stringRead.substring(84,87).trim(),nenc));
				rowVector.add(this.convCharset928toNative(stringRead.substring(87,92).trim(),nenc));
				rowVector.add(this.convCharset928toNative(
						"" + Integer.parseInt(stringRead.substring(92,99).trim()),nenc));					//9 AR_TIMOL
				rowVector.add(this.convCharset928toNative(
						this.substituteString(
								_format.format(
										Double.parseDouble(stringRead.substring(99,115).trim())/100
								),
							".",
							","),
							nenc
					)
				);
				rowVector.add("" + promIndex);
				kvsListProm.add(rowVector);
				promIndex++;
			}
		
			// Unlike type 3, only the amount at 19-35 is read, so a type 5 row has four columns
			// instead of five.
			if(stringRead.startsWith("5")){
				has5=true;	
				Vector rowVector = new Vector();
				rowVector.add(this.convCharset928toNative(
						this.substituteString(
								_format.format(
										Double.parseDouble("0"+stringRead.substring(19,35).trim())/100
								),
							".",
							","),
							nenc
					)
				);
				rowVector.add(this.convCharset928toNative(stringRead.substring(35,51).trim(),nenc));
				rowVector.add(this.convCharset928toNative(
						"" + Integer.parseInt(stringRead.substring(35,51).trim()),nenc));
				rowVector.add(this.convCharset928toNative(
						this.substituteString(
								_format.format(
										Double.parseDouble(stringRead.substring(51,67).trim())/100
								),
							".",
							","),
							nenc
					)
				);
				kvsListTotals.add(rowVector);		
			}
		}

		br.close();
		// has3 and has5 tell the bean whether the file had each totals record. Without them, the
		// order of kvsListTotals alone would not show which rows are present.
		return new KvsFileBean(kvsListPel, kvsListProm, kvsListTotals, has3, has5);
	}
	
	/**
	 * Returns error messages followed by exactly six status entries: the type 1, 3 and 5 lines, a
	 * summary text, the encoding used, and "true" or "false". Callers count on that tail of six.
	 * The errorv argument is replaced, not extended.
	 */
	private Vector processFile(Vector errorv, String infilename,String file_encoding)throws Exception{
		
		int i;
		// Only these two prefixed names are translated. Any other name goes straight to
		// InputStreamReader.
		if(file_encoding.equals("S_Cp737")){
			file_encoding="Cp1253";
		}
		if(file_encoding.equals("S_8859_7")){
			file_encoding="8859_7";
		}
		errorv=new Vector();
		String application_type="NA";
		String filenameIL="",filebranch="";
		// result collects the overall outcome. resultRECTYPE, once false, stays false and disables
		// the count and total checks of types 3 and 5.
		boolean result=true,resultZIP=true,resultBRANCH=true,resultINVNO=true;
		boolean resultINV=true,resultYEAR=true,resultSALES_PUBLIC=true;
		boolean resultSALES_XORIS=true,resultBUYS_PUBLIC=true,resultRECTYPE=true;
		int rectype=0,type0ind=0,type1ind=0,type3ind=0,type5ind=0,type2ind=0,type4ind=0;
		// The *INVNO and *VAL fields sum the counts and amounts of all type 2 or 4 lines. The
		// _SINGLE fields hold only the current line's values.
		int type2INVNO=0,type4INVNO=0,type2INVNO_SINGLE=0,type4INVNO_SINGLE=0;
		long type2VAL=0,type4VAL=0,type2VAL_SINGLE=0,type4VAL_SINGLE=0; 
		long typePUBLIC_SALES_VAL=0,typeXORIS_SALES_VAL=0,typePUBLIC_BUYS_VAL=0;
		// The keys are the AFM at 6-15 plus the flag at 57-58. Set.add returns false on a repeat,
		// which is how duplicates are found.
		Set setType2 = new HashSet();
		Set setType4 = new HashSet();
		// line1, line3 and line5 keep the last type 1, 3 and 5 lines for the status tail. They
		// stay "" when a type is absent.
		String line1="",line3="",line5="",ds;
		String afmdhl="";
		int gr=0;
	
		// Maps four-character codes at positions 5-9 of type 1 to names. The check only asks
		// whether a key is present; the names are never read.
		Hashtable efories=new Hashtable();
		efories.put("1101", "Α\u0384 ΑΘΗΝΩΝ");
		efories.put("4211","Α\u0384 ΘΕΣΣΑΛΟΝΙΚΗΣ");
		efories.put("3231","Α\u0384 ΛΑΡΙΣΑΣ");
		efories.put("2331","Α\u0384 ΠΑΤΡΩΝ");
		efories.put("1138","Α\u0384 ΠΕΡΙΣΤΕΡΙΟΥ");
		efories.put("1201","Α\u0384ΠΕΙΡΑΙΑ");
		efories.put("1129","ΑΓΙΟΥ ΔΗΜΗΤΡΙΟΥ");
		efories.put("8221","ΑΓΙΟΥ ΝΙΚΟΛΑΟΥ");
		efories.put("1136","ΑΓΙΩΝ ΑΝΑΡΓΥΡΩΝ");
		efories.put("1552","ΑΓΡΙΝΙΟΥ");
		efories.put("1137","ΑΙΓΑΛΕΩ");
		efories.put("2311","ΑΙΓΙΟΥ");
		efories.put("5211","ΑΛΕΞΑΝΔΡΟΥΠΟΛΗΣ");
		efories.put("2411","ΑΜΑΛΙΑΔΑΣ");
		efories.put("1135","ΑΜΑΡΟΥΣΙΟΥ");
		efories.put("4233","ΑΜΠΕΛΟΚΗΠΩΝ");
		efories.put("1912","ΑΜΦΙΣΣΑΣ");
		efories.put("9311","ΑΡΓΟΣΤΟΛΙΟΥ");
		efories.put("2111","ΑΡΓΟΥΣ");
		efories.put("6111","ΑΡΤΑΣ");
		efories.put("1302","ΑΧΑΡΝΩΝ");
		efories.put("1157","Β\u0384 ΠΕΡΙΣΤΕΡΙΟΥ");
		efories.put("3232","Β\u0384ΛΑΡΙΣΑΣ");
		efories.put("4112","ΒΕΡΟΙΑΣ");
		efories.put("3321","ΒΟΛΟΥ");
		efories.put("1152","ΒΥΡΩΝΟΣ");
		efories.put("2334","Γ\u0384 ΠΑΤΡΩΝ");
		efories.put("1203","Γ\u0384 ΠΕΙΡΑΙΑ");
		efories.put("1179","ΓΑΛΑΤΣΙΟΥ");
		efories.put("4621","ΓΙΑΝΝΙΤΣΩΝ");
		efories.put("1139","ΓΛΥΦΑΔΑΣ");
		efories.put("4521","ΓΡΕΒΕΝΩΝ");
		efories.put("1104","Δ\u0384 ΑΘΗΝΩΝ");
		efories.put("4214","Δ\u0384 ΘΕΣΣΑΛΟΝΙΚΗΣ");
		efories.put("1204","Δ\u0384 ΠΕΙΡΑΙΑ");
		efories.put("5111","ΔΡΑΜΑΣ");
		efories.put("4215","Ε\u0384 ΘΕΣΣΑΛΟΝΙΚΗΣ");
		efories.put("1205","Ε\u0384 ΠΕΙΡΑΙΑ");
		efories.put("4631","ΕΔΕΣΣΑΣ");
		efories.put("1303","ΕΛΕΥΣΙΝΑΣ");
		efories.put("4217","Ζ\u0384 ΘΕΣΣΑΛΟΝΙΚΗΣ");
		efories.put("9111","ΖΑΚΥΝΘΟΥ");
		efories.put("4228","Η\u0384 ΘΕΣΣΑΛΟΝΙΚΗΣ");
		efories.put("6211","ΗΓΟΥΜΕΝΙΤΣΑΣ");
		efories.put("1173","ΗΛΙΟΥΠΟΛΗΣ");
		efories.put("8110","ΗΡΑΚΛΕΙΟΥ");
		efories.put("1411","ΘΗΒΩΝ");
		efories.put("7121","ΘΗΡΑΣ");
		efories.put("1112","ΙΒ\u0384 ΑΘΗΝΩΝ");
		efories.put("1113","ΙΓ\u0384 ΑΘΗΝΩΝ");
		efories.put("1114","ΙΔ\u0384 ΑΘΗΝΩΝ");
		efories.put("1117","ΙΖ ΑΘΗΝΩΝ");
		efories.put("6311","ΙΩΑΝΝΙΝΩΝ");
		efories.put("4234","ΙΩΝΙΑΣ ΘΕΣΣΑΛΟΝΙΚΗΣ");
		efories.put("5321","ΚΑΒΑΛΑΣ");
		efories.put("4232","ΚΑΛΑΜΑΡΙΑΣ");
		efories.put("2711","ΚΑΛΑΜΑΤΑΣ");
		efories.put("1130","ΚΑΛΛΙΘΕΑΣ");
		efories.put("3111","ΚΑΡΔΙΤΣΑΣ");
		efories.put("1611","ΚΑΡΠΕΝΗΣΙΟΥ");
		efories.put("4311","ΚΑΣΤΟΡΙΑΣ");
		efories.put("4711","ΚΑΤΕΡΙΝΗΣ");
		efories.put("1125","ΚΑΤΟΙΚΩΝ ΕΞΩΤΕΡΙΚΟΥ");
		efories.put("1118","Κ.Ε.ΜΕ.ΕΠ");
		efories.put("9211","ΚΕΡΚΥΡΑΣ");
		efories.put("1153","ΚΗΦΙΣΙΑΣ");
		efories.put("4411","ΚΙΛΚΙΣ");
		efories.put("4541","ΚΟΖΑΝΗΣ");
		efories.put("5511","ΚΟΜΟΤΗΝΗΣ");
		efories.put("2513","ΚΟΡΙΝΘΟΥ");
		efories.put("1304","ΚΟΡΩΠΙΟΥ");
		efories.put("1722","ΚΥΜΗΣ");
		efories.put("7531","ΚΩ");
		efories.put("4222","ΛΑΓΚΑΔΑ");
		efories.put("1832","ΛΑΜΙΑΣ");
		efories.put("9421","ΛΕΥΚΑΔΑΣ");
		efories.put("1421","ΛΙΒΑΔΕΙΑΣ");
		efories.put("1531","ΜΕΣΟΛΟΓΓΙΟΥ");
		efories.put("1211","ΜΟΣΧΑΤΟΥ");
		efories.put("7172","ΜΥΚΟΝΟΥ");
		efories.put("7231","ΜΥΤΙΛΗΝΗΣ");
		efories.put("1145","Ν.ΗΡΑΚΛΕΙΟΥ");
		efories.put("3323","Ν.ΙΩΝΙΑΣ ΒΟΛΟΥ");
		efories.put("7151","ΝΑΞΟΥ");
		efories.put("2131","ΝΑΥΠΛΙΟΥ");
		efories.put("1131","ΝΕΑΣ ΙΩΝΙΑΣ");
		efories.put("1132","ΝΕΑΣ ΣΜΥΡΝΗΣ");
		efories.put("4923","ΝΕΩΝ ΜΟΥΔΑΝΙΩΝ");
		efories.put("1220","ΝΙΚΑΙΑΣ");
		efories.put("5411","ΞΑΝΘΗΣ");
		efories.put("5231","ΟΡΕΣΤΙΑΔΑΣ");
		efories.put("1133","ΠΑΛΑΙΟΥ ΦΑΛΗΡΟΥ");
		efories.put("1312","ΠΑΛΛΗΝΗΣ");
		efories.put("7161","ΠΑΡΟΥ");
		efories.put("1207","ΠΛΟΙΩΝ ΠΕΙΡΑΙΑ");
		efories.put("4922","ΠΟΛΥΓΥΡΟΥ");
		efories.put("6411","ΠΡΕΒΕΖΑΣ");
		efories.put("4531","ΠΤΟΛΕΜΑΙΔΑΣ");
		efories.put("2412","ΠΥΡΓΟΥ");
		efories.put("8341","ΡΕΘΥΜΝΟΥ");
		efories.put("7542","ΡΟΔΟΥ");
		efories.put("7322","ΣΑΜΟΥ");
		efories.put("5621","ΣΕΡΡΩΝ");
		efories.put("2632","ΣΠΑΡΤΗΣ");
		efories.put("1106","ΣΤ\u0384 ΑΘΗΝΩΝ");
		efories.put("4216","ΣΤ\u0384 ΘΕΣΣΑΛΟΝΙΚΗΣ");
		efories.put("7171","ΣΥΡΟΥ");
		efories.put("3412","ΤΡΙΚΑΛΩΝ");
		efories.put("2231","ΤΡΙΠΟΛΗΣ");
		efories.put("1159","Φ.Α.Ε. ΑΘΗΝΩΝ");
		efories.put("4224","ΦΑΕ ΘΕΣΣΑΛΟΝΙΚΗΣ");
		efories.put("1206","ΦΑΕ ΠΕΙΡΑΙΑ");
		efories.put("4812","ΦΛΩΡΙΝΑΣ");
		efories.put("1134","ΧΑΛΑΝΔΡΙΟΥ");
		efories.put("1732","ΧΑΛΚΙΔΑΣ");
		efories.put("8431","ΧΑΝΙΩΝ");
		efories.put("7411","ΧΙΟΥ");
		efories.put("1151","ΧΟΛΑΡΓΟΥ");
		efories.put("1175","ΨΥΧΙΚΟΥ");
		String stringRead="";
		BufferedReader br=null;
		
		try{
			br=new BufferedReader(new InputStreamReader(new FileInputStream(infilename), file_encoding));
			gr=0;
			rectype=0;
			// gr is the zero-based index of the line being checked, so messages print gr+1.
			while((stringRead=br.readLine())!=null){
				// These flags are per line, so they are reset. The amount flags of types 3 and 5
				// are not reset, since those types may appear only once.
				resultZIP=true;resultINVNO=true;resultINV=true;resultYEAR=true;resultBRANCH=true;
				if(stringRead==null){
					break;
				}
				// An empty line stops the scan at once, and the lines after it go unchecked.
				if(stringRead.length()==0){
					errorv.addElement("Γραμμή " + (gr+1) + ": ΔΕΝ ΕΠΙΤΡΕΠΟΝΤΑΙ ΚΕΝΕΣ ΓΡΑΜΜΕΣ ΣΤΟ ΑΡΧΕΙΟ " + "\n");
					result = false;
					break;
				}
				// character code 26 is the end-of-file marker (Ctrl-Z)
				if(!(stringRead.startsWith("0")) && !(stringRead.startsWith("1")) && !(stringRead.startsWith("2")) && !(stringRead.startsWith("3")) && !(stringRead.startsWith("4")) && !(stringRead.startsWith("5")) && stringRead.charAt(0)!=26){ 
					errorv.addElement("Γραμμή " + (gr+1) + ": ΛΑΘΟΣ ΤΥΠΟΣ ΕΓΓΡΑΦΗΣ "); 
					result = false;
				}
				else{
					if(gr==0 && stringRead.substring(0,1).equals("0")){ 
						// Subtracting 48 turns the digit character into its value, so '0' becomes
						// 0.
						rectype=stringRead.charAt(0)-48;
					}
					if(stringRead.charAt(0)==26){
						rectype=6;
					}
					// Record types must never decrease. For example, after a type 3 line rectype
					// is 3, and a following type 2 line gives 3 > 2, so the error is logged and
					// rectype stays 3. The counters below then treat that line as type 3 (type3ind
					// rises), while the field checks further down still go by its first character.
					// After the Ctrl-Z line rectype is 6, so any later record breaks the order.
					if(rectype > stringRead.charAt(0)-48 && stringRead.charAt(0)!=26)
					{
						errorv.addElement("Γραμμή " + (gr+1) + ": ΕΧΕΙ ΕΙΣΑΧΘΕΙ RECORD ΤΥΠΟΥ " + stringRead.substring(0,1) + " ΜΕΤΑ ΑΠΟ RECORD ΤΥΠΟΥ " + rectype + "\n");
						resultRECTYPE = false; result = false;
					}
					else if(stringRead.charAt(0) != 26)
					{
						rectype=stringRead.charAt(0)-48;
					}
					else if(stringRead.charAt(0) == 26)
					{
						rectype=6;
					}
					// Types 0, 1, 3 and 5 may appear once each. Each extra occurrence adds its own
					// message.
					if(rectype==0){type0ind = type0ind+1;
						if(type0ind > 1){
							errorv.addElement ("Γραμμή " + (gr+1) + ": RECORDS ΤΥΠΟΥ 0 ΠΡΕΠΕΙ ΝΑ ΕΜΦΑΝΙΖΟΝΤΑΙ ΜΟΝΟ ΜΙΑ ΦΟΡΑ ΣΤΟ ΑΡΧΕΙΟ"+ "\n");
							result = false;}
					}
					if(rectype==1){type1ind = type1ind+1;
						if(type1ind > 1){
							errorv.addElement("Γραμμή " + (gr+1) + ": RECORDS ΤΥΠΟΥ 1 ΠΡΕΠΕΙ ΝΑ ΕΜΦΑΝΙΖΟΝΤΑΙ ΜΟΝΟ ΜΙΑ ΦΟΡΑ ΣΤΟ ΑΡΧΕΙΟ"+ "\n");
							result = false;}
					}
					if(rectype==3){type3ind = type3ind+1;
						if(type3ind > 1){errorv.addElement("Γραμμή " + (gr+1) + ": RECORDS ΤΥΠΟΥ 3 ΠΡΕΠΕΙ ΝΑ ΕΜΦΑΝΙΖΟΝΤΑΙ ΜΟΝΟ ΜΙΑ ΦΟΡΑ ΣΤΟ ΑΡΧΕΙΟ"+ "\n");
							result = false;}
					}
					if(rectype==5){type5ind = type5ind+1;
						if(type5ind > 1){errorv.addElement("Γραμμή " + (gr+1) + ": RECORDS ΤΥΠΟΥ 5 ΠΡΕΠΕΙ ΝΑ ΕΜΦΑΝΙΖΟΝΤΑΙ ΜΟΝΟ ΜΙΑ ΦΟΡΑ ΣΤΟ ΑΡΧΕΙΟ"+ "\n");
							result = false;}
					}
					if(rectype==2){type2ind = type2ind+1;}
					if(rectype==4){type4ind = type4ind+1;}
					// The Ctrl-Z line (rectype 6) is exempt from the length rule. A line of the
					// wrong length skips every field check below.
					if(stringRead.length()!=150 && rectype!=6){
						errorv.addElement("Γραμμή " + (gr+1) + ": ΤΟ ΜΗΚΟΣ ΤΗΣ ΓΡΑΜΜΗΣ ΔΕΝ  ΕΙΝΑΙ 150 ΧΑΡΑΚΤΗΡΕΣ");result = false;
					}
					else{
						if(stringRead.startsWith("0")){
							filenameIL = stringRead.substring(1,9).trim();
							// Greek capital and small iota and rho become the Latin letters that
							// look the same, so a name typed with Greek letters still matches.
							filenameIL = this.substituteString(filenameIL,"Ι","I");
							filenameIL = this.substituteString(filenameIL,"ι","I");
							filenameIL = this.substituteString(filenameIL,"Ρ","P");
							filenameIL = this.substituteString(filenameIL,"ρ","P");
							// Only an exact match, ignoring case, sets application_type. Any other
							// name leaves "NA" and is reported.
							if(filenameIL.equalsIgnoreCase("IL01"))
								application_type = "N";
							if(filenameIL.equalsIgnoreCase("IL01.PIS"))
								application_type = "P";
							if (application_type.trim().equals("NA")){
								result=false; errorv.addElement("Γραμμή " + (gr+1) + 	": ΛΑΘΟΣ ΟΝΟΜΑ ΑΡΧΕΙΟΥ "
									);
							}
							// The date is stored as yyyyMMdd and rearranged into dd/MM/yyyy for
							// the French short format.
							ds = stringRead.substring(9,17);						
							DateFormat df = DateFormat.getDateInstance(DateFormat.SHORT, Locale.FRANCE);
							// The DateFormat is lenient by default, so out-of-range parts roll
							// over rather than fail. A ParseException leaves the loop and is
							// handled by the catch at the end, which skips every later line and
							// the final record checks.
							df.parse(ds.substring(6,8)+"/"+ds.substring(4,6)+"/"+ds.substring(0,4));
							if(stringRead.substring(17,150).trim().length()>0){
								errorv.addElement("Γραμμή " + (gr+1) + ": ΟΙ ΘΕΣΕΙΣ 18-150 ΠΡΕΠΕΙ ΝΑ ΕΙΝΑΙ ΔΙΑΣΤΗΜΑΤΑ "+"\n"); result = false;
							}							
						}else if(stringRead.startsWith("1")){
							// A blank year is allowed. Otherwise every character must be a digit.
							if(stringRead.substring(1,5).trim().length()!=0){
								for(i=0; i<stringRead.substring(1,5).trim().length(); i++)
								{
									if (!Character.isDigit(stringRead.substring(1,5).trim().charAt(i))) {
										result = false;
										resultYEAR = false;
									}
								}
								if(resultYEAR == false)
								errorv.addElement("Γραμμή  " + (gr+1) + ": ΛΑΘΟΣ ΣΤΟ ΕΤΟΣ "+"*"+"\n");
							}
							// The lookup uses the raw four characters without trimming, so a
							// padded code such as "101 " is never found.
							if(efories.get(stringRead.substring(5,9)) == null){
								errorv.addElement("Γραμμή  " + (gr+1) + ": Ο ΚΩΔΙΚΟΣ ΔΟΥ ΔΕΝ ΕΙΝΑΙ ΣΩΣΤΟΣ "+"\n"); result = false;
							}
							if(this.checkAFM(stringRead.substring(33,42)) == false){
								errorv.addElement("Γραμμή " + (gr+1) + ": ΛΑΘΟΣ ΑΦΜ ΔΗΛΟΥΝΤΟΣ: "+stringRead.substring(33,42)+"\n"); result = false;
							}
							// The declarant AFM is kept so type 2 and 4 lines can be checked
							// against it. This works only because the order rule puts type 1
							// before them.
							afmdhl=stringRead.substring(33,42);	
							System.out.println(afmdhl);
							// The Greek capital epsilon is also accepted as "E". A blank branch
							// passes, since the digit loop never runs.
							filebranch = this.substituteString(stringRead.substring(146,150).trim(),"Ε","E");
							if(!filebranch.equals("E")){
								for(i=0; i<filebranch.length(); i++)
								{
									if (!Character.isDigit(filebranch.charAt(i))) {
										result = false;
										resultBRANCH = false;
									}
								}
							}
							if(resultBRANCH == false)
								errorv.addElement("Γραμμή  " + (gr+1) + ": ΛΑΘΟΣ ΣΤΟΝ ΑΡΙΘΜΟ ΕΓΚΑΤΑΣΤΑΣΗΣ"+"\n");								
							line1=stringRead;
						} else if(stringRead.startsWith("3")){
							// A blank amount is allowed and leaves the value at 0. A non-digit
							// amount is reported and also leaves 0.
							if(stringRead.substring(2,18).trim().length()!=0){
								for(i=0; i<stringRead.substring(2,18).trim().length(); i++)
								{
									if (!Character.isDigit(stringRead.substring(2,18).trim().charAt(i))) {
										result = false;
										resultSALES_PUBLIC = false;
									}
								}
								if(resultSALES_PUBLIC == false)
									errorv.addElement("Γραμμή  " + (gr+1) + ": ΛΑΘΟΣ ΣΤΟ ΠΟΣΟ ΛΙΑΝΙΚΩΝ ΠΩΛΗΣΕΩΝ " + "\n");
								else
									typePUBLIC_SALES_VAL=Long.parseLong(stringRead.substring(2, 18).trim());	
							}
							if(stringRead.substring(19,35).trim().length()!=0){
								for(i=0; i<stringRead.substring(19,35).trim().length(); i++)
								{
									if (!Character.isDigit(stringRead.substring(19,35).trim().charAt(i))) {
										result = false;
										resultSALES_XORIS = false;
									}
								}
								if(resultSALES_XORIS == false)
									errorv.addElement("Γραμμή  " + (gr+1) + ": ΛΑΘΟΣ ΣΤΟ ΠΟΣΟ ΣΥΝΑΛΛΑΓΩΝ ΧΩΡΙΣ ΥΠΟΧΡΕΩΣΗ ΑΝΑΛΥΤΙΚΗΣ ΥΠΟΒΟΛΗΣ ΣΤΟΙΧΕΙΩΝ " + "\n");
								else
									typeXORIS_SALES_VAL=Long.parseLong(stringRead.substring(19, 35).trim());
							}
							// After an order error the running totals are unreliable, so both
							// comparisons are skipped.
							if(resultRECTYPE){
								// checkNum accepts a blank field, and the Long.parseLong that
								// follows then throws. The catch turns that into a "number
								// expected" message and ends the scan.
								if(checkNum(stringRead.substring(35,51).trim())){
									if(type2INVNO != Long.parseLong(stringRead.substring(35,51).trim())){
										errorv.addElement("Γραμμή " + (gr+1) + ": ΛΑΘΟΣ ΣΤΟ ΣΥΝΟΛΟ ΠΛΗΘΟΥΣ ΤΙΜΟΛΟΓΙΩΝ ΠΩΛΗΣΕΩΝ"+"\n");
										result = false;
									}
								} else {
									errorv.addElement("Γραμμή " + (gr+1) + ": ΛΑΘΟΣ ΣΤΟ ΣΥΝΟΛΟ ΠΛΗΘΟΥΣ ΤΙΜΟΛΟΓΙΩΝ ΠΩΛΗΣΕΩΝ" + "\n");
									result = false;
								}
								if(checkNum(stringRead.substring(51,67).trim())){
									// Example: two type 2 lines with counts 3 and 4 and amounts
									// 1000 and 2500, plus 500 at 2-18 and 0 at 19-35, require a
									// count of 7 and a total of 4000.
									if(typePUBLIC_SALES_VAL + typeXORIS_SALES_VAL + type2VAL != Long.parseLong(stringRead.substring(51,67).trim())){
										errorv.addElement("Γραμμή " + (gr+1) + ": ΛΑΘΟΣ ΣΤΟ ΓΕΝΙΚΟ ΣΥΝΟΛΟ ΑΞΙΑΣ ΠΩΛΗΣΕΩΝ" + "\n");
										result = false;
									}
								} else {
									errorv.addElement("Γραμμή " + (gr+1) + ": ΛΑΘΟΣ ΣΤΟ ΓΕΝΙΚΟ ΣΥΝΟΛΟ ΑΞΙΑΣ ΠΩΛΗΣΕΩΝ" + "\n");
									result = false;
								}
							}
							// A sales totals record needs at least one type 2 line or a nonzero
							// amount.
							if((type2ind == 0) && typePUBLIC_SALES_VAL == 0 && typeXORIS_SALES_VAL == 0){
							 	errorv.addElement("Γραμμή " + (gr+1) + ":ΔΕΝ ΜΠΟΡΕΙΤΕ ΝΑ ΕΙΣΑΓΕΤΕ RECORD ΤΥΠΟΥ 3 ΧΩΡΙΣ ΝΑ ΥΠΑΡΧΟΥΝ ΠΩΛΗΣΕΙΣ"+"\n");result = false;
							}
							if(stringRead.substring(67,150).trim().length()>0){
								errorv.addElement("Γραμμή " + (gr+1) + ": ΟΙ ΘΕΣΕΙΣ 68-150 ΠΡΕΠΕΙ ΝΑ ΕΙΝΑΙ ΔΙΑΣΤΗΜΑΤΑ"+"\n"); result = false;
							}	
							line3=stringRead;
						} else if(stringRead.startsWith("5")){
							// Positions 2-18 are not examined for type 5. Only the amount at 19-35
							// feeds the purchases total.
							if(stringRead.substring(19,35).trim().length()!=0){
								for(i=0; i<stringRead.substring(19,35).trim().length(); i++)
								{
									if (!Character.isDigit(stringRead.substring(19,35).trim().charAt(i))) {
										result = false;
										resultBUYS_PUBLIC = false;
									}
								}
								if(resultBUYS_PUBLIC == false)
									errorv.addElement("Γραμμή  " + (gr+1) + ": ΛΑΘΟΣ ΣΤΟ ΠΟΣΟ ΣΥΝΑΛΛΑΓΩΝ ΧΩΡΙΣ ΥΠΟΧΡΕΩΣΗ ΑΝΑΛΥΤΙΚΗΣ ΥΠΟΒΟΛΗΣ ΣΤΟΙΧΕΙΩΝ " + "\n");
								else
									typePUBLIC_BUYS_VAL=Long.parseLong(stringRead.substring(19, 35).trim());
							}
							if(resultRECTYPE){
								if(checkNum(stringRead.substring(35,51).trim())){
									if(type4INVNO != Long.parseLong(stringRead.substring(35,51).trim())){
										errorv.addElement("Γραμμή " + (gr+1) + ": ΛΑΘΟΣ ΣΤΟ ΣΥΝΟΛΟ ΠΛΗΘΟΥΣ ΤΙΜΟΛΟΓΙΩΝ ΑΓΟΡΩΝ" + "\n");
										result = false;
									}
								} else {
									errorv.addElement("Γραμμή " + (gr+1) + ": ΛΑΘΟΣ ΣΤΟ ΣΥΝΟΛΟ ΠΛΗΘΟΥΣ ΤΙΜΟΛΟΓΙΩΝ ΑΓΟΡΩΝ" + "\n");
									result = false;
								}
								if(checkNum(stringRead.substring(51,67).trim())){
									// The type 5 total must equal the amount at 19-35 plus the sum
									// of all type 4 amounts.
									if(typePUBLIC_BUYS_VAL + type4VAL != Long.parseLong(stringRead.substring(51,67).trim())){
										errorv.addElement("Γραμμή " + (gr+1) + ": ΛΑΘΟΣ ΣΤΟ ΓΕΝΙΚΟ ΣΥΝΟΛΟ ΑΞΙΑΣ ΑΓΟΡΩΝ" + "\n");
										result = false;
									}
								} else {
									errorv.addElement("Γραμμή " + (gr+1) + ": ΛΑΘΟΣ ΣΤΟ ΓΕΝΙΚΟ ΣΥΝΟΛΟ ΑΞΙΑΣ ΑΓΟΡΩΝ" + "\n");
									result = false;
								}
							}							
							if((type4ind == 0) && typePUBLIC_BUYS_VAL == 0){
							 	errorv.addElement("Γραμμή " + (gr+1) + ": ΔΕΝ ΜΠΟΡΕΙΤΕ ΝΑ ΕΙΣΑΓΕΤΕ RECORD ΤΥΠΟΥ 5 ΧΩΡΙΣ ΝΑ ΥΠΑΡΧΟΥΝ ΑΓΟΡΕΣ" + "\n");result = false;
							}
							if(stringRead.substring(67,150).trim().length()>0){
								errorv.addElement("Γραμμή " + (gr+1) + ": ΟΙ ΘΕΣΕΙΣ 68-150 ΠΡΕΠΕΙ ΝΑ ΕΙΝΑΙ ΔΙΑΣΤΗΜΑΤΑ"+"\n"); result = false;
							}
							line5=stringRead;
						} else if(stringRead.startsWith("4") || stringRead.startsWith("2") ) {
							// Each detail type has its own set, so the same AFM with the same flag
							// may appear once as type 2 and once as type 4.
							if(stringRead.startsWith("4") && !setType4.add(stringRead.substring(6,15) + stringRead.substring(57,58)))
							{	
								errorv.addElement("Γραμμή " + (gr+1) + ": Ο ΑΦΜ ΠΡΟΜΗΘΕΥΤΗ: "+"  "+stringRead.substring(6,15)+" ΕΜΦΑΝΙΖΕΤΑΙ ΠΕΡΙΣΣΟΤΕΡΕΣ ΑΠΟ ΜΙΑ ΦΟΡΕΣ ΜΕ ΤΟΝ ΙΔΙΟ ΚΩΔΙΚΟ ΥΠΟΧΡΕΟΥ"+"\n");
								result=false;
							}
							if(stringRead.startsWith("2") && !setType2.add(stringRead.substring(6,15)+ stringRead.substring(57,58)))
							{
								errorv.addElement("Γραμμή " + (gr+1) + ": Ο ΑΦΜ ΠΕΛΑΤΗ: "+"  "+stringRead.substring(6,15)+" ΕΜΦΑΝΙΖΕΤΑΙ ΠΕΡΙΣΣΟΤΕΡΕΣ ΑΠΟ ΜΙΑ ΦΟΡΕΣ ΜΕ ΤΟΝ ΙΔΙΟ ΚΩΔΙΚΟ ΥΠΟΧΡΕΟΥ"+"\n");
								result=false;
							}
							if(!stringRead.substring(57,58).equals("0") && !stringRead.substring(57,58).equals("1")) {
								errorv.addElement(
									"Γραμμή   " + (gr+1) + ": ΤΟ ΠΕΔΙΟ ΥΠΟΧΡΕΟΣ / ΜΗ ΥΠΟΧΡΕΟΣ ΠΑΙΡΝΕΙ ΤΙΜΗ 0/1");
								result=false;
							}

							// Only flag "0" lines must carry a valid AFM that differs from the
							// declarant's. Flag "1" lines skip both checks.
							if(stringRead.substring(57,58).equals("0")) {
								if (!this.checkAFM(stringRead.substring(6,15))) {
									if (stringRead.startsWith("4")) {
										errorv.addElement("Γραμμή " + (gr+1) + ": ΛΑΘΟΣ ΑΦΜ ΠΡΟΜΗΘΕΥΤΗ: "+"  "+stringRead.substring(6,15) + "\n");
									} else {
										errorv.addElement("Γραμμή " + (gr+1) + ": ΛΑΘΟΣ ΑΦΜ ΠΕΛΑΤΗ: "+"  "+stringRead.substring(6,15) + "\n");
									}
									result = false;
								}
								if(stringRead.substring(6,15).equals(afmdhl)){
									errorv.addElement("Γραμμή " + (gr+1) + ": O ΑΦΜ ΠΕΛΑΤΗ / ΠΡΟΜΗΘΕΥΤΗ: "+"  " + stringRead.substring(6,15) + 
										"ΣΥΜΠΙΠΤΕΙ ΜΕ ΤΟΝ ΑΦΜ ΔΗΛΟΥΝΤΟΣ "+"\n");result = false;
								}
							}
							// A non-digit count is reported but not added, so the _SINGLE value
							// from the previous valid line stays in place for the zero-amount rule
							// below.
							if(stringRead.substring(92,99).trim().length()!=0){
								for(i=0; i<stringRead.substring(92,99).trim().length(); i++)
								{
									if (!Character.isDigit(stringRead.substring(92,99).trim().charAt(i))) {
										result = false;
										resultINVNO = false;
									}
								}
								if(resultINVNO == false)
								{
									errorv.addElement("ΛΑΘΟΣ ΑΡΙΘΜΟΣ ΤΙΜΟΛΟΓΙΩΝ  " + (gr+1) + ":  " + stringRead.substring(92,99) + "*\n");
								}
								else
								{
									if(Long.parseLong(stringRead.substring(92,99).trim()) == 0)
									{
										errorv.addElement("Γραμμή  " + (gr+1) + ": Ο ΑΡΙΘΜΟΣ ΤΩΝ ΤΙΜΟΛΟΓΙΩΝ ΠΟΥ ΕΧΕΙ ΣΥΜΠΛΗΡΩΘΕΙ ΕΙΝΑΙ 0");
										result=false;
									}
									else
									{
										if(Integer.parseInt(stringRead.substring(92,99).trim())!=0)
										{
											if(stringRead.startsWith("2"))
											{
												type2INVNO=type2INVNO+Integer.parseInt(stringRead.substring(92,99).trim());
												// The _SINGLE values feed the zero-amount rule below
												// and are overwritten on every valid line.
												type2INVNO_SINGLE=Integer.parseInt(stringRead.substring(92,99).trim());
											}
											if(stringRead.startsWith("4"))
											{
												type4INVNO=type4INVNO+Integer.parseInt(stringRead.substring(92,99).trim());
												type4INVNO_SINGLE=Integer.parseInt(stringRead.substring(92,99).trim());
											}
										}
									}
								}
							}
							else
							{
								result=false;
								errorv.addElement("ΔΕΝ ΕΧΕΙ ΣΥΜΠΛΗΡΩΘΕΙ Ο ΑΡΙΘΜΟΣ ΤΩΝ ΤΙΜΟΛΟΓΙΩΝ  " + (gr+1) + ":  " + stringRead.substring(92,99) + "*\n");
							}
							if(stringRead.substring(99,115).trim().length()!=0)
							{
								for(i=0; i<stringRead.substring(99,115).trim().length(); i++)
								{
									if (!Character.isDigit(stringRead.substring(99,115).trim().charAt(i))) {result = false;
									resultINV = false;
									// Each bad character gets its own message, and a summary
									// message follows after the loop.
									errorv.addElement("ΛΑΘΟΣ " + "  " + (gr+1) + ":  " + "= *" + stringRead.substring(99,115).trim().charAt(i) + "*\n");
									}
								}
								if(resultINV == false) 
									errorv.addElement("Γραμμή  " + (gr+1) + ": ΛΑΘΟΣ ΠΟΣΟ ΤΙΜΟΛΟΓΙΩΝ = *" + stringRead.substring(99,115) + "*\n");
								else
								{
									if(stringRead.startsWith("2"))
									{
										type2VAL += Long.parseLong(stringRead.substring(99,115).trim());
										type2VAL_SINGLE = Long.parseLong(stringRead.substring(99,115).trim());
										// A zero amount is allowed only when the line declares two
										// or more invoices. This message does not set result to
										// false, but the extra entry still keeps kvsFileReturn
										// from calling makeFile.
										if((type2VAL_SINGLE == 0) && (type2INVNO_SINGLE < 2))
										{
											errorv.addElement("Γραμμή  " + (gr+1) + ": ΤΟ ΠΟΣΟ ΤΙΜΟΛΟΓΙΩΝ ΠΩΛΗΣΕΩΝ ΔΕΝ ΜΠΟΡΕΙ ΝΑ ΕΙΝΑΙ ΕΙΝΑΙ ΜΗΔΕΝΙΚΟ ΟΤΑΝ ΤΟ ΠΛΗΘΟΣ ΤΟΥΣ ΕΙΝΑΙ ΜΙΚΡΟΤΕΡΟ ΑΠΟ 2" +"*\n");
										}
									}
									if(stringRead.startsWith("4"))
									{
										type4VAL += Long.parseLong(stringRead.substring(99,115).trim());
										type4VAL_SINGLE = Long.parseLong(stringRead.substring(99,115).trim());
										if((type4VAL_SINGLE == 0) && (type4INVNO_SINGLE < 2))
										{
											errorv.addElement("Γραμμή  " + (gr+1) + ": ΤΟ ΠΟΣΟ ΤΙΜΟΛΟΓΙΩΝ ΑΓΟΡΩΝ ΔΕΝ ΜΠΟΡΕΙ ΝΑ ΕΙΝΑΙ ΕΙΝΑΙ ΜΗΔΕΝΙΚΟ ΟΤΑΝ ΤΟ ΠΛΗΘΟΣ ΤΟΥΣ ΕΙΝΑΙ ΜΙΚΡΟΤΕΡΟ ΑΠΟ 2" +"*\n");
										}
									}
								}
							}
							else
							{
								result=false;
								errorv.addElement("ΔΕΝ ΕΧΕΙ ΣΥΜΠΛΗΡΩΘΕΙ Η ΑΞΙΑ ΤΩΝ ΤΙΜΟΛΟΓΙΩΝ  " + (gr+1) + ":  "+"*\n");
							}
							if(stringRead.substring(115,150).trim().length()>0){
								result=false;
								errorv.addElement("Γραμμή " + (gr+1) + ": ΟΙ ΘΕΣΕΙΣ 116-150 ΠΡΕΠΕΙ ΝΑ ΕΙΝΑΙ ΔΙΑΣΤΗΜΑΤΑ "+" "+"\n");
							}
						}
					}	
				}
				// gr counts every line read, including the Ctrl-Z line and lines with errors.
				gr++;
			}
			// These file-level checks run only when the loop ends normally. A number or date
			// exception jumps past them.
			if(type2ind>0 && type3ind==0){ 
				result=false; errorv.addElement("ΔΕΝ ΥΠΑΡΧΕΙ ΓΡΑΜΜΗ ΣΥΝΟΛΩΝ ΠΩΛΗΣΕΩΝ (ΕΓΓΡΑΦΗ ΤΥΠΟΥ 3)");
			}
			if(type4ind>0 && type5ind==0){ 
				result=false; errorv.addElement("ΔΕΝ ΥΠΑΡΧΕΙ ΓΡΑΜΜΗ ΣΥΝΟΛΩΝ ΑΓΟΡΩΝ (ΕΓΓΡΑΦΗ ΤΥΠΟΥ 5)");
			}
			if(type0ind==0){
				result=false; errorv.addElement("ΔΕΝ ΥΠΑΡΧΕΙ RECORD ΤΥΠΟΥ 0 ΣΤΟ ΑΡΧΕΙΟ\n");
			}
			if(type1ind==0){
				result=false; errorv.addElement("ΔΕΝ ΥΠΑΡΧΕΙ RECORD ΤΥΠΟΥ 1 ΣΤΟ ΑΡΧΕΙΟ\n");
			}			
			br.close();
			
		}
		catch(FileNotFoundException e){
			System.out.println("File not found");
		}
		catch(IOException f){
			System.out.println("IOException while reading file");
		}
		catch (NumberFormatException nfe) { 
			errorv.addElement("Γραμμή  " + (gr+1) + ": ΣΤΗ ΘΕΣΗ ΑΥΤΗ ΠΡΕΠΕΙ ΝΑ ΒΡΙΣΚΕΤΑΙ ΑΡΙΘΜΟΣ = "+"\n");  result =false;
			br.close();
		} catch (ParseException pe) {
		 	errorv.addElement("Γραμμή  " + (gr+1) + ": ΛΑΘΟΣ ΗΜΕΡΟΜΗΝΙΑ = *" + "*\n"); result=false;
		 	br.close();
		}
		// A file that yielded no lines at all, such as one that could not be opened, never counts
		// as valid.
		if(result && (gr==0)){ 
			result=false;
		}
		// Only a literal "Cp737" name reaches the conversion. From kvsFileReturn the name is
		// Cp1253, so the lines are added as read.
		if(file_encoding.equals("Cp737")){
			errorv.addElement(convCharset737to928(line1));
			errorv.addElement(convCharset737to928(line3));
			errorv.addElement(convCharset737to928(line5));
		}else{
			errorv.addElement(line1);
			errorv.addElement(line3);
			errorv.addElement(line5);
		}
		// The order of these six entries is fixed, because kvsFileReturn and outputErrorList count
		// them from the end.
		errorv.addElement("ΑΠΟΤΕΛΕΣΜΑ ΕΛΕΓΧΟΥ " + result  + "*\n");
		errorv.addElement(file_encoding);
		errorv.addElement("" + result);
	
		return errorv;
	}
		
		/**
		 * Replaces every occurrence, searching from the start each time. stbefore must not be
		 * empty and stafter must not contain it, or the loop never ends. For example, ("1234.56",
		 * ".", ",") gives "1234,56".
		 */
		protected String substituteString (String texttbp, String stbefore, String stafter) {
			String tbptext = texttbp;
			String part2;
			int tbpindex = 0;

			while (tbptext.indexOf(stbefore) != -1) {
				tbpindex = tbptext.indexOf(stbefore);
				String part1 = tbptext.substring(0, tbpindex);
				part2 = tbptext.substring (part1.length() + stbefore.length(),tbptext.length());
				tbptext = part1 + stafter + part2;
			}
			return tbptext;
		}
			 
		/**
		 * Returns false for null, for any non-digit character, or for a length other than nine.
		 * The empty string fails the length test.
		 */
		public boolean checkAFM(String afm) throws IOException {
			
			if(afm!=null){
			int [] afmdigits={0,0,0,0,0,0,0,0,0};
			boolean afmchk = true, afmchkletter = true, afmchkdigit = true;
			int i=0,sum=0;

			for (i=0;i<afm.length();i++) {
				if (!Character.isDigit(afm.charAt(i))) {
					afmchkletter = false;
				}
			}
			if (afmchkletter){
				if ((afm.length()!=9) || (afm.equals(""))) {
					afmchk = false;
					afmchkdigit = false;
				} else {
					// weighted check digit: first eight digits times powers of two, modulo 11
					for (i=0;i<8;i++){
						afmdigits[i]=Integer.valueOf(afm.substring(i,i+1)).intValue();
						sum=sum+afmdigits[i]*(int)Math.pow(2, 8-i);
					}
					afmdigits[8]=Integer.valueOf(afm.substring(8,9)).intValue();
					// Example: for first eight digits 12345678 the sum is
					// 256+256+192+128+80+48+28+16 = 1004, and 1004 % 11 = 3, so the ninth digit
					// must be 3.
					int ypol=sum%11;
					// A remainder of 10 requires check digit 0. Any other remainder must equal the
					// check digit itself.
					if (((ypol==10)&&(afmdigits[8]!=0)) || ((ypol<10)&&(ypol!=afmdigits[8]))) {
						afmchk = false;
					}
				}
			}
			boolean result=(afmchk&&afmchkletter&&afmchkdigit);

			return(result); 
			}else 
			{return false;}
		}
		
		/**
		 * True when every character of the trimmed string is a digit. A blank or empty string also
		 * returns true, so callers that parse afterwards must handle the empty case.
		 */
		private boolean checkNum (String instr){
			boolean result = true;
			int i = 0;
	
			for(i=0; i<instr.trim().length(); i++){
				if (!Character.isDigit(instr.trim().charAt(i))) {
					result = false;
				}
			}
			return result;
		}
		
		/**
		 * Encodes with Cp1253 and decodes the bytes as ISO-8859-7. On any exception, including a
		 * null input, it prints the message and returns null.
		 */
		private String convCharset737to928(String instring) {
		
			String outstring = null;
			byte bs[] = null;

			try {
				bs = instring.getBytes("Cp1253");
				outstring = new String(bs, "8859_7");
			} catch (Exception e) {
				System.out.println(e.getMessage());
			}
			return outstring;		
		}
		
		/**
		 * Returns instring itself, so makeFile stores each field as read. A failure in the round
		 * trip is printed and does not change what is returned.
		 */
		private String convCharset928toNative(String instring, String nativeEncoding) {
		
			String outstring = null;
			byte bs[] = null;

			try {
				bs = instring.getBytes("8859_7");
				outstring = new String(bs, "8859_7");
			} catch (Exception e) {
				System.out.println(e.getMessage());
				e.printStackTrace();
			}
			return instring;
		}
		
		/**
		 * Writes every entry except the six status entries at the end, one per line with CRLF
		 * endings. When there are no messages, no file is written and an earlier KvsErrors.txt
		 * stays untouched.
		 */
		private void outputErrorList(Vector errorv)
		throws IOException
		{
			// the last six entries are status data, not error messages
			if (errorv.size() > 6)
			{
				// The path is relative to the working directory. The existing file is overwritten,
				// and text is encoded with the platform default charset.
				OutputStreamWriter out = new OutputStreamWriter(new FileOutputStream("KvsErrors.txt"));
				for (int i=0; i < errorv.size() - 6; i++)
				{
					out.write((String) errorv.elementAt(i) + "\r\n");
				}
				out.flush();
				out.close();
			}
		}
			
	/**
	 * Reads the whole file into memory and decodes it with enc. Returns null when the file cannot
	 * be opened or an IOException occurs while reading.
	 */
	protected String readFile(String filename, String enc) {

	RandomAccessFile fileTBP = null;
	String fileTBPString = null;
	byte bs[] = null;

	try {
		// RandomAccessFile reports a missing file as FileNotFoundException, which this catch turns
		// into a null result.
		fileTBP = new RandomAccessFile(filename,"r");
		} catch (IOException e) {
			return null;
		}

	try {
		long filelength = fileTBP.length();
		// The whole file is read into a single array in one readFully call.
		bs		= new byte[(int)filelength];
		fileTBP.readFully(bs);
		// An unknown enc name throws UnsupportedEncodingException, which is an IOException, so the
		// method then returns null.
		fileTBPString = new String(bs, enc);
		fileTBP.close();
		} catch (IOException e) {
	}
		// The decoded text, or null on failure, is printed to standard output before it is
		// returned.
		System.out.println(fileTBPString);
		return fileTBPString;
	}
}
