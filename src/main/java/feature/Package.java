/*
 * A named package that holds a list of features and a list of nested sub-packages.
 */
package feature;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface Package extends EObject {

	EList<Feature> getFeatures();

	String getName();

	void setName(String value);

	EList<Package> getSubPackage();
}
