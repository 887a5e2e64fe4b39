// Stand-in for the fmp feature model's factory implementation (outside code, not served): lives in impl to reach the protected constructors.
package impl;

import fmp.Feature;
import fmp.FeatureGroup;
import fmp.Fmp2Factory;
import fmp.Fmp2Package;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;

public class Fmp2FactoryImpl extends EFactoryImpl implements Fmp2Factory {

	/**
	 * This stub lets an error from the registry lookup propagate, unlike EMF-generated factory
	 * init methods, which catch and log it and then create a new factory.
	 */
	public static Fmp2Factory init() {
		Fmp2Factory registered = (Fmp2Factory)EPackage.Registry.INSTANCE.getEFactory(Fmp2Package.eNS_URI);
		return registered != null ? registered : new Fmp2FactoryImpl();
	}

	@Override
	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
			case Fmp2Package.FEATURE: return createFeature();
			case Fmp2Package.FEATURE_GROUP: return createFeatureGroup();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	public Feature createFeature() {
		return new FeatureImpl();
	}

	public FeatureGroup createFeatureGroup() {
		return new FeatureGroupImpl();
	}
}
