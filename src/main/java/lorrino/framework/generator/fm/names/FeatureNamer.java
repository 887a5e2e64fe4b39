package lorrino.framework.generator.fm.names;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;

import lorrino.framework.Configuration;
import lorrino.framework.clustering.Cluster;
import lorrino.refinement.datamodel.Sentence;
import lorrino.refinement.util.SentenceParser;
import lorrino.refinement.util.TextProcessUtil;

public class FeatureNamer {
	Configuration config;
	String dirName;//directory containing xml file of requirements
	// location of the Eclipse workspace... in case we need to delete stuff
	// later
	String workspacePath;

	boolean tagging;
	boolean userNaming;
	HashMap<String, String> semanticTags;
	HashMap<String, Double> semanticWeights;
	HashMap<String, String> nfrLexicon;
	SentenceParser sParser;
	String WMatrixTaggedFile;
	String defaultSemTagFile="semantictags.txt";
	String defaultLexiconFile="lexicon.xml";
	
	ArrayList<String> sentSignatures;
	List<Sentence> taggedSentenceList;
	int reqSentNumbers;
	
	// needed for IR based requirement importance calculations
	int tolNumberOfRequirementDivision = 0;
	HashMap<String, Integer> numOfDocsForTerm;
	
	Set<String> regFilesToBeCleaned = new TreeSet<String>();
	
	// dirName is working directory, derived from filename.
	// WMatrixTaggedFile is the WMatrix annotated requirement document.
	public FeatureNamer(String filename, Configuration con, boolean tagging,
			boolean user, String workspacePath, String WMatrixTaggedFile,int boundarySize) {
		this.config = con;
		// The folder is kept and the file name is cut at its first dot: "reqs.xml" gives "reqs",
		// and "v1.0/a.b.xml" gives "v1.0/a".
		File file = new File(filename);
		this.dirName = new File(file.getParentFile(), file.getName().split("\\.")[0]).getPath();
		this.tagging = tagging;
		this.userNaming = user;
		reqSentNumbers=boundarySize;
		
		File f =new File(WMatrixTaggedFile);
		// Here and at the no-sentence check below, the constructor returns early and leaves the
		// parser, term counts, workspace path and lookup maps null.
		if(!f.exists()){
			System.err.println("Error: WMatrix annotated file is not accessible.");
			return;
		}
		sParser= new SentenceParser();
		taggedSentenceList=sParser.parseSentencesIn(f);
		if(taggedSentenceList==null){
			System.err.println("Error in FeatureNamer: WMatrix annotated requirement document" +
					"contains no sentence.");
			return;
		}
		this.sentSignatures=sParser.getSentSignatures();
		numOfDocsForTerm = sParser.getWordMap();
		this.workspacePath = workspacePath;
		semanticTags = populateTags();
		nfrLexicon = populateLexicon();
		semanticWeights = populateWeights();
	}
	
	
	public HashMap<String, Double> populateWeights()
	{
		HashMap<String, Double> weightsMap = new HashMap<String, Double>();
		try {
			// A missing resource gives a null stream; the exception that follows is caught and an
			// empty map is returned.
			InputStream ins = getClass().getResourceAsStream("/postagsshort.txt");
			BufferedReader br = new BufferedReader(
					new InputStreamReader(ins));
			String line;
			while((line=br.readLine())!=null)
			{
				String[] sArray = line.split("\\s+");
				if(sArray.length > 1)
				{
					String tag = sArray[0];
					String weight = sArray[1];
					// Lines with fewer than two fields are skipped. A non-numeric weight throws
					// NumberFormatException, which ends reading and keeps the entries read so far.
					weightsMap.put(tag, Double.parseDouble(weight));
				}
			}
			br.close();
		
			
		} catch (Exception e) {
			System.out.println(e);
		}
		return weightsMap;
	}
	
	public HashMap<String, String> populateTags()
	{
		
		HashMap<String, String> tagMap = new HashMap<String, String>();
		try {
			InputStream ins = getClass().getResourceAsStream("/"+defaultSemTagFile);
			BufferedReader br = new BufferedReader(
					new InputStreamReader(ins));
			String line;
			while((line=br.readLine())!=null)
			{
				String[] sArray = line.split("\\s+");
				if(sArray.length > 1)
				{
					String tag = sArray[0];
					String meaning = "";
					for(int i=1;i<sArray.length;i++)
					{
						meaning += sArray[i];
						meaning += " ";
					}
					// The meaning keeps a trailing space: "TAG some meaning" maps TAG to "some
					// meaning ". A later line with the same tag replaces it.
					tagMap.put(tag, meaning);
				}
			}
			br.close();
		
			
		} catch (Exception e) {
			System.out.println(e);
		}
		return tagMap;
	}
	
	public HashMap<String, String> populateLexicon()
	{
		HashMap<String, String> lexMap = new HashMap<String, String>();
		try{
			InputStream ins = getClass().getResourceAsStream("/"+defaultLexiconFile);
			BufferedReader br = new BufferedReader(
					new InputStreamReader(ins));					
			String line;
			while((line=br.readLine())!=null){
				// Attributes are found by text search, not XML parsing, so content and nfr must be
				// on the same line as "word": content="fast" nfr="performance" maps "fast" to
				// "performance".
				if(line.contains("word")){
					String startContent="content=\"";
					int startContentIndex=line.indexOf(startContent)+startContent.length();
					int endContentIndex=line.indexOf("\"",startContentIndex);
					String content=line.substring(startContentIndex,endContentIndex);
					
					String startNFR="nfr=\"";
					int startNFRIndex=line.indexOf(startNFR)+startNFR.length();
					int endNFRIndex=line.indexOf("\"",startNFRIndex);
					String nfr=line.substring(startNFRIndex,endNFRIndex);
					lexMap.put(content, nfr);
					
				}
			}
			br.close();
		}catch (Exception e) {
			System.out.println(e);
		}
		return lexMap;
	}
	
	/**
	 * The name is rebuilt each time, not stored, so nameFeature finds the files only if the
	 * cluster's ids iterate in the same order as when they were written. Each id follows an
	 * underscore: two ids 3 and 12 give "feature2_3_12", so ids 1 and 23 and ids 12 and 3 give
	 * different names.
	 */
	public String createFeatureFileName(Cluster c, ArrayList<String> reqs)
	{
		Iterator<Integer> reqsIntIt = c.getRequirementsInt().iterator();
		// Target feature:
		String filename = "feature";			
		filename += c.getRequirementsInt().size();
		while(reqsIntIt.hasNext()){
			Integer i = reqsIntIt.next();
			filename += "_" + i;
		}
		return filename;
	}
	
	
	public void createFeatureFile(Cluster c, ArrayList<String> reqs)
	{
		
		String filename = createFeatureFileName(c,reqs);
		
		try{
			//write this cluster to a file of its own
			FileOutputStream fout = 
				new FileOutputStream(dirName+"/"+filename
						);
			FileOutputStream foutFreq = 
				new FileOutputStream(dirName+"/"+filename+"FreqFile.txt");
			FileOutputStream foutWMTag = 
				new FileOutputStream(dirName+"/"+filename+"WMTagged.xml");
			
			// Names are registered as soon as the files exist, so clearWorkSpace still deletes
			// them when a missing annotated sentence ends this method early.
			regFilesToBeCleaned.add(filename);
			regFilesToBeCleaned.add(filename+"FreqFile.txt");
			regFilesToBeCleaned.add(filename+"WMTagged.xml");
			
			PrintStream p = new PrintStream(fout);
			PrintStream pFreq = new PrintStream(foutFreq);
			PrintStream pWMTag= new PrintStream(foutWMTag);
			
			Iterator<String> reqsIt = reqs.iterator();
			StringBuffer combinedReqs=new StringBuffer();
			StringBuffer combinedTaggedReqs= new StringBuffer();
			StringBuffer taggedText= new StringBuffer();
			taggedText.append("<?xml version='1.0' encoding='utf-8'?>\n< file>\n");
			while(reqsIt.hasNext()){
				String req = reqsIt.next().trim();
				if(req.equals(""))
					continue;
				combinedReqs.append(req+"\n");
				// A boundary size of 1 means each requirement is one sentence, found by its
				// whitespace-free signature; any other value looks up a list of sentence ids.
				if(reqSentNumbers!=1){ //two or more sentences each requirement
					// now, some additional work: 
					// find the annotated request to which this text belongs 
					List<Integer> reqSentIds = TextProcessUtil.getRelatedSentenceIDs(req,sentSignatures);
					if(reqSentIds==null){
						System.err.println("FeatureNamer Error: Missing annotated sentence.");
						p.close();
						pFreq.close();
						pWMTag.close();
						return;
					}
					StringBuffer sents = new StringBuffer();
					for(int j=0;j<reqSentIds.size();j++){
						// The ids index taggedSentenceList, and null entries are skipped.
						Sentence sentO = taggedSentenceList.get(reqSentIds.get(j));
						if(sentO!=null){
							String sent = sentO.getContent();
							sents.append(sent+"\n");
						}
					}
					String sentsStr = sents.toString();
					combinedTaggedReqs.append(sentsStr);
					taggedText.append(TextProcessUtil.getOriginalFormat(sentsStr,reqSentNumbers)+"\n");
				}else{//each requirement is a sentence
					int sentId = getRelatedSentenceID(req);
					if(sentId<0){
						System.err.println("FeatureNamer Error: Missing annotated sentence.");
						p.close();
						pFreq.close();
						pWMTag.close();
						return;
					}
					Sentence sentObj = taggedSentenceList.get(sentId);
					String requirement= sentObj.getContent();
					combinedTaggedReqs.append(requirement+"\n");
					taggedText.append(TextProcessUtil.getOriginalFormat(requirement,reqSentNumbers));
				}
					
			}
			// save the frequency distribution of the words and word list in the requirement set 
			String wordFreqList = TextProcessUtil.getFreqFromTaggedReq(combinedTaggedReqs.toString());
			TreeSet<String> reqWordList= TextProcessUtil.getWordList(); 
			
			p.println(combinedReqs.toString());
			pFreq.print(wordFreqList);
			taggedText.append("< /file>\n");
			pWMTag.print(taggedText.toString());
			
			// Counts only clusters whose three files were fully written; this total is the number
			// of files used for idf.
			tolNumberOfRequirementDivision++;
			
			p.close();
			pFreq.close();
			pWMTag.close();
			checkTermOccurrence(reqWordList);
		}catch(IOException e){
			System.out.println(e);
		}	
	}
	
	int call_count =0;
	void checkTermOccurrence(TreeSet<String> wordSet){
		// Adds one to the document count of each known term that occurs in this cluster's word
		// list; words not already in the map are never added.
		Iterator<String> itr = numOfDocsForTerm.keySet().iterator();
		String tok;
		
		while(itr.hasNext()){
			tok=itr.next();
			if(wordSet.contains(tok)){
				int f=numOfDocsForTerm.get(tok).intValue();
				numOfDocsForTerm.put(tok,new Integer(f+1));
			}
		}
	}
	
	/**
	 * tf is the term's share of the cluster's words, and idf is log2 of the total number of files
	 * over the number of files containing the term. A term seen 4 times in 200 words and found in
	 * 2 of 8 files scores 0.02 * log2(4) = 0.04. A term found in every file scores 0.
	 */
	double tfIdf(int termFreq,int docSize,int docNum4T,int tolDocNum){
		
		double tf=(double)termFreq/docSize;
		
		double idf=Log2((double)tolDocNum/docNum4T);
		
		return tf*idf;
	}
	
	double Log2(double number){
		// Change of base: Log2(8) is 3.
		return Math.log(number) / Math.log(2.0);
		
	}
	
	public void nameFeatures()
	{
		
		
		
		// HashMap locates all the clusters at a given level
		HashMap<Integer, ArrayList<Cluster>> levelMap = config.getLevelMap();
				
		// Loop over all levels in level map
		for(int i = 0; i < levelMap.size(); i++)
		{
			// Levels are read by keys 0 to size-1, so the level map must use consecutive integer
			// keys starting at 0.
			Iterator<Cluster> clustersAtLevel = levelMap.get(i).iterator();
			// Loop over all clusters at (level i)
			while(clustersAtLevel.hasNext())
			{
				Cluster c = clustersAtLevel.next();
				ArrayList<String> reqs = config.getReqsOf(c.getID());
				
				createFeatureFile(c, reqs);
				
			}

		}
	
		// This second pass must run only after every cluster's files are written, because
		// getTfIdfScores divides by the final tolNumberOfRequirementDivision and reads document
		// counts gathered from all clusters.
		for(int i = 0; i < levelMap.size(); i++)
		{
			Iterator<Cluster> clustersAtLevel = levelMap.get(i).iterator();
			// Loop over all clusters at (level i)
			while(clustersAtLevel.hasNext())
			{
				Cluster c = clustersAtLevel.next();
				String fName = nameFeature(c).trim();
				// An empty suggestion leaves the cluster's current name in place.
				if(fName.equals(""))
					continue;
				if(fName==null)
					continue;
				
				c.setName(fName);
			} 

		} 
		// clear out the working directory when done
		clearWorkSpace();
	}
	
	// when done, clear out the temp feature files from the workspace
	
	void clearWorkSpace(){
		// Refresh the workspace to reflect changes on the file system
		IWorkspaceRoot sroot = ResourcesPlugin.getWorkspace().getRoot();
		try
		{
			// Refreshing lets the workspace see the files written through java.io, so exists() and
			// delete() can act on them.
			sroot.refreshLocal(IResource.DEPTH_INFINITE, null);
		}
		catch (CoreException e1)
		{
			e1.printStackTrace();
		}
		
		
		// Convert the location of the root folder into
		// a relative path
		IPath iPath = new Path(dirName);
		// dirName must lie under the workspace root location; makeRelativeTo turns it into the
		// workspace-relative folder path that getFolder needs.
		IPath rtLocation = sroot.getLocation();
		IPath relPath = iPath.makeRelativeTo(rtLocation);
		String relativeOutputDir = "/" + relPath.toPortableString();

		for (String fname : regFilesToBeCleaned)
		{

			try
			{
				sroot.refreshLocal(IResource.DEPTH_INFINITE, null);
			}
			catch (CoreException e1)
			{
				e1.printStackTrace();
			}
			IFolder iFolder = sroot.getFolder(new Path(relativeOutputDir));
			IFile ifile = iFolder.getFile(new Path(fname));
			// A file that is already gone is only reported, and the loop goes on.
			if (ifile.exists())
			{
				try
				{
					// With force set, the file is deleted even when the workspace and file system
					// are out of sync.
					ifile.delete(true, null);
				}
				catch (CoreException e)
				{
					e.printStackTrace();
				}
			}
			else
				System.err.println("Error: File not found: " + fname);
		}
	}
	
	// Names the feature cluster c from the temporary feature files
	// written for it by createFeatureFile.
	public String nameFeature(Cluster c)
	{
		String name = "";
		ArrayList<String> reqs = config.getReqsOf(c.getID());
		
		String filename = createFeatureFileName(c,reqs);
		
		name += nameSingleRequirement(filename);
		
		return name;
	}
	
	//PostCondition: parent name must be set already. If not, call this function last.
	// filename must be the filename of parent in local configFile
	// Filename must be the parent cluster name
	// these common words should be aggregated with child feature names as <commonword> <child name>
	public String nameParent(String filename,ArrayList<Cluster> children){
		String simName="";
		Iterator<Cluster> childrenIt=children.iterator();
		HashSet<String> commonWords=new HashSet<String>();
		HashSet<String> variantWords=new HashSet<String>();
		// children must hold at least one cluster, or next() throws NoSuchElementException, and
		// every child must already have a name.
		Cluster firstborn=childrenIt.next();
		List<String> nameWords = Arrays.asList(firstborn.getName().split("\\s"));
		commonWords.addAll(nameWords);
		variantWords.addAll(nameWords);
		while(childrenIt.hasNext()){
			Cluster child=childrenIt.next();
			nameWords = Arrays.asList(child.getName().split("\\s"));
			commonWords.retainAll(nameWords);
			variantWords.addAll(nameWords);
			variantWords.removeAll(commonWords);
		}
		
		// The result is the words shared by all child names, in HashSet order, each followed by a
		// space: "user login" and "user logout" give "user ".
		Iterator<String> commonIt=commonWords.iterator();
		while (commonIt.hasNext()){
			simName+=commonIt.next();
			simName+=" ";
		}
		return simName;
	}
	
	
	public HashSet<String> findCommonSemantics(HashSet<String> variantWords){
		HashSet<String> commonalities=new HashSet<String>();
		Iterator<String> termsIt=variantWords.iterator();
		while(termsIt.hasNext()){
			String term=termsIt.next();
			nfrLexicon.containsKey(term);
		}
		return commonalities;
		
	}

	
	
	/**
	 * Takes up to three distinct highest weights, then adds every term holding one of them, so
	 * ties can give more than three words. Within one weight, word order follows HashMap
	 * iteration.
	 */
	public String nameSingleRequirement(String filename)
	{
		// This map will hold all of the terms (words) that can be candidates
		// for the name, and store the IR based scores in a hash map
		HashMap<String, Double> wordWeights=getWeightByFrequency(filename);
		HashMap<Term, Double> termWeights = this.getWeightByPOSAndIrScore(filename,wordWeights);
		
		String name = "";
		ArrayList<Double> weights = new ArrayList<Double>(termWeights.values());
		Collections.sort(weights, Collections.reverseOrder());
		Iterator<Double> weightsIt = weights.iterator();
		// Arbitrarily setting the number of distinct top weights used for the name
		// to three
		int i = 0; int MaxNumOfTopWeights=3;
		List<Double> topWeights = new ArrayList<Double>(MaxNumOfTopWeights);
		while(weightsIt.hasNext() && (i < MaxNumOfTopWeights )) {
			Double weight=weightsIt.next();
			if(!topWeights.contains(weight)) {
				topWeights.add(weight);
				i++;
			}
		}
		Iterator<Double> topWeightsIt=topWeights.iterator();
		while(topWeightsIt.hasNext()){
			double topWeight=topWeightsIt.next().doubleValue();
			Iterator<Term> termsIt = termWeights.keySet().iterator();
			while(termsIt.hasNext()){
				Term term = termsIt.next();
				// This is a substring test, so a lemma contained in a word already chosen, such as
				// "log" after "login", is skipped too.
				if(name.contains(term.lemma))
					continue;
				double weight = termWeights.get(term);
				if(weight==topWeight){
					name+=term.lemma+" ";
				}
			}
		}
		return name;
		
	}
	
	// Frequency as Weight :)
	public HashMap<String, Double> getWeightByFrequency(String filename)
	{
		// This map holds pairs of Freq and the terms that match them (for READING only)
		HashMap<String, Integer> termFrequencies = 
			new HashMap<String, Integer>();
		HashMap<String, Double> termWeights =
			new HashMap<String, Double>();
		try
		{
			FileReader fin = 
				new FileReader(dirName+"/"+filename+"FreqFile.txt");
			BufferedReader br = new BufferedReader(fin);
			String line = br.readLine().trim();
			String[] sArray = line.split("\\s+");
			// This denotes the number of words that appear in the document
			// associated with the file given to the algorithm
			int totalWords = Integer.parseInt(sArray[1]);
			while((line=br.readLine())!=null){
				sArray = line.split("\\s+");
				if(sArray.length > 1)
				{
					// Grab the word from the array
					String word = sArray[0];
					// Grab the value indicated as the frequency for the word
					String strFreq = sArray[1];
					int freq = Integer.parseInt(strFreq);
					termFrequencies.put(word.toLowerCase(), freq);
					// "user_interface 3" stores 3 for "user_interface", "user" and "interface"; a
					// part seen earlier is overwritten, not added to.
					if(word.contains("_")){
						String[] sArray2=word.split("_");
						for(int i=0;i<sArray2.length;i++){
							termFrequencies.put(sArray2[i].toLowerCase(), freq);
						}
					}
				}
			}
			fin.close();
			Iterator<String> freqIt = termFrequencies.keySet().iterator();
			while(freqIt.hasNext())
			{
				String term = freqIt.next();
				int freq = termFrequencies.get(term);
				// This should cause the frequency of each word in the file
				// with this feature to be normalized...
				double weight = (double)freq/totalWords;
				termWeights.put(term, new Double(weight));
			}
			return termWeights;
			
		} catch (IOException ioe){
			System.out.println(ioe);
		}
		// Null means the frequency file could not be read.
		return null;	
	}


	public HashMap<String, Double> getTfIdfScores(String filename)
	{
		// This map holds pairs of Freq and the terms that match them (for READING only)
		HashMap<String, Integer> termFrequencies = 
			new HashMap<String, Integer>();
		HashMap<String, Double> tfIdfMap =
			new HashMap<String, Double>();
		try
		{
			FileReader fin = 
				new FileReader(dirName+"/"+filename+"FreqFile.txt");
			BufferedReader br = new BufferedReader(fin);
			String line = br.readLine().trim();
			String[] sArray = line.split("\\s+");
			// This denotes the number of words that appear in the document
			// associated with the file given to the algorithm
			int totalWords = Integer.parseInt(sArray[1]);

			while((line=br.readLine())!=null){
				sArray = line.split("\\s+");
				if(sArray.length > 1)
				{
					// Grab the word from the array
					String word = sArray[0];
					// Grab the value indicated as the frequency for the word
					String strFreq = sArray[1];
					int freq = Integer.parseInt(strFreq);

					termFrequencies.put(word.toLowerCase(), freq);
					if(word.contains("_")){
						String[] sArray2=word.split("_");
						for(int i=0;i<sArray2.length;i++){
							termFrequencies.put(sArray2[i].toLowerCase(), freq);
						}
					}
				}
			}
			fin.close();
			Iterator<String> freqIt = termFrequencies.keySet().iterator();
			
			
			
			// Compute the IR-Based score for each term, using tf-idf
			while(freqIt.hasNext())
			{
				String term = freqIt.next();
				int freq = termFrequencies.get(term);


				// Determine the tf-idf score for the current term
				int docNum4T=numOfDocsForTerm.get(term);

				double irScore=tfIdf(freq,totalWords,docNum4T,tolNumberOfRequirementDivision);
				// Zero scores are left out, so getWeightByPOSAndIrScore drops those terms as well.
				if(irScore==0)
					continue;

				tfIdfMap.put(term, new Double(irScore));

			}


			return tfIdfMap;
		} 
		catch (IOException ioe)
		{
			System.out.println(ioe);
		}
		return null;	
	}

	
	// Determines the weight of a given term in the document designated by the string filename
	// by using a combination of the product of weights by POS (part of speech)
	// and weights based on word frequency.
	public HashMap<Term, Double> getWeightByPOS(String filename,HashMap<String, Double> wordWeights)
	{
		HashMap<Term, Double> termSemantics = new HashMap<Term, Double>();
		HashMap<Term, Double> termWeights =
			new HashMap<Term, Double>();
		Double totalSem = 0.0;
		try{
			BufferedReader wmreader = new BufferedReader(new FileReader(dirName+"/"+filename+"WMTagged.xml"));
			String wmline = "";
			while((wmline=wmreader.readLine())!=null){
				if(wmline.contains("svo")){
					Term t = new Term(wmline);
					// ignore adverbs, prepositions, conjunctions
					String pos = t.pos;
					// skip over conjunctions, prepositions, articles
					if(pos.startsWith("AT"))
					{
						continue;
					}
					if(pos.startsWith("I"))
					{
						continue;
					}
					// these are foreign words for the most part
					if(pos.startsWith("FO"))
					{
						continue;
					}
					//	don't analyze punctuation marks
					if(pos.contains("."))
					{
						continue;
					}
					// adjectival modifiers are not included in name
					if(pos.startsWith("J"))
					{
						continue;
					}
					// conjunctions (part of speech)
					if(pos.startsWith("C"))
					{
						continue;
					}
					// verbs are omitted from the name, verbs of being as well
					if(pos.startsWith("VB"))
					{
						continue;
					}
					if(pos.startsWith("VM"))
					{
						continue;
					}
					if(pos.startsWith("VD"))
					{
						continue;
					}
					// "to" as a part of speech tag
					if(pos.startsWith("TO"))
					{
						continue;
					}
					if(pos.startsWith("OB"))
					{
						continue;
					}
					if(pos.startsWith("M"))
					{
						continue;
					}
					if(pos.startsWith("PP")){
						continue;
					}
					if(pos.startsWith("AP"))
					{
						continue;
					}
					if(pos.startsWith("GE"))
					{
						continue;
					}
					// adverbs
					if(pos.startsWith("R"))
					{
						continue;
					}
					
					// existential "there"
					if(pos.startsWith("EX"))
					{
						continue;
					}
					// demonstratives and associated adjectives and pronouns
					if(pos.startsWith("D"))
					{
						continue;
					}
					Double weightByFreq =wordWeights.get(t.word.toLowerCase());
					// Determine the weight of the current tag in the text
					if(weightByFreq==null)
					{
						continue;
					}
					
					String lemma = t.lemma;
					if(lemma.contains("PUNC"))
						continue;
					
					Double posSem = t.getSemanticWeight(semanticWeights);
					
					if(termSemantics.containsKey(t)){
						Double weightSoFar=termSemantics.get(t);
						weightByFreq+=weightSoFar;
						
					}
					termSemantics.put(t, weightByFreq * posSem);
					totalSem+=posSem;
					
				}
				
			}
		wmreader.close();
		Iterator<Term> weightsIt = termSemantics.keySet().iterator();
		while(weightsIt.hasNext()){
			Term term = weightsIt.next();
			Double weight=termSemantics.get(term);
			// Each weight is divided by the sum of POS weights over all kept tokens, repeats
			// included.
			termWeights.put(term, weight/totalSem);
		}
		} catch (IOException ioe){
		System.out.println(ioe);
		}
		return termWeights;
	}

	
	public HashMap<Term, Double> getWeightByPOSAndIrScore(String filename,HashMap<String, Double> wordWeights)
	{
		HashMap<String, Double> irWeights=getTfIdfScores(filename);
		HashMap<Term, Double> termSemantics = new HashMap<Term, Double>();
		HashMap<Term, Double> termWeights =
			new HashMap<Term, Double>();
		Double totalSem = 0.0;
		try{
			BufferedReader wmreader = new BufferedReader(new FileReader(dirName+"/"+filename+"WMTagged.xml"));
			String wmline = "";
			while((wmline=wmreader.readLine())!=null){
				if(wmline.contains("svo")){
					Term t = new Term(wmline);
					// ignore adverbs, prepositions, conjunctions
					String pos = t.pos;
					// skip over conjunctions, prepositions, articles
					if(pos.startsWith("AT"))
					{
						continue;
					}
					if(pos.startsWith("I"))
					{
						continue;
					}
					// these are foreign words for the most part
					if(pos.startsWith("FO"))
					{
						continue;
					}
					//	don't analyze punctuation marks
					if(pos.contains("."))
					{
						continue;
					}
					// adjectival modifiers are not included in name
					if(pos.startsWith("J"))
					{
						continue;
					}
					// conjunctions (part of speech)
					if(pos.startsWith("C"))
					{
						continue;
					}
					// verbs are omitted from the name, verbs of being as well
					if(pos.startsWith("VB"))
					{
						continue;
					}
					if(pos.startsWith("VM"))
					{
						continue;
					}
					if(pos.startsWith("VD"))
					{
						continue;
					}
					// "to" as a part of speech tag
					if(pos.startsWith("TO"))
					{
						continue;
					}
					if(pos.startsWith("OB"))
					{
						continue;
					}
					if(pos.startsWith("M"))
					{
						continue;
					}
					if(pos.startsWith("PP")){
						continue;
					}
					if(pos.startsWith("AP"))
					{
						continue;
					}
					if(pos.startsWith("GE"))
					{
						continue;
					}
					// adverbs
					if(pos.startsWith("R"))
					{
						continue;
					}
					
					// existential "there"
					if(pos.startsWith("EX"))
					{
						continue;
					}
					// demonstratives and associated adjectives and pronouns
					if(pos.startsWith("D"))
					{
						continue;
					}
					Double weightByFreq =wordWeights.get(t.word.toLowerCase());
					// Determine the weight of the current tag in the text
					if(weightByFreq==null)
					{
						continue;
					}
					
					String lemma = t.lemma;
					if(lemma.contains("PUNC"))
						continue;
					
					Double posSem = t.getSemanticWeight(semanticWeights);
				
					if(termSemantics.containsKey(t)){
						Double weightSoFar=termSemantics.get(t);
						weightByFreq+=weightSoFar;
						
					}
					termSemantics.put(t, weightByFreq * posSem);
					totalSem+=posSem;
					
				}
				
			}
		wmreader.close();
		// average the POS based weight with the tf-idf score of the lemma
		Iterator<Term> weightsIt = termSemantics.keySet().iterator();
		while(weightsIt.hasNext()){
			Term term = weightsIt.next();
			Double weight=termSemantics.get(term);
			String curLem=term.lemma;
			Double curIrScore=irWeights.get(curLem);
			if(curIrScore==null)
				continue;
			// Averages the token's share of the POS weight with the lemma's tf-idf score: 0.3 and
			// 0.1 give 0.2. Tokens whose lemma has no tf-idf entry get no weight and cannot appear
			// in the name.
			double origTermWeight=weight/totalSem;
			double combinedWeight=(origTermWeight+curIrScore)*0.5;
			termWeights.put(term, combinedWeight);
		}
		} catch (IOException ioe){
		System.out.println(ioe);
		}
		return termWeights;
	}

	
	public String getNounVerb(String filename){
	String result = "";
	String subject = "";
	String verb = "";
	try{
		BufferedReader wmreader = new BufferedReader(new FileReader(dirName+"/"+filename+"WMTagged.xml"));
		String wmline = "";
		
		while((wmline=wmreader.readLine())!=null){
			if(wmline.contains("svo")){
				Term t = new Term(wmline);
				String pos = t.pos;
				// Only exact tags count, so the last token tagged "N" and the last tagged "V" win;
				// the two words are joined with no space.
				if(pos.contentEquals("N"))
				{
					// subject
					subject=t.word;
				}
				if(pos.contentEquals("V"))
				{
					verb=t.word;
				}
			}
		}
		wmreader.close();
	} catch (IOException ioe){
	System.out.println(ioe);
	// Null means the annotated file could not be read.
	return null;
	}
	result+=subject;
	result+=verb;
	return result;
	}
		
		// Allows the user to name the feature. The requirements of the feature
		// are presented to the user along with the current best-guess
		// name. Requires the suggested name, and an ArrayList
		// containing the text of the requirements comprising this feature.
		// An empty input keeps the suggested name.
		public String userInput(String name, ArrayList<String> reqs)
		{
			System.out.println();
			System.out.println("Feature consists of: ");
			System.out.println();
			System.out.println(reqs);
			System.out.println();
			System.out.println("We suggest the name: ");
			System.out.println();
			System.out.println(name);
			System.out.println();
			System.out.println("New feature name: ");
			System.out.println();
			BufferedReader br = new BufferedReader(new InputStreamReader(System.in));
			String featureName = null;
			try
			{
				featureName = br.readLine();
				// Closing this reader also closes System.in.
				br.close();
			}
			catch (IOException ioe)
			{
				System.out.println(ioe);
				return name;
			}
			
			if(featureName.length()!=0)
				return featureName;
			else
				return name;
		}

		private int getRelatedSentenceID(String inDesc)
		{
			System.out.println("$$$$Sent : "+inDesc);
			// "The system shall log" becomes "Thesystemshalllog"; only whitespace is removed, so
			// case and punctuation must match.
			String signature=inDesc.replaceAll("\\s+", "");
			// Positions in sentSignatures are used as positions in taggedSentenceList, so both
			// lists must stay aligned. Returns -1 when no signature matches exactly.
			return sentSignatures.indexOf(signature);
		}
}
