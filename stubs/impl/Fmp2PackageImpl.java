// Stand-in for the fmp feature model's package implementation (outside code, not served): builds its meta-model.
package impl;

import fmp.Feature;
import fmp.FeatureGroup;
import fmp.Fmp2Factory;
import fmp.Fmp2Package;
import fmp.Node;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * Node (abstract) holds features 0 to 6; Feature and FeatureGroup extend it. Feature's IDs 7 to 14
 * are derived, transient placeholders, so that its reference back to the node it describes keeps
 * ID 15.
 */
public class Fmp2PackageImpl extends EPackageImpl implements Fmp2Package {

	private EClass nodeEClass = null;

	private EClass featureEClass = null;

	private EClass featureGroupEClass = null;

	private Fmp2PackageImpl() {
		super(eNS_URI, Fmp2Factory.eINSTANCE);
	}

	private static boolean isInited = false;

	public static Fmp2Package init() {
		if (isInited) return (Fmp2Package)EPackage.Registry.INSTANCE.getEPackage(Fmp2Package.eNS_URI);

		Object registered = EPackage.Registry.INSTANCE.getEPackage(eNS_URI);
		Fmp2PackageImpl thePackage = (Fmp2PackageImpl)(registered instanceof Fmp2PackageImpl ? registered : new Fmp2PackageImpl());

		isInited = true;

		thePackage.createPackageContents();
		thePackage.initializePackageContents();
		thePackage.freeze();

		EPackage.Registry.INSTANCE.put(Fmp2Package.eNS_URI, thePackage);
		return thePackage;
	}

	public EClass getNode() {
		return nodeEClass;
	}

	public EClass getFeature() {
		return featureEClass;
	}

	public EClass getFeatureGroup() {
		return featureGroupEClass;
	}

	/**
	 * This stub has no guard against running the build steps twice, unlike EMF-generated packages.
	 * Their public createPackageContents and initializePackageContents return at once when called
	 * again, because they check their isCreated and isInitialized flags.
	 */
	private void createPackageContents() {
		nodeEClass = createEClass(NODE);
		createEAttribute(nodeEClass, NODE__MAX);
		createEAttribute(nodeEClass, NODE__MIN);
		createEReference(nodeEClass, NODE__CONFS);
		createEReference(nodeEClass, NODE__ORIGIN);
		createEReference(nodeEClass, NODE__CHILDREN);
		createEReference(nodeEClass, NODE__PROPERTIES);
		createEAttribute(nodeEClass, NODE__ID);

		featureEClass = createEClass(FEATURE);
		for (int id = NODE_FEATURE_COUNT; id < FEATURE__PROPERTIES_OF; id++) {
			createEAttribute(featureEClass, id);
		}
		createEReference(featureEClass, FEATURE__PROPERTIES_OF);

		featureGroupEClass = createEClass(FEATURE_GROUP);
	}

	private void initializePackageContents() {
		setName(eNAME);
		setNsPrefix(eNS_PREFIX);
		setNsURI(eNS_URI);

		featureEClass.getESuperTypes().add(nodeEClass);
		featureGroupEClass.getESuperTypes().add(nodeEClass);

		EReference properties = (EReference)nodeEClass.getEStructuralFeatures().get(NODE__PROPERTIES);
		EReference propertiesOf = (EReference)featureEClass.getEStructuralFeatures().get(FEATURE__PROPERTIES_OF - NODE_FEATURE_COUNT);
		EReference confs = (EReference)nodeEClass.getEStructuralFeatures().get(NODE__CONFS);
		EReference origin = (EReference)nodeEClass.getEStructuralFeatures().get(NODE__ORIGIN);

		initEClass(nodeEClass, Node.class, "Node", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute((EAttribute)nodeEClass.getEStructuralFeatures().get(NODE__MAX), ecorePackage.getEInt(), "max", null, 0, 1, Node.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute((EAttribute)nodeEClass.getEStructuralFeatures().get(NODE__MIN), ecorePackage.getEInt(), "min", null, 0, 1, Node.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(confs, nodeEClass, origin, "confs", null, 0, -1, Node.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(origin, nodeEClass, confs, "origin", null, 0, 1, Node.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference((EReference)nodeEClass.getEStructuralFeatures().get(NODE__CHILDREN), nodeEClass, null, "children", null, 0, -1, Node.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(properties, featureEClass, propertiesOf, "properties", null, 0, 1, Node.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute((EAttribute)nodeEClass.getEStructuralFeatures().get(NODE__ID), ecorePackage.getEString(), "id", null, 0, 1, Node.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(featureEClass, Feature.class, "Feature", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		for (int id = NODE_FEATURE_COUNT; id < FEATURE__PROPERTIES_OF; id++) {
			initEAttribute((EAttribute)featureEClass.getEStructuralFeatures().get(id - NODE_FEATURE_COUNT), ecorePackage.getEString(), "unused" + id, null, 0, 1, Feature.class, IS_TRANSIENT, IS_VOLATILE, !IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		}
		initEReference(propertiesOf, nodeEClass, properties, "propertiesOf", null, 0, 1, Feature.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(featureGroupEClass, FeatureGroup.class, "FeatureGroup", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		createResource(eNS_URI);
	}
}
