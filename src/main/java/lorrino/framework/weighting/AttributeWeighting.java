package lorrino.framework.weighting;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public class AttributeWeighting {
	//do we want a map of attribute to map of id to value?
	//i.e. a matrix?
	public HashMap<Integer,ArrayList<String>> attributeMap = new HashMap<Integer,ArrayList<String>>();
	public HashMap<String, Double> weightingMap = new HashMap<String, Double>();
	ArrayList<String> filenames;

	//get the list of filenames that have weights
	public AttributeWeighting (ArrayList<String> filenames) {
		this.filenames = filenames;
	}

	//open, process and close each file
	public ArrayList<String> processFiles() {
		ArrayList<String> newfilenames = new ArrayList<String>();
		Iterator<String> filenamesIt = filenames.iterator();
		int i = 0;
		while (filenamesIt.hasNext()) {
			String filename = filenamesIt.next();
			try{
				//open the file for each iteration
				FileReader fin = new FileReader(filename);
				BufferedReader br = new BufferedReader(fin);			

				String line;
				String total = new String();

				while ((line = br.readLine()) != null) {
					total += line;
					// readLine drops any line ending, so lines are rejoined with the platform
					// separator that getChunks and stripAttributes search for.
					total += System.getProperty("line.separator");
				}		
				br.close();
				System.out.println(total);
				
				Iterator<String> chunksIt = this.getChunks(total).iterator();
				
				ArrayList<String> newChunks = new ArrayList<String>();
				//each chunk is an artifact, numbered across all the files
				System.out.println(i);
				while (chunksIt.hasNext()){
					String newChunk = stripAttributes(i, chunksIt.next());
					System.out.println(newChunk);
					//a chunk left blank is no chunk of the LSA either, so it takes no number
					if (newChunk.trim().length() == 0) continue;
					i++;
					newChunks.add(newChunk);
				}
				//create and write to a new file the req's without @...'s;
				String newFilename = filename + ".untagged";
				this.writeToNewFile(newFilename, newChunks);
				newfilenames.add(newFilename);

			} catch (IOException e){
				System.out.println(e);
			}
		}
		return newfilenames;
	}

	public void writeToNewFile(String filename, ArrayList<String> chunks) {
		try {
			FileOutputStream fout = new FileOutputStream(filename);
			PrintStream p = new PrintStream(fout);
			Iterator<String> reqsIt = chunks.iterator();
			while (reqsIt.hasNext()) {
				p.println(reqsIt.next());
				// A blank line after each chunk keeps the double separator that getChunks splits
				// on.
				p.println();
			}
			p.close();
		} catch (IOException e) {
			System.out.println(e);
		}
	}

	public ArrayList<String> getChunks(String total) {
		ArrayList<String> chunks = new ArrayList<String>();
		//split on double newline (end 2 of file may be blank?)
		String[] split = total.split(System.getProperty("line.separator") + System.getProperty("line.separator"));

		for (int i = 0; i < split.length; i++){
			chunks.add(split[i]);
		}

		return chunks;
	}

	public void setWeight(String attribute, double weight){
		weightingMap.put(attribute, weight);
	}

	public String stripAttributes(int id, String req){
		String newreq = new String(req);
		//parse all on one line via @s
		ArrayList<String> attributes = new ArrayList<String>();
		while(newreq.contains("@")){
			//first @ to next newline is an attribute
			int atIndex = newreq.indexOf("@");
			System.out.println(atIndex);
			int linebreakIndex = newreq.indexOf(System.getProperty("line.separator"), atIndex);
			System.out.println(linebreakIndex);
			//an attribute on the last line runs to the end of the text
			if (linebreakIndex < 0) {
				linebreakIndex = newreq.length();
			}
			// Takes the text after the @ up to the line end, so "@prio high" gives "prio high".
			String attribute = newreq.substring(atIndex + 1, linebreakIndex);
			attributes.add(attribute);
			System.out.println(attribute);
			//attribute weight should be default to 1.0, unless set otherwise
			this.setWeight(attribute, 1.0);
			//remove the @, the attribute and its line break
			int endIndex = Math.min(linebreakIndex + System.getProperty("line.separator").length(), newreq.length());
			newreq = newreq.substring(0, atIndex) + newreq.substring(endIndex);
			System.out.println(newreq);
		}
		//store the req id and all attributes it has
		attributeMap.put(id, attributes);
		System.out.println(attributeMap);
		return newreq;
	}
}
