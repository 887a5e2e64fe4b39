package util;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;

/**
 * The <b>Resource </b> associated with the package.
 * @see util.FmpResourceFactoryImpl2
 */
public class FmpResourceImpl2 extends XMIResourceImpl {
	
	/**
	 * Creates an instance of the resource.
	 */
	public FmpResourceImpl2(URI uri) {
		super(uri);
	}
	/* (non-Javadoc)
	 * @see org.eclipse.emf.ecore.xmi.impl.XMLResourceImpl#useUUIDs()
	 */
	protected boolean useUUIDs() {
		// Returning true makes the XMI resource give objects UUID ids, which are stored with them
		// when saved.
		return true;
	}
	
}
