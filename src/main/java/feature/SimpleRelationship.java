/*
 * A Relationship that links to a single Feature through a single-valued reference.
 */
package feature;

public interface SimpleRelationship extends Relationship {

	Feature getFeature();

	void setFeature(Feature value);
}
