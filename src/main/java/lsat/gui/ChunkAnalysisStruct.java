package lsat.gui;

import java.awt.Color;
import java.io.File;

/**
    Struct class that stores data about highlighting a chunk of text within the main LSAT window.
*/
public class ChunkAnalysisStruct {

    private int chunkNo;
    private String content;
    private Color color;
    private boolean highlighted;
    private String documentName;

    /**
     * The colour is fixed here from classID via ColorTable. The highlighted flag starts false.
     */
    public ChunkAnalysisStruct(int chunkNo, String content, int classID, String documentName) {
        this.chunkNo = chunkNo;
        this.content = content;
        this.color = ColorTable.getColourForID(classID);
        this.highlighted = false;
        this.documentName = documentName;
    }

	/**
	    @return the chunk number
	*/
    public int getChunkNo() {
        return this.chunkNo;
    }


	/**
	    @return the chunk content
	*/
    public String getContent() {
        return this.content;
    }


	/**
	    @return the chunk color
	*/
    public Color getColor() {
        return this.color;
    }


	/**
	    @return the status of the highlighted flag
	*/
    public boolean isHighlighted() {
        return this.highlighted;
    }


	/**
	    Set the highlighted flag
	*/
    public void setHighlighted(boolean highlighted) {
        this.highlighted = highlighted;
    }


	/**
	    @return the document file name without its path
	*/
    public String getDocumentName() {
        // documentName is kept as given, possibly with a path. Only the last part is returned, so
        // "docs/a.txt" gives "a.txt".
        File f = new File(documentName);
        return f.getName();
    }

}
