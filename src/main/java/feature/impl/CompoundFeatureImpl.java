/*
 * Implements the compound feature by adding a containment list of relationships on top of
 * FeatureImpl. Reflective EMF calls arrive with a feature ID. The relationships ID is handled
 * here, and every other ID goes to the superclass, so the inherited Feature members keep working.
 * The list is created on first access and is shared by the typed getter and all reflective paths.
 */
package feature.impl;

import feature.CompoundFeature;
import feature.FeaturePackage;
import feature.Relationship;

import java.util.Collection;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

public class CompoundFeatureImpl extends FeatureImpl implements CompoundFeature{

	protected EList<Relationship> relationships;

	protected CompoundFeatureImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return FeaturePackage.Literals.COMPOUND_FEATURE;
	}

	@Override
	public EList<Relationship> getRelationships() {
		// Lazily built. The feature ID passed in ties notifications and inverse updates to the
		// relationships member. Being a containment list, it makes this object the container of
		// each added relationship.
		if (relationships == null) {
			relationships = new EObjectContainmentEList<Relationship>(Relationship.class, this, FeaturePackage.COMPOUND_FEATURE__RELATIONSHIPS);
		}
		return relationships;	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case FeaturePackage.COMPOUND_FEATURE__RELATIONSHIPS:
				// Called when a contained relationship leaves, for example when it moves to
				// another container. basicRemove drops it without starting another inverse round.
				return ((InternalEList<?>) getRelationships()).basicRemove(otherEnd, msgs);
			}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case FeaturePackage.COMPOUND_FEATURE__RELATIONSHIPS:
				return getRelationships();
			}
		return super.eGet(featureID, resolve, coreType);

	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case FeaturePackage.COMPOUND_FEATURE__RELATIONSHIPS:
				// Clearing first makes the list hold exactly the new collection afterwards. If
				// newValue is not a Collection, the cast throws ClassCastException.
				getRelationships().clear();
				getRelationships().addAll((Collection<? extends Relationship>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}
	
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case FeaturePackage.COMPOUND_FEATURE__RELATIONSHIPS:
				getRelationships().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case FeaturePackage.COMPOUND_FEATURE__RELATIONSHIPS:
				// A null or empty list both count as unset. Checking the field directly avoids
				// creating the list just to answer.
				return relationships != null && !relationships.isEmpty();
		}
		return super.eIsSet(featureID);
	}
	
}
