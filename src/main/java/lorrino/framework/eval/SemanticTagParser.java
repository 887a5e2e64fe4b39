package lorrino.framework.eval;

import java.io.BufferedReader;
import java.io.FileReader;
import java.util.HashMap;

/**
 * Looks up semantic tag codes from a table file and substitutes their meanings into the tagged
 * lines of another file.
 */
public class SemanticTagParser {

	private HashMap<String, String> tagMap;
	
	/**
	 * Reads ./semantictags.txt relative to the working directory. A line's first token is the tag
	 * and the rest is its meaning. Lines with a single token are skipped, and a repeated tag keeps
	 * its last meaning. On a read error the tags gathered so far are returned.
	 */
	public HashMap<String, String> populateTags() {
		HashMap<String, String> tagMap = new HashMap<String, String>();
		try {
			FileReader fin = new FileReader("./semantictags.txt");
			BufferedReader br = new BufferedReader(fin);
			String line;
			while ((line = br.readLine()) != null) {
				String[] sArray = line.split("\\s+");
				if (sArray.length > 1 ) { 
					String tag = sArray[0];
					// Tokens are joined with one space each plus a trailing space, so "A1 general
					// terms" maps A1 to "general terms ".
					String meaning = "";
					for (int i = 1; i < sArray.length; i++) {
						meaning += sArray[i];
						meaning += " ";	
					}
					tagMap.put(tag, meaning);
				}
			}		
			br.close();
			
		} catch (Exception e) {
			System.out.println(e);
		}
		return tagMap;
	}
	
	/**
	 * tagMap must already be filled. Only the first "(" and the first ")" of a line are used, a
	 * line whose first ")" does not follow its first "(" or whose tag set contains a space is left
	 * alone, a tag missing from tagMap stays as it is, and each replace acts on every occurrence in
	 * the whole line.
	 */
	public void parseFile(String filename) {
		try {
			FileReader fin = new FileReader("./" + filename);
			BufferedReader br = new BufferedReader(fin);
			String line;
			String startTag = "(";
			String endTag = ")";

			while ((line = br.readLine()) != null) {
				if (line.contains("(") && line.indexOf(endTag) > line.indexOf(startTag)) { 
					int startIndex = line.indexOf(startTag);
					int endIndex = line.indexOf(endTag);
					String tagSet = line.substring(startIndex + 1, endIndex);
					if (!tagSet.contains(" ")) {
						String[] tagArray = tagSet.split("/");
						for (int i = 0; i < tagArray.length; i++) {
							String tag = tagArray[i];
							System.out.println(tag);
							String meaning = tagMap.getOrDefault(tag, tag);
							System.out.println(meaning);
							line = line.replace(tag,meaning);
							System.out.println(line);
						}
					}
				}
			}		
			br.close();
			
		} catch (Exception e) {
			System.out.println(e);
		}
	}
	
	public static void main(String[] args) {
		SemanticTagParser stp = new SemanticTagParser();
		stp.tagMap = stp.populateTags();
		stp.parseFile("sapSemTagTerm.txt");
	}
}
