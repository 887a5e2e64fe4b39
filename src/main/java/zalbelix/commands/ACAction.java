package zalbelix.commands;

import eAMiner.businessLogic.core.SystemFacade;
import eAMiner.businessLogic.exception.BusinessException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Iterator;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.QualifiedName;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.PreferenceDialog;
import org.eclipse.jface.preference.PreferenceManager;
import org.eclipse.jface.preference.PreferenceNode;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.IWorkbenchWindowActionDelegate;

import lorrino.framework.ArborCraftRunner;

/**
 * Workbench action: selectionChanged records the chosen files, and run asks for settings, creates
 * an output folder and runs the pipeline behind a progress dialog.
 */
public class ACAction implements IWorkbenchWindowActionDelegate {
	private IWorkbenchWindow window;
	private ArrayList<String> filenames;
	private String path;
	private Shell shell;
	private String projectName;

	private String inFilePath = "";

	private String defaultLexiconFileName = "lexicon.xml";

	IProgressMonitor monitor;
	IWorkspaceRoot workSpaceRoot = null;
	String outputFolderRelativePath = "";
	
	
	/**
	 * The constructor.
	 */
	public ACAction() {
	}

	/**
	 * We can use this method to dispose any system resources we previously allocated.
	 * 
	 * @see IWorkbenchWindowActionDelegate#dispose
	 */
	public void dispose() {

	}

	/**
	 * Opens the ArborCraft preference dialog.
	 * 
	 * @return the preference store of the dialog, or null if it was not confirmed
	 */
	public IPreferenceStore openInputDialog() {
		PreferenceManager pm = new PreferenceManager();
		ACPrefPage prefPage = new ACPrefPage("ArborCraft Preferences", 1,
				projectName);

		PreferenceNode pn = new PreferenceNode("ArborCraft", prefPage);
		pm.addToRoot(pn);
		PreferenceDialog pdg = new PreferenceDialog(shell, pm);
		pdg.open();
		if (pdg.getReturnCode() != Dialog.OK)
			return null;
		return prefPage.getPreferenceStore();
	}

	public void setActivePart(IAction action, IWorkbenchPart targetPart) {
		shell = targetPart.getSite().getShell();
	}
	
	public void init(IWorkbenchWindow window) {
		this.window = window;
		filenames = new ArrayList<String>();
	}

	/**
	 * When an action delegate is contributed to a menu using the name
	 * attribute, the menu item of the contribution will be disabled unless the
	 * targeted part is active. When the menu item is selected, this method will
	 * be run. This method will only be called when the menu item is selected.
	 * For menus contributed to the menu bar and tool bar, this method can be
	 * empty since menu contributions in the menu bar and tool bar are always
	 * enabled.
	 * 
	 * @see org.eclipse.ui.IActionDelegate#run
	 */
	public void run(IAction action) {
		// With no file selected there is nothing to run.
		if (filenames.isEmpty())
			return;
		IPreferenceStore ps = this.openInputDialog();
		if (ps != null) {
			int sentences = ps.getInt("sentences");
			int levels = ps.getInt("levels");
			double threshold = Double.parseDouble(ps.getString("threshold"));
			// The page holds a percent, so "25" becomes 0.25. Non-numeric text here or in
			// threshold throws NumberFormatException.
			double percentage = Double.parseDouble(ps.getString("percentage")) / 100.0;
			String traceRepos = ps.getString("trace");
			boolean fuzzy = ps.getBoolean("checkFuzzy");
			boolean weighting = ps.getBoolean("checkWeighting");
			boolean naming = ps.getBoolean("naming");
			boolean runEaMiner = ps.getBoolean("runEaMiner");
			String lexFilePath = ps.getString("lexiconFile");
			String compositionFilePath = ps.getString("compositionFile");
			String aoreModel = ps.getString("aoreModels");
			
			// This must come before getRelativePath, which reads the workspace location from
			// workSpaceRoot.
			workSpaceRoot = ResourcesPlugin.getWorkspace().getRoot(); // Get root of workspace

		  	// output folder sits next to the first input file and is named after it
			outputFolderRelativePath = getRelativePath();
			IFolder iFolder = workSpaceRoot.getFolder(new Path(outputFolderRelativePath));
			if (!iFolder.exists())  {	
			  try {
					// Forces creation even if the folder is out of sync with the file system.
					iFolder.create(true, true, null);
				} catch (CoreException e1) {
					e1.printStackTrace();
					return;
				}   
			}
	
		    IRunnableWithProgress iProgress = new IRunnableWithProgress() {			
				@Override
				public void run(IProgressMonitor monitor)
						throws InvocationTargetException {
					try {
					    if (runEaMiner) {
					    	monitor.beginTask("Configuring ...", 4); 
							monitor.setTaskName("Configuring ...");
					        if (!configureEAMiner(lexFilePath, compositionFilePath, aoreModel))
					        	throw new IOException("EA-Miner could not be configured.");
						    monitor.worked(1);

						    monitor.setTaskName("Mining Early Aspect ...");						    
					        File inFile = new File(inFilePath);				
					        if (!eAMinerProcessInputFile(inFile))
					        	throw new IOException("EA-Miner could not process the input file.");
					        monitor.worked(2);

					        monitor.setTaskName("Generating Feature Model ...");		
					        runAC(filenames, sentences, naming, false,
									levels, threshold, percentage, path, false,
									traceRepos, fuzzy, weighting, outputFolderRelativePath, runEaMiner);
					        monitor.worked(3);
					    }  
					    else {
					    	monitor.beginTask("Generating Feature Model ...", 1);
							monitor.setTaskName("Generating Feature Model ...");
					        runAC(filenames, sentences, naming, false,
									levels, threshold, percentage, path, false,
									traceRepos, fuzzy, weighting, outputFolderRelativePath, runEaMiner);
					        monitor.worked(1);
					    }					   
						// Refreshed to full depth, so the files written by the runner show up in the
						// workspace.
						workSpaceRoot.refreshLocal(IResource.DEPTH_INFINITE, monitor);			
					}
					// A failed step reaches the dialog, so no success is announced.
					catch (Exception e) {
						throw new InvocationTargetException(e);
					}
					finally {
						monitor.done(); // tell we are done
					}
				}  
		    };
				
			ProgressMonitorDialog dialog = new ProgressMonitorDialog(shell);			
			try {
				// Forked and cancelable, so the runnable runs off the UI thread and only touches
				// captured locals and fields.
				dialog.run(true, true, iProgress);
			} catch (InvocationTargetException e) {
				e.printStackTrace();
				return;
			} catch (InterruptedException e) {
				e.printStackTrace();
				return;
			}

			// Display informational message dialog
		    MessageDialog.openInformation(shell, "Work Complete!", "Feature model is generated in folder \"" + outputFolderRelativePath + "\"\nof the current project");				
		}
	}

	void runAC(ArrayList<String> filenames, int sentences, boolean naming,
			boolean wmatrix, int levels, double threshold, double percentage,
			String path, boolean tracing, String traceRepos, boolean fuzzy,
			boolean weighting, String outputFolderRelativePath, boolean runEaMiner) {
		ArborCraftRunner acr = new ArborCraftRunner();
		// A count of zero or less is passed to the runner as -3.
		if (sentences > 0) {
			acr.runAC(filenames, sentences, naming, wmatrix, levels, threshold,
					percentage, path, tracing, traceRepos, fuzzy, weighting, outputFolderRelativePath, runEaMiner);
		} else{
			acr.runAC(filenames, -3, naming, wmatrix, levels, threshold,
					percentage, path, tracing, traceRepos, fuzzy, weighting, outputFolderRelativePath, runEaMiner);
		}
	}

	/*
	 * Selection in the workbench has been changed. We can change the state of
	 * the 'real' action here if we want, but this can only happen after the
	 * delegate has been created.
	 * 
	 * @see IWorkbenchWindowActionDelegate#selectionChanged
	 */
	public void selectionChanged(IAction action, ISelection selection) {
		// A non-structured or empty selection keeps the previous file list. Every selected element
		// must be an IFile, or the cast throws.
		if (selection instanceof IStructuredSelection && !selection.isEmpty()) {
			Iterator<?> selected = ((IStructuredSelection) selection)
					.iterator();
			filenames = new ArrayList<String>();
			while (selected.hasNext()) {
				IFile file = (IFile) selected.next();
				
				// set up project name
				projectName = file.getProject().getName();
				
				String filename = file.getLocation().toPortableString();
				
				int slashIndex = filename.lastIndexOf("/");
				
				String fname = filename;
				fname = fname.substring(slashIndex + 1, filename.length());
				String dirName = fname.split("\\.")[0];
				
				// path and projectName come from the last selected file, while the output folder
				// comes from the first.
				path = filename;
				path = path.substring(0, slashIndex + 1);
				filenames.add(filename);
			}
		}
	}
	
	
	/**
	 * Turns the first input file into a workspace-relative folder path. Example:
	 * "/ws/proj/docs/req.v2.txt" with root "/ws" gives "/proj/docs/req".
	 */
	String getRelativePath() {
        inFilePath =  filenames.get(0);
        
        int slashIndex = inFilePath.lastIndexOf("/");
        // Falls back to a backslash only when no forward slash exists. With neither, slashIndex is
        // -1 and the folder is just the name.
        if (slashIndex < 0 ) slashIndex = inFilePath.lastIndexOf("\\"); 
        // for compatibility with Windows
				
		String fname = inFilePath;
		fname = fname.substring(slashIndex + 1, inFilePath.length());
	    String pathName = inFilePath.substring(0, slashIndex + 1);
	    // The name is cut at its first dot, so "a.b.txt" gives "a".
	    String subDirName = fname.split("\\.")[0]; //use char after "/" and before "."				 
		String outputDirFullPath = pathName + subDirName;
		
		// make a relative path compatible across platforms
		IPath iPath = new Path(outputDirFullPath);
		IPath rtLocation = workSpaceRoot.getLocation();
		IPath relPath = iPath.makeRelativeTo(rtLocation);
		// Leading slash makes the result absolute within the workspace, as
		// IWorkspaceRoot.getFolder expects.
		return "/" + relPath.toPortableString();
	}
	
	/**
	 * To configure EA-Miner, we must specify EA-Miner's lexicon's absolute path. 
	 * We add the lexicon file to the output folder.
	 * The directory outputFolderRelativePath is already created.
	 * We must add the EA-Miner absolute lexicon path as a special resource 
	 * property of the output folder.
	 * Note that the default lexicon has the same name no matter what the project name is.
	 */
	boolean configureEAMiner(String lexFilePath, String compositionFilePath, String REModelSelected) {
		// Keeps the property a string rather than null.
		if (compositionFilePath == null) compositionFilePath = "";
		// Locate the output folder.
		IResource resource = workSpaceRoot.findMember(new Path(outputFolderRelativePath));
		if (resource != null && resource.exists() && resource instanceof IContainer) {
			InputStream stream = null;
			IFile newLexFile;
			try {
				String lexiconFileName;
				// An empty path uses the lexicon bundled at the classpath root under the default
				// name.
				if (lexFilePath.equals("") || lexFilePath == null) {
					lexiconFileName = defaultLexiconFileName;
					stream = this.getClass().getResourceAsStream("/" + defaultLexiconFileName);
				}
				else {
					File lexiconFile = new File(lexFilePath);
					lexiconFileName = lexiconFile.getName();
					stream = new FileInputStream(lexiconFile);
				}
				
				IFolder iFolder = workSpaceRoot.getFolder(new Path(
						outputFolderRelativePath));
				newLexFile = iFolder.getFile(new Path(lexiconFileName));
				
				// A lexicon left by an earlier run is overwritten in place.
				if (newLexFile.exists()) {
					newLexFile.setContents(stream, true, true, null);
				} else {
					newLexFile.create(stream, true, null);
				}		
				stream.close();
			} catch (CoreException e) {
				System.err.println("Cannot open lexicon stream.");
				e.printStackTrace();
				return false;
			} catch (IOException e) {
				System.err.println("Cannot open lexicon file.");
				e.printStackTrace();
				return false;
			}
			
			// The stored properties hold the filesystem path of the copied lexicon, not the source
			// file's path.
			String newLexFileFullPath = newLexFile.getRawLocation()
					.toFile().getAbsolutePath();

			try {
				// add lexicon's absolute path into "EAMiner" persistent property
				resource.setPersistentProperty(new QualifiedName("EAMiner",
						"EAMinerProjectName"), newLexFileFullPath);
				resource.setPersistentProperty(new QualifiedName("EAMiner",
						"EAMinerLexiconPath"), newLexFileFullPath);
				resource.setPersistentProperty(new QualifiedName("EAMiner",
						"EAMinerAOREModel"), REModelSelected);	
				resource.setPersistentProperty(new QualifiedName("EAMiner",
						"CompositionFilePath"), compositionFilePath);			
				return true;
			} catch (Exception e) {
				System.err.println("Error in setting EA-Miner properties.");
				e.printStackTrace();
				return false;
			}
		} else {
			System.err.println("Container \"" + outputFolderRelativePath
					+ "\" does not exist.");
			return false;
		}
	}	
	
	/**
	 * Sends the input to WMATRIX through the facade, then copies it into the output folder as a
	 * ".ea" file. The facade's tagged and frequency file names are recorded on both that file and
	 * the folder.
	 */
	boolean eAMinerProcessInputFile(File inputFile) {
		SystemFacade facade = SystemFacade.getInstance();	
		
		try {
			facade.sendInputFileToWMATRIX(inputFile);
		} catch (BusinessException e) {
			e.printStackTrace();
			return false;
		}	
	
		// Locate the output folder
		IResource resource = workSpaceRoot
				.findMember(new Path(outputFolderRelativePath));
		if (resource != null && resource.exists()
				&& resource instanceof IContainer) {
			IContainer container = (IContainer) resource;
			String eaFileName = inputFile.getName();
			// Here the last dot is used, so "a.b.txt" becomes "a.b.ea" while its folder is "a". A
			// name without a dot just gains ".ea".
			int indx = eaFileName.lastIndexOf(".");
			if (indx < 0) eaFileName += ".ea";
			else eaFileName = eaFileName.substring(0, indx) + ".ea";
			IFile file = container.getFile(new Path(eaFileName));
			InputStream stream = null;
			try {
				stream = new FileInputStream(inputFile);
				if (file.exists()) {
					file.setContents(stream, true, true, null);
				} else {
					file.create(stream, true, null);
				}

				file.setPersistentProperty(new QualifiedName("EAMiner",
						"EAMinerParsedFile"), facade.getTaggedFileName());
				resource.setPersistentProperty(new QualifiedName("EAMiner",
						"EAMinerParsedFile"), facade.getTaggedFileName());
				file.setPersistentProperty(new QualifiedName("EAMiner",
						"EAMinerAbsoluteFrequencyFile"), facade
						.getFrequencyFileName());
				resource.setPersistentProperty(new QualifiedName("EAMiner",
						"EAMinerAbsoluteFrequencyFile"), facade
						.getFrequencyFileName());
				stream.close();
			} catch (FileNotFoundException e) {
				e.printStackTrace();
				return false;
			} catch (Exception e) {
				e.printStackTrace();
				return false;
			}
	
			return true;
		} else {
			System.err.println("Project \"" + outputFolderRelativePath
					+ "\" does not exist.");
			return false;
		}
	}
}
