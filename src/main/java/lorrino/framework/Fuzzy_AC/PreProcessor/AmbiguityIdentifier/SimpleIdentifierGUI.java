/*
 * Holds a SimpleIdentifier in a public field, either newly made with no file or the one passed in.
 */
package lorrino.framework.Fuzzy_AC.PreProcessor.AmbiguityIdentifier;

public class SimpleIdentifierGUI {
	
	public SimpleIdentifier MyIdentifier;
	
	public SimpleIdentifierGUI()
	{
		MyIdentifier=new SimpleIdentifier();
	}
	
	public SimpleIdentifierGUI(String FileHandle, SimpleIdentifier TheIdentifier)
	{
		MyIdentifier=TheIdentifier;
	}

	public void OKHandler()
	{
		
	}

}
