/*
 * Builds a modal SWT dialog where the user picks an ambiguous requirement, browses, adds or
 * replaces its interpretations, defines interests, and gives each interpretation a value between 0
 * and 1 per interest. Every read and edit goes through the Controller, and the dialog keeps no
 * model data of its own beyond widget contents. Before calling the controller, handlers store the
 * selected requirement index, interpretation index and interpretation text in three fields. Notify
 * uses those fields to reselect and repopulate the combos and the interest table, then clears
 * them. open builds the widgets, fills the requirement list through Display and runs the event
 * loop; OK closes only when the controller reports the model valid.
 */
package lorrino.framework.Fuzzy_AC.gui;

import java.util.HashMap;
import java.util.Iterator;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Dialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;

import lorrino.framework.Fuzzy_AC.FuzzyReqsModel.FuzzyReqsModel;
import lorrino.framework.Fuzzy_AC.FuzzyReqsModel.FuzzyRequirement;
import lorrino.framework.Fuzzy_AC.FuzzyReqsModel.Interpretation;
import lorrino.framework.Fuzzy_AC.controller.Controller;

/**
 * Lays out every widget with absolute pixel bounds on its own shell, and routes each button and
 * combo event to a private handler method.
 */
public class InterpretUI extends Dialog {
	/**
	 * Index of the requirement to reselect in Notify; -1 means nothing to restore. Handlers set it
	 * and Notify resets it after use.
	 */
	private int SelectedAmbiReq = -1;
	/**
	 * -1 means no interpretation should be reselected. Any other value only acts as a flag,
	 * because Notify finds the actual position by text through GetNewIndex.
	 */
	private int SelectedInter = -1;
	/**
	 * Text used to find the interpretation again once the interpretation combo has been rebuilt,
	 * since its position can change after an update.
	 */
	private String SelectedInterpretation = "";
		
	private Shell dialogShell;
	private Button OKButton;
	private Button CMS_Case_Button;
	private Combo AmbigReqSelect;
	private Combo InterpretationSelect;
	private Text InterpretationField;
	private Button AddNewIntButton;
	private Table InterestValues;
	private Button SetIntValueButton;
	private Combo InterestNameCombo;
	private Label DefineInterestLabel;
	private Text IntValField;
	private Label InterestLabel;
	private Text InterestField;
	private Button AddInterestButton;
	private Button UpdateIntButton;
	private Text ReqDescription;
	/**
	 * Supplies requirements, interpretations, interests and values, and receives every edit made
	 * in this dialog.
	 */
	private Controller MyController;
	
	public InterpretUI(Shell parent, int style, Controller TheController) {
		super(parent, style);
		MyController = TheController;
	}

	/**
	 * Blocks until the dialog shell is disposed. Any exception raised while building or running
	 * the dialog is printed rather than rethrown.
	 */
	public void open() {
		try {
			Shell parent = getParent();
			dialogShell = new Shell(parent, SWT.APPLICATION_MODAL
					| SWT.DIALOG_TRIM);

			// With a null layout, each widget's setBounds below fixes its position and size
			// directly. The setSize call overrides whatever size pack computed.
			dialogShell.setLayout(null);
			dialogShell.layout();
			dialogShell.pack();
			dialogShell.setSize(828, 482);
			dialogShell.setText("Define interpretations for ambiguous requirements");
			{
				OKButton = new Button(dialogShell, SWT.PUSH | SWT.CENTER);
				OKButton.setText("OK");
				OKButton.setBounds(733, 421, 87, 30);
				OKButton.addSelectionListener(new SelectionAdapter() {
					public void widgetSelected(SelectionEvent evt) {
						OKButtonWidgetSelected(evt);
					}
				});
			}
			{
				AmbigReqSelect = new Combo(dialogShell, SWT.NONE);
				AmbigReqSelect.setText("Ambiguous Requirements");
				AmbigReqSelect.setBounds(2, 2, 354, 30);
				AmbigReqSelect.addSelectionListener(new SelectionAdapter() {
					public void widgetSelected(SelectionEvent evt) {
						AmbigReqSelectWidgetSelected(evt);
					}
				});
			}
			{
				InterpretationSelect = new Combo(dialogShell, SWT.NONE);
				InterpretationSelect.setText("Interpretations");
				InterpretationSelect.setBounds(359, 2, 462, 30);
				InterpretationSelect.addSelectionListener(new SelectionAdapter() {
					public void widgetSelected(SelectionEvent evt) {
						InterpretationSelectWidgetSelected(evt);
					}
				});
			}
			{
				ReqDescription = new Text(dialogShell, SWT.MULTI | SWT.WRAP | SWT.V_SCROLL);
				ReqDescription.setBounds(5, 36, 349, 375);
				ReqDescription.setText("Select an ambiguous requirement...");
			}
			{
				InterpretationField = new Text(dialogShell, SWT.MULTI
						| SWT.WRAP | SWT.V_SCROLL);
				InterpretationField.setText("Select an interpretation...");
				InterpretationField.setBounds(361, 36, 459, 112);
			}
			{
				AddNewIntButton = new Button(dialogShell, SWT.PUSH | SWT.CENTER);
				AddNewIntButton.setText("Add as new interpretation");
				AddNewIntButton.setBounds(359, 151, 239, 30);
				// setSize after setBounds keeps the position at x=359 but narrows the width from
				// 239 to 235.
				AddNewIntButton.setSize(235, 30);
				AddNewIntButton.addSelectionListener(new SelectionAdapter() {
					public void widgetSelected(SelectionEvent evt) {
						AddNewIntButtonWidgetSelected(evt);
					}
				});
			}
			{
				UpdateIntButton = new Button(dialogShell, SWT.PUSH | SWT.CENTER);
				UpdateIntButton.setText("Update current interpretation");
				UpdateIntButton.setBounds(598, 151, 221, 30);
				UpdateIntButton.addSelectionListener(new SelectionAdapter() {
					public void widgetSelected(SelectionEvent evt) {
						UpdateIntButtonWidgetSelected(evt);
					}
				});
			}
			{
				// Holds two columns, interest name and value. Rows are filled by
				// ResetInterestsTable or UpdateInterestsTable, which also pack the column widths
				// to fit.
				InterestValues = new Table(dialogShell, SWT.NONE);
				InterestValues.setBounds(360, 212, 459, 136);
				TableColumn[] column = new TableColumn[2];
			    column[0] = new TableColumn (InterestValues, SWT.NONE);
			    column[0].setText ("Interest");
			    column[1] = new TableColumn (InterestValues, SWT.RIGHT);
			    column[1].setText ("Value");
			}
			{
				SetIntValueButton = new Button(dialogShell, SWT.PUSH | SWT.CENTER);
				SetIntValueButton.setText("Set Value");
				SetIntValueButton.setBounds(721, 351, 99, 31);
				SetIntValueButton.addSelectionListener(new SelectionAdapter() {
					public void widgetSelected(SelectionEvent evt) {
						SetIntValueButtonWidgetSelected(evt);
					}
				});
			}
			{
				AddInterestButton = new Button(dialogShell, SWT.PUSH | SWT.CENTER);
				AddInterestButton.setText("Add Interest");
				AddInterestButton.setBounds(721, 384, 98, 30);
				AddInterestButton.addSelectionListener(new SelectionAdapter() {
					public void widgetSelected(SelectionEvent evt) {
						AddInterestButtonWidgetSelected(evt);
					}
				});
			}
			{
				InterestField = new Text(dialogShell, SWT.NONE);
				InterestField.setBounds(538, 386, 179, 25);
			}
			{
				InterestLabel = new Label(dialogShell, SWT.NONE);
				InterestLabel.setText("Interest values for the interpretation");
				InterestLabel.setBounds(480, 191, 236, 30);
			}
			{
				IntValField = new Text(dialogShell, SWT.NONE);
				IntValField.setBounds(646, 355, 71, 25);
			}
			{
				DefineInterestLabel = new Label(dialogShell, SWT.NONE);
				DefineInterestLabel.setText("Define new interest:");
				DefineInterestLabel.setBounds(404, 389, 130, 20);
			}
			{
				InterestNameCombo = new Combo(dialogShell, SWT.NONE);
				InterestNameCombo.setText("Select interest");
				InterestNameCombo.setBounds(359, 353, 283, 30);
			}
			{
				CMS_Case_Button = new Button(dialogShell, SWT.PUSH | SWT.CENTER);
				CMS_Case_Button.setText("CMS Case Interpretations");
				CMS_Case_Button.setBounds(3, 421, 182, 30);
				CMS_Case_Button.addSelectionListener(new SelectionAdapter() {
					public void widgetSelected(SelectionEvent evt) {
						CMS_Case_ButtonWidgetSelected(evt);
					}
				});
			}
			// Offset (100,100) in parent coordinates, converted to display coordinates so the
			// shell opens relative to the parent window.
			dialogShell.setLocation(getParent().toDisplay(100, 100));
			// Fills the requirement combo before the shell becomes visible.
			Display(MyController.GetReqsModel());
			dialogShell.open();
			Display display = dialogShell.getDisplay();
			// Standard SWT loop: it dispatches events and sleeps when idle. It ends once the shell
			// is disposed, either by OKButtonWidgetSelected closing it or through the window trim.
			while (!dialogShell.isDisposed()) {
				if (!display.readAndDispatch())
					display.sleep();
			}			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Reads the selected requirement's description and loads that requirement's interpretations
	 * into the second combo. evt is never used, which is why Notify can call this with null.
	 */
	private void AmbigReqSelectWidgetSelected(SelectionEvent evt) {
		 String SelectedReq = AmbigReqSelect.getItem(AmbigReqSelect.getSelectionIndex());
		 // Old entries are removed first so interpretations of the previously selected requirement
		 // do not stay in the list.
		 InterpretationSelect.removeAll();
		 ReqDescription.setText(SelectedReq);
		 Iterator<Interpretation> InterpretIt = MyController.GetInterpretations(SelectedReq);
		 while (InterpretIt.hasNext()) {
			 Interpretation TempInt = InterpretIt.next();
			 InterpretationSelect.add(TempInt.GetDescription());
		 }
		 // No interpretation is selected after the rebuild, so the table goes back to listing
		 // every interest with an empty value.
		 ResetInterestsTable();
	}
	
	/**
	 * Shows the selected interpretation's text and its interest values, which are looked up by
	 * that text alone.
	 */
	private void InterpretationSelectWidgetSelected(SelectionEvent evt) {
		 String SelectedInt = InterpretationSelect.getItem(InterpretationSelect.getSelectionIndex());
		 InterpretationField.setText(SelectedInt);
		 UpdateInterestsTable(MyController.GetInterestValues(SelectedInt));
	}
	
	/**
	 * Does nothing unless a requirement is selected. The text is trimmed first, so an input of
	 * only spaces counts as empty and triggers the warning.
	 */
	private void AddNewIntButtonWidgetSelected(SelectionEvent evt) {
		if (AmbigReqSelect.getSelectionIndex() != -1) {
			 String SelectedReq = AmbigReqSelect.getItem(AmbigReqSelect.getSelectionIndex());
			 String NewInt = InterpretationField.getText();
			 NewInt = TruncateWhiteSpaces(NewInt);
			 if (!NewInt.equals("")) {
				SelectedAmbiReq = AmbigReqSelect.getSelectionIndex();
				// 0 is only a marker telling Notify to reselect an interpretation. Its real index
				// is found from SelectedInterpretation.
				SelectedInter = 0;
				SelectedInterpretation = NewInt;
				boolean AddOK = MyController.CreateInterpretation(SelectedReq, NewInt);
				// According to the message, a false result means an identical interpretation
				// already exists for this requirement.
				if (!AddOK) {
					System.out.println("Interpretation could not be added, identical interpretation already exists");
					MessageDialog.openWarning(dialogShell, "Warning", "Interpretation could not be added, identical interpretation already exists");
				}
			 }
			 else {
				 System.out.println("Empty interpretation provided");
				 MessageDialog.openWarning(dialogShell, "Warning", "Empty interpretation provided");
			 }
		 }
	}
	
	/**
	 * Replaces the selected interpretation in two steps: it deletes the old text, then creates the
	 * trimmed new text. The create step runs only if the delete returned true. Both a requirement
	 * and an interpretation must be selected.
	 */
	private void UpdateIntButtonWidgetSelected(SelectionEvent evt) {
		if (AmbigReqSelect.getSelectionIndex() != -1 && InterpretationSelect.getSelectionIndex() != -1) {
			String SelectedReq = AmbigReqSelect.getItem(AmbigReqSelect.getSelectionIndex());
			String SelectedInt = InterpretationSelect.getItem(InterpretationSelect.getSelectionIndex());
			String NewInt = InterpretationField.getText();
			NewInt = TruncateWhiteSpaces(NewInt);
			if (!NewInt.equals("")) {
				SelectedAmbiReq = AmbigReqSelect.getSelectionIndex();
				// This index is saved, but Notify locates the re-created interpretation by its new
				// text, because it may end up at a different position.
				SelectedInter = InterpretationSelect.getSelectionIndex();
				SelectedInterpretation = NewInt;
				boolean DeleteOK = MyController.DeleteInterpretation(SelectedReq, SelectedInt);
				if (DeleteOK) {
					boolean AddOK = MyController.CreateInterpretation(SelectedReq, NewInt);
					if (!AddOK) {
						System.out.println("Interpretation to be updated could not be added");
						MessageDialog.openWarning(dialogShell, "Warning", "Interpretation to be updated could not be added");
					}
				}
				else {
					System.out.println("Interpretation to be updated could not be deleted");
					MessageDialog.openWarning(dialogShell, "Warning", "Interpretation to be updated could not be deleted");
				}
			}
			else {
				System.out.println("Empty interpretation provided");
				MessageDialog.openWarning(dialogShell, "Warning", "Empty interpretation provided");
			}
		}
	}
	
	/**
	 * Requires a requirement, an interpretation and an interest to be selected; otherwise the
	 * click does nothing.
	 */
	private void SetIntValueButtonWidgetSelected(SelectionEvent evt) {
		if (AmbigReqSelect.getSelectionIndex() != -1 && InterpretationSelect.getSelectionIndex() != -1 && InterestNameCombo.getSelectionIndex() != -1) {
			String SelectedReq = AmbigReqSelect.getItem(AmbigReqSelect.getSelectionIndex());
			String SelectedInt = InterpretationSelect.getItem(InterpretationSelect.getSelectionIndex());
			String SelectedInterest = InterestNameCombo.getItem(InterestNameCombo.getSelectionIndex());
			String NewValString = IntValField.getText();
			try {
				// A non-numeric string such as "abc" makes the Float constructor throw
				// NumberFormatException, which is handled below. "0.5" passes both checks, while
				// "1.2" fails the range test. "NaN" parses, but every comparison with NaN is
				// false, so it reaches the range warning.
				Float NewVal = new Float(NewValString);
				// Both bounds are inclusive, so 0 and 1 are accepted.
				if (NewVal >=0 && NewVal <= 1) {
					SelectedAmbiReq = AmbigReqSelect.getSelectionIndex();
					SelectedInter = InterpretationSelect.getSelectionIndex();
					SelectedInterpretation = SelectedInt;
					boolean UpdateOK = MyController.SetInterestValue(SelectedReq, SelectedInt, SelectedInterest, NewVal);
					// A failed update is only printed to the console; no warning dialog is shown.
					if (!UpdateOK) {
						System.out.println("Interest value could not be updated");
					}
				}
				else {
					System.out.println("Value provided is not a number between 0 and 1");
					MessageDialog.openWarning(dialogShell, "Warning", "Value provided is not a number between 0 and 1");
				}
			}
			catch(NumberFormatException e) {
				System.out.println("String provided is not a float-value");
				MessageDialog.openWarning(dialogShell, "Warning", "Value provided is not a float-value");
			}
		}
	}

	/**
	 * Creates a global interest from the text field exactly as typed. The current requirement and
	 * interpretation selections are stored so that Notify can bring the view back to the same
	 * place.
	 */
	private void AddInterestButtonWidgetSelected(SelectionEvent evt) {
		String NewInterest = InterestField.getText();
		if (!NewInterest.equals("")) {
			SelectedAmbiReq = AmbigReqSelect.getSelectionIndex();
			SelectedInter = InterpretationSelect.getSelectionIndex();
			if (SelectedInter != -1) {
				// Saved only when an interpretation is selected; otherwise SelectedInter stays -1
				// and Notify will not try to reselect one.
				SelectedInterpretation = InterpretationSelect.getItem(InterpretationSelect.getSelectionIndex());
			}
			boolean AddOK = MyController.CreateInterest(NewInterest);
			if (!AddOK) {
				System.out.println("New interest could not be created");
				MessageDialog.openWarning(dialogShell, "Warning", "New interest could not be created");
			}
		}
		else {
			System.out.println("Empty string for new interest provided");
			MessageDialog.openWarning(dialogShell, "Warning", "Empty string for new interest provided");
		}
									
	}

	/**
	 * Closing ends the event loop in open. The warning text states the validity rule the
	 * controller checks.
	 */
	private void OKButtonWidgetSelected(SelectionEvent evt) {
		if (MyController.ReqModelIsValid()) {
			dialogShell.close();
		}
		else {
			MessageDialog.openWarning(dialogShell, "Warning", "Each ambiguous requirement must have at least two interpretations and at least one interest must be defined.");
		}
	}

	/**
	 * Appends the description of each requirement in the model to the requirement combo without
	 * clearing existing items, then lists all interests with blank values.
	 */
	public void Display(FuzzyReqsModel NewModel) {
		Iterator<FuzzyRequirement> FuzzyReqIt = NewModel.GetFuzzyReqs().iterator();
		while (FuzzyReqIt.hasNext()) {
			AmbigReqSelect.add(FuzzyReqIt.next().GetDescription());
		}
		ResetInterestsTable();
	}

	/**
	 * Rebuilds the view from the selection fields set by the last handler. UpdatedModel is not
	 * read, because the data is fetched from the controller again. The table is reset first.
	 * Reselecting the requirement then reloads its interpretations, and reselecting the
	 * interpretation loads its values.
	 */
	public void Notify(FuzzyReqsModel UpdatedModel) {
		ResetInterestsTable();
		if (SelectedAmbiReq != -1) {
			// The requirement is restored by index, so the result depends on the requirement
			// combo's order being unchanged.
			AmbigReqSelect.select(SelectedAmbiReq);
			AmbigReqSelectWidgetSelected(null);
		}
		else {
			AmbigReqSelect.deselectAll();
			ReqDescription.setText("");
		}
		if (SelectedInter != -1) {
			// The interpretation is looked up by text because the update handler's
			// delete-then-create step can move it to another position.
			int NewIndex = GetNewIndex(SelectedInterpretation);
			if (NewIndex != -1) {
				InterpretationSelect.select(NewIndex);
				InterpretationSelectWidgetSelected(null);
			}
			else {
				// If the saved text is no longer in the list, the edit field is emptied.
				InterpretationField.setText("");
			}
		}
		else {
			InterpretationSelect.deselectAll();
		}
		// Input fields are cleared so no interest, value or interest name carries over to the next
		// action.
		InterestNameCombo.deselectAll();
		IntValField.setText("");
		InterestField.setText("");
		// Reset
		SelectedAmbiReq = -1;
		SelectedInter = -1;
		SelectedInterpretation = "";
	}
	
	/**
	 * Fills the interest combo and the table with every interest from the controller, leaving the
	 * value column empty. Redraw is switched off during the fill, and the columns are packed
	 * afterward to fit their content.
	 */
	public void ResetInterestsTable() {
		InterestNameCombo.removeAll();
		InterestValues.removeAll();
		TableColumn[] column = InterestValues.getColumns();
		InterestValues.setRedraw(false);
  		Iterator<String> Interests = MyController.GetInterests().iterator();
  		while (Interests.hasNext()) {
  			String Interest = Interests.next();
  			InterestNameCombo.add(Interest);
  		 	TableItem item = new TableItem (InterestValues, SWT.NONE);
  		 	item.setText (0, Interest);
  		 	item.setText (1, "");
  		}
  		InterestValues.setRedraw(true);
	    for (int i = 0, n = column.length; i < n; i++) {
	      column [i].pack ();
	    }
	}
	
	/**
	 * A null map leaves both the combo and the table unchanged. Otherwise only the map's keys are
	 * listed, so the interest combo then holds just the interests of this interpretation. HashMap
	 * iteration order is unspecified, so row order may differ from ResetInterestsTable.
	 */
	public void UpdateInterestsTable(HashMap<String, Float> NewVals) {
		if (NewVals != null) {
			InterestNameCombo.removeAll();
			InterestValues.removeAll();
			TableColumn[] column = InterestValues.getColumns();
			InterestValues.setRedraw(false);
	  		Iterator<String> Interests = NewVals.keySet().iterator();
	  		while (Interests.hasNext()) {
	  			String Interest = Interests.next();
	  			Float Val = NewVals.get(Interest);
	  			InterestNameCombo.add(Interest);
	  		 	TableItem item = new TableItem (InterestValues, SWT.NONE);
	  		 	item.setText (0, Interest);
	  		 	item.setText (1, Val.toString());
	  		}
	  		InterestValues.setRedraw(true);
		    for (int i = 0, n = column.length; i < n; i++) {
		      column [i].pack ();
		    }
		}
	}

	/**
	 * Returns the index of the first item that exactly equals the given text, or -1 when none
	 * does. With duplicate items, the first match wins.
	 */
	private int GetNewIndex(String Interpretation) {
		String[] Ints = InterpretationSelect.getItems();
		for (int i = 0; i < Ints.length; i++) {
			String TempInt = Ints[i];
			if (TempInt.equals(Interpretation)) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * Removes only leading and trailing whitespace, so "  a b  " becomes "a b".
	 */
	private String TruncateWhiteSpaces(String WhiteSpacedString) {
		return WhiteSpacedString.trim();
	}
	
	/**
	 * Loads a fixed example case. It deletes the interests currently in the combo, creates
	 * "Relevance" and "Scope", and then adds two interpretations with both values to each of five
	 * requirements. Requirements are passed as description text, in the same form the combo
	 * handlers use, including the trailing spaces in the first two strings. The controller's
	 * return values are ignored.
	 */
	private void CMS_Case_ButtonWidgetSelected(SelectionEvent evt) {
		String AmbReq1 = "Animals, for instance police dogs, are also used as resources in some situations. ";
		 String AmbReq1_Int1 = "For specific crisis situations where humans need to be located under difficult circumstances, such as earthquakes and car crashes involving multiple cars, animals such as police dogs can be deployed.";
		 String AmbReq1_Int2 = "In any crisis situation it is possible to deploy animals such as police dogs.";
		 String AmbReq2 = "The workers are expected to report on the success or failure in carrying out the missions. ";
		 String AmbReq2_Int1 = "Upon completion of their mission, all workers must report the mission result to ensure the crisis can be concluded";
		 String AmbReq2_Int2 = "If possible, workers are expected to report on the success of failure of their mission. A report rate of at least 80% is required";
		 String AmbReq3 = "facilitating the rescue mission carried out by the police by providing them with detailed information on the location of the crash;";
		 String AmbReq3_Int1 = "facilitate the rescue mission of the police by providing information on the traffic density, fallout routes and accessibility of the crash location.";
		 String AmbReq3_Int2 = "provide rescue missions of the police with information on medical facilities, crash details and congestion of the crash location.";
		 String AmbReq4 = "managing the dispatch of ambulances or other alternate emergency vehicles to transport victims from the crisis scene to hospitals;";
		 String AmbReq4_Int1 = "Issue a request for dispatching ambulances or alternate emergency vehicles while providing all available information on the crash location.";
		 String AmbReq4_Int2 = "Evaluate the need for emergency vehicles, facilitate a dispatch order and coordinate transport of victims to local hospitals.";
		 String AmbReq5 = "managing the use of tow trucks to remove obstacles and damaged vehicles from the crisis scene.";
		 String AmbReq5_Int1 = "Issue a request for dispatching tow trucks to the crash location";
		 String AmbReq5_Int2 = "Evaluate the need for two trucks, determine the objects to be removed, facilitate a dispatch order and coordinate the removal.";
		// First delete all interests
		 String[] Interests = InterestNameCombo.getItems();
		 // The combo holds every interest after ResetInterestsTable, but only the current
		 // interpretation's keys after UpdateInterestsTable. So what gets deleted depends on the
		 // last table refresh.
		 for (int i = 0; i < Interests.length; i++) {
			String Interest = Interests[i];
			MyController.DeleteInterest(Interest);
		 }
		// Create interests "Relevance" and "Scope" and interpretations for all ambiguous requirements
		 MyController.CreateInterest("Relevance");
		 MyController.CreateInterest("Scope");
		 // The interests are created first because each SetInterestValue call below refers to them
		 // by name.
		 MyController.CreateInterpretation(AmbReq1, AmbReq1_Int1);
		 // The double literal is narrowed to the nearest float value, so 0.8 is stored as a float
		 // approximation.
		 MyController.SetInterestValue(AmbReq1, AmbReq1_Int1, "Relevance", new Float(0.8));
		 MyController.SetInterestValue(AmbReq1, AmbReq1_Int1, "Scope", new Float(0.7));
		 MyController.CreateInterpretation(AmbReq1, AmbReq1_Int2);
		 MyController.SetInterestValue(AmbReq1, AmbReq1_Int2, "Relevance", new Float(0.9));
		 MyController.SetInterestValue(AmbReq1, AmbReq1_Int2, "Scope", new Float(0.5));
		 MyController.CreateInterpretation(AmbReq2, AmbReq2_Int1);
		 MyController.SetInterestValue(AmbReq2, AmbReq2_Int1, "Relevance", new Float(0.7));
		 MyController.SetInterestValue(AmbReq2, AmbReq2_Int1, "Scope", new Float(0.4));
		 MyController.CreateInterpretation(AmbReq2, AmbReq2_Int2);
		 MyController.SetInterestValue(AmbReq2, AmbReq2_Int2, "Relevance", new Float(0.8));
		 MyController.SetInterestValue(AmbReq2, AmbReq2_Int2, "Scope", new Float(0.9));
		 MyController.CreateInterpretation(AmbReq3, AmbReq3_Int1);
		 MyController.SetInterestValue(AmbReq3, AmbReq3_Int1, "Relevance", new Float(0.6));
		 MyController.SetInterestValue(AmbReq3, AmbReq3_Int1, "Scope", new Float(0.3));
		 MyController.CreateInterpretation(AmbReq3, AmbReq3_Int2);
		 MyController.SetInterestValue(AmbReq3, AmbReq3_Int2, "Relevance", new Float(0.7));
		 MyController.SetInterestValue(AmbReq3, AmbReq3_Int2, "Scope", new Float(0.9));
		 MyController.CreateInterpretation(AmbReq4, AmbReq4_Int1);
		 MyController.SetInterestValue(AmbReq4, AmbReq4_Int1, "Relevance", new Float(0.6));
		 MyController.SetInterestValue(AmbReq4, AmbReq4_Int1, "Scope", new Float(0.7));
		 MyController.CreateInterpretation(AmbReq4, AmbReq4_Int2);
		 MyController.SetInterestValue(AmbReq4, AmbReq4_Int2, "Relevance", new Float(0.9));
		 MyController.SetInterestValue(AmbReq4, AmbReq4_Int2, "Scope", new Float(0.9));
		 MyController.CreateInterpretation(AmbReq5, AmbReq5_Int1);
		 MyController.SetInterestValue(AmbReq5, AmbReq5_Int1, "Relevance", new Float(0.6));
		 MyController.SetInterestValue(AmbReq5, AmbReq5_Int1, "Scope", new Float(0.7));
		 MyController.CreateInterpretation(AmbReq5, AmbReq5_Int2);
		 MyController.SetInterestValue(AmbReq5, AmbReq5_Int2, "Relevance", new Float(0.9));
		 MyController.SetInterestValue(AmbReq5, AmbReq5_Int2, "Scope", new Float(0.9));

	}
}
