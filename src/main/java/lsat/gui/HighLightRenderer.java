/*
 * Renders the content column with one JLabel reused for every cell, showing a HighLightStruct's
 * text and marking highlighted chunks. Highlighting takes priority over selection: a highlighted
 * cell stays yellow with the normal foreground even in a selected row, and only its border shows
 * the selection.
 */
package lsat.gui;

import java.awt.Color;
import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

/**
    Shows a HighLightStruct's text, on yellow when it is highlighted.
*/
public class HighLightRenderer extends JLabel implements TableCellRenderer {

    private boolean isBordered;

    public HighLightRenderer(boolean isBordered) {
        this.isBordered = isBordered;
        setOpaque(true);
    }

    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
            boolean hasFocus, int row, int column) {
        // value must be a HighLightStruct, as ChunkViewTableModel gives for its content column, or
        // the cast fails.
        HighLightStruct h = (HighLightStruct) value;
        setText(h.toString());
        if (h.isHighlighted()) {
            setBackground(Color.YELLOW);
        } else {
            setBackground(isSelected ? table.getSelectionBackground() : table.getBackground());
        }
        // The selection foreground is used only on the selection background, which keeps
        // highlighted text readable on yellow.
        setForeground(isSelected && !h.isHighlighted() ? table.getSelectionForeground() : table.getForeground());
        if (isBordered) {
            // In an unselected row the border takes the cell's own background, so it cannot be
            // seen.
            Color border = isSelected ? table.getSelectionBackground() : getBackground();
            setBorder(BorderFactory.createMatteBorder(1, 2, 1, 2, border));
        }
        return this;
    }
}
