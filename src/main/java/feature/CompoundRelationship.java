/*
 * A Relationship that groups an ordered list of Feature objects.
 */
package feature;

import org.eclipse.emf.common.util.EList;

public interface CompoundRelationship extends Relationship {

	EList<Feature> getFeatures();
}
