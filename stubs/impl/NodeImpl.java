// Stand-in for the fmp feature model's NodeImpl (outside code, not served): fields, accessors and reflection of Node's features 0 to 6.
package impl;

import fmp.Feature;
import fmp.Fmp2Package;
import fmp.Node;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.EObjectWithInverseResolvingEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * confs and origin are the two ends of one bidirectional reference; properties pairs with
 * Feature's feature 15; children are contained.
 */
public abstract class NodeImpl extends EObjectImpl implements Node {

	protected int max = 0;

	protected int min = 0;

	protected EList<Node> confs;

	protected Node origin;

	protected EList<Node> children;

	protected Feature properties;

	protected static final String ID_EDEFAULT = null;

	protected String id = ID_EDEFAULT;

	protected NodeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return Fmp2Package.eINSTANCE.getNode();
	}

	public int getMax() {
		return max;
	}

	public void setMax(int newMax) {
		int oldMax = max;
		max = newMax;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, Fmp2Package.NODE__MAX, oldMax, max));
	}

	public int getMin() {
		return min;
	}

	public void setMin(int newMin) {
		int oldMin = min;
		min = newMin;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, Fmp2Package.NODE__MIN, oldMin, min));
	}

	public EList<Node> getConfs() {
		if (confs == null) {
			confs = new EObjectWithInverseResolvingEList<Node>(Node.class, this, Fmp2Package.NODE__CONFS, Fmp2Package.NODE__ORIGIN);
		}
		return confs;
	}

	public Node getOrigin() {
		if (origin != null && origin.eIsProxy()) {
			InternalEObject oldOrigin = (InternalEObject)origin;
			origin = (Node)eResolveProxy(oldOrigin);
		}
		return origin;
	}

	public Node basicGetOrigin() {
		return origin;
	}

	public NotificationChain basicSetOrigin(Node newOrigin, NotificationChain msgs) {
		Node oldOrigin = origin;
		origin = newOrigin;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, Fmp2Package.NODE__ORIGIN, oldOrigin, newOrigin);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setOrigin(Node newOrigin) {
		if (newOrigin != origin) {
			NotificationChain msgs = null;
			if (origin != null)
				msgs = ((InternalEObject)origin).eInverseRemove(this, Fmp2Package.NODE__CONFS, Node.class, msgs);
			if (newOrigin != null)
				msgs = ((InternalEObject)newOrigin).eInverseAdd(this, Fmp2Package.NODE__CONFS, Node.class, msgs);
			msgs = basicSetOrigin(newOrigin, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, Fmp2Package.NODE__ORIGIN, newOrigin, newOrigin));
	}

	public EList<Node> getChildren() {
		if (children == null) {
			children = new EObjectContainmentEList<Node>(Node.class, this, Fmp2Package.NODE__CHILDREN);
		}
		return children;
	}

	public Feature getProperties() {
		if (properties != null && properties.eIsProxy()) {
			InternalEObject oldProperties = (InternalEObject)properties;
			properties = (Feature)eResolveProxy(oldProperties);
		}
		return properties;
	}

	public Feature basicGetProperties() {
		return properties;
	}

	public NotificationChain basicSetProperties(Feature newProperties, NotificationChain msgs) {
		Feature oldProperties = properties;
		properties = newProperties;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, Fmp2Package.NODE__PROPERTIES, oldProperties, newProperties);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setProperties(Feature newProperties) {
		if (newProperties != properties) {
			NotificationChain msgs = null;
			if (properties != null)
				msgs = ((InternalEObject)properties).eInverseRemove(this, Fmp2Package.FEATURE__PROPERTIES_OF, Feature.class, msgs);
			if (newProperties != null)
				msgs = ((InternalEObject)newProperties).eInverseAdd(this, Fmp2Package.FEATURE__PROPERTIES_OF, Feature.class, msgs);
			msgs = basicSetProperties(newProperties, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, Fmp2Package.NODE__PROPERTIES, newProperties, newProperties));
	}

	public String getId() {
		return id;
	}

	public void setId(String newId) {
		String oldId = id;
		id = newId;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, Fmp2Package.NODE__ID, oldId, id));
	}

	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case Fmp2Package.NODE__CONFS:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getConfs()).basicAdd(otherEnd, msgs);
			case Fmp2Package.NODE__ORIGIN:
				if (origin != null)
					msgs = ((InternalEObject)origin).eInverseRemove(this, Fmp2Package.NODE__CONFS, Node.class, msgs);
				return basicSetOrigin((Node)otherEnd, msgs);
			case Fmp2Package.NODE__PROPERTIES:
				if (properties != null)
					msgs = ((InternalEObject)properties).eInverseRemove(this, Fmp2Package.FEATURE__PROPERTIES_OF, Feature.class, msgs);
				return basicSetProperties((Feature)otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case Fmp2Package.NODE__CONFS:
				return ((InternalEList<?>)getConfs()).basicRemove(otherEnd, msgs);
			case Fmp2Package.NODE__ORIGIN:
				return basicSetOrigin(null, msgs);
			case Fmp2Package.NODE__CHILDREN:
				return ((InternalEList<?>)getChildren()).basicRemove(otherEnd, msgs);
			case Fmp2Package.NODE__PROPERTIES:
				return basicSetProperties(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case Fmp2Package.NODE__MAX:
				return getMax();
			case Fmp2Package.NODE__MIN:
				return getMin();
			case Fmp2Package.NODE__CONFS:
				return getConfs();
			case Fmp2Package.NODE__ORIGIN:
				return resolve ? getOrigin() : basicGetOrigin();
			case Fmp2Package.NODE__CHILDREN:
				return getChildren();
			case Fmp2Package.NODE__PROPERTIES:
				return resolve ? getProperties() : basicGetProperties();
			case Fmp2Package.NODE__ID:
				return getId();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case Fmp2Package.NODE__MAX:
				setMax((Integer)newValue);
				return;
			case Fmp2Package.NODE__MIN:
				setMin((Integer)newValue);
				return;
			case Fmp2Package.NODE__CONFS:
				getConfs().clear();
				getConfs().addAll((Collection<? extends Node>)newValue);
				return;
			case Fmp2Package.NODE__ORIGIN:
				setOrigin((Node)newValue);
				return;
			case Fmp2Package.NODE__CHILDREN:
				getChildren().clear();
				getChildren().addAll((Collection<? extends Node>)newValue);
				return;
			case Fmp2Package.NODE__PROPERTIES:
				setProperties((Feature)newValue);
				return;
			case Fmp2Package.NODE__ID:
				setId((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case Fmp2Package.NODE__MAX:
				setMax(0);
				return;
			case Fmp2Package.NODE__MIN:
				setMin(0);
				return;
			case Fmp2Package.NODE__CONFS:
				getConfs().clear();
				return;
			case Fmp2Package.NODE__ORIGIN:
				setOrigin((Node)null);
				return;
			case Fmp2Package.NODE__CHILDREN:
				getChildren().clear();
				return;
			case Fmp2Package.NODE__PROPERTIES:
				setProperties((Feature)null);
				return;
			case Fmp2Package.NODE__ID:
				setId(ID_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case Fmp2Package.NODE__MAX:
				return max != 0;
			case Fmp2Package.NODE__MIN:
				return min != 0;
			case Fmp2Package.NODE__CONFS:
				return confs != null && !confs.isEmpty();
			case Fmp2Package.NODE__ORIGIN:
				return origin != null;
			case Fmp2Package.NODE__CHILDREN:
				return children != null && !children.isEmpty();
			case Fmp2Package.NODE__PROPERTIES:
				return properties != null;
			case Fmp2Package.NODE__ID:
				return ID_EDEFAULT == null ? id != null : !ID_EDEFAULT.equals(id);
		}
		return super.eIsSet(featureID);
	}
}
