/*
 * Tests the generated EMF feature model in three ways. It checks reflective metadata against the
 * declared ID constants, the two-way containment between packages and their features, and an XMI
 * save and load round trip in a temporary folder. All objects come from the factory singleton, so
 * they are the package's own implementation classes.
 */
package feature.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.util.Arrays;

import feature.CompoundFeature;
import feature.FeatureFactory;
import feature.FeaturePackage;
import feature.SimpleRelationship;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FeatureModelTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private final FeatureFactory ff = FeatureFactory.eINSTANCE;

	/** Each structural feature sits at the ID that FeaturePackage declares for it. */
	@Test
	public void featureIdsMatchTheDeclaredConstants() {
		FeaturePackage p = FeaturePackage.eINSTANCE;
		// Each row holds an owning class, the expected feature name and the declared ID. Looking
		// the feature up by ID and comparing names catches any shifted constant.
		Object[][] expected = {
			{ p.getCompoundFeature(), "properties", FeaturePackage.COMPOUND_FEATURE__PROPERTIES },
			{ p.getCompoundFeature(), "containingPackage", FeaturePackage.COMPOUND_FEATURE__CONTAINING_PACKAGE },
			{ p.getCompoundFeature(), "relationships", FeaturePackage.COMPOUND_FEATURE__RELATIONSHIPS },
			{ p.getSymbolicFeatureReference(), "packagedName", FeaturePackage.SYMBOLIC_FEATURE_REFERENCE__PACKAGED_NAME },
			{ p.getSymbolicFeatureReference(), "featureName", FeaturePackage.SYMBOLIC_FEATURE_REFERENCE__FEATURE_NAME },
			{ p.getFeatureReference(), "feature", FeaturePackage.FEATURE_REFERENCE__FEATURE },
			{ p.getFeatureReference(), "package", FeaturePackage.FEATURE_REFERENCE__PACKAGE },
			{ p.getPackage(), "subPackage", FeaturePackage.PACKAGE__SUB_PACKAGE },
			{ p.getSimpleRelationship(), "feature", FeaturePackage.SIMPLE_RELATIONSHIP__FEATURE },
			{ p.getCompoundRelationship(), "features", FeaturePackage.COMPOUND_RELATIONSHIP__FEATURES } };
		for (Object[] e : expected) {
			EStructuralFeature f = ((EClass) e[0]).getEStructuralFeature((Integer) e[2]);
			// The class name serves as the failure message, so a failure shows which class is off.
			assertEquals(((EClass) e[0]).getName(), e[1], f.getName());
		}
		assertEquals(FeaturePackage.SYMBOLIC_FEATURE_REFERENCE_FEATURE_COUNT, p.getSymbolicFeatureReference().getFeatureCount());
		assertEquals(FeaturePackage.FEATURE_REFERENCE, p.getFeatureReference().getClassifierID());
		// Looking the namespace URI up in the global registry must return this same package
		// instance.
		assertSame(p, org.eclipse.emf.ecore.EPackage.Registry.INSTANCE.getEPackage(FeaturePackage.eNS_URI));
		// Only concrete classes are built through the reflective factory.
		assertTrue(ff.create(p.getFeatureReference()) instanceof FeatureReferenceImpl);
		try {
			// The expected IllegalArgumentException lands in the empty catch, which is the passing
			// path; fail runs only if creation succeeds.
			ff.create(p.getFeature());
			fail("abstract Feature was created");
		} catch (IllegalArgumentException expectedFailure) {
		}
	}

	/** containingPackage and Package.features are two ends of one containment. */
	@Test
	public void containingPackageIsTheOppositeOfFeatures() {
		feature.Package p1 = ff.createPackage();
		feature.Package p2 = ff.createPackage();
		CompoundFeature cf = ff.createCompoundFeature();
		// Setting the containing package also adds cf to p1's features, as the next line asserts.
		cf.setContainingPackage(p1);
		assertEquals(Arrays.asList(cf), p1.getFeatures());
		// A containment allows one container, so adding cf to p2 removes it from p1.
		p2.getFeatures().add(cf);
		assertTrue(p1.getFeatures().isEmpty());
		assertSame(p2, cf.getContainingPackage());
		assertTrue(cf.eIsSet(FeaturePackage.Literals.FEATURE__CONTAINING_PACKAGE));
		// Held by a relationship's container instead, the feature has no containing package.
		CompoundFeature parent = ff.createCompoundFeature();
		SimpleRelationship sr = ff.createSimpleRelationship();
		parent.getRelationships().add(sr);
		sr.setFeature(cf);
		assertSame(cf, sr.getFeature());
		// Pointing the relationship at cf leaves cf in p2's features.
		assertSame(p2, cf.getContainingPackage());
		((PackageImpl) p2).eSet(FeaturePackage.PACKAGE__FEATURES, Arrays.asList(parent));
		assertNull(cf.getContainingPackage());
		assertSame(p2, parent.eContainer());
		// Unsetting the name must make eIsSet report false afterwards.
		cf.eUnset(FeaturePackage.Literals.FEATURE__NAME);
		assertFalse(cf.eIsSet(FeaturePackage.Literals.FEATURE__NAME));
	}

	/** A package with its features and relationships saves as XMI and loads back. */
	@Test
	public void packageSavesAndLoads() throws Exception {
		feature.Package p = ff.createPackage();
		p.setName("model");
		CompoundFeature a = ff.createCompoundFeature();
		a.setName("A");
		a.setMinCardinality(1);
		a.setMaxCardinality(3);
		CompoundFeature b = ff.createCompoundFeature();
		b.setName("B");
		// B joins the package before A, so after loading B is feature 0 and A is feature 1.
		b.setContainingPackage(p);
		a.setContainingPackage(p);
		SimpleRelationship sr = ff.createSimpleRelationship();
		sr.setFeature(b);
		a.getRelationships().add(sr);

		ResourceSet rs = new ResourceSetImpl();
		rs.getResourceFactoryRegistry().getExtensionToFactoryMap().put("*", new XMIResourceFactoryImpl());
		URI uri = URI.createFileURI(new File(tmp.getRoot(), "m.feature").getPath());
		Resource r = rs.createResource(uri);
		r.getContents().add(p);
		// Null options save with the resource's defaults.
		r.save(null);

		// Clearing the resource set makes the next getResource read the file instead of returning
		// the cached resource.
		rs.getResources().clear();
		Resource back = rs.getResource(uri, true);
		feature.Package q = (feature.Package) back.getContents().get(0);
		assertEquals("model", q.getName());
		CompoundFeature a2 = (CompoundFeature) q.getFeatures().get(1);
		assertEquals("A", a2.getName());
		assertEquals(3, a2.getMaxCardinality());
		assertSame(q, a2.getContainingPackage());
		// The relationship's reference must resolve to the loaded B, not to the object saved
		// earlier.
		assertSame(q.getFeatures().get(0), ((SimpleRelationship) a2.getRelationships().get(0)).getFeature());
	}
}
