/*
 * Shows a modal SWT dialog where the user picks an optimisation criterion and whether it is
 * maximised or minimised. The user can also add or delete restrictions that tie an interest, an
 * operator and a value in [0, 1] together, and choose a search strategy. open() builds every
 * widget with absolute bounds and then calls InitUI, which adds the fixed choices and hands off to
 * Notify; Notify rebuilds the interest lists, the restriction table and the max/min choice from an
 * OptimizationModel and the controller's interests. Each handler forwards its change to the
 * Controller, and the OK handler closes the dialog only when both the strategy and the max/min
 * updates succeed. Notify and AddRestrictToTable use widgets created in open(), so they need
 * open() to have run first.
 */
package lorrino.framework.Fuzzy_AC.gui;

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

import lorrino.framework.Fuzzy_AC.Optimizer.OptimizationModel;
import lorrino.framework.Fuzzy_AC.Optimizer.Restriction;
import lorrino.framework.Fuzzy_AC.controller.Controller;

public class OptimisationUI extends Dialog{

	private Shell dialogShell;
        /**
         * Index 0 means maximise and index 1 means minimise, matching the order InitUI adds the
         * items and the index checks in the handlers.
         */
        private Combo CritIsMaxCombo;
	private Label OptimizationLabel;
	private Label RestrictionsLabel;
	private Button AddButton;
        /**
         * Lists the interest of each restriction that Notify finds in the model, in table row
         * order.
         */
        private Combo DelInterestCombo;
	private Label DeleteLabel;
	private Combo StrategyCombo;
	private Label StrategyLabel;
	private Button DelButton;
	private Text RestrictValField;
	private Combo OperatorCombo;
	private Combo InterestCombo;
	private Button OKButton;
	private Table RestrictionsTable;
	private Combo CritCombo;

        /**
         * Every change is passed to this controller, and the interest list shown by Notify is read
         * from it.
         */
        private Controller MyController;

	/**
	 * Only the controller is stored here; the widget fields stay null until open() runs.
	 */
	public OptimisationUI(Shell parent, int style, Controller TheController) {
		super(parent, style);
		MyController = TheController;
		
	}

	public void open() {
		try {
			Shell parent = getParent();
			dialogShell = new Shell(parent, SWT.DIALOG_TRIM
			| SWT.APPLICATION_MODAL);
			// With no layout, each widget's position comes only from its setBounds call, and this
			// setSize replaces whatever size pack() computed.
			dialogShell.setLayout(null);
			dialogShell.layout();
			dialogShell.pack();
			dialogShell.setSize(497, 560);
			dialogShell.setText("Removal of interpretations");
			{
				DeleteLabel = new Label(dialogShell, SWT.NONE);
                                DeleteLabel.setText("Delete restriction for:");
                                DeleteLabel.setBounds(15, 407, 135, 17);
			}
			{
				StrategyCombo = new Combo(dialogShell, SWT.NONE);
				StrategyCombo.setText("Select strategy");
				StrategyCombo.setBounds(96, 463, 316, 29);
			}
			{
				StrategyLabel = new Label(dialogShell, SWT.NONE);
                                StrategyLabel.setText("with the following strategy:");
                                StrategyLabel.setBounds(168, 444, 168, 17);
			}
			{
                                DelButton = new Button(dialogShell, SWT.PUSH | SWT.CENTER);
                                DelButton.setText("Delete");
                                DelButton.setBounds(375, 401, 114, 29);
                                DelButton.addSelectionListener(new SelectionAdapter() {
					public void widgetSelected(SelectionEvent evt) {
						DelButtonWidgetSelected(evt);
					}
				});
			}
			{
				RestrictValField = new Text(dialogShell, SWT.NONE);
				RestrictValField.setBounds(306, 375, 64, 21);
			}
			{
				AddButton = new Button(dialogShell, SWT.PUSH | SWT.CENTER);
				AddButton.setText("Set Restriction");
				AddButton.setBounds(375, 371, 114, 29);
				AddButton.addSelectionListener(new SelectionAdapter() {
					public void widgetSelected(SelectionEvent evt) {
						AddButtonWidgetSelected(evt);
					}
				});
			}
			{
				OperatorCombo = new Combo(dialogShell, SWT.NONE);
				OperatorCombo.setBounds(223, 371, 77, 29);
			}
			{
				InterestCombo = new Combo(dialogShell, SWT.NONE);
				InterestCombo.setText("Select interest");
				InterestCombo.setBounds(4, 371, 217, 29);
			}
			{
				OKButton = new Button(dialogShell, SWT.PUSH | SWT.CENTER);
				OKButton.setText("OK");
				OKButton.setBounds(409, 501, 81, 29);
				OKButton.addSelectionListener(new SelectionAdapter() {
					public void widgetSelected(SelectionEvent evt) {
						OKButtonWidgetSelected(evt);
					}
				});
			}
			{
				// The three columns get widths only when AddRestrictToTable packs them after
				// adding a row.
				RestrictionsTable = new Table(dialogShell, SWT.NONE);
				RestrictionsTable.setBounds(4, 83, 484, 286);
				TableColumn[] column = new TableColumn[3];
				column[0] = new TableColumn(RestrictionsTable, SWT.NONE);
				column[0].setText("Interest");
				column[1] = new TableColumn(RestrictionsTable, SWT.CENTER);
				column[1].setText("Operator");
				column[2] = new TableColumn(RestrictionsTable,SWT.NONE);
				column[2].setText("Value");
			}
			{
				RestrictionsLabel = new Label(dialogShell, SWT.NONE);
				RestrictionsLabel.setText("and fulfills these restrictions:");
				RestrictionsLabel.setBounds(163, 63, 190, 17);
			}
			{
				CritCombo = new Combo(dialogShell, SWT.NONE);
				CritCombo.setBounds(191, 24, 300, 29);
				// Choosing a criterion here takes effect at once through the controller, not when
				// OK is pressed.
				CritCombo.addSelectionListener(new SelectionAdapter() {
					public void widgetSelected(SelectionEvent evt) {
						CritComboWidgetSelected(evt);
					}
				});
			}
			{
				OptimizationLabel = new Label(dialogShell, SWT.NONE);
                                OptimizationLabel.setText("Find the feature tree that:");
                                OptimizationLabel.setBounds(174, 3, 173, 17);
			}
			{
                                CritIsMaxCombo = new Combo(dialogShell, SWT.NONE);
                                CritIsMaxCombo.setBounds(2, 24, 188, 29);
			}
			{
				DelInterestCombo = new Combo(dialogShell, SWT.NONE);
				DelInterestCombo.setText("Select interest");
				DelInterestCombo.setBounds(154, 401, 217, 29);
			}
                        // The offset (100, 100) is relative to the parent shell and is converted
                        // to display coordinates.
                        dialogShell.setLocation(getParent().toDisplay(100, 100));
                        // This has to come after every widget is created, because InitUI and
                        // Notify fill the combos and the table.
                        InitUI(MyController.GetOptModel());
                        dialogShell.open();
			Display display = dialogShell.getDisplay();
			// open() blocks here until the shell is disposed, either by the OK handler or by the
			// window trim. A handler's exception is printed and the dialog stays in use.
			while (!dialogShell.isDisposed()) {
				try {
					if (!display.readAndDispatch())
						display.sleep();
				} catch (RuntimeException e) {
					e.printStackTrace();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void CritComboWidgetSelected(SelectionEvent evt) {
            String NewCriterion = CritCombo.getItem(CritCombo.getSelectionIndex());
            boolean Max = (CritIsMaxCombo.getSelectionIndex() == 0);
            // Removing any restriction on the new criterion first keeps an interest from being
            // both the criterion and a restriction; the result of the call is not checked.
            MyController.DeleteRestriction(NewCriterion);
            MyController.SetOptimizationCriterion(NewCriterion, Max);
            
	}

	private void AddButtonWidgetSelected(SelectionEvent evt) {
            int IntIndex = InterestCombo.getSelectionIndex();
            // nothing selected in the interest combo, as after every refresh
            if (IntIndex < 0) {
                return;
            }
            // InterestCombo leaves out the current criterion, so a restriction cannot be set on it
            // from here.
            String IntName = InterestCombo.getItem(IntIndex);
            String Operator = OperatorCombo.getItem(OperatorCombo.getSelectionIndex());
            String NewValString = RestrictValField.getText();
            try{
                // Parsing covers three cases: "0.5" is accepted, "1.2" parses but fails the range
                // check, and "abc" or an empty field throws and gets the float-value warning.
                // "NaN" parses but fails both comparisons, so it gets the range warning.
                Float Value = new Float(NewValString);
                // Both bounds are inclusive, so 0 and 1 are accepted.
                if((Value >= 0.0) && (Value <= 1.0)){
                    // A successful add shows no message here; the table and combos change only
                    // when Notify is called with the updated model.
                    boolean AddOK = MyController.CreateRestriction(IntName, Operator, Value);
                    if (!AddOK) {
                            System.out.println("Could not create restriction on interest: " + IntName);
                            MessageDialog.openWarning(dialogShell, "Warning", "Could not create restriction on interest: " + IntName);
                    }
                }else{
                    System.out.println("Value provided is not a number between 0 and 1");
                    MessageDialog.openWarning(dialogShell, "Warning", "Value provided is not a number between 0 and 1");
                }
            }catch (java.lang.NumberFormatException e){
            System.out.println("String provided is not a float-value");
		MessageDialog.openWarning(dialogShell, "Warning", "String provided is not a float-value");
            }
	}

	private void DelButtonWidgetSelected(SelectionEvent evt) {
            int DelIndex = DelInterestCombo.getSelectionIndex();
            // nothing selected in the delete combo
            if (DelIndex < 0) {
                return;
            }
            String DelRestrict = DelInterestCombo.getItem(DelIndex);
            // False from the controller leads to the warning below, and the dialog stays open.
            boolean DelOK = MyController.DeleteRestriction(DelRestrict);
            if (!DelOK) {
		System.out.println("Could not delete restriction on interest: " + DelRestrict);
		MessageDialog.openWarning(dialogShell, "Warning", "Could not delete restriction on interest: " + DelRestrict);
            }
	}

	
	private void OKButtonWidgetSelected(SelectionEvent evt) {
            // InitUI selects the single strategy item, so there is normally a selection to read
            // here.
            String Strategy = StrategyCombo.getItem(StrategyCombo.getSelectionIndex());
            boolean MaxCrit = (CritIsMaxCombo.getSelectionIndex() == 0);
            boolean UpdateOK = true;
            
            // The strategy is applied first; if it fails, SetCritMax is not tried and the dialog
            // stays open.
            UpdateOK = MyController.SelectStrategy(Strategy);
            if (UpdateOK){
                UpdateOK = MyController.SetCritMax(MaxCrit);
                if (UpdateOK){
                    // Closing disposes the shell, which ends the event loop in open().
                    dialogShell.close();
                }else{
                    System.out.println("Could not update min/max value for criterion");
                    MessageDialog.openWarning(dialogShell, "Warning", "Could not update min/max value for criterion");
                }
            }else{
                System.out.println("Could not update strategy for optimisation");
		MessageDialog.openWarning(dialogShell, "Warning", "Could not update strategy for optimisation");
            }
	}

	public void Notify(OptimizationModel UpdatedModel){
            Iterator<String> InterestIt;
            String CurrentInt;
            Iterator<Restriction> RestrictIt;
            Restriction TempRestrict;

            // After this clear, neither interest combo has a selection, so Add and Delete do
            // nothing until the user picks again.
            InterestCombo.removeAll();
            DelInterestCombo.removeAll();
            CritCombo.removeAll();
            RestrictionsTable.removeAll();
            RestrictValField.setText("");

            // The max/min choice follows the model, overriding whatever the user last picked in
            // CritIsMaxCombo.
            if(UpdatedModel.GetCritIsMax()){
                CritIsMaxCombo.select(0);
            }else{
                CritIsMaxCombo.select(1);
            }

            // The interests come from the controller, while the criterion and restrictions come
            // from the given model.
            InterestIt = MyController.GetInterests().iterator();

            while(InterestIt.hasNext()){
		CurrentInt = InterestIt.next();
                // Every interest goes into CritCombo, but InterestCombo gets all of them except
                // the current criterion.
                CritCombo.add(CurrentInt);
                if(!CurrentInt.equals(UpdatedModel.GetCriterion())){
                    InterestCombo.add(CurrentInt);
                }
            }
            // If the criterion is not among the interests, indexOf gives -1, and SWT ignores an
            // out-of-range select, so CritCombo is left with no selection.
            CritCombo.select(CritCombo.indexOf(UpdatedModel.GetCriterion()));
            RestrictIt = UpdatedModel.GetRestrictions();

            RestrictionsTable.removeAll();
            while(RestrictIt.hasNext()){
                TempRestrict = RestrictIt.next();
		AddRestrictToTable(TempRestrict);
                // Each restriction adds one table row and one DelInterestCombo entry, so both list
                // the same interests in the same order.
                DelInterestCombo.add(TempRestrict.GetInterest());
            }
	}

        public void AddRestrictToTable(Restriction NewRestriction){
            TableColumn[] column = RestrictionsTable.getColumns();
            // Redraw is turned off while the three cells are filled, so the row is painted once,
            // already complete.
            RestrictionsTable.setRedraw(false);
            TableItem item = new TableItem(RestrictionsTable, SWT.NONE);
            // Cells follow the column order set up in open(): interest, operator, value.
            item.setText(0, NewRestriction.GetInterest());
            item.setText(1, NewRestriction.GetOperator());
            item.setText(2, NewRestriction.GetValue().toString());
            RestrictionsTable.setRedraw(true);
            int n = column.length;
            // Each column is resized to fit its widest content after every appended row.
            for (int i=0; i<n; i++) {
                column[i].pack();
            }
        }
	/**
	 * Fills the fixed combo choices and displays the given optimisation model
	 */
	public void InitUI(OptimizationModel TheModel){

            // Neither InitUI nor Notify clears these three combos, so each call to InitUI appends
            // the fixed items again.
            CritIsMaxCombo.add("Maximises");
            CritIsMaxCombo.add("Minimises");
            CritIsMaxCombo.select(0);

            // The selected string is passed unchanged to CreateRestriction as the operator.
            OperatorCombo.add(">");
            OperatorCombo.add(">=");
            OperatorCombo.add("<");
            OperatorCombo.add("<=");
            OperatorCombo.select(0);

            StrategyCombo.add("Exhaustive Search");
            StrategyCombo.select(0);

            // Notify fills the parts that depend on the model: interests, criterion, restrictions
            // and the max/min selection.
            Notify(TheModel);
	}

}
