/*
 * Lets a user pick ambiguous requirements by hand: FindAmbiguities opens a SimpleIdentGUI on the
 * file and returns what the dialog passed back through AddAmbiguity.
 */
package lorrino.framework.Fuzzy_AC.PreProcessor.AmbiguityIdentifier;

import java.util.Vector;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

/**
 * A Simple Ambiguity Identifier
 */
public class SimpleIdentifier extends AbstractIdentifier
{
        public Vector<String> Ambiguities=new Vector<String>();
        
        public SimpleIdentifier()
        {
        	// Leaves the file handle null.
        	super(null);
        }
        
        /**
         * Chose by calling constructor "SimpleIdentifier(FileHandle)" in PreProcessor
         * @param FileHandle The requirements file you want to be processed
         */
        public SimpleIdentifier(String FileHandle)
        {
        	super(FileHandle);
        }
        
        public Vector<String> FindAmbiguities()
        {
                // A fresh vector per call drops earlier results; the call blocks in inst.open
                // until the dialog closes, and the vector is empty if the user closes it without
                // OK.
                Ambiguities=new Vector<String>();
                try
                {
        			Display display = Display.getDefault();
        			Shell shell = new Shell(display);
        			SimpleIdentGUI inst = new SimpleIdentGUI(shell, SWT.NULL, this, MyFileHandle);
        			inst.open();
                }
                catch (Exception e) 
        		{
    				e.printStackTrace();
    		    }
                return Ambiguities;
        }
        
        public void AddAmbiguity(String AmbReq)
        {
        	Ambiguities.add(AmbReq);
        }
}
