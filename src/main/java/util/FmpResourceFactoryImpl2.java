package util;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.impl.ResourceFactoryImpl;

/**
 * The <b>Resource Factory</b> associated with the package.
 * @see util.FmpResourceImpl2
 */
public class FmpResourceFactoryImpl2 extends ResourceFactoryImpl {	
	/**
	 * Creates an instance of the resource factory.
	 */
	public FmpResourceFactoryImpl2() {
		super();
	}
	/**
	 * Creates an instance of the resource.
	 */
	public Resource createResource(URI uri) {
		// Every URI gets an FmpResourceImpl2, so these resources are XMI with UUID ids.
		Resource result = new FmpResourceImpl2(uri);
		return result;
	}
}
