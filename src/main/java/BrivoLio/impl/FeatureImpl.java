package BrivoLio.impl;

import BrivoLio.Feature;
import BrivoLio.BrivoLioPackage;
import BrivoLio.FeatureRDLModel;
import BrivoLio.Requirement;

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
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Feature</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link BrivoLio.impl.FeatureImpl#getFeatureName <em>Feature Name</em>}</li>
 *   <li>{@link BrivoLio.impl.FeatureImpl#getType <em>Type</em>}</li>
 *   <li>{@link BrivoLio.impl.FeatureImpl#getRequirement <em>Requirement</em>}</li>
 *   <li>{@link BrivoLio.impl.FeatureImpl#getFeatureRDLModel <em>Feature RDL Model</em>}</li>
 *   <li>{@link BrivoLio.impl.FeatureImpl#getFeature <em>Feature</em>}</li>
 *   <li>{@link BrivoLio.impl.FeatureImpl#getId <em>Id</em>}</li>
 * </ul>
 *
 * @generated
 */
public class FeatureImpl extends EObjectImpl implements Feature {
	/**
	 * The default value of the '{@link #getFeatureName() <em>Feature Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getFeatureName()
	 * @generated
	 * @ordered
	 */
	protected static final String FEATURE_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getFeatureName() <em>Feature Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getFeatureName()
	 * @generated
	 * @ordered
	 */
	protected String featureName = FEATURE_NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getType() <em>Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getType()
	 * @generated
	 * @ordered
	 */
	protected static final String TYPE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getType() <em>Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getType()
	 * @generated
	 * @ordered
	 */
	protected String type = TYPE_EDEFAULT;

	/**
	 * The cached value of the '{@link #getRequirement() <em>Requirement</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getRequirement()
	 * @generated
	 * @ordered
	 */
	protected EList<Requirement> requirement;

	/**
	 * The cached value of the '{@link #getFeature() <em>Feature</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getFeature()
	 * @generated
	 * @ordered
	 */
	protected EList<Feature> feature;

	/**
	 * The default value of the '{@link #getId() <em>Id</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getId()
	 * @generated
	 * @ordered
	 */
	protected static final String ID_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getId() <em>Id</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getId()
	 * @generated
	 * @ordered
	 */
	protected String id = ID_EDEFAULT;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected FeatureImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return BrivoLioPackage.Literals.FEATURE;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getFeatureName() {
		return featureName;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setFeatureName(String newFeatureName) {
		String oldFeatureName = featureName;
		featureName = newFeatureName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, BrivoLioPackage.FEATURE__FEATURE_NAME, oldFeatureName, featureName));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getType() {
		return type;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setType(String newType) {
		String oldType = type;
		type = newType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, BrivoLioPackage.FEATURE__TYPE, oldType, type));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EList<Requirement> getRequirement() {
		if (requirement == null) {
			requirement = new EObjectContainmentWithInverseEList<Requirement>(Requirement.class, this, BrivoLioPackage.FEATURE__REQUIREMENT, BrivoLioPackage.REQUIREMENT__FEATURE);
		}
		return requirement;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public FeatureRDLModel getFeatureRDLModel() {
		if (eContainerFeatureID != BrivoLioPackage.FEATURE__FEATURE_RDL_MODEL) return null;
		return (FeatureRDLModel)eContainer();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public NotificationChain basicSetFeatureRDLModel(FeatureRDLModel newFeatureRDLModel, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject)newFeatureRDLModel, BrivoLioPackage.FEATURE__FEATURE_RDL_MODEL, msgs);
		return msgs;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setFeatureRDLModel(FeatureRDLModel newFeatureRDLModel) {
		if (newFeatureRDLModel != eInternalContainer() || (eContainerFeatureID != BrivoLioPackage.FEATURE__FEATURE_RDL_MODEL && newFeatureRDLModel != null)) {
			if (EcoreUtil.isAncestor(this, newFeatureRDLModel))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newFeatureRDLModel != null)
				msgs = ((InternalEObject)newFeatureRDLModel).eInverseAdd(this, BrivoLioPackage.FEATURE_RDL_MODEL__FEATURE, FeatureRDLModel.class, msgs);
			msgs = basicSetFeatureRDLModel(newFeatureRDLModel, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, BrivoLioPackage.FEATURE__FEATURE_RDL_MODEL, newFeatureRDLModel, newFeatureRDLModel));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EList<Feature> getFeature() {
		if (feature == null) {
			feature = new EObjectContainmentEList<Feature>(Feature.class, this, BrivoLioPackage.FEATURE__FEATURE);
		}
		return feature;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getId() {
		return id;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setId(String newId) {
		String oldId = id;
		id = newId;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, BrivoLioPackage.FEATURE__ID, oldId, id));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case BrivoLioPackage.FEATURE__REQUIREMENT:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getRequirement()).basicAdd(otherEnd, msgs);
			case BrivoLioPackage.FEATURE__FEATURE_RDL_MODEL:
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetFeatureRDLModel((FeatureRDLModel)otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case BrivoLioPackage.FEATURE__REQUIREMENT:
				return ((InternalEList<?>)getRequirement()).basicRemove(otherEnd, msgs);
			case BrivoLioPackage.FEATURE__FEATURE_RDL_MODEL:
				return basicSetFeatureRDLModel(null, msgs);
			case BrivoLioPackage.FEATURE__FEATURE:
				return ((InternalEList<?>)getFeature()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		switch (eContainerFeatureID) {
			case BrivoLioPackage.FEATURE__FEATURE_RDL_MODEL:
				return eInternalContainer().eInverseRemove(this, BrivoLioPackage.FEATURE_RDL_MODEL__FEATURE, FeatureRDLModel.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case BrivoLioPackage.FEATURE__FEATURE_NAME:
				return getFeatureName();
			case BrivoLioPackage.FEATURE__TYPE:
				return getType();
			case BrivoLioPackage.FEATURE__REQUIREMENT:
				return getRequirement();
			case BrivoLioPackage.FEATURE__FEATURE_RDL_MODEL:
				return getFeatureRDLModel();
			case BrivoLioPackage.FEATURE__FEATURE:
				return getFeature();
			case BrivoLioPackage.FEATURE__ID:
				return getId();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case BrivoLioPackage.FEATURE__FEATURE_NAME:
				setFeatureName((String)newValue);
				return;
			case BrivoLioPackage.FEATURE__TYPE:
				setType((String)newValue);
				return;
			case BrivoLioPackage.FEATURE__REQUIREMENT:
				getRequirement().clear();
				getRequirement().addAll((Collection<? extends Requirement>)newValue);
				return;
			case BrivoLioPackage.FEATURE__FEATURE_RDL_MODEL:
				setFeatureRDLModel((FeatureRDLModel)newValue);
				return;
			case BrivoLioPackage.FEATURE__FEATURE:
				getFeature().clear();
				getFeature().addAll((Collection<? extends Feature>)newValue);
				return;
			case BrivoLioPackage.FEATURE__ID:
				setId((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case BrivoLioPackage.FEATURE__FEATURE_NAME:
				setFeatureName(FEATURE_NAME_EDEFAULT);
				return;
			case BrivoLioPackage.FEATURE__TYPE:
				setType(TYPE_EDEFAULT);
				return;
			case BrivoLioPackage.FEATURE__REQUIREMENT:
				getRequirement().clear();
				return;
			case BrivoLioPackage.FEATURE__FEATURE_RDL_MODEL:
				setFeatureRDLModel((FeatureRDLModel)null);
				return;
			case BrivoLioPackage.FEATURE__FEATURE:
				getFeature().clear();
				return;
			case BrivoLioPackage.FEATURE__ID:
				setId(ID_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case BrivoLioPackage.FEATURE__FEATURE_NAME:
				return FEATURE_NAME_EDEFAULT == null ? featureName != null : !FEATURE_NAME_EDEFAULT.equals(featureName);
			case BrivoLioPackage.FEATURE__TYPE:
				return TYPE_EDEFAULT == null ? type != null : !TYPE_EDEFAULT.equals(type);
			case BrivoLioPackage.FEATURE__REQUIREMENT:
				return requirement != null && !requirement.isEmpty();
			case BrivoLioPackage.FEATURE__FEATURE_RDL_MODEL:
				return getFeatureRDLModel() != null;
			case BrivoLioPackage.FEATURE__FEATURE:
				return feature != null && !feature.isEmpty();
			case BrivoLioPackage.FEATURE__ID:
				return ID_EDEFAULT == null ? id != null : !ID_EDEFAULT.equals(id);
		}
		return super.eIsSet(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (featureName: ");
		result.append(featureName);
		result.append(", type: ");
		result.append(type);
		result.append(", id: ");
		result.append(id);
		result.append(')');
		return result.toString();
	}

} //FeatureImpl
