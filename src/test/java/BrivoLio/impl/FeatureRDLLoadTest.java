/*
 * Checks that a FeatureRDL file written from a clustering configuration loads through EMF as a
 * FeatureRDLModel with the same tree. The test builds a root cluster, an optional cluster linked
 * under it and a one-member XOR group, then writes the file into a temporary folder. It then
 * registers the package and an XMI factory, loads the file, and walks the model, asserting names,
 * types, requirement texts and back-references.
 */
package BrivoLio.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import BrivoLio.BrivoLioPackage;
import BrivoLio.Feature;
import BrivoLio.FeatureRDLModel;
import BrivoLio.Requirement;

import lorrino.framework.Configuration;
import lorrino.framework.clustering.Cluster;
import lorrino.framework.generator.rdl.FeatureRDLCreator;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FeatureRDLLoadTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Every cluster goes on level 1 of the configuration, so the tree's shape comes only from the
	 * links and XOR groups the test adds.
	 */
	private static Cluster cluster(Configuration c, String name, boolean optional, String... reqs) {
		Cluster cl = new Cluster();
		cl.setName(name);
		cl.optional = optional;
		for (String r : reqs)
			cl.addReq(r);
		c.add(cl);
		c.addClusterToLevel(cl, 1);
		return cl;
	}

	/** A file written by FeatureRDLCreator loads into a model of the same features and requirements, quotes and ampersands kept. */
	@Test
	public void rdlFileLoadsAsFeatureRDLModel() throws Exception {
		Configuration c = new Configuration();
		Cluster root = cluster(c, "Shop", false);
		// The name and the requirement contain quotes, an ampersand and angle brackets, which must
		// be escaped in the written XML and restored on loading.
		Cluster pay = cluster(c, "Pay & \"go\"", true, "The user pays by \"card\" & <cash>.");
		Cluster xor = cluster(c, "Ship", false, "Goods ship by post.");
		c.addLink(pay.getID(), root.getID());
		c.addXORChildren(root.getID(), new ArrayList<Cluster>(Arrays.asList(xor)));
		File file = new File(tmp.getRoot(), "out.rdl");
		new FeatureRDLCreator(c).outputCoreRDL(file.getPath());

		// Touching eINSTANCE initializes and registers the package, so the loader can resolve the
		// file's namespace.
		BrivoLioPackage.eINSTANCE.getName();
		ResourceSet rs = new ResourceSetImpl();
		// The "*" key maps every extension, so the ".rdl" file is read as XMI.
		rs.getResourceFactoryRegistry().getExtensionToFactoryMap().put("*", new XMIResourceFactoryImpl());
		Resource r = rs.getResource(URI.createFileURI(file.getPath()), true);
		FeatureRDLModel model = (FeatureRDLModel) r.getContents().get(0);

		// Only the root is a top-level feature; the other clusters are nested under it.
		assertEquals(1, model.getFeature().size());
		Feature shop = model.getFeature().get(0);
		assertEquals("Shop", shop.getFeatureName());
		assertEquals("core", shop.getType());
		assertSame(model, shop.getFeatureRDLModel());
		assertEquals(2, shop.getFeature().size());
		Feature group = shop.getFeature().get(0);
		// The XOR group comes first among Shop's children, ahead of the linked cluster, and is
		// named from the root cluster's ID.
		assertEquals("Feature " + root.getID() + "XOR", group.getFeatureName());
		assertEquals("xorGroup", group.getType());
		Feature ship = group.getFeature().get(0);
		assertEquals("Ship", ship.getFeatureName());
		assertEquals("Goods ship by post.", ship.getRequirement().get(0).getReq_description());
		Feature payF = shop.getFeature().get(1);
		// The optional cluster becomes a "variant" feature.
		assertEquals("variant", payF.getType());
		assertEquals("Pay & \"go\"", payF.getFeatureName());
		Requirement req = payF.getRequirement().get(0);
		assertEquals("The user pays by \"card\" & <cash>.", req.getReq_description());
		assertSame(payF, req.getFeature());
		// Moving a requirement takes it out of its old feature.
		req.setFeature(ship);
		assertEquals(0, payF.getRequirement().size());
		// Ship now holds its own requirement plus the moved one.
		assertEquals(2, ship.getRequirement().size());
	}
}
