package BrivoLio;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Feature RDL Model</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link BrivoLio.FeatureRDLModel#getFeature <em>Feature</em>}</li>
 * </ul>
 *
 * @see BrivoLio.BrivoLioPackage#getFeatureRDLModel()
 * @model
 * @generated
 */
public interface FeatureRDLModel extends EObject {
	/**
	 * Returns the value of the '<em><b>Feature</b></em>' containment reference list.
	 * The list contents are of type {@link BrivoLio.Feature}.
	 * It is bidirectional and its opposite is '{@link BrivoLio.Feature#getFeatureRDLModel <em>Feature RDL Model</em>}'.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Feature</em>' containment reference list isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Feature</em>' containment reference list.
	 * @see BrivoLio.BrivoLioPackage#getFeatureRDLModel_Feature()
	 * @see BrivoLio.Feature#getFeatureRDLModel
	 * @model opposite="featureRDLModel" containment="true"
	 * @generated
	 */
	EList<Feature> getFeature();

} // FeatureRDLModel
