package lorrino.framework.generator.fm.names;

import java.util.HashMap;

public class Term {

	String word = "";
	String lemma = "";
	String nfr = "";
	String svo = "";
	String pos = "";
	String sem = "";
	
	/**
	 * Each attribute value is taken from its first occurrence up to the next double quote, and an
	 * attribute missing from the line leaves its field empty. The
	 * word is the text between the first '>' and the following '<'. For example, <w pos="NN1"
	 * lemma="cat">cats</w> gives the word "cats", the pos "NN1" and the lemma "cat".
	 */
	public Term(String wmTaggedLine) {
		String startSVO = "svo=\"";
		int startSVOIndex = wmTaggedLine.indexOf(startSVO) + startSVO.length();
		int endSVOIndex = wmTaggedLine.indexOf("\"", startSVOIndex);
		if (startSVOIndex >= startSVO.length())
			this.svo = wmTaggedLine.substring(startSVOIndex, endSVOIndex);	
		
		String startPOS = "pos=\"";
		int startPOSIndex = wmTaggedLine.indexOf(startPOS) + startPOS.length();
		int endPOSIndex = wmTaggedLine.indexOf("\"", startPOSIndex);
		if (startPOSIndex >= startPOS.length())
			this.pos = wmTaggedLine.substring(startPOSIndex, endPOSIndex);	
		
		
		String startWord = ">";
		int startWordIndex = wmTaggedLine.indexOf(startWord) + startWord.length();
		int endWordIndex = wmTaggedLine.indexOf("<", startWordIndex);
		this.word = wmTaggedLine.substring(startWordIndex, endWordIndex);
		
		
		String startLemma = "lemma=\"";
		int startLemmaIndex = wmTaggedLine.indexOf(startLemma) + startLemma.length();
		int endLemmaIndex = wmTaggedLine.indexOf("\"", startLemmaIndex);
		if (startLemmaIndex >= startLemma.length())
			this.lemma = wmTaggedLine.substring(startLemmaIndex, endLemmaIndex);	
		
		String startSem = "sem=\"";
		int startSemIndex = wmTaggedLine.indexOf(startSem) + startSem.length();
		int endSemIndex = wmTaggedLine.indexOf("\"", startSemIndex);
		if (startSemIndex >= startSem.length())
			this.sem = wmTaggedLine.substring(startSemIndex, endSemIndex);	
	}
	
	/**
	 * pos comes before svo in this parameter list, which differs from the field order.
	 */
	public Term(String word, String lemma, String pos, String svo, String sem) {
		this.word = word;
		this.lemma = lemma;
		this.svo = svo;
		this.pos = pos;
		this.sem = sem;
	}
	
	public void getSynonyms() {
		
	}
	
	public void getNFR() {
		
	}
	
	public void getSimilarity(Term t) {
		
	}
	
	public void getDifference(Term t) {
		
	}
	
	/**
	 * Terms are equal when their lemmas are, so a map keyed by Term holds one entry per lemma.
	 */
	public boolean equals(Object o) {
		return o instanceof Term && ((Term) o).lemma.equals(lemma);
	}

	public int hashCode() {
		return lemma.hashCode();
	}

	/**
	 * Only the first character of pos is used as the key, so "NN1" looks up "N". An empty pos
	 * throws, and a key missing from the map returns null.
	 */
	public Double getSemanticWeight(HashMap<String, Double> semanticWeights) {
		String posShort = this.pos.charAt(0) + "";
		return semanticWeights.get(posShort);
	}
	
}
