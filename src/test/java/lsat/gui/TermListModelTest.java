/*
 * Builds LSA results over two document classes and checks the term list's two orderings and how
 * highlighting a term marks chunk rows in table models.
 */
package lsat.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import lsat.lsa.LSAResults;
import lsat.structures.DocumentClass;
import lsat.structures.Project;

public class TermListModelTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/** Both sorts reorder the list, and highlighting a term marks exactly the chunks that hold it, in every class's table. */
	@Test
	public void sortAndHighlight() throws Exception {
		Project p = new Project();
		// Paragraph chunks: class 1 gives chunks 0 to 2, each holding print, and class 2 gives
		// chunks 3 and 4, both holding store and chart, so chart occurs in chunks 2, 3 and 4.
		String[] texts = { "Print the report.\n\nPrint the list.\n\nPrint the chart.", "Store the chart.\n\nStore the chart again." };
		for (String text : texts) {
			File f = tmp.newFile();
			Files.write(f.toPath(), text.getBytes("UTF-8"));
			p.addDocumentClass(new DocumentClass(f.getPath()));
		}
		LSAResults r = new LSAResults(p, -3);
		TermListModel m = new TermListModel(r);
		m.sortByFrequency();
		assertEquals("chart", m.getElementAt(0).getWord());
		assertEquals("print", m.getElementAt(1).getWord());
		m.sortByLL();
		assertTrue(m.getElementAt(0).getWord().matches("print|store"));

		ChunkViewTableModel table = new ChunkViewTableModel(r.getChunksBelongingToClass(-1));
		// Column 0 holds the chunk number, 3 for the fourth row, and column 1 is declared to hold
		// a Color.
		assertEquals(3, table.getValueAt(3, 0));
		assertEquals(Color.class, table.getColumnClass(1));
		m.sortByFrequency();
		// "print" (rows 0 to 2) first, then "chart" (rows 2 to 4): the rows without "chart" lose their mark
		m.highlightChunks(m.getElementAt(1), table);
		m.highlightChunks(m.getElementAt(0), table);
		// Marks from print on rows 0 and 1 are gone, so each highlight replaces the previous marks
		// rather than adding to them.
		for (int row = 0; row < table.getRowCount(); row++)
			assertEquals(row >= 2, ((HighLightStruct) table.getValueAt(row, 2)).isHighlighted());
		// "store" in the table of class 2 alone: chunk 2, outside it, loses the mark of "chart" too
		assertEquals("store", m.getElementAt(2).getWord());
		// The all-class table is checked after highlighting through a class-2 table, showing that
		// marks follow the chunks rather than the table passed in.
		m.highlightChunks(m.getElementAt(2), new ChunkViewTableModel(r.getChunksBelongingToClass(2)));
		for (int row = 0; row < table.getRowCount(); row++)
			assertEquals(row >= 3, ((HighLightStruct) table.getValueAt(row, 2)).isHighlighted());
	}
}
