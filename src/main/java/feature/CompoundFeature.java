/*
 * A Feature that also holds an ordered list of Relationship objects.
 */
package feature;

import org.eclipse.emf.common.util.EList;

public interface CompoundFeature extends Feature {
	EList<Relationship> getRelationships();
}
