/*
 * Marker type for the properties a Feature holds; it declares no members of its own.
 */
package feature;

import org.eclipse.emf.ecore.EObject;

public interface FeatureProperty extends EObject {
}
