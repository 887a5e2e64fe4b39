// Stand-in for the fmp feature model's Node (outside code, not served): only what impl.FeatureGroupImpl uses.
package fmp;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * Features 0 to 6: max, min, confs (opposite of origin), origin, children (contained), properties
 * (opposite of Feature's feature 15) and id.
 */
public interface Node extends EObject {

	int getMax();

	void setMax(int value);

	int getMin();

	void setMin(int value);

	EList<Node> getConfs();

	Node getOrigin();

	void setOrigin(Node value);

	EList<Node> getChildren();

	Feature getProperties();

	void setProperties(Feature value);

	String getId();

	void setId(String value);
}
