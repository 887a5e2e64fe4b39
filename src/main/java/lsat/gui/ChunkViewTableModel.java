/*
 * Adapts a list of ChunkAnalysisStruct to a Swing table, with one chunk per row. Its column
 * classes let renderers registered for Color and HighLightStruct, such as ColorRenderer and
 * HighLightRenderer, draw the class and content columns.
 */
package lsat.gui;

import java.awt.Color;
import java.util.ArrayList;

import javax.swing.table.AbstractTableModel;

/**
    Table of chunks: the chunk number, the colour of its class, its content (highlighted or not) and its document.
*/
public class ChunkViewTableModel extends AbstractTableModel {

    private static final String[] COLUMNS = { "No.", "Class", "Content", "Document" };
    /**
     * Matches COLUMNS index for index, and getValueAt must return these types.
     */
    private static final Class<?>[] CLASSES = { Integer.class, Color.class, HighLightStruct.class, String.class };

    /**
     * Kept as the caller's list rather than a copy. The model fires no change events, so whoever
     * changes the list must fire them.
     */
    private ArrayList<ChunkAnalysisStruct> chunks;

    public ChunkViewTableModel(ArrayList<ChunkAnalysisStruct> chunks) {
        this.chunks = chunks;
    }

	/**
	    @return the chunk shown in the given row
	*/
    public ChunkAnalysisStruct getChunkAt(int row) {
        return chunks.get(row);
    }

    public int getRowCount() {
        return chunks.size();
    }

    public int getColumnCount() {
        return COLUMNS.length;
    }

    public String getColumnName(int column) {
        return COLUMNS[column];
    }

    public Class<?> getColumnClass(int column) {
        return CLASSES[column];
    }

    public Object getValueAt(int row, int column) {
        ChunkAnalysisStruct c = chunks.get(row);
        switch (column) {
        case 0:
            return c.getChunkNo();
        case 1:
            return c.getColor();
        case 2:
            // A new wrapper on each call pairs the text with its highlight flag for
            // HighLightRenderer.
            return new HighLightStruct(c.getContent(), c.isHighlighted());
        default:
            // Used for column 3 and any higher index.
            return c.getDocumentName();
        }
    }
}
