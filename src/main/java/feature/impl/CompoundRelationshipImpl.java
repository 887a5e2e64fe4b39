/*
 * Abstract base for relationships that contain a list of features. It adds that containment list
 * to RelationshipImpl and routes the reflective get, set, unset, is-set and inverse-remove calls
 * for its single feature ID, passing every other ID to the superclass. FeatureFactoryImpl has no
 * case for this class, so only concrete subclasses can be created.
 */
package feature.impl;

import feature.CompoundRelationship;
import feature.Feature;
import feature.FeaturePackage;

import java.util.Collection;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

public abstract class CompoundRelationshipImpl extends RelationshipImpl implements CompoundRelationship {

	protected EList<Feature> features;

	protected CompoundRelationshipImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return FeaturePackage.Literals.COMPOUND_RELATIONSHIP;
	}

	@Override
	public EList<Feature> getFeatures() {
		// Lazily built containment list. Adding a feature makes this relationship its container,
		// and the ID ties notifications to the features member.
		if (features == null) {
			features = new EObjectContainmentEList<Feature>(Feature.class, this, FeaturePackage.COMPOUND_RELATIONSHIP__FEATURES);
		}
		return features;	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case FeaturePackage.COMPOUND_RELATIONSHIP__FEATURES:
				// Used when a contained feature is taken away through the other side. It removes
				// the feature without starting a further inverse update.
				return ((InternalEList<?>) getFeatures()).basicRemove(otherEnd, msgs);
			}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case FeaturePackage.COMPOUND_RELATIONSHIP__FEATURES:
				return getFeatures();
			}
		return super.eGet(featureID, resolve, coreType);

	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case FeaturePackage.COMPOUND_RELATIONSHIP__FEATURES:
				// Replaces the contents instead of the list object, so references to the list stay
				// valid. A non-collection value throws ClassCastException.
				getFeatures().clear();
				getFeatures().addAll((Collection<? extends Feature>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}
	
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case FeaturePackage.COMPOUND_RELATIONSHIP__FEATURES:
				getFeatures().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case FeaturePackage.COMPOUND_RELATIONSHIP__FEATURES:
				// Empty and never-created lists are both reported as unset, so no list is
				// allocated just to check.
				return features != null && !features.isEmpty();
		}
		return super.eIsSet(featureID);
	}	
}
