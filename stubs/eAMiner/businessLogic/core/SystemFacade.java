// Stand-in for the outside requirements-mining tool's facade, which sent files to a remote tagging service; this one tags locally by plain rules.
package eAMiner.businessLogic.core;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import eAMiner.businessLogic.exception.BusinessException;

/**
 * Tags a requirements file: sentences, tokens, CLAWS-style POS tags, lemmas and semantic tags
 * from word lists and suffix rules. Writes "NAME.tagged.xml" (one s element per sentence, one w
 * token a line) and "NAME.freq" ("Total n", then "word count" lines) beside the input file.
 */
public class SystemFacade {

	private static SystemFacade instance;
	private static final Pattern TOKEN = Pattern.compile("[\\p{L}\\p{N}]+(?:['\\-][\\p{L}\\p{N}]+)*|\\S");
	private static final Map<String, String> CLOSED = table("the AT a AT1 an AT1 no AT every AT1 this DD1 that DD1 "
			+ "these DD2 those DD2 each DD1 all DB some DD any DD which DDQ what DDQ who PNQS of IO for IF with IW "
			+ "without IW in II on II at II by II from II into II onto II about II after II before II between II "
			+ "under II over II through II within II during II via II per II upon II as CSA than CSN and CC or CC "
			+ "nor CC but CCB if CS when CS while CS because CS unless CS until CS whether CSW shall VM should VM "
			+ "must VM can VM will VM may VM could VM would VM might VM be VBI is VBZ are VBR was VBDZ were VBDR "
			+ "been VBN being VBG am VBM do VD0 does VDZ did VDD done VDN have VH0 has VHZ had VHD not XX it PPH1 "
			+ "its APPGE they PPHS2 them PPHO2 their APPGE he PPHS1 she PPHS1 his APPGE her APPGE we PPIS2 our APPGE "
			+ "us PPIO2 i PPIS1 my APPGE me PPIO1 you PPY your APPGE there EX also RR only RR then RT very RG "
			+ "other JJ new JJ old JJ valid JJ invalid JJ current JJ secure JJ fast JJ main JJ online JJ easy JJ "
			+ "quick JJ simple JJ same DA such DA");
	private static final Map<String, String> SEMANTIC = table("system Y2 software Y2 computer Y2 data Y2 "
			+ "database Y2 file Y2 server Y2 network Y2 program Y2 application Y2 interface Y2 screen Y2 web Y2 "
			+ "internet Y2 online Y2 code Y2 log Y2 menu Y2 button Y2 page Y2 click Y2 download Y2 upload Y2 "
			+ "install Y2 user S2 customer S2 person S2 people S2 administrator S2 admin S2 operator S2 staff S2 "
			+ "member S2 client S2 manager S2 employee S2 visitor S2 owner S2 time T1 second T1 minute T1 hour T1 "
			+ "day T1 week T1 month T1 year T1 date T1 daily T1 schedule T1 period T1 payment I1 pay I1 price I1 "
			+ "cost I1 money I1 fee I1 invoice I1 bill I1 account I1 credit I1 balance I1 display A10+ show A10+ "
			+ "view A10+ see A10+ check X2 verify X2 validate X2 identify X2 find X2 search X2 know X2 send Q1.1 "
			+ "message Q1.1 notify Q1.1 notification Q1.1 report Q1.1 mail Q1.1 email Q1.1 receive Q1.1 request Q1.1 "
			+ "allow S7.4+ permit S7.4+ access S7.4+ login S7.4+ password S7.4+ secure S7.4+ security S7.4+ "
			+ "authenticate S7.4+ store A9+ save A9+ keep A9+ hold A9+ archive A9+ update A2.1+ change A2.1+ "
			+ "modify A2.1+ edit A2.1+ add A2.1+ create A2.1+ delete A2.1+ remove A2.1+ cancel A2.1+ number N5 "
			+ "amount N5 list N5 total N5 count N5 quantity N5");
	private static final String[] ADJECTIVE_ENDINGS = { "able", "ible", "ful", "ous", "ive", "ic", "less" };

	private String taggedFileName;
	private String frequencyFileName;

	public static SystemFacade getInstance() {
		if (instance == null)
			instance = new SystemFacade();
		return instance;
	}

	/**
	 * Tags the file and writes the tagged and frequency files beside it.
	 * 
	 * @throws BusinessException when the file cannot be read or the results cannot be written
	 */
	public void sendInputFileToWMATRIX(File inputFile) throws BusinessException {
		try {
			String text = new String(Files.readAllBytes(inputFile.toPath()), StandardCharsets.UTF_8);
			StringBuffer xml = new StringBuffer("<?xml version='1.0' encoding='utf-8'?>\n<text>\n");
			HashMap<String, Integer> counts = new HashMap<String, Integer>();
			int total = 0;
			List<List<String>> sentences = split(text);
			for (int s = 0; s < sentences.size(); s++) {
				xml.append("<s n=\"" + (s + 1) + "\">\n");
				List<String> words = sentences.get(s);
				boolean expectVerb = false, verbSeen = false;
				String prev = "";
				for (int t = 0; t < words.size(); t++) {
					String word = words.get(t), lower = word.toLowerCase();
					String next = t + 1 < words.size() ? words.get(t + 1).toLowerCase() : "";
					String pos = pos(word, lower, prev, next, t == 0, expectVerb, verbSeen);
					expectVerb = pos.startsWith("VM") || pos.equals("TO") || (expectVerb && (pos.equals("XX") || pos.startsWith("R")));
					String lemma = lemma(lower, pos);
					String sem = semantic(lemma, pos);
					String svo = pos.startsWith("V") ? "V" : pos.startsWith("N") || pos.startsWith("PP") ? (verbSeen ? "O" : "S") : "";
					verbSeen |= pos.startsWith("V");
					if (!lemma.equals("PUNC")) {
						total++;
						Integer count = counts.get(lower);
						counts.put(lower, count == null ? 1 : count + 1);
					}
					xml.append("<w id=\"" + (s + 1) + "." + (t + 1) + "\" pos=\"" + escape(pos) + "\" sem=\"" + sem + "\" lemma=\""
							+ escape(lemma) + "\" svo=\"" + svo + "\">" + escape(word) + "</w>\n");
					prev = pos;
				}
				xml.append("</s>\n");
			}
			xml.append("</text>\n");
			StringBuffer freq = new StringBuffer("Total " + total + "\n");
			for (Map.Entry<String, Integer> e : counts.entrySet())
				freq.append(e.getKey() + " " + e.getValue() + "\n");
			File tagged = new File(inputFile.getAbsolutePath() + ".tagged.xml");
			File frequencies = new File(inputFile.getAbsolutePath() + ".freq");
			Files.write(tagged.toPath(), xml.toString().getBytes(StandardCharsets.UTF_8));
			Files.write(frequencies.toPath(), freq.toString().getBytes(StandardCharsets.UTF_8));
			taggedFileName = tagged.getAbsolutePath();
			frequencyFileName = frequencies.getAbsolutePath();
		} catch (IOException e) {
			throw new BusinessException("Cannot tag " + inputFile, e);
		}
	}

	/** @return the absolute path of the tagged file last written */
	public String getTaggedFileName() {
		return taggedFileName;
	}

	/** @return the absolute path of the frequency file last written */
	public String getFrequencyFileName() {
		return frequencyFileName;
	}

	/** Sentences end after '.', '!' or '?' followed by white space or the end, and at blank lines. */
	private static List<List<String>> split(String text) {
		List<List<String>> sentences = new ArrayList<List<String>>();
		List<String> current = new ArrayList<String>();
		Matcher m = TOKEN.matcher(text);
		int lastEnd = 0;
		while (m.find()) {
			if (!current.isEmpty() && text.substring(lastEnd, m.start()).matches("(?s).*\\n\\s*\\n.*")) {
				sentences.add(current);
				current = new ArrayList<String>();
			}
			current.add(m.group());
			lastEnd = m.end();
			if (m.group().matches("[.!?]") && (m.end() == text.length() || Character.isWhitespace(text.charAt(m.end())))) {
				sentences.add(current);
				current = new ArrayList<String>();
			}
		}
		if (!current.isEmpty())
			sentences.add(current);
		return sentences;
	}

	private static String pos(String word, String lower, String prev, String next, boolean first, boolean expectVerb,
			boolean verbSeen) {
		if (!word.matches(".*[\\p{L}\\p{N}].*"))
			return word;
		if (lower.equals("to"))
			return CLOSED.containsKey(next) || next.endsWith("s") || next.matches("\\W*") ? "II" : "TO";
		if (CLOSED.containsKey(lower))
			return CLOSED.get(lower);
		if (lower.matches("[\\p{N}.,]+"))
			return "MC";
		if (expectVerb)
			return "VV0";
		if (!first && Character.isUpperCase(word.charAt(0)))
			return "NP1";
		if (lower.length() > 4 && lower.endsWith("ing"))
			return "VVG";
		if (lower.length() > 3 && lower.endsWith("ed"))
			return prev.startsWith("VB") || prev.startsWith("VH") ? "VVN" : "VVD";
		if (lower.length() > 3 && lower.endsWith("ly"))
			return "RR";
		for (String ending : ADJECTIVE_ENDINGS)
			if (lower.length() > ending.length() + 3 && lower.endsWith(ending))
				return "JJ";
		boolean plural = lower.length() > 3 && lower.endsWith("s") && !lower.matches(".*(ss|us|is)");
		if (plural && !verbSeen && (prev.startsWith("N") || prev.startsWith("PP"))
				&& (CLOSED.containsKey(next) && !CLOSED.get(next).startsWith("I") && !CLOSED.get(next).startsWith("C")))
			return "VVZ";
		return plural ? "NN2" : "NN1";
	}

	private static String lemma(String lower, String pos) {
		if (!lower.matches(".*[\\p{L}\\p{N}].*"))
			return "PUNC";
		if (pos.startsWith("VB"))
			return "be";
		if (pos.startsWith("VD"))
			return "do";
		if (pos.startsWith("VH"))
			return "have";
		String stem = lower;
		if (pos.equals("NN2") || pos.equals("VVZ")) {
			if (lower.endsWith("ies"))
				stem = lower.substring(0, lower.length() - 3) + "y";
			else if (lower.matches(".*(sses|xes|ches|shes|zes)"))
				stem = lower.substring(0, lower.length() - 2);
			else
				stem = lower.substring(0, lower.length() - 1);
		} else if (pos.equals("VVG") || pos.startsWith("VVD") || pos.equals("VVN")) {
			stem = lower.substring(0, lower.length() - (pos.equals("VVG") ? 3 : 2));
			if (stem.endsWith("i"))
				stem = stem.substring(0, stem.length() - 1) + "y";
			else if (stem.matches(".*([b-df-hj-np-tv-z])\\1") && !stem.matches(".*(ll|ss)"))
				stem = stem.substring(0, stem.length() - 1);
		}
		return stem;
	}

	private static String semantic(String lemma, String pos) {
		if (lemma.equals("PUNC"))
			return "PUNC";
		if (SEMANTIC.containsKey(lemma))
			return SEMANTIC.get(lemma);
		if (pos.equals("XX"))
			return "Z6";
		if (pos.equals("MC"))
			return "N1";
		if (pos.startsWith("VM"))
			return "S6+";
		if (pos.startsWith("VB"))
			return "A3+";
		if (pos.startsWith("VD"))
			return "A1.1.1";
		if (pos.startsWith("VH"))
			return "A9+";
		if (pos.startsWith("PP") || pos.startsWith("APP"))
			return "Z8";
		if (pos.matches("(AT|I|C|D|EX|TO|RG|RT).*"))
			return "Z5";
		return pos.equals("NP1") ? "Z3" : "Z99";
	}

	private static String escape(String s) {
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}

	private static Map<String, String> table(String pairs) {
		Map<String, String> map = new HashMap<String, String>();
		String[] items = pairs.split(" ");
		for (int i = 0; i + 1 < items.length; i += 2)
			map.put(items[i], items[i + 1]);
		return map;
	}
}
