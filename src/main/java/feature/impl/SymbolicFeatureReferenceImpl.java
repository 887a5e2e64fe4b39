/*
 * Implements a feature that names another feature by two strings, a packaged name and a feature
 * name, instead of holding an object reference. It extends FeatureImpl, so each reflective method
 * handles its own two IDs first and passes every other ID to the superclass, which keeps the
 * inherited features working. Both setters notify attached listeners with the old and new values.
 * eUnset resets each string to its null default, and eIsSet counts any non-null string as set.
 */
package feature.impl;

import feature.FeaturePackage;
import feature.SymbolicFeatureReference;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * Handles its two attributes, IDs 5 and 6; the rest falls through to FeatureImpl.
 */
public class SymbolicFeatureReferenceImpl extends FeatureImpl implements SymbolicFeatureReference {

	/**
	 * Both defaults are null, so a new reference has neither name, and toString prints them as
	 * null.
	 */
	protected static final String PACKAGED_NAME_EDEFAULT = null;

	protected String packagedName = PACKAGED_NAME_EDEFAULT;

	protected static final String FEATURE_NAME_EDEFAULT = null;

	protected String featureName = FEATURE_NAME_EDEFAULT;

	protected SymbolicFeatureReferenceImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return FeaturePackage.Literals.SYMBOLIC_FEATURE_REFERENCE;
	}

	public String getPackagedName() {
		return packagedName;
	}

	public void setPackagedName(String newPackagedName) {
		String oldPackagedName = packagedName;
		packagedName = newPackagedName;
		// The old value is kept for the notification; no notification object is built when no
		// adapter is listening.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FeaturePackage.SYMBOLIC_FEATURE_REFERENCE__PACKAGED_NAME, oldPackagedName, packagedName));
	}

	public String getFeatureName() {
		return featureName;
	}

	public void setFeatureName(String newFeatureName) {
		String oldFeatureName = featureName;
		featureName = newFeatureName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FeaturePackage.SYMBOLIC_FEATURE_REFERENCE__FEATURE_NAME, oldFeatureName, featureName));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case FeaturePackage.SYMBOLIC_FEATURE_REFERENCE__PACKAGED_NAME:
				return getPackagedName();
			case FeaturePackage.SYMBOLIC_FEATURE_REFERENCE__FEATURE_NAME:
				return getFeatureName();
		}
		// Every other ID, including those FeatureImpl declares, is handled by the superclass.
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case FeaturePackage.SYMBOLIC_FEATURE_REFERENCE__PACKAGED_NAME:
				setPackagedName((String)newValue);
				return;
			case FeaturePackage.SYMBOLIC_FEATURE_REFERENCE__FEATURE_NAME:
				setFeatureName((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case FeaturePackage.SYMBOLIC_FEATURE_REFERENCE__PACKAGED_NAME:
				// Routed through the setters so that unsetting also notifies listeners.
				setPackagedName(PACKAGED_NAME_EDEFAULT);
				return;
			case FeaturePackage.SYMBOLIC_FEATURE_REFERENCE__FEATURE_NAME:
				setFeatureName(FEATURE_NAME_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case FeaturePackage.SYMBOLIC_FEATURE_REFERENCE__PACKAGED_NAME:
				// The default is null, so a name is set exactly when it is non-null: for example,
				// packagedName "core" is set and null is not.
				return PACKAGED_NAME_EDEFAULT == null ? packagedName != null : !PACKAGED_NAME_EDEFAULT.equals(packagedName);
			case FeaturePackage.SYMBOLIC_FEATURE_REFERENCE__FEATURE_NAME:
				return FEATURE_NAME_EDEFAULT == null ? featureName != null : !FEATURE_NAME_EDEFAULT.equals(featureName);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy carries no loaded attributes, so only the base description is given.
		if (eIsProxy()) return super.toString();

		// Example: the superclass text followed by " (packagedName: core, featureName: undo)".
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (packagedName: ");
		result.append(packagedName);
		result.append(", featureName: ");
		result.append(featureName);
		result.append(')');
		return result.toString();
	}

}
