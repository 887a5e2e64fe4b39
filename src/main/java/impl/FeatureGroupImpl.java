/*
 * Adapts the inherited node state to EMF's reflective protocol for the group class. eGet, eSet,
 * eUnset and eIsSet turn a structural feature into a derived ID and route it to NodeImpl's typed
 * accessors or fields, falling back to the dynamic handlers for other IDs. eInverseAdd and
 * eInverseRemove are the callbacks an opposite end makes when a two-way link changes, keeping
 * confs with origin, properties with its owner, and the container paired, threading the
 * notification chain through each step.
 */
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
 * Group node. The cases in every switch below are derived feature IDs 0 to 6 (max, min,
 * confs, origin, children, properties, id): Node's NODE__ constants in Fmp2Package, which a
 * group inherits unchanged.
 */
public class FeatureGroupImpl extends NodeImpl implements FeatureGroup {
	protected FeatureGroupImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// Reflection reports the group class, while feature IDs still match Node's because a group
		// inherits them unchanged.
		return Fmp2Package.eINSTANCE.getFeatureGroup();
	}

	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, Class baseClass,
			NotificationChain msgs) {
		if (featureID >= 0) {
			switch (eDerivedStructuralFeatureID(featureID, baseClass)) {
				case Fmp2Package.NODE__CONFS:
					// basicAdd only records the other end, since that end has already set its own
					// side of the link.
					return ((InternalEList) getConfs()).basicAdd(otherEnd, msgs);
				case Fmp2Package.NODE__ORIGIN:
					// The old origin must first drop this group from its confs list, or it would
					// keep listing a group that now points elsewhere.
					if (origin != null)
						msgs = ((InternalEObject) origin).eInverseRemove(this, Fmp2Package.NODE__CONFS, Node.class, msgs);
					return basicSetOrigin((Node) otherEnd, msgs);
				case Fmp2Package.NODE__PROPERTIES:
					// Likewise the old owning feature is told to drop this group through
					// FEATURE__PROPERTIES_OF before the new one is stored.
					if (properties != null)
						msgs = ((InternalEObject) properties).eInverseRemove(this, Fmp2Package.FEATURE__PROPERTIES_OF, Feature.class, msgs);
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
				case Fmp2Package.NODE__CONFS:
					return ((InternalEList) getConfs()).basicRemove(otherEnd, msgs);
				case Fmp2Package.NODE__ORIGIN:
					return basicSetOrigin(null, msgs);
				case Fmp2Package.NODE__CHILDREN:
					// basicRemove drops the child without calling back into the child that started
					// the removal.
					return ((InternalEList) getChildren()).basicRemove(otherEnd, msgs);
				case Fmp2Package.NODE__PROPERTIES:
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
			case Fmp2Package.NODE__MAX:
				// Primitive values are boxed because the reflective API returns Object.
				return new Integer(getMax());
			case Fmp2Package.NODE__MIN:
				return new Integer(getMin());
			case Fmp2Package.NODE__CONFS:
				return getConfs();
			case Fmp2Package.NODE__ORIGIN:
				// Callers passing false get basicGetOrigin, the stored reference without the extra
				// step getOrigin takes.
				if (resolve)
					return getOrigin();
				return basicGetOrigin();
			case Fmp2Package.NODE__CHILDREN:
				return getChildren();
			case Fmp2Package.NODE__PROPERTIES:
				if (resolve)
					return getProperties();
				return basicGetProperties();
			case Fmp2Package.NODE__ID:
				return getId();
		}
		return eDynamicGet(eFeature, resolve);
	}

	@Override
	public void eSet(EStructuralFeature eFeature, Object newValue) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case Fmp2Package.NODE__MAX:
				// A null newValue fails here with a NullPointerException on unboxing.
				setMax(((Integer) newValue).intValue());
				return;
			case Fmp2Package.NODE__MIN:
				setMin(((Integer) newValue).intValue());
				return;
			case Fmp2Package.NODE__CONFS:
				// Many-valued features are replaced wholesale; newValue must be a Collection or
				// the cast throws.
				getConfs().clear();
				getConfs().addAll((Collection) newValue);
				return;
			case Fmp2Package.NODE__ORIGIN:
				setOrigin((Node) newValue);
				return;
			case Fmp2Package.NODE__CHILDREN:
				getChildren().clear();
				getChildren().addAll((Collection) newValue);
				return;
			case Fmp2Package.NODE__PROPERTIES:
				setProperties((Feature) newValue);
				return;
			case Fmp2Package.NODE__ID:
				setId((String) newValue);
				return;
		}
		eDynamicSet(eFeature, newValue);
	}

	@Override
	public void eUnset(EStructuralFeature eFeature) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case Fmp2Package.NODE__MAX:
				// Zero is the value eIsSet treats as unset, so unsetting max and then calling
				// eIsSet gives false.
				setMax(0);
				return;
			case Fmp2Package.NODE__MIN:
				setMin(0);
				return;
			case Fmp2Package.NODE__CONFS:
				getConfs().clear();
				return;
			case Fmp2Package.NODE__ORIGIN:
				setOrigin((Node) null);
				return;
			case Fmp2Package.NODE__CHILDREN:
				getChildren().clear();
				return;
			case Fmp2Package.NODE__PROPERTIES:
				setProperties((Feature) null);
				return;
			case Fmp2Package.NODE__ID:
				setId(ID_EDEFAULT);
				return;
		}
		eDynamicUnset(eFeature);
	}

	@Override
	public boolean eIsSet(EStructuralFeature eFeature) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case Fmp2Package.NODE__MAX:
				if (max != 0)
					return true;
				return false;
			case Fmp2Package.NODE__MIN:
				if (min != 0)
					return true;
				return false;
			case Fmp2Package.NODE__CONFS:
				// A list never created and an empty list both count as unset, so eUnset's clear
				// makes this false.
				if (confs != null && !confs.isEmpty())
					return true;
				return false;
			case Fmp2Package.NODE__ORIGIN:
				if (origin != null)
					return true;
				return false;
			case Fmp2Package.NODE__CHILDREN:
				if (children != null && !children.isEmpty())
					return true;
				return false;
			case Fmp2Package.NODE__PROPERTIES:
				if (properties != null)
					return true;
				return false;
			case Fmp2Package.NODE__ID:
				// Null-safe comparison with the default; after eUnset stores ID_EDEFAULT, both
				// sides match and the result is false.
				if (ID_EDEFAULT == null ? id != null : !ID_EDEFAULT.equals(id))
					return true;
				return false;
		}
		return eDynamicIsSet(eFeature);
	}

}
