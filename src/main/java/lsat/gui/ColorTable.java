/*
 * Maps a class ID to a fixed colour from a table, falling back to a computed colour for IDs
 * outside it.
 */
package lsat.gui;

import java.awt.Color;

/**
    Gives each document class its own colour, so chunks of one class share a colour in the tables.
*/
public class ColorTable {

    private static final Color[] COLOURS = {
        new Color(255, 255, 255), new Color(204, 229, 255), new Color(255, 229, 204),
        new Color(204, 255, 204), new Color(255, 204, 229), new Color(229, 204, 255),
        new Color(255, 255, 204), new Color(204, 255, 255)
    };

    /**
        @return the colour of the document class classID; classes past the table get a colour made from the ID
    */
    public static Color getColourForID(int classID) {
        if (classID >= 0 && classID < COLOURS.length) {
            return COLOURS[classID];
        }
        // Steps the hue by 0.618034 per ID with low saturation, giving pale colours: for example,
        // ID 8 gives hue 0.944. A negative ID gives a negative remainder, which getHSBColor wraps
        // back into the hue range.
        return Color.getHSBColor((classID * 0.618034f) % 1f, 0.2f, 1f);
    }
}
