/*
 * A Feature that names its target with package-name and feature-name strings instead of object
 * references.
 */
package feature;

public interface SymbolicFeatureReference extends Feature {

	String getPackagedName();

	void setPackagedName(String value);

	String getFeatureName();

	void setFeatureName(String value);
	
}
