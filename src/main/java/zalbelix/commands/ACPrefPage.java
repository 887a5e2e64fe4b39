/*
 * Eclipse preference page that gathers the settings for a run: counts, a similarity threshold, a
 * mandatory percentage, a repository name, on/off options, optional lexicon and composition files
 * and a choice of AORE model. The title-and-style constructor and the project-name constructor
 * give the page a file-backed store; the other constructors set none here. createFieldEditors
 * binds each editor to a store key and registers its default. init only keeps the workbench.
 */
package zalbelix.commands;

import java.io.IOException;

import org.eclipse.jface.preference.BooleanFieldEditor;
import org.eclipse.jface.preference.ComboFieldEditor;
import org.eclipse.jface.preference.FieldEditorPreferencePage;
import org.eclipse.jface.preference.FileFieldEditor;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.IntegerFieldEditor;
import org.eclipse.jface.preference.PreferenceStore;
import org.eclipse.jface.preference.StringFieldEditor;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;

public class ACPrefPage extends FieldEditorPreferencePage implements
		IWorkbenchPreferencePage {
	
	IWorkbench workbench;
	String projectName;
	public ACPrefPage() {
	}

	/**
	 * Each row pairs the label shown in the combo with the value stored under "aoreModels", so a
	 * choice of "RDL based AORE" saves "2".
	 */
	String [][] reModels = {
			{"Viewpoint based AORE","1"},
			{"RDL based AORE", "2"},
			{"Theme-Doc based AORE","3"}
	};
	
	

	public ACPrefPage(int style) {
		super(style);
	}
	public ACPrefPage(String title, int style) {
		super(title, style);
		// Only this constructor and the project-name one give the page its own store, backed by
		// the file "MyPS.ps" and loaded from it when it was saved before.
		PreferenceStore store = new PreferenceStore("MyPS.ps");
		// A failed load leaves the store empty, so every field starts from the defaults registered
		// in createFieldEditors.
		try { store.load(); } catch (IOException e) { /* nothing saved yet */ }
		setPreferenceStore (store);
	}
	public ACPrefPage(String title, ImageDescriptor image, int style) {
		super(title, image, style);
	}
	/**
	 * Same store setup as the title-and-style constructor; the project name it keeps later becomes
	 * the default repository name.
	 */
	public ACPrefPage(String title, int style, String proName) {
		super(title, style);
		PreferenceStore store = new PreferenceStore("MyPS.ps");
		try { store.load(); } catch (IOException e) { /* nothing saved yet */ }
		setPreferenceStore (store);
		this.projectName = proName;
	}

	@Override
	protected void createFieldEditors() {

		IPreferenceStore ps = getPreferenceStore();
		// Integer editors accept only whole numbers before their value can be stored.
		IntegerFieldEditor sentences = new IntegerFieldEditor("sentences", "No of Sentences", getFieldEditorParent());
		// setDefault keeps any saved value, so the fields open at the last saved settings.
		ps.setDefault("sentences", 1);
		addField(sentences);
		
		IntegerFieldEditor levels = new IntegerFieldEditor("levels", "No of Levels", getFieldEditorParent());
		ps.setDefault("levels", 20);
		addField(levels);
		
		StringFieldEditor threshold = new StringFieldEditor("threshold", "Similarity threshold", 
				getFieldEditorParent());
		// Threshold and percentage use plain text editors, so their values are stored as strings
		// and not checked as numbers.
		ps.setDefault("threshold", "0.1");
		addField(threshold);

		StringFieldEditor percentage = new StringFieldEditor("percentage", "Mandatory percentage", 
				getFieldEditorParent());
		ps.setDefault("percentage", "100");
		addField(percentage);
		
		StringFieldEditor trace = new StringFieldEditor("trace", "Respository name", 
				getFieldEditorParent());
		// Without a project name the "trace" key gets no default here, so the field shows whatever
		// the store already holds.
		if (projectName != null) ps.setDefault("trace", projectName);
		addField(trace);

		BooleanFieldEditor runEaMiner = new BooleanFieldEditor("runEaMiner",
				"Run EA-Miner", getFieldEditorParent());
		ps.setDefault("runEaMiner", true);
		addField(runEaMiner);


		// The two file editors and the model combo register no default, so they open with whatever
		// the store holds for their keys.
		FileFieldEditor inFile = new FileFieldEditor("lexiconFile",
				"[Optional] Lexicon File", getFieldEditorParent());
		addField(inFile);
		
		FileFieldEditor inCompositionFile = new FileFieldEditor("compositionFile",
				"[Optional] Composition File", getFieldEditorParent());
		addField(inCompositionFile);

		ComboFieldEditor aoreModels = new ComboFieldEditor("aoreModels","Select AORE Models", reModels, getFieldEditorParent());
		addField(aoreModels);
		
		BooleanFieldEditor checkFuzzy = new BooleanFieldEditor("checkFuzzy",
				"Identify Ambiguities", getFieldEditorParent());
		ps.setDefault("checkFuzzy",false);
		addField(checkFuzzy);

		BooleanFieldEditor checkWeighting = new BooleanFieldEditor("checkWeighting",
				"Attribute Weighting", getFieldEditorParent());
		ps.setDefault("checkWeighting",false);
		addField(checkWeighting);

		BooleanFieldEditor naming = new BooleanFieldEditor("naming",
				"Automatic Naming", getFieldEditorParent());
		ps.setDefault("naming",false);
		addField(naming);
	}

	

	/**
	 * Store setup happens in the constructors, so init has nothing to prepare beyond keeping the
	 * workbench.
	 */
	public void init(IWorkbench workbench) {
		this.workbench = workbench;

	}
}
