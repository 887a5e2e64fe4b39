package BrivoLio.impl;

import BrivoLio.BrivoLioPackage;
import BrivoLio.Feature;
import BrivoLio.Requirement;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Requirement</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link BrivoLio.impl.RequirementImpl#getId <em>Id</em>}</li>
 *   <li>{@link BrivoLio.impl.RequirementImpl#getReq_description <em>Req description</em>}</li>
 *   <li>{@link BrivoLio.impl.RequirementImpl#getFeature <em>Feature</em>}</li>
 * </ul>
 *
 * @generated
 */
public class RequirementImpl extends EObjectImpl implements Requirement {
	/**
	 * The default value of the '{@link #getId() <em>Id</em>}' attribute.
	 * @generated
	 * @ordered
	 */
	protected static final String ID_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getId() <em>Id</em>}' attribute.
	 * @generated
	 * @ordered
	 */
	protected String id = ID_EDEFAULT;

	/**
	 * The default value of the '{@link #getReq_description() <em>Req description</em>}' attribute.
	 * @generated
	 * @ordered
	 */
	protected static final String REQ_DESCRIPTION_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getReq_description() <em>Req description</em>}' attribute.
	 * @generated
	 * @ordered
	 */
	protected String req_description = REQ_DESCRIPTION_EDEFAULT;

	/**
	 * @generated
	 */
	protected RequirementImpl() {
		super();
	}

	/**
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return BrivoLioPackage.Literals.REQUIREMENT;
	}

	/**
	 * @generated
	 */
	public String getId() {
		return id;
	}

	/**
	 * @generated
	 */
	public void setId(String newId) {
		String oldId = id;
		id = newId;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, BrivoLioPackage.REQUIREMENT__ID, oldId, id));
	}

	/**
	 * @generated
	 */
	public String getReq_description() {
		return req_description;
	}

	/**
	 * @generated
	 */
	public void setReq_description(String newReq_description) {
		String oldReq_description = req_description;
		req_description = newReq_description;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, BrivoLioPackage.REQUIREMENT__REQ_DESCRIPTION, oldReq_description, req_description));
	}

	/**
	 * @generated
	 */
	public Feature getFeature() {
		if (eContainerFeatureID != BrivoLioPackage.REQUIREMENT__FEATURE) return null;
		return (Feature)eContainer();
	}

	/**
	 * @generated
	 */
	public NotificationChain basicSetFeature(Feature newFeature, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject)newFeature, BrivoLioPackage.REQUIREMENT__FEATURE, msgs);
		return msgs;
	}

	/**
	 * @generated
	 */
	public void setFeature(Feature newFeature) {
		if (newFeature != eInternalContainer() || (eContainerFeatureID != BrivoLioPackage.REQUIREMENT__FEATURE && newFeature != null)) {
			if (EcoreUtil.isAncestor(this, newFeature))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newFeature != null)
				msgs = ((InternalEObject)newFeature).eInverseAdd(this, BrivoLioPackage.FEATURE__REQUIREMENT, Feature.class, msgs);
			msgs = basicSetFeature(newFeature, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, BrivoLioPackage.REQUIREMENT__FEATURE, newFeature, newFeature));
	}

	/**
	 * @generated
	 */
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case BrivoLioPackage.REQUIREMENT__FEATURE:
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetFeature((Feature)otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	/**
	 * @generated
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case BrivoLioPackage.REQUIREMENT__FEATURE:
				return basicSetFeature(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * @generated
	 */
	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		switch (eContainerFeatureID) {
			case BrivoLioPackage.REQUIREMENT__FEATURE:
				return eInternalContainer().eInverseRemove(this, BrivoLioPackage.FEATURE__REQUIREMENT, Feature.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	/**
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case BrivoLioPackage.REQUIREMENT__ID:
				return getId();
			case BrivoLioPackage.REQUIREMENT__REQ_DESCRIPTION:
				return getReq_description();
			case BrivoLioPackage.REQUIREMENT__FEATURE:
				return getFeature();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * @generated
	 */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case BrivoLioPackage.REQUIREMENT__ID:
				setId((String)newValue);
				return;
			case BrivoLioPackage.REQUIREMENT__REQ_DESCRIPTION:
				setReq_description((String)newValue);
				return;
			case BrivoLioPackage.REQUIREMENT__FEATURE:
				setFeature((Feature)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * @generated
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case BrivoLioPackage.REQUIREMENT__ID:
				setId(ID_EDEFAULT);
				return;
			case BrivoLioPackage.REQUIREMENT__REQ_DESCRIPTION:
				setReq_description(REQ_DESCRIPTION_EDEFAULT);
				return;
			case BrivoLioPackage.REQUIREMENT__FEATURE:
				setFeature((Feature)null);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * @generated
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case BrivoLioPackage.REQUIREMENT__ID:
				return ID_EDEFAULT == null ? id != null : !ID_EDEFAULT.equals(id);
			case BrivoLioPackage.REQUIREMENT__REQ_DESCRIPTION:
				return REQ_DESCRIPTION_EDEFAULT == null ? req_description != null : !REQ_DESCRIPTION_EDEFAULT.equals(req_description);
			case BrivoLioPackage.REQUIREMENT__FEATURE:
				return getFeature() != null;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * @generated
	 */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (id: ");
		result.append(id);
		result.append(", req_description: ");
		result.append(req_description);
		result.append(')');
		return result.toString();
	}

} //RequirementImpl
