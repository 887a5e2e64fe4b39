/*
 * Base marker type for relationships; it carries no structural features of its own.
 */
package feature;

import org.eclipse.emf.ecore.EObject;

public interface Relationship extends EObject{
}
