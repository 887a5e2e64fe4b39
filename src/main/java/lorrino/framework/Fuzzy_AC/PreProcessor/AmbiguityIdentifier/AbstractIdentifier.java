/*
 * Base identifier that holds a requirements file path, empty by default, and whose FindAmbiguities
 * returns null unless a subclass overrides it.
 */
package lorrino.framework.Fuzzy_AC.PreProcessor.AmbiguityIdentifier;

import java.util.Vector;

/**
 * Abstract Ambiguity Identifier
 */
public class AbstractIdentifier {
	public String MyFileHandle;
	
	public AbstractIdentifier()
	{
		MyFileHandle="";
	}
	
	public AbstractIdentifier(String FileHandle)
	{
		MyFileHandle=FileHandle;
	}
	
	public Vector<String> FindAmbiguities()
	{
		return null;
	}

}
