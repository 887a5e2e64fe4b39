/*
 * Describes the feature metamodel as an EMF package: its name, namespace URI and prefix, the
 * singleton instance, integer classifier and feature IDs, accessors for the EClass, EAttribute and
 * EReference objects, and a Literals view of those same objects. The impl classes switch on the
 * feature IDs in eGet, eSet, eUnset, eIsSet and eInverseRemove. FeatureFactoryImpl.create switches
 * on the classifier IDs. These numbers must stay in step with the metadata the accessors return,
 * or reflective access reaches the wrong member.
 */
package feature;

import feature.impl.FeaturePackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

public interface FeaturePackage extends EPackage {
	String eNAME = "feature";

	/**
	 * FeatureFactoryImpl.init uses this URI as the key when it looks in the global package
	 * registry for an existing factory.
	 */
	String eNS_URI = "http://feature";

	String eNS_PREFIX = "feature";

	FeaturePackage eINSTANCE = FeaturePackageImpl.init();

	/**
	 * Classifier IDs run from 0 to 8, one per class. FeatureFactoryImpl.create matches an EClass's
	 * classifier ID against these values.
	 */
	int FEATURE = 0;

	/**
	 * Feature IDs are numbered per class, starting at 0 for the first member of the root class.
	 */
	int FEATURE__PROPERTIES = 0;

	int FEATURE__NAME = 1;

	int FEATURE__MIN_CARDINALITY = 2;

	int FEATURE__MAX_CARDINALITY = 3;

	int FEATURE__CONTAINING_PACKAGE = 4;

	/**
	 * Number of structural features that Feature declares. Subclasses number their own members
	 * starting from this value.
	 */
	int FEATURE_FEATURE_COUNT = 5;

	int COMPOUND_FEATURE = 1;

	/**
	 * Subclasses of Feature reuse the parent's IDs unchanged, so an ID such as 1 means name on
	 * every Feature subtype.
	 */
	int COMPOUND_FEATURE__PROPERTIES = FEATURE__PROPERTIES;

	int COMPOUND_FEATURE__NAME = FEATURE__NAME;

	int COMPOUND_FEATURE__MIN_CARDINALITY = FEATURE__MIN_CARDINALITY;

	int COMPOUND_FEATURE__MAX_CARDINALITY = FEATURE__MAX_CARDINALITY;

	int COMPOUND_FEATURE__CONTAINING_PACKAGE = FEATURE__CONTAINING_PACKAGE;

	/**
	 * Own members of a subclass are offset past the inherited ones. For example, relationships
	 * gets 5 + 0 = 5, and the compound feature's count becomes 6.
	 */
	int COMPOUND_FEATURE__RELATIONSHIPS = FEATURE_FEATURE_COUNT + 0;

	int COMPOUND_FEATURE_FEATURE_COUNT = FEATURE_FEATURE_COUNT + 1;

	int RELATIONSHIP = 2;

	/**
	 * Relationship declares no members, so its subclasses start their own feature IDs at 0.
	 */
	int RELATIONSHIP_FEATURE_COUNT = 0;

	int FEATURE_PROPERTY = 3;

	int FEATURE_PROPERTY_FEATURE_COUNT = 0;

	int COMPOUND_RELATIONSHIP = 4;

	/**
	 * The count for Relationship is 0, so this first own member gets ID 0.
	 */
	int COMPOUND_RELATIONSHIP__FEATURES = 0;

	int COMPOUND_RELATIONSHIP_FEATURE_COUNT = 1;

	int SIMPLE_RELATIONSHIP = 5;

	int SIMPLE_RELATIONSHIP__FEATURE = 0;

	int SIMPLE_RELATIONSHIP_FEATURE_COUNT = 1;

	int SYMBOLIC_FEATURE_REFERENCE = 6;

	int SYMBOLIC_FEATURE_REFERENCE__PROPERTIES = FEATURE__PROPERTIES;

	int SYMBOLIC_FEATURE_REFERENCE__NAME = FEATURE__NAME;

	int SYMBOLIC_FEATURE_REFERENCE__MIN_CARDINALITY = FEATURE__MIN_CARDINALITY;

	int SYMBOLIC_FEATURE_REFERENCE__MAX_CARDINALITY = FEATURE__MAX_CARDINALITY;

	int SYMBOLIC_FEATURE_REFERENCE__CONTAINING_PACKAGE = FEATURE__CONTAINING_PACKAGE;

	/**
	 * Packaged name is 5 + 0 = 5 and feature name is 5 + 1 = 6, giving a total of 7 features.
	 */
	int SYMBOLIC_FEATURE_REFERENCE__PACKAGED_NAME = FEATURE_FEATURE_COUNT + 0;

	int SYMBOLIC_FEATURE_REFERENCE__FEATURE_NAME = FEATURE_FEATURE_COUNT + 1;

	int SYMBOLIC_FEATURE_REFERENCE_FEATURE_COUNT = FEATURE_FEATURE_COUNT + 2;

	int PACKAGE = 7;

	/**
	 * Package does not extend Feature, so its IDs start again at 0 instead of at
	 * FEATURE_FEATURE_COUNT.
	 */
	int PACKAGE__FEATURES = 0;

	int PACKAGE__NAME = 1;

	int PACKAGE__SUB_PACKAGE = 2;

	int PACKAGE_FEATURE_COUNT = 3;

	int FEATURE_REFERENCE = 8;

	int FEATURE_REFERENCE__PROPERTIES = FEATURE__PROPERTIES;

	int FEATURE_REFERENCE__NAME = FEATURE__NAME;

	int FEATURE_REFERENCE__MIN_CARDINALITY = FEATURE__MIN_CARDINALITY;

	int FEATURE_REFERENCE__MAX_CARDINALITY = FEATURE__MAX_CARDINALITY;

	int FEATURE_REFERENCE__CONTAINING_PACKAGE = FEATURE__CONTAINING_PACKAGE;

	/**
	 * As with the symbolic reference, the two own references take IDs 5 and 6 after the five
	 * inherited ones.
	 */
	int FEATURE_REFERENCE__FEATURE = FEATURE_FEATURE_COUNT + 0;

	int FEATURE_REFERENCE__PACKAGE = FEATURE_FEATURE_COUNT + 1;

	int FEATURE_REFERENCE_FEATURE_COUNT = FEATURE_FEATURE_COUNT + 2;

	/**
	 * Each accessor returns the metadata object for one class or member. The Literals interface
	 * caches these as constants.
	 */
	EClass getFeature();

	EReference getFeature_Properties();

	EAttribute getFeature_Name();

	EAttribute getFeature_MinCardinality();

	EAttribute getFeature_MaxCardinality();

	EReference getFeature_ContainingPackage();

	EClass getCompoundFeature();

	EReference getCompoundFeature_Relationships();

	EClass getRelationship();

	EClass getFeatureProperty();

	EClass getCompoundRelationship();

	EReference getCompoundRelationship_Features();

	EClass getSimpleRelationship();

	EReference getSimpleRelationship_Feature();

	EClass getSymbolicFeatureReference();

	EAttribute getSymbolicFeatureReference_PackagedName();

	EAttribute getSymbolicFeatureReference_FeatureName();

	EClass getPackage();

	EReference getPackage_Features();

	EAttribute getPackage_Name();

	EReference getPackage_SubPackage();

	EClass getFeatureReference();

	EReference getFeatureReference_Feature();

	EReference getFeatureReference_Package();

	FeatureFactory getFeatureFactory();

	/**
	 * Each constant here is read from eINSTANCE when this nested interface is first initialized,
	 * so the package must already be built by then. The constants are typed metadata objects, not
	 * the integer IDs above.
	 */
	public interface Literals {
		EClass FEATURE = FeaturePackage.eINSTANCE.getFeature();

		EReference FEATURE__PROPERTIES = FeaturePackage.eINSTANCE.getFeature_Properties();

		EAttribute FEATURE__NAME = FeaturePackage.eINSTANCE.getFeature_Name();

		EAttribute FEATURE__MIN_CARDINALITY = FeaturePackage.eINSTANCE
				.getFeature_MinCardinality();

		EAttribute FEATURE__MAX_CARDINALITY = FeaturePackage.eINSTANCE
				.getFeature_MaxCardinality();

		EReference FEATURE__CONTAINING_PACKAGE = FeaturePackage.eINSTANCE
				.getFeature_ContainingPackage();

		EClass COMPOUND_FEATURE = FeaturePackage.eINSTANCE.getCompoundFeature();

		EReference COMPOUND_FEATURE__RELATIONSHIPS = FeaturePackage.eINSTANCE
				.getCompoundFeature_Relationships();

		EClass RELATIONSHIP = FeaturePackage.eINSTANCE.getRelationship();

		EClass FEATURE_PROPERTY = FeaturePackage.eINSTANCE
				.getFeatureProperty();

		EClass COMPOUND_RELATIONSHIP = FeaturePackage.eINSTANCE
				.getCompoundRelationship();

		EReference COMPOUND_RELATIONSHIP__FEATURES = FeaturePackage.eINSTANCE
				.getCompoundRelationship_Features();

		EClass SIMPLE_RELATIONSHIP = FeaturePackage.eINSTANCE
				.getSimpleRelationship();

		EReference SIMPLE_RELATIONSHIP__FEATURE = FeaturePackage.eINSTANCE
				.getSimpleRelationship_Feature();

		EClass SYMBOLIC_FEATURE_REFERENCE = FeaturePackage.eINSTANCE
				.getSymbolicFeatureReference();

		EAttribute SYMBOLIC_FEATURE_REFERENCE__PACKAGED_NAME = FeaturePackage.eINSTANCE
				.getSymbolicFeatureReference_PackagedName();

		EAttribute SYMBOLIC_FEATURE_REFERENCE__FEATURE_NAME = FeaturePackage.eINSTANCE
				.getSymbolicFeatureReference_FeatureName();

		EClass PACKAGE = FeaturePackage.eINSTANCE.getPackage();

		EReference PACKAGE__FEATURES = FeaturePackage.eINSTANCE
				.getPackage_Features();

		EAttribute PACKAGE__NAME = FeaturePackage.eINSTANCE.getPackage_Name();

		EReference PACKAGE__SUB_PACKAGE = FeaturePackage.eINSTANCE
				.getPackage_SubPackage();

		EClass FEATURE_REFERENCE = FeaturePackage.eINSTANCE
				.getFeatureReference();

		EReference FEATURE_REFERENCE__FEATURE = FeaturePackage.eINSTANCE
				.getFeatureReference_Feature();

		EReference FEATURE_REFERENCE__PACKAGE = FeaturePackage.eINSTANCE
				.getFeatureReference_Package();

	}

}
