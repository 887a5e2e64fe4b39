// Stand-in for the fmp feature model's factory (outside code, not served): creates its concrete classes.
package fmp;

import impl.Fmp2FactoryImpl;

import org.eclipse.emf.ecore.EFactory;

public interface Fmp2Factory extends EFactory {

	Fmp2Factory eINSTANCE = Fmp2FactoryImpl.init();

	Feature createFeature();

	FeatureGroup createFeatureGroup();
}
