/*
 * Builds the meta-model of the feature language at run time and gives the generated model code its
 * classes and structural features. init is the entry point. It obtains one package instance and
 * runs createPackageContents to make the bare classes and features. It then runs
 * initializePackageContents to give them names, types, supertypes, multiplicities and opposites,
 * and finally freezes and registers the package. The typed getters return cached EClass fields or
 * pick features by position, so they are usable only after init has returned, and both build steps
 * guard themselves with flags so repeat calls do nothing.
 */
package feature.impl;

import feature.CompoundFeature;
import feature.CompoundRelationship;
import feature.Feature;
import feature.FeatureFactory;
import feature.FeaturePackage;
import feature.FeatureProperty;
import feature.FeatureReference;
import feature.Relationship;
import feature.SimpleRelationship;
import feature.SymbolicFeatureReference;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * Builds the feature meta-model; classes and features are created in the order of the IDs that
 * FeaturePackage declares, so each list index equals its constant.
 */
public class FeaturePackageImpl extends EPackageImpl implements FeaturePackage {

	/**
	 * Every EClass field stays null until createPackageContents runs, so the class getters return
	 * null before then.
	 */
	private EClass featureEClass = null;

	private EClass compoundFeatureEClass = null;

	private EClass relationshipEClass = null;

	private EClass featurePropertyEClass = null;

	private EClass compoundRelationshipEClass = null;

	private EClass simpleRelationshipEClass = null;

	private EClass symbolicFeatureReferenceEClass = null;

	private EClass packageEClass = null;

	private EClass featureReferenceEClass = null;

	/**
	 * Private so instances come only through init; the namespace URI and the factory singleton are
	 * handed to EPackageImpl here.
	 */
	private FeaturePackageImpl() {
		super(eNS_URI, FeatureFactory.eINSTANCE);
	}

	/**
	 * Static, so it guards all calls to init rather than one instance.
	 */
	private static boolean isInited = false;

	/**
	 * Creates, registers and initialises the package, or returns the one registered under eNS_URI.
	 */
	public static FeaturePackage init() {
		// Later calls look the package up in the global registry instead of building it again.
		if (isInited) return (FeaturePackage)EPackage.Registry.INSTANCE.getEPackage(FeaturePackage.eNS_URI);

		Object registeredFeaturePackage = EPackage.Registry.INSTANCE.getEPackage(eNS_URI);
		// An entry already registered under the URI is reused only if it is this implementation
		// class; anything else, such as a package descriptor, is replaced by a new instance.
		FeaturePackageImpl theFeaturePackage = (FeaturePackageImpl)(registeredFeaturePackage instanceof FeaturePackageImpl ? registeredFeaturePackage : new FeaturePackageImpl());

		// Set before the build steps, so a nested call to init made while the contents are being
		// built returns at once instead of building a second copy.
		isInited = true;

		theFeaturePackage.createPackageContents();
		theFeaturePackage.initializePackageContents();
		// Marks the finished meta-model as frozen; it is not expected to change after this point,
		// so all changes belong in the two steps above.
		theFeaturePackage.freeze();

		// Registering under the namespace URI makes later registry lookups return this fully built
		// package.
		EPackage.Registry.INSTANCE.put(FeaturePackage.eNS_URI, theFeaturePackage);
		return theFeaturePackage;
	}

	public EClass getFeature() {
		return featureEClass;
	}

	public EReference getFeature_Properties() {
		// getEStructuralFeatures holds only the features declared on the class itself, in creation
		// order, so index 0 is the properties reference. Reordering the create calls would make
		// these casts fail or return the wrong feature.
		return (EReference)featureEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getFeature_Name() {
		return (EAttribute)featureEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getFeature_MinCardinality() {
		return (EAttribute)featureEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getFeature_MaxCardinality() {
		return (EAttribute)featureEClass.getEStructuralFeatures().get(3);
	}

	public EReference getFeature_ContainingPackage() {
		return (EReference)featureEClass.getEStructuralFeatures().get(4);
	}

	public EClass getCompoundFeature() {
		return compoundFeatureEClass;
	}

	public EReference getCompoundFeature_Relationships() {
		// Index 0 is relationships even though CompoundFeature inherits five features from
		// Feature, because inherited features are not in this local list.
		return (EReference)compoundFeatureEClass.getEStructuralFeatures().get(0);
	}

	public EClass getRelationship() {
		return relationshipEClass;
	}

	public EClass getFeatureProperty() {
		return featurePropertyEClass;
	}

	public EClass getCompoundRelationship() {
		return compoundRelationshipEClass;
	}

	public EReference getCompoundRelationship_Features() {
		return (EReference)compoundRelationshipEClass.getEStructuralFeatures().get(0);
	}

	public EClass getSimpleRelationship() {
		return simpleRelationshipEClass;
	}

	public EReference getSimpleRelationship_Feature() {
		return (EReference)simpleRelationshipEClass.getEStructuralFeatures().get(0);
	}

	public EClass getSymbolicFeatureReference() {
		return symbolicFeatureReferenceEClass;
	}

	public EAttribute getSymbolicFeatureReference_PackagedName() {
		return (EAttribute)symbolicFeatureReferenceEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getSymbolicFeatureReference_FeatureName() {
		return (EAttribute)symbolicFeatureReferenceEClass.getEStructuralFeatures().get(1);
	}

	public EClass getPackage() {
		return packageEClass;
	}

	public EReference getPackage_Features() {
		return (EReference)packageEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getPackage_Name() {
		return (EAttribute)packageEClass.getEStructuralFeatures().get(1);
	}

	public EReference getPackage_SubPackage() {
		return (EReference)packageEClass.getEStructuralFeatures().get(2);
	}

	public EClass getFeatureReference() {
		return featureReferenceEClass;
	}

	public EReference getFeatureReference_Feature() {
		return (EReference)featureReferenceEClass.getEStructuralFeatures().get(0);
	}

	public EReference getFeatureReference_Package() {
		return (EReference)featureReferenceEClass.getEStructuralFeatures().get(1);
	}

	public FeatureFactory getFeatureFactory() {
		// The factory passed to the constructor is FeatureFactory.eINSTANCE, so this cast holds
		// for every instance init creates.
		return (FeatureFactory)getEFactoryInstance();
	}

	private boolean isCreated = false;

	/**
	 * Creates the meta-model objects; only the first call has an effect.
	 */
	public void createPackageContents() {
		// An instance flag stops a second call from appending duplicate classes and features.
		if (isCreated) return;
		isCreated = true;

		// Only the skeleton is made here: each class and feature gets its ID. Names, types and
		// bounds are filled in by initializePackageContents, which must run afterwards.
		featureEClass = createEClass(FEATURE);
		createEReference(featureEClass, FEATURE__PROPERTIES);
		createEAttribute(featureEClass, FEATURE__NAME);
		createEAttribute(featureEClass, FEATURE__MIN_CARDINALITY);
		createEAttribute(featureEClass, FEATURE__MAX_CARDINALITY);
		createEReference(featureEClass, FEATURE__CONTAINING_PACKAGE);

		compoundFeatureEClass = createEClass(COMPOUND_FEATURE);
		createEReference(compoundFeatureEClass, COMPOUND_FEATURE__RELATIONSHIPS);

		// Relationship and FeatureProperty declare no structural features of their own.
		relationshipEClass = createEClass(RELATIONSHIP);

		featurePropertyEClass = createEClass(FEATURE_PROPERTY);

		compoundRelationshipEClass = createEClass(COMPOUND_RELATIONSHIP);
		createEReference(compoundRelationshipEClass, COMPOUND_RELATIONSHIP__FEATURES);

		simpleRelationshipEClass = createEClass(SIMPLE_RELATIONSHIP);
		createEReference(simpleRelationshipEClass, SIMPLE_RELATIONSHIP__FEATURE);

		symbolicFeatureReferenceEClass = createEClass(SYMBOLIC_FEATURE_REFERENCE);
		createEAttribute(symbolicFeatureReferenceEClass, SYMBOLIC_FEATURE_REFERENCE__PACKAGED_NAME);
		createEAttribute(symbolicFeatureReferenceEClass, SYMBOLIC_FEATURE_REFERENCE__FEATURE_NAME);

		packageEClass = createEClass(PACKAGE);
		createEReference(packageEClass, PACKAGE__FEATURES);
		createEAttribute(packageEClass, PACKAGE__NAME);
		createEReference(packageEClass, PACKAGE__SUB_PACKAGE);

		featureReferenceEClass = createEClass(FEATURE_REFERENCE);
		createEReference(featureReferenceEClass, FEATURE_REFERENCE__FEATURE);
		createEReference(featureReferenceEClass, FEATURE_REFERENCE__PACKAGE);
	}

	private boolean isInitialized = false;

	/**
	 * Completes the meta-model: supertypes, types, multiplicities and opposites; only the first
	 * call has an effect.
	 */
	public void initializePackageContents() {
		if (isInitialized) return;
		isInitialized = true;

		// Everything below reads the objects made by createPackageContents through the getters, so
		// that step must already have run.
		setName(eNAME);
		setNsPrefix(eNS_PREFIX);
		setNsURI(eNS_URI);

		// CompoundFeature, SymbolicFeatureReference and FeatureReference extend Feature and so
		// inherit its five features; CompoundRelationship and SimpleRelationship extend
		// Relationship.
		compoundFeatureEClass.getESuperTypes().add(this.getFeature());
		compoundRelationshipEClass.getESuperTypes().add(this.getRelationship());
		simpleRelationshipEClass.getESuperTypes().add(this.getRelationship());
		symbolicFeatureReferenceEClass.getESuperTypes().add(this.getFeature());
		featureReferenceEClass.getESuperTypes().add(this.getFeature());

		// Feature is abstract, so only its concrete subclasses can be instantiated.
		initEClass(featureEClass, Feature.class, "Feature", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Bounds 0 and -1 mean zero to many, -1 being EMF's unbounded marker; IS_COMPOSITE makes
		// properties a containment, matching the containment list in FeatureImpl.
		initEReference(getFeature_Properties(), this.getFeatureProperty(), null, "properties", null, 0, -1, Feature.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getFeature_Name(), ecorePackage.getEString(), "name", null, 0, 1, Feature.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getFeature_MinCardinality(), ecorePackage.getEInt(), "minCardinality", null, 0, 1, Feature.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getFeature_MaxCardinality(), ecorePackage.getEInt(), "maxCardinality", null, 0, 1, Feature.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// containingPackage is not composite and names Package.features as its opposite, which
		// makes it the container end of that containment; Package.features names this reference
		// back.
		initEReference(getFeature_ContainingPackage(), this.getPackage(), this.getPackage_Features(), "containingPackage", null, 0, 1, Feature.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(compoundFeatureEClass, CompoundFeature.class, "CompoundFeature", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getCompoundFeature_Relationships(), this.getRelationship(), null, "relationships", null, 0, -1, CompoundFeature.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(relationshipEClass, Relationship.class, "Relationship", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		// FeatureProperty is both abstract and an interface, so no instance of it can be created
		// directly from this meta-model.
		initEClass(featurePropertyEClass, FeatureProperty.class, "FeatureProperty", IS_ABSTRACT, IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		// CompoundRelationship is abstract; its features list is a containment with no opposite,
		// so a feature held there has a container but no containingPackage.
		initEClass(compoundRelationshipEClass, CompoundRelationship.class, "CompoundRelationship", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getCompoundRelationship_Features(), this.getFeature(), null, "features", null, 0, -1, CompoundRelationship.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(simpleRelationshipEClass, SimpleRelationship.class, "SimpleRelationship", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Not composite and resolving proxies, so the referenced feature may live in another
		// resource and is loaded when first read.
		initEReference(getSimpleRelationship_Feature(), this.getFeature(), null, "feature", null, 0, 1, SimpleRelationship.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(symbolicFeatureReferenceEClass, SymbolicFeatureReference.class, "SymbolicFeatureReference", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getSymbolicFeatureReference_PackagedName(), ecorePackage.getEString(), "packagedName", null, 0, 1, SymbolicFeatureReference.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSymbolicFeatureReference_FeatureName(), ecorePackage.getEString(), "featureName", null, 0, 1, SymbolicFeatureReference.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(packageEClass, feature.Package.class, "Package", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getPackage_Features(), this.getFeature(), this.getFeature_ContainingPackage(), "features", null, 0, -1, feature.Package.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPackage_Name(), ecorePackage.getEString(), "name", null, 0, 1, feature.Package.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Sub-packages are contained without an opposite, so a sub-package has no typed link back
		// to its parent.
		initEReference(getPackage_SubPackage(), this.getPackage(), null, "subPackage", null, 0, -1, feature.Package.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(featureReferenceEClass, FeatureReference.class, "FeatureReference", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Both references of FeatureReference resolve proxies, which is why FeatureReferenceImpl
		// resolves them in its getters.
		initEReference(getFeatureReference_Feature(), this.getFeature(), null, "feature", null, 0, 1, FeatureReference.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getFeatureReference_Package(), this.getPackage(), null, "package", null, 0, 1, FeatureReference.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Puts the package into a resource named by its namespace URI, so references to its
		// classes are saved with that URI.
		createResource(eNS_URI);
	}

}
