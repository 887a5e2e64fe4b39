/*
 * Tests the generated FeatureGroup class of the fmp model. It covers reflective access to all
 * seven structural features by ID, the inverse references kept in step between origin and confs
 * and between a node and its properties, and a save and load through FmpResourceFactoryImpl2 that
 * keeps object IDs.
 */
package impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import fmp.Feature;
import fmp.FeatureGroup;
import fmp.Fmp2Factory;
import fmp.Fmp2Package;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.XMLResource;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import util.FmpResourceFactoryImpl2;

public class FeatureGroupImplTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private final Fmp2Factory f = Fmp2Factory.eINSTANCE;

	/**
	 * Looks a FeatureGroup feature up by its numeric ID in the package metadata, so the tests
	 * check the IDs as well as the names.
	 */
	private static EStructuralFeature feature(int id) {
		return Fmp2Package.eINSTANCE.getFeatureGroup().getEStructuralFeature(id);
	}

	/** The seven features answer eGet, eSet, eIsSet and eUnset under IDs 0 to 6. */
	@Test
	public void reflectsAllSevenFeatures() {
		FeatureGroup g = f.createFeatureGroup();
		FeatureGroup origin = f.createFeatureGroup();
		FeatureGroup conf = f.createFeatureGroup();
		FeatureGroup child = f.createFeatureGroup();
		Feature props = f.createFeature();
		// values and names line up by ID: 0 is max=3, 1 is min=1, up to 6, id="g1". The list
		// values each hold one object.
		Object[] values = { 3, 1, Arrays.asList(conf), origin, Arrays.asList(child), props, "g1" };
		String[] names = { "max", "min", "confs", "origin", "children", "properties", "id" };
		for (int id = 0; id < 7; id++) {
			EStructuralFeature sf = feature(id);
			assertEquals(names[id], sf.getName());
			// Every feature must start unset, so the eIsSet checks around eSet show the set took
			// effect.
			assertFalse(names[id], g.eIsSet(sf));
			g.eSet(sf, values[id]);
			assertTrue(names[id], g.eIsSet(sf));
			Object got = g.eGet(sf);
			// A returned list is copied into a plain list, so it is compared element by element
			// with the expected one.
			assertEquals(names[id], values[id], got instanceof List ? Arrays.asList(((List<?>) got).toArray()) : got);
		}
		// Setting children, confs and properties through eSet also set the inverse ends:
		// container, origin and the properties-of reference.
		assertSame(g, child.eContainer());
		assertSame(g, conf.getOrigin());
		assertSame(g, props.eGet(Fmp2Package.eINSTANCE.getFeature().getEStructuralFeature(Fmp2Package.FEATURE__PROPERTIES_OF)));
		// Unsetting every feature must also clear those inverse ends, as the following asserts
		// check.
		for (int id = 0; id < 7; id++) {
			g.eUnset(feature(id));
			assertFalse(names[id], g.eIsSet(feature(id)));
		}
		assertNull(conf.getOrigin());
		assertNull(child.eContainer());
		assertFalse(origin.getConfs().contains(g));
		assertNull(props.eGet(Fmp2Package.eINSTANCE.getFeature().getEStructuralFeature(Fmp2Package.FEATURE__PROPERTIES_OF)));
	}

	/** Setting an origin puts the group into its confs; moving it takes it out of the old one. */
	@Test
	public void originAndConfsStayInStep() {
		FeatureGroup g = f.createFeatureGroup();
		FeatureGroup a = f.createFeatureGroup();
		Feature b = f.createFeature();
		// Setting the origin adds g to a's confs.
		g.setOrigin(a);
		assertEquals(Arrays.asList(g), a.getConfs());
		// A Feature is accepted as an origin as well, and moving g there takes it out of a's
		// confs.
		g.setOrigin(b);
		assertTrue(a.getConfs().isEmpty());
		assertEquals(Arrays.asList(g), b.getConfs());
		// Adding g to a's confs from that side moves its origin back and removes it from b's
		// confs.
		a.getConfs().add(g);
		assertSame(a, g.getOrigin());
		assertTrue(b.getConfs().isEmpty());
		// A feature describes one node at a time: giving it to another node clears the first.
		Feature p = f.createFeature();
		g.setProperties(p);
		a.setProperties(p);
		// g's properties are cleared once p is given to a.
		assertNull(g.getProperties());
		assertSame(p, a.getProperties());
	}

	/** A model saved through FmpResourceFactoryImpl2 carries UUIDs and loads back with them. */
	@Test
	public void savesWithUuidsAndLoadsBack() throws Exception {
		FeatureGroup root = f.createFeatureGroup();
		root.setId("root");
		root.setMax(2);
		FeatureGroup child = f.createFeatureGroup();
		FeatureGroup other = f.createFeatureGroup();
		root.getChildren().add(child);
		root.getChildren().add(other);
		// child's origin is its sibling, a cross-reference that the save must write and the load
		// must resolve.
		child.setOrigin(other);

		ResourceSet rs = new ResourceSetImpl();
		rs.getResourceFactoryRegistry().getExtensionToFactoryMap().put("*", new FmpResourceFactoryImpl2());
		URI uri = URI.createFileURI(new File(tmp.getRoot(), "m.fmp").getPath());
		XMLResource r = (XMLResource) rs.createResource(uri);
		r.getContents().add(root);
		r.save(Collections.emptyMap());
		// The resource assigns IDs on save, so getID gives child's ID once the save has run.
		String uuid = r.getID(child);
		// The ID is an underscore followed by 22 letters, digits, underscores or hyphens.
		assertTrue(uuid, uuid.matches("_[A-Za-z0-9_-]{22}"));
		// The ID must appear in the file as an xmi:id attribute, not only in memory.
		assertTrue(new String(Files.readAllBytes(new File(uri.toFileString()).toPath())).contains("xmi:id=\"" + uuid + "\""));

		// A fresh resource set makes the load read the file instead of reusing the saved resource.
		ResourceSet rs2 = new ResourceSetImpl();
		rs2.getResourceFactoryRegistry().getExtensionToFactoryMap().put("*", new FmpResourceFactoryImpl2());
		XMLResource back = (XMLResource) rs2.getResource(uri, true);
		FeatureGroup root2 = (FeatureGroup) back.getContents().get(0);
		assertEquals("root", root2.getId());
		assertEquals(2, root2.getMax());
		FeatureGroup child2 = (FeatureGroup) root2.getChildren().get(0);
		// The loaded child keeps the saved ID.
		assertEquals(uuid, back.getID(child2));
		assertSame(root2.getChildren().get(1), child2.getOrigin());
		// The origin and confs references resolve to the loaded objects, from both ends.
		assertEquals(Arrays.asList(child2), root2.getChildren().get(1).getConfs());
	}
}
