/*
 * A Feature that points at another Feature and at a Package.
 */
package feature;

public interface FeatureReference extends Feature {

	Feature getFeature();

	void setFeature(Feature value);

	Package getPackage();

	void setPackage(Package value);
}
