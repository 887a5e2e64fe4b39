/*
 * Holds the text of one parsed sentence, which never changes after construction; SentenceParser
 * creates one per sentence element it reads.
 */
package lorrino.refinement.datamodel;

/**
 * One sentence of a tagged requirement document: its token lines, one token per line.
 */
public class Sentence {

	private String content;

	public Sentence(String content) {
		this.content = content;
	}

	/**
	 * @return the tagged token lines of this sentence, joined by line breaks
	 */
	public String getContent() {
		return content;
	}
}
