/*
 * Captures what FMGenerator prints to standard output for a two-cluster configuration, one
 * optional and one not, and checks that each cluster gets one line with its name and minimum
 * cardinality.
 */
package lorrino.framework.generator.fm.ecore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import lorrino.framework.Configuration;
import lorrino.framework.clustering.Cluster;

import org.junit.Test;

public class FMGeneratorTest {

	/** One compound feature is printed per cluster, optional ones with minimum cardinality 0. */
	@Test
	public void printsOneCompoundFeaturePerCluster() {
		Configuration config = new Configuration();
		Cluster core = new Cluster();
		core.setName("Login");
		Cluster variant = new Cluster();
		variant.setName("Export");
		variant.optional = true;
		config.add(core);
		config.add(variant);

		// System.out is swapped for a buffer and restored in finally, so a failing generator does
		// not leave later tests writing into it.
		PrintStream old = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out, true));
		try {
			new FMGenerator(config).generateModel();
		} finally {
			System.setOut(old);
		}
		// \R splits on any kind of line break.
		String[] lines = out.toString().trim().split("\\R");
		assertEquals(2, lines.length);
		// Login, added first, is printed first.
		assertTrue(lines[0], lines[0].contains("CompoundFeatureImpl") && lines[0].contains("(name: Login, minCardinality: 1,"));
		assertTrue(lines[1], lines[1].contains("(name: Export, minCardinality: 0,"));
	}
}
