/*
 * Implements a relationship that refers to one Feature by plain reference, so setting it neither
 * moves the feature nor changes anything on the feature's side. The stored value may be a proxy,
 * which getFeature replaces with the loaded object on first read; basicGetFeature returns whatever
 * is stored. The reflective eGet chooses between these two getters by its resolve flag, and eSet
 * and eUnset both go through setFeature.
 */
package feature.impl;

import feature.Feature;
import feature.FeaturePackage;
import feature.SimpleRelationship;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * Points at one feature without containing it (SIMPLE_RELATIONSHIP__FEATURE, ID 0).
 */
public class SimpleRelationshipImpl extends RelationshipImpl implements SimpleRelationship {

	protected Feature feature;

	protected SimpleRelationshipImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return FeaturePackage.Literals.SIMPLE_RELATIONSHIP;
	}

	public Feature getFeature() {
		// Only a non-null proxy is resolved. If eResolveProxy cannot load the target it returns
		// the proxy itself, so the field is unchanged and no RESOLVE notification is sent.
		if (feature != null && feature.eIsProxy()) {
			InternalEObject oldFeature = (InternalEObject)feature;
			// The resolved object replaces the proxy in the field, so later reads skip the lookup.
			feature = (Feature)eResolveProxy(oldFeature);
			if (feature != oldFeature) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, FeaturePackage.SIMPLE_RELATIONSHIP__FEATURE, oldFeature, feature));
			}
		}
		return feature;
	}

	public Feature basicGetFeature() {
		return feature;
	}

	public void setFeature(Feature newFeature) {
		Feature oldFeature = feature;
		feature = newFeature;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FeaturePackage.SIMPLE_RELATIONSHIP__FEATURE, oldFeature, feature));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case FeaturePackage.SIMPLE_RELATIONSHIP__FEATURE:
				if (resolve) return getFeature();
				// With resolve false, a proxy is returned as it is, without loading its target.
				return basicGetFeature();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case FeaturePackage.SIMPLE_RELATIONSHIP__FEATURE:
				setFeature((Feature)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case FeaturePackage.SIMPLE_RELATIONSHIP__FEATURE:
				setFeature((Feature)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case FeaturePackage.SIMPLE_RELATIONSHIP__FEATURE:
				// Only null counts as unset; this reference has no other default.
				return feature != null;
		}
		return super.eIsSet(featureID);
	}

}
