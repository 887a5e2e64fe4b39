/*
 * Captures the console output of the SVD example and compares the printed original matrix with the
 * printed product cell by cell, requiring five rows of six values.
 */
package lsat.examples;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/**
 * Runs the SVD example's main and checks that the product it prints as U x sigma x Vt equals the
 * original matrix it prints.
 */
public class TestTest {

	/**
	 * Skips to the first line that starts with the header, then reads whitespace-separated numbers
	 * until the end, a blank line, or a line whose first character, ignoring minus signs, is not a
	 * digit.
	 */
	private static List<double[]> rowsAfter(String[] lines, String header) {
		List<double[]> rows = new ArrayList<double[]>();
		int i = 0;
		while (!lines[i].startsWith(header))
			i++;
		for (i++; i < lines.length && lines[i].trim().length() > 0
				&& Character.isDigit(lines[i].trim().replace("-", "").charAt(0)); i++) {
			String[] cells = lines[i].trim().split("\\s+");
			double[] row = new double[cells.length];
			for (int j = 0; j < cells.length; j++)
				row[j] = Double.parseDouble(cells[j]);
			rows.add(row);
		}
		return rows;
	}

	@Test
	public void printedProductEqualsOriginal() {
		PrintStream old = System.out;
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		// System.out is swapped for a buffer and restored in finally, so a failing main cannot
		// leave later output going into the buffer.
		System.setOut(new PrintStream(buf, true));
		try {
			lsat.examples.Test.main(new String[0]);
		} finally {
			System.setOut(old);
		}
		String[] lines = buf.toString().split("\\r?\\n");
		List<double[]> original = rowsAfter(lines, "Original matrix");
		// The product is printed under a line starting with HOLY.
		List<double[]> product = rowsAfter(lines, "HOLY");
		assertEquals(5, original.size());
		assertEquals(original.size(), product.size());
		boolean nonZero = false;
		for (int i = 0; i < original.size(); i++) {
			assertEquals(6, product.get(i).length);
			for (int j = 0; j < 6; j++) {
				// The 1e-9 tolerance absorbs rounding in the multiplication; nonZero rules out two
				// all-zero matrices matching trivially.
				assertEquals(original.get(i)[j], product.get(i)[j], 1e-9);
				nonZero |= original.get(i)[j] != 0;
			}
		}
		assertTrue(nonZero);
	}
}
