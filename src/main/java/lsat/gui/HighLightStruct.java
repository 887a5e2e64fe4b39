/*
 * Holds one chunk table cell, its text and a highlight flag. toString returns the text, so a
 * default renderer shows it, and isHighlighted tells a renderer whether to mark it.
 */
package lsat.gui;

/**
    The content cell of a chunk table: the chunk's text and whether it is highlighted.
*/
public class HighLightStruct {

    private String text;
    private boolean highlighted;

    public HighLightStruct(String text, boolean highlighted) {
        this.text = text;
        this.highlighted = highlighted;
    }

	/**
	    @return the status of the highlighted flag
	*/
    public boolean isHighlighted() {
        return this.highlighted;
    }

    public String toString() {
        return this.text;
    }
}
