/*
 * Implements the model class for a package of features: it keeps a feature list, a name and a list
 * of sub-packages, and exposes them through typed getters and through EMF's reflective eGet, eSet,
 * eUnset and eIsSet, which are keyed by feature ID. Both lists are created on first access and
 * contain their elements, so adding an element places it under this package. The feature list is
 * two-way with each Feature's containing-package reference. EMF calls eInverseAdd and
 * eInverseRemove when the other end changes, and they update the list without calling back.
 * Setters build notifications only when listeners are attached.
 */
package feature.impl;

import feature.Feature;
import feature.FeaturePackage;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.EObjectContainmentWithInverseEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * Holds features (0, opposite of Feature.containingPackage), a name (1) and sub-packages (2).
 */
public class PackageImpl extends EObjectImpl implements feature.Package {

	/**
	 * Created on the first call to getFeatures. While it is null no feature was ever added, and
	 * eIsSet reports unset without allocating the list.
	 */
	protected EList<Feature> features;

	protected static final String NAME_EDEFAULT = null;

	protected String name = NAME_EDEFAULT;

	/**
	 * Contains sub-packages one way only: a sub-package gets no reference back to this package, so
	 * a plain containment list is enough here.
	 */
	protected EList<feature.Package> subPackage;

	protected PackageImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return FeaturePackage.Literals.PACKAGE;
	}

	public EList<Feature> getFeatures() {
		if (features == null) {
			// The last two IDs tie the list to this package's features slot and to the Feature's
			// containing-package slot. Adding a feature here therefore also sets its containing
			// package to this package, and removing it clears that reference.
			features = new EObjectContainmentWithInverseEList<Feature>(Feature.class, this, FeaturePackage.PACKAGE__FEATURES, FeaturePackage.FEATURE__CONTAINING_PACKAGE);
		}
		return features;
	}

	public String getName() {
		return name;
	}

	public void setName(String newName) {
		String oldName = name;
		name = newName;
		// The old value is captured before the assignment so listeners see both values. No
		// notification object is built when no adapter is attached.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FeaturePackage.PACKAGE__NAME, oldName, name));
	}

	public EList<feature.Package> getSubPackage() {
		if (subPackage == null) {
			subPackage = new EObjectContainmentEList<feature.Package>(feature.Package.class, this, FeaturePackage.PACKAGE__SUB_PACKAGE);
		}
		return subPackage;
	}

	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case FeaturePackage.PACKAGE__FEATURES:
				// Reached when a Feature sets its containing package to this package. basicAdd
				// inserts without updating the inverse again, which would otherwise call back into
				// the Feature.
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getFeatures()).basicAdd(otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case FeaturePackage.PACKAGE__FEATURES:
				// basicRemove takes the element out without touching the other end, which has
				// already changed.
				return ((InternalEList<?>)getFeatures()).basicRemove(otherEnd, msgs);
			case FeaturePackage.PACKAGE__SUB_PACKAGE:
				// Lets EMF detach a contained sub-package from this list when it is moved to
				// another container.
				return ((InternalEList<?>)getSubPackage()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case FeaturePackage.PACKAGE__FEATURES:
				return getFeatures();
			case FeaturePackage.PACKAGE__NAME:
				return getName();
			case FeaturePackage.PACKAGE__SUB_PACKAGE:
				return getSubPackage();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case FeaturePackage.PACKAGE__FEATURES:
				// Replaces the whole list: clear detaches every current feature before the new
				// collection is added. newValue must be a Collection, or the cast fails.
				getFeatures().clear();
				getFeatures().addAll((Collection<? extends Feature>)newValue);
				return;
			case FeaturePackage.PACKAGE__NAME:
				setName((String)newValue);
				return;
			case FeaturePackage.PACKAGE__SUB_PACKAGE:
				getSubPackage().clear();
				getSubPackage().addAll((Collection<? extends feature.Package>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case FeaturePackage.PACKAGE__FEATURES:
				// Empties the list rather than nulling the field, so eIsSet then reports false
				// through isEmpty.
				getFeatures().clear();
				return;
			case FeaturePackage.PACKAGE__NAME:
				// Goes through setName so listeners also see the reset to the default.
				setName(NAME_EDEFAULT);
				return;
			case FeaturePackage.PACKAGE__SUB_PACKAGE:
				getSubPackage().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case FeaturePackage.PACKAGE__FEATURES:
				// Reads the field rather than calling getFeatures, so asking does not create the
				// list.
				return features != null && !features.isEmpty();
			case FeaturePackage.PACKAGE__NAME:
				// The default is null, so the name counts as set exactly when it is non-null: for
				// example, "core" gives true and null gives false.
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case FeaturePackage.PACKAGE__SUB_PACKAGE:
				return subPackage != null && !subPackage.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy's attributes are not loaded, so only the base description is returned.
		if (eIsProxy()) return super.toString();

		// Example result: the base text followed by " (name: core)", or " (name: null)" when the
		// package has no name.
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (name: ");
		result.append(name);
		result.append(')');
		return result.toString();
	}

}
