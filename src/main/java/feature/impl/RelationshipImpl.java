/*
 * Abstract EMF base shared by the concrete relationship classes. It only reports its metaclass, so
 * all reflective access falls through to EObjectImpl.
 */
package feature.impl;

import feature.FeaturePackage;
import feature.Relationship;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * Abstract base of the relationship kinds; it declares no structural features.
 */
public abstract class RelationshipImpl extends EObjectImpl implements Relationship {

	protected RelationshipImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return FeaturePackage.Literals.RELATIONSHIP;
	}

}
