// Stand-in for the fmp feature model's FeatureImpl (outside code, not served): a Node holding the reverse end (15) of Node.properties.
package impl;

import fmp.Feature;
import fmp.Fmp2Package;
import fmp.Node;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;

/**
 * IDs 7 to 14 are placeholders with no value; 15 is the node whose properties this feature is.
 */
public class FeatureImpl extends NodeImpl implements Feature {

	protected Node propertiesOf;

	protected FeatureImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return Fmp2Package.eINSTANCE.getFeature();
	}

	/**
	 * This stub only stores the node and leaves msgs unchanged, unlike EMF-generated basicSet
	 * methods, which add a SET notification to msgs when listeners need one.
	 */
	public NotificationChain basicSetPropertiesOf(Node newPropertiesOf, NotificationChain msgs) {
		propertiesOf = newPropertiesOf;
		return msgs;
	}

	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		if (featureID == Fmp2Package.FEATURE__PROPERTIES_OF) {
			if (propertiesOf != null)
				msgs = ((InternalEObject)propertiesOf).eInverseRemove(this, Fmp2Package.NODE__PROPERTIES, Node.class, msgs);
			return basicSetPropertiesOf((Node)otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		if (featureID == Fmp2Package.FEATURE__PROPERTIES_OF)
			return basicSetPropertiesOf(null, msgs);
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		if (featureID >= Fmp2Package.NODE_FEATURE_COUNT)
			return featureID == Fmp2Package.FEATURE__PROPERTIES_OF ? propertiesOf : null;
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		if (featureID == Fmp2Package.FEATURE__PROPERTIES_OF) {
			if (newValue != null)
				((Node)newValue).setProperties(this);
			else if (propertiesOf != null)
				propertiesOf.setProperties(null);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		if (featureID == Fmp2Package.FEATURE__PROPERTIES_OF) {
			eSet(featureID, null);
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		if (featureID >= Fmp2Package.NODE_FEATURE_COUNT)
			return featureID == Fmp2Package.FEATURE__PROPERTIES_OF && propertiesOf != null;
		return super.eIsSet(featureID);
	}
}
