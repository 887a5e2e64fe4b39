/*
 * Builds model objects for the feature metamodel. init returns the factory registered under the
 * package namespace URI if there is one, and otherwise a new instance. create dispatches on an
 * EClass's classifier ID to the typed create methods, which each return a fresh impl object.
 */
package feature.impl;

import feature.CompoundFeature;
import feature.FeatureFactory;
import feature.FeaturePackage;
import feature.FeatureReference;
import feature.SimpleRelationship;
import feature.SymbolicFeatureReference;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

public class FeatureFactoryImpl extends EFactoryImpl implements FeatureFactory{

	public static FeatureFactory init() {
		try {
			// The registry may hold a factory for this namespace URI. Any exception from the
			// lookup or the cast is caught below.
			FeatureFactory theFeatureFactory = (FeatureFactory)EPackage.Registry.INSTANCE.getEFactory(FeaturePackage.eNS_URI);
			if (theFeatureFactory != null) {
				return theFeatureFactory;
			}
		}
		catch (Exception exception) {
			// The failure is logged and not rethrown, so init still returns a usable factory.
			EcorePlugin.INSTANCE.log(exception);
		}
		return new FeatureFactoryImpl();
	}

	@Override
	public EObject create(EClass eClass) {
		// Only the five concrete classifiers have cases. For example, ID 7 yields a new
		// PackageImpl, while Feature, Relationship, FeatureProperty and CompoundRelationship IDs
		// fall to the default and throw IllegalArgumentException.
		switch (eClass.getClassifierID()) {
			case FeaturePackage.COMPOUND_FEATURE: return createCompoundFeature();
			case FeaturePackage.SIMPLE_RELATIONSHIP: return createSimpleRelationship();
			case FeaturePackage.SYMBOLIC_FEATURE_REFERENCE: return createSymbolicFeatureReference();
			case FeaturePackage.PACKAGE: return createPackage();
			case FeaturePackage.FEATURE_REFERENCE: return createFeatureReference();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public CompoundFeature createCompoundFeature() {
		CompoundFeatureImpl compoundFeature = new CompoundFeatureImpl();
		return compoundFeature;	}

	@Override
	public SimpleRelationship createSimpleRelationship() {
		SimpleRelationshipImpl simpleRelationship = new SimpleRelationshipImpl();
		return simpleRelationship;	}

	@Override
	public SymbolicFeatureReference createSymbolicFeatureReference() {
		SymbolicFeatureReferenceImpl symbolicFeatureReference = new SymbolicFeatureReferenceImpl();
		return symbolicFeatureReference;	}

	@Override
	public feature.Package createPackage() {
		PackageImpl package_ = new PackageImpl();
		return package_;	}

	@Override
	public FeatureReference createFeatureReference() {
		FeatureReferenceImpl featureReference = new FeatureReferenceImpl();
		return featureReference;	}

	@Override
	public FeaturePackage getFeaturePackage() {
		// Casts the package linked to this factory; this assumes it is a FeaturePackage.
		return (FeaturePackage)getEPackage();
	}

	@Deprecated
	public static FeaturePackage getPackage() {
		return FeaturePackage.eINSTANCE;
	}
}
