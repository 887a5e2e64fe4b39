package feature;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * Base of the feature kinds; its five structural features keep IDs 0 to 4 in every subtype.
 */
public interface Feature extends EObject {
	
	EList<FeatureProperty> getProperties();

	String getName();

	void setName(String value);

	int getMinCardinality();

	void setMinCardinality(int value);

	int getMaxCardinality();

	void setMaxCardinality(int value);

	/**
	 * Gets the value of the containingPackage property.
	 * @return the containing Package
	 */
	feature.Package getContainingPackage();

	/**
	 * Sets the value of the containingPackage property. 
	 *     allowed object is
	 *     {@link Package }
	 */
	void setContainingPackage(feature.Package value);

}
