/*
 * Adds two plain cross-references, one to a Feature and one to a Package, each of which may hold a
 * proxy until it is first read. The resolving getters swap a proxy for the loaded object and
 * announce the change, while the basicGet methods return the stored value untouched; eGet picks
 * between them by its resolve flag.
 */
package feature.impl;

import feature.Feature;
import feature.FeaturePackage;
import feature.FeatureReference;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * Handles its references feature (5) and package (6), neither contained; the rest falls through
 * to FeatureImpl.
 */
public class FeatureReferenceImpl extends FeatureImpl implements FeatureReference {

	/**
	 * May hold an unresolved proxy; getFeature replaces it on first read.
	 */
	protected Feature feature;

	/**
	 * The trailing underscore is needed because package is a Java keyword; the qualified type
	 * avoids java.lang.Package, which is imported implicitly.
	 */
	protected feature.Package package_;

	protected FeatureReferenceImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return FeaturePackage.Literals.FEATURE_REFERENCE;
	}

	public Feature getFeature() {
		if (feature != null && feature.eIsProxy()) {
			InternalEObject oldFeature = (InternalEObject)feature;
			// If the proxy cannot be resolved, eResolveProxy hands it back unchanged, so no
			// notification fires and the proxy is returned.
			feature = (Feature)eResolveProxy(oldFeature);
			if (feature != oldFeature) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, FeaturePackage.FEATURE_REFERENCE__FEATURE, oldFeature, feature));
			}
		}
		return feature;
	}

	/**
	 * Returns the raw field, so a caller passing resolve false gets the proxy without anything
	 * being loaded.
	 */
	public Feature basicGetFeature() {
		return feature;
	}

	/**
	 * The reference has no opposite, so the target is never told about it.
	 */
	public void setFeature(Feature newFeature) {
		Feature oldFeature = feature;
		feature = newFeature;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FeaturePackage.FEATURE_REFERENCE__FEATURE, oldFeature, feature));
	}

	public feature.Package getPackage() {
		if (package_ != null && package_.eIsProxy()) {
			InternalEObject oldPackage = (InternalEObject)package_;
			package_ = (feature.Package)eResolveProxy(oldPackage);
			if (package_ != oldPackage) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, FeaturePackage.FEATURE_REFERENCE__PACKAGE, oldPackage, package_));
			}
		}
		return package_;
	}

	public feature.Package basicGetPackage() {
		return package_;
	}

	public void setPackage(feature.Package newPackage) {
		feature.Package oldPackage = package_;
		package_ = newPackage;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FeaturePackage.FEATURE_REFERENCE__PACKAGE, oldPackage, package_));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case FeaturePackage.FEATURE_REFERENCE__FEATURE:
				if (resolve) return getFeature();
				return basicGetFeature();
			case FeaturePackage.FEATURE_REFERENCE__PACKAGE:
				if (resolve) return getPackage();
				return basicGetPackage();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case FeaturePackage.FEATURE_REFERENCE__FEATURE:
				setFeature((Feature)newValue);
				return;
			case FeaturePackage.FEATURE_REFERENCE__PACKAGE:
				setPackage((feature.Package)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case FeaturePackage.FEATURE_REFERENCE__FEATURE:
				setFeature((Feature)null);
				return;
			case FeaturePackage.FEATURE_REFERENCE__PACKAGE:
				setPackage((feature.Package)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case FeaturePackage.FEATURE_REFERENCE__FEATURE:
				// Tests the field directly, so an unresolved proxy counts as set without being
				// loaded.
				return feature != null;
			case FeaturePackage.FEATURE_REFERENCE__PACKAGE:
				return package_ != null;
		}
		return super.eIsSet(featureID);
	}

}
