// Stand-in for the fmp feature model's package (outside code, not served): the meta-model that EMF creates, saves and loads by.
package fmp;

import impl.Fmp2PackageImpl;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;

/**
 * Node's features keep IDs 0 to 6 in every subclass; Feature's own start at 7, and 15 is the
 * opposite of Node.properties, as impl.FeatureGroupImpl names them.
 */
public interface Fmp2Package extends EPackage {
	String eNAME = "fmp2";

	String eNS_URI = "http://fmp2";

	String eNS_PREFIX = "fmp2";

	Fmp2Package eINSTANCE = Fmp2PackageImpl.init();

	int NODE = 0;

	int NODE__MAX = 0;

	int NODE__MIN = 1;

	int NODE__CONFS = 2;

	int NODE__ORIGIN = 3;

	int NODE__CHILDREN = 4;

	int NODE__PROPERTIES = 5;

	int NODE__ID = 6;

	int NODE_FEATURE_COUNT = 7;

	int FEATURE = 1;

	int FEATURE__PROPERTIES_OF = 15;

	int FEATURE_FEATURE_COUNT = 16;

	int FEATURE_GROUP = 2;

	int FEATURE_GROUP_FEATURE_COUNT = NODE_FEATURE_COUNT;

	EClass getNode();

	EClass getFeature();

	EClass getFeatureGroup();
}
