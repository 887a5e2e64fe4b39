package lorrino.framework.Fuzzy_AC.PreProcessor;

import java.util.Vector;

import lorrino.framework.Fuzzy_AC.PreProcessor.AmbiguityIdentifier.AbstractIdentifier;
import lorrino.framework.Fuzzy_AC.PreProcessor.AmbiguityIdentifier.SimpleIdentifier;

/**
 * An overall class that can be used to make the appropriate AmbiguityIdentifier given
 * 1. An identifier type (Simple, Statistical, etc)
 * 2. A requirements file handle
 * The class will then get the specifically identified requirements (F number of them) given
 * by the specific AmbiguityIdentifier scheme chosen
 * @see AmbiguityIdentifier.AbstractIdentifier
 * @see AmbiguityIdentifier.SimpleIdentifier
 */
public class PreProcessor {
	
    public AbstractIdentifier MyIdentifier;
    
    public PreProcessor()
    {
    	MyIdentifier=new SimpleIdentifier();
    }
    
    /**
     * Every IdentType value, including "Simple", yields a SimpleIdentifier. IdentType must be
     * non-null because equals is called on it.
     */
    public PreProcessor(String FileHandle, String IdentType)
    {
    	if(IdentType.equals("Simple"))
    	{
    		MyIdentifier=new SimpleIdentifier(FileHandle);
    	}
    	else
    	{
    		MyIdentifier=new SimpleIdentifier(FileHandle);    		
    	}
    }
    
    /**
     * Blocks until the selection dialog closes, then returns the requirements the user marked.
     */
    public Vector<String> Identify()
    {
        return MyIdentifier.FindAmbiguities();
    }

}
