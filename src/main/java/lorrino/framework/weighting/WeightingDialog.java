/*
 * A modal SWT dialog for viewing and editing the attribute weights held by a shared
 * AttributeWeighting. open builds a text area showing the weighting map, a combo of attribute
 * names, a value box, and Add and OK buttons. It then runs its own event loop, so the call blocks
 * until the dialog shell is disposed. Add stores the typed weight for the selected attribute and
 * refreshes the text area.
 */
package lorrino.framework.weighting;

import java.util.Iterator;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Dialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

public class WeightingDialog extends Dialog {

	private Shell dialogShell;
	private Button addButton;
	private Combo attributeList;
	private Text attrValList;
	private Text valueBox;
	private Button okButton;
	/**
	 * Weights set through Add go into this object's map, so the caller sees them after open
	 * returns.
	 */
	AttributeWeighting aw;
	/**
	 * Set only by the one-argument constructor, which creates its own parent shell. Otherwise it
	 * stays false.
	 */
	private boolean ownParent;

	public static void main(String[] args) {
	}

	public WeightingDialog(AttributeWeighting aw) {
		// Makes its own top-level shell on the default display to act as the parent; open
		// disposes it when the dialog closes.
		super(new Shell(Display.getDefault()), SWT.NULL);
		this.aw = aw;
		ownParent = true;
	}
	
	/**
	 * The caller owns this parent, so open leaves it undisposed.
	 */
	public WeightingDialog(Shell parent, int style, AttributeWeighting aw) {
		super(parent, style);
		this.aw = aw;
	}

	public void open() { 
		try {
			Shell parent = getParent();
			dialogShell = new Shell(parent, SWT.DIALOG_TRIM | SWT.APPLICATION_MODAL);
			FormLayout dialogShellLayout = new FormLayout();
			dialogShell.setLayout(dialogShellLayout);
			dialogShell.setText("Set weighting");
			{
				attrValList = new Text(dialogShell, SWT.MULTI | SWT.WRAP);
				FormData attrValListLData = new FormData();
				attrValListLData.width = 336;
				attrValListLData.height = 220;
				// A numerator of 0 attaches the widget to the left or top edge, and the last
				// argument is a pixel offset. Every widget here sits at a fixed position.
				attrValListLData.left =  new FormAttachment(0, 1000, 39);
				attrValListLData.top =  new FormAttachment(0, 1000, 11);
				attrValList.setLayoutData(attrValListLData);
				// This is a snapshot of the map's toString, refreshed only after a successful Add.
				attrValList.setText(aw.weightingMap.toString());
			}
			{
				valueBox = new Text(dialogShell, SWT.RIGHT);
				// Starts at 1.0, the same default that stripAttributes gives each attribute.
				valueBox.setText("1.0");
				FormData valueBoxLData = new FormData();
				valueBoxLData.width = 51;
				valueBoxLData.height = 25;
				valueBoxLData.left =  new FormAttachment(0, 1000, 242);
				valueBoxLData.top =  new FormAttachment(0, 1000, 244);
				valueBox.setLayoutData(valueBoxLData);
			}
			{
				attributeList = new Combo(dialogShell, SWT.NONE);
				FormData attributeListLData = new FormData();
				attributeListLData.width = 164;
				attributeListLData.height = 23;
				attributeListLData.left =  new FormAttachment(0, 1000, 39);
				attributeListLData.top =  new FormAttachment(0, 1000, 246);
				attributeList.setLayoutData(attributeListLData);
				// The combo is filled once from the map's keys when the dialog opens.
				Iterator<String> attributesIt = aw.weightingMap.keySet().iterator();
				while(attributesIt.hasNext()){
					attributeList.add(attributesIt.next());
				}
			}
			{
				okButton = new Button(dialogShell, SWT.PUSH | SWT.CENTER);
				okButton.setText("OK");
				FormData okButtonLData = new FormData();
				okButtonLData.width = 55;
				okButtonLData.height = 25;
				okButtonLData.left =  new FormAttachment(0, 1000, 326);
				okButtonLData.top =  new FormAttachment(0, 1000, 277);
				okButton.setLayoutData(okButtonLData);
				okButton.addSelectionListener(new SelectionAdapter() {
					public void widgetSelected(SelectionEvent evt) {
						//close dialog
						dialogShell.dispose();
					}
				});
			}
			{
				addButton = new Button(dialogShell, SWT.PUSH | SWT.CENTER);
				addButton.setText("Add");
				FormData addButtonLData = new FormData();
				addButtonLData.width = 55;
				addButtonLData.height = 25;
				addButtonLData.left =  new FormAttachment(0, 1000, 326);
				addButtonLData.top =  new FormAttachment(0, 1000, 244);
				addButton.setLayoutData(addButtonLData);
				addButton.addSelectionListener(new SelectionAdapter() {
					public void widgetSelected(SelectionEvent evt) {
						addButtonWidgetSelected(evt);
					}
				});
			}
			dialogShell.layout();
			dialogShell.pack();
			// Setting the size after pack replaces the packed size with a fixed 428 by 348.
			dialogShell.setSize(428, 348);
			// toDisplay converts the point (100, 100), relative to the parent, into screen
			// coordinates.
			dialogShell.setLocation(getParent().toDisplay(100, 100));
			dialogShell.open();
			Display display = dialogShell.getDisplay();
			// open returns only after the dialog shell is disposed, either by OK or by closing the
			// window.
			while (!dialogShell.isDisposed()) {
				if (!display.readAndDispatch()) display.sleep();
			}
			// Only a parent this dialog created for itself is disposed here.
			if (ownParent) parent.dispose();
		} catch (Exception e) {
				e.printStackTrace();
		}
	}
	
	private void addButtonWidgetSelected(SelectionEvent evt) {
		System.out.println("addButton.widgetSelected, event=" + evt);
		//nothing to add while no attribute is selected
		if (attributeList.getSelectionIndex() < 0) {
			return;
		}
		//add the attribute and value to main attribute list; a value that is no number adds nothing
		double weight;
		try {
			weight = Double.parseDouble(this.valueBox.getText());
		} catch (NumberFormatException e) {
			return;
		}
		// setWeight puts into a HashMap, so an existing weight for this attribute is replaced.
		aw.setWeight(attributeList.getItem(attributeList.getSelectionIndex()), weight);
		attrValList.setText(aw.weightingMap.toString());
	}
	
}
