/*
 * Holds the state shared by every feature kind: a lazily created list of owned properties, a name,
 * two int cardinalities and a link to the package that contains it. The containing package is not
 * stored in a field of its own. It is the EMF container, and it counts only while the container
 * feature ID is FEATURE__CONTAINING_PACKAGE. It is kept in step with the package's features list
 * through the eInverseAdd, eInverseRemove and eBasicRemoveFromContainerFeature handshake. The
 * reflective eGet, eSet, eUnset and eIsSet switches map feature IDs onto the typed accessors, and
 * any other ID goes on to EObjectImpl.
 */
package feature.impl;

import feature.Feature;
import feature.FeaturePackage;
import feature.FeatureProperty;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * Abstract base of the feature kinds; handles feature IDs 0 to 4. containingPackage is the
 * container side of Package.features.
 */
public abstract class FeatureImpl extends EObjectImpl implements Feature {

	/**
	 * Created on the first call to getProperties; null means the list was never requested, which
	 * eIsSet treats as unset.
	 */
	protected EList<FeatureProperty> properties;

	protected static final String NAME_EDEFAULT = null;

	protected String name = NAME_EDEFAULT;

	/**
	 * Zero is both the initial value and the default for both cardinalities, so eIsSet reports a
	 * cardinality of 0 as unset even after it was assigned explicitly.
	 */
	protected static final int MIN_CARDINALITY_EDEFAULT = 0;

	protected int minCardinality = MIN_CARDINALITY_EDEFAULT;

	protected static final int MAX_CARDINALITY_EDEFAULT = 0;

	protected int maxCardinality = MAX_CARDINALITY_EDEFAULT;

	protected FeatureImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return FeaturePackage.Literals.FEATURE;
	}

	/**
	 * A containment list without an inverse: adding a property makes this feature its container,
	 * but the property keeps no typed back reference.
	 */
	public EList<FeatureProperty> getProperties() {
		if (properties == null) {
			properties = new EObjectContainmentEList<FeatureProperty>(FeatureProperty.class, this, FeaturePackage.FEATURE__PROPERTIES);
		}
		return properties;
	}

	public String getName() {
		return name;
	}

	public void setName(String newName) {
		String oldName = name;
		name = newName;
		// The notification is built only when eNotificationRequired reports listeners, so with no
		// adapters attached a set costs just the assignment.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FeaturePackage.FEATURE__NAME, oldName, name));
	}

	public int getMinCardinality() {
		return minCardinality;
	}

	public void setMinCardinality(int newMinCardinality) {
		int oldMinCardinality = minCardinality;
		minCardinality = newMinCardinality;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FeaturePackage.FEATURE__MIN_CARDINALITY, oldMinCardinality, minCardinality));
	}

	public int getMaxCardinality() {
		return maxCardinality;
	}

	public void setMaxCardinality(int newMaxCardinality) {
		int oldMaxCardinality = maxCardinality;
		maxCardinality = newMaxCardinality;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FeaturePackage.FEATURE__MAX_CARDINALITY, oldMaxCardinality, maxCardinality));
	}

	public feature.Package getContainingPackage() {
		// A feature can also sit in another containment list, such as a CompoundRelationship's
		// features. Then it has a container, but this returns null because the container feature
		// ID differs.
		if (eContainerFeatureID() != FeaturePackage.FEATURE__CONTAINING_PACKAGE) return null;
		return (feature.Package)eInternalContainer();
	}

	public NotificationChain basicSetContainingPackage(feature.Package newContainingPackage, NotificationChain msgs) {
		// Updates only this side's container pointer and queues its notification in msgs; the
		// caller must keep the package's features list in step.
		msgs = eBasicSetContainer((InternalEObject)newContainingPackage, FeaturePackage.FEATURE__CONTAINING_PACKAGE, msgs);
		return msgs;
	}

	public void setContainingPackage(feature.Package newContainingPackage) {
		// Work is done when the target differs from the current container, or is the same object
		// but holds this feature through another reference. Setting the same package again only
		// fires a SET notification with equal old and new values.
		if (newContainingPackage != eInternalContainer() || (eContainerFeatureID() != FeaturePackage.FEATURE__CONTAINING_PACKAGE && newContainingPackage != null)) {
			// Rejects a package that already lies inside this feature, which would make a
			// containment cycle.
			if (EcoreUtil.isAncestor(this, newContainingPackage))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			// Order matters: the old container drops this feature first, then the new package adds
			// it to its features list, then the container pointer is set. The collected
			// notifications are dispatched together once both sides agree.
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newContainingPackage != null)
				msgs = ((InternalEObject)newContainingPackage).eInverseAdd(this, FeaturePackage.PACKAGE__FEATURES, feature.Package.class, msgs);
			msgs = basicSetContainingPackage(newContainingPackage, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FeaturePackage.FEATURE__CONTAINING_PACKAGE, newContainingPackage, newContainingPackage));
	}

	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case FeaturePackage.FEATURE__CONTAINING_PACKAGE:
				// Reached when a package adds this feature from its side; detaching from any
				// current container first keeps the feature in exactly one containment list.
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetContainingPackage((feature.Package)otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case FeaturePackage.FEATURE__PROPERTIES:
				// Called when a contained property is moved elsewhere, so it is dropped from the
				// properties list without running the inverse again.
				return ((InternalEList<?>)getProperties()).basicRemove(otherEnd, msgs);
			case FeaturePackage.FEATURE__CONTAINING_PACKAGE:
				return basicSetContainingPackage(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		switch (eContainerFeatureID()) {
			case FeaturePackage.FEATURE__CONTAINING_PACKAGE:
				// Asks the package to take this feature out of its features list; other kinds of
				// container are left to EObjectImpl.
				return eInternalContainer().eInverseRemove(this, FeaturePackage.PACKAGE__FEATURES, feature.Package.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case FeaturePackage.FEATURE__PROPERTIES:
				return getProperties();
			case FeaturePackage.FEATURE__NAME:
				return getName();
			case FeaturePackage.FEATURE__MIN_CARDINALITY:
				return getMinCardinality();
			case FeaturePackage.FEATURE__MAX_CARDINALITY:
				return getMaxCardinality();
			case FeaturePackage.FEATURE__CONTAINING_PACKAGE:
				return getContainingPackage();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case FeaturePackage.FEATURE__PROPERTIES:
				// Replacing the list clears it first, which detaches the current properties, then
				// adds the new ones; newValue must be a Collection of FeatureProperty.
				getProperties().clear();
				getProperties().addAll((Collection<? extends FeatureProperty>)newValue);
				return;
			case FeaturePackage.FEATURE__NAME:
				setName((String)newValue);
				return;
			case FeaturePackage.FEATURE__MIN_CARDINALITY:
				// A null value fails on unboxing here, since both cardinalities are primitive
				// ints.
				setMinCardinality((Integer)newValue);
				return;
			case FeaturePackage.FEATURE__MAX_CARDINALITY:
				setMaxCardinality((Integer)newValue);
				return;
			case FeaturePackage.FEATURE__CONTAINING_PACKAGE:
				setContainingPackage((feature.Package)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case FeaturePackage.FEATURE__PROPERTIES:
				getProperties().clear();
				return;
			case FeaturePackage.FEATURE__NAME:
				setName(NAME_EDEFAULT);
				return;
			case FeaturePackage.FEATURE__MIN_CARDINALITY:
				setMinCardinality(MIN_CARDINALITY_EDEFAULT);
				return;
			case FeaturePackage.FEATURE__MAX_CARDINALITY:
				setMaxCardinality(MAX_CARDINALITY_EDEFAULT);
				return;
			case FeaturePackage.FEATURE__CONTAINING_PACKAGE:
				setContainingPackage((feature.Package)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case FeaturePackage.FEATURE__PROPERTIES:
				// Reads the field rather than calling getProperties, so asking does not create an
				// empty list.
				return properties != null && !properties.isEmpty();
			case FeaturePackage.FEATURE__NAME:
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case FeaturePackage.FEATURE__MIN_CARDINALITY:
				return minCardinality != MIN_CARDINALITY_EDEFAULT;
			case FeaturePackage.FEATURE__MAX_CARDINALITY:
				return maxCardinality != MAX_CARDINALITY_EDEFAULT;
			case FeaturePackage.FEATURE__CONTAINING_PACKAGE:
				return getContainingPackage() != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy shows only the base description, since its attributes have not been loaded.
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (name: ");
		result.append(name);
		result.append(", minCardinality: ");
		result.append(minCardinality);
		result.append(", maxCardinality: ");
		result.append(maxCardinality);
		result.append(')');
		return result.toString();
	}

}
