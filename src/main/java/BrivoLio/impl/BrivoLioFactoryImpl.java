package BrivoLio.impl;

import BrivoLio.Feature;
import BrivoLio.BrivoLioFactory;
import BrivoLio.BrivoLioPackage;
import BrivoLio.FeatureRDLModel;
import BrivoLio.Requirement;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model <b>Factory</b>.
 * <!-- end-user-doc -->
 * @generated
 */
public class BrivoLioFactoryImpl extends EFactoryImpl implements BrivoLioFactory {
	/**
	 * Creates the default factory implementation.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public static BrivoLioFactory init() {
		try {
			BrivoLioFactory theBrivoLioFactory = (BrivoLioFactory)EPackage.Registry.INSTANCE.getEFactory(BrivoLioPackage.eNS_URI);
			if (theBrivoLioFactory != null) {
				return theBrivoLioFactory;
			}
		}
		catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new BrivoLioFactoryImpl();
	}

	/**
	 * Creates an instance of the factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public BrivoLioFactoryImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
			case BrivoLioPackage.FEATURE: return createFeature();
			case BrivoLioPackage.REQUIREMENT: return createRequirement();
			case BrivoLioPackage.FEATURE_RDL_MODEL: return createFeatureRDLModel();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public Feature createFeature() {
		FeatureImpl feature = new FeatureImpl();
		return feature;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public Requirement createRequirement() {
		RequirementImpl requirement = new RequirementImpl();
		return requirement;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public FeatureRDLModel createFeatureRDLModel() {
		FeatureRDLModelImpl featureRDLModel = new FeatureRDLModelImpl();
		return featureRDLModel;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public BrivoLioPackage getBrivoLioPackage() {
		return (BrivoLioPackage)getEPackage();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @deprecated
	 * @generated
	 */
	@Deprecated
	public static BrivoLioPackage getPackage() {
		return BrivoLioPackage.eINSTANCE;
	}

} //BrivoLioFactoryImpl
