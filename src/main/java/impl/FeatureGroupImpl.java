package impl;

import fmp.Feature;
import fmp.FeatureGroup;
import fmp.Fmp2Package;
import fmp.Node;

import java.util.Collection;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * Group node. The case numbers in every switch below are derived feature IDs 0 to 6 (max, min,
 * confs, origin, children, properties, id) and must stay in step with the order Fmp2Package
 * assigns.
 */
public class FeatureGroupImpl extends NodeImpl implements FeatureGroup {
	protected FeatureGroupImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return Fmp2Package.eINSTANCE.getFeatureGroup();
	}

	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, Class baseClass,
			NotificationChain msgs) {
		if (featureID >= 0) {
			switch (eDerivedStructuralFeatureID(featureID, baseClass)) {
				case 2:
					return ((InternalEList) getConfs()).basicAdd(otherEnd, msgs);
				case 3:
					// Detach from the old origin's inverse side (feature 2 on Node) first, so the
					// old origin does not keep pointing at this group after it moves to otherEnd.
					if (origin != null)
						msgs = ((InternalEObject) origin).eInverseRemove(this, 2, Node.class, msgs);
					return basicSetOrigin((Node) otherEnd, msgs);
				case 5:
					// Same for properties, whose inverse is feature 15 on Feature.
					if (properties != null)
						msgs = ((InternalEObject) properties).eInverseRemove(this, 15, Feature.class, msgs);
					return basicSetProperties((Feature) otherEnd, msgs);
				default:
					return eDynamicInverseAdd(otherEnd, featureID, baseClass, msgs);
			}
		} else {
			// Negative feature IDs refer to the container reference
			if (eContainer != null)
				msgs = eBasicRemoveFromContainer(msgs);
			return eBasicSetContainer(otherEnd, featureID, msgs);
		}
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, Class baseClass,
			NotificationChain msgs) {
		if (featureID >= 0) {
			switch (eDerivedStructuralFeatureID(featureID, baseClass)) {
				case 2:
					return ((InternalEList) getConfs()).basicRemove(otherEnd, msgs);
				case 3:
					return basicSetOrigin(null, msgs);
				case 4:
					return ((InternalEList) getChildren()).basicRemove(otherEnd, msgs);
				case 5:
					return basicSetProperties(null, msgs);
				default:
					return eDynamicInverseRemove(otherEnd, featureID, baseClass, msgs);
			}
		} else {
			return eBasicSetContainer(null, featureID, msgs);
		}
	}

	@Override
	public Object eGet(EStructuralFeature eFeature, boolean resolve) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0:
				return new Integer(getMax());
			case 1:
				return new Integer(getMin());
			case 2:
				return getConfs();
			case 3:
				if (resolve)
					return getOrigin();
				// With resolve false the stored reference is returned as is, without proxy
				// resolution.
				return basicGetOrigin();
			case 4:
				return getChildren();
			case 5:
				if (resolve)
					return getProperties();
				return basicGetProperties();
			case 6:
				return getId();
		}
		return eDynamicGet(eFeature, resolve);
	}

	@Override
	public void eSet(EStructuralFeature eFeature, Object newValue) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0:
				// newValue must be an Integer; null fails on intValue.
				setMax(((Integer) newValue).intValue());
				return;
			case 1:
				setMin(((Integer) newValue).intValue());
				return;
			case 2:
				// Replaces the whole list rather than merging, so newValue must be a Collection
				// holding the full new contents.
				getConfs().clear();
				getConfs().addAll((Collection) newValue);
				return;
			case 3:
				setOrigin((Node) newValue);
				return;
			case 4:
				getChildren().clear();
				getChildren().addAll((Collection) newValue);
				return;
			case 5:
				setProperties((Feature) newValue);
				return;
			case 6:
				setId((String) newValue);
				return;
		}
		eDynamicSet(eFeature, newValue);
	}

	@Override
	public void eUnset(EStructuralFeature eFeature) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0:
				// Zero is the default value, so unsetting writes 0.
				setMax(0);
				return;
			case 1:
				setMin(0);
				return;
			case 2:
				getConfs().clear();
				return;
			case 3:
				setOrigin((Node) null);
				return;
			case 4:
				getChildren().clear();
				return;
			case 5:
				setProperties((Feature) null);
				return;
			case 6:
				setId(ID_EDEFAULT);
				return;
		}
		eDynamicUnset(eFeature);
	}

	@Override
	public boolean eIsSet(EStructuralFeature eFeature) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0:
				// Because 0 is the default, an explicit setMax(0) also reports as not set.
				if (max != 0)
					return true;
				return false;
			case 1:
				if (min != 0)
					return true;
				return false;
			case 2:
				if (confs != null && !confs.isEmpty())
					return true;
				return false;
			case 3:
				if (origin != null)
					return true;
				return false;
			case 4:
				if (children != null && !children.isEmpty())
					return true;
				return false;
			case 5:
				if (properties != null)
					return true;
				return false;
			case 6:
				// Null-safe comparison, so either ID_EDEFAULT or id may be null.
				if (ID_EDEFAULT == null ? id != null : !ID_EDEFAULT.equals(id))
					return true;
				return false;
		}
		return eDynamicIsSet(eFeature);
	}

}
