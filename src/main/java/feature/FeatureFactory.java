/*
 * Creates instances of the concrete metamodel classes, and gives access to the shared factory and
 * its package.
 */
package feature;

import feature.impl.FeatureFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

public interface FeatureFactory extends EFactory {

	/**
	 * Resolved once through FeatureFactoryImpl.init, which prefers a factory already registered
	 * under the package namespace URI.
	 */
	FeatureFactory eINSTANCE = FeatureFactoryImpl.init();

	CompoundFeature createCompoundFeature();

	SimpleRelationship createSimpleRelationship();

	SymbolicFeatureReference createSymbolicFeatureReference();

	Package createPackage();

	FeatureReference createFeatureReference();

	FeaturePackage getFeaturePackage();

}
