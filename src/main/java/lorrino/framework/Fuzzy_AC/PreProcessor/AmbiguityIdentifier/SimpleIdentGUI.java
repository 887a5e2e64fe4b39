/*
 * Shows a modal SWT dialog that lists the requirements read from a text file and lets the user
 * mark the ambiguous ones. open builds the widgets, fills the list through Display, then runs the
 * event loop until the dialog is disposed, so the caller waits meanwhile. Select All, Deselect All
 * and the CMS case button only change the list selection. OK is the only path that hands the
 * chosen requirements to the shared SimpleIdentifier through AddAmbiguity.
 */
package lorrino.framework.Fuzzy_AC.PreProcessor.AmbiguityIdentifier;

import java.io.BufferedReader;
import java.io.FileReader;
import java.util.Iterator;
import java.util.Vector;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Dialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.List;
import org.eclipse.swt.widgets.Shell;

public class SimpleIdentGUI extends Dialog {

	private Shell dialogShell;
	private Button OKButton;
	private List ReqsList;
	private Button CMS_Case_Button;
	private Button SelectButton;
	private Button DeselectButton;
	private String MyFileHandle;
	private SimpleIdentifier MyIdentifier;

	/**
	 * The identifier receives the selections when OK is pressed, and FileHandle is the path
	 * Display reads; no widget exists until open is called.
	 */
	public SimpleIdentGUI(Shell parent, int style, SimpleIdentifier TheIdentifier, String FileHandle) 
	{
		super(parent, style);
		MyFileHandle=FileHandle;
		MyIdentifier=TheIdentifier;
	}

	public void open() {
		try {
			Shell parent = getParent();
			dialogShell = new Shell(parent, SWT.DIALOG_TRIM | SWT.APPLICATION_MODAL);
			// With a null layout every widget sits at its fixed setBounds pixels, and the fixed
			// 952 by 634 size replaces whatever pack computed.
			dialogShell.setLayout(null);
			dialogShell.layout();
			dialogShell.pack();
			dialogShell.setSize(952, 634);
			dialogShell.setText("Select requirements containing ambiguitiy");
			{
				OKButton = new Button(dialogShell, SWT.PUSH | SWT.CENTER);
				OKButton.setText("OK");
				OKButton.setBounds(845, 576, 99, 29);
				OKButton.addSelectionListener(new SelectionAdapter() {
					public void widgetSelected(SelectionEvent evt) {
						OKButtonWidgetSelected(evt);
					}
				});
			}
			{
				ReqsList = new List(dialogShell, SWT.H_SCROLL | SWT.V_SCROLL | SWT.MULTI);
				ReqsList.setBounds(3, 3, 941, 529);
				// Must run after ReqsList is created; a read failure shows a warning but the
				// dialog still opens with whatever items were added.
				Display();
			}
			{
				DeselectButton = new Button(dialogShell, SWT.PUSH | SWT.CENTER);
				DeselectButton.setText("Deselect All");
				DeselectButton.setBounds(832, 536, 112, 30);
				DeselectButton.addSelectionListener(new SelectionAdapter() {
					public void widgetSelected(SelectionEvent evt) {
						DeselectButtonWidgetSelected(evt);
					}
				});
			}
			{
				SelectButton = new Button(dialogShell, SWT.PUSH | SWT.CENTER);
				SelectButton.setText("Select All");
				SelectButton.setBounds(723, 536, 107, 30);
				SelectButton.addSelectionListener(new SelectionAdapter() {
					public void widgetSelected(SelectionEvent evt) {
						SelectButtonWidgetSelected(evt);
					}
				});
			}
			{
				CMS_Case_Button = new Button(dialogShell, SWT.PUSH | SWT.CENTER);
				CMS_Case_Button.setText("CMS Case Requirements");
				CMS_Case_Button.setBounds(2, 535, 177, 30);
				CMS_Case_Button.addSelectionListener(new SelectionAdapter() {
					public void widgetSelected(SelectionEvent evt) {
						CMS_Case_ButtonWidgetSelected(evt);
					}
				});
			}
			dialogShell.setLocation(getParent().toDisplay(100, 100));
			dialogShell.open();
			Display display = dialogShell.getDisplay();
			// Blocks here, pumping events, until the shell is disposed by OK's close or the
			// window's own close button; only then does open return to FindAmbiguities.
			while (!dialogShell.isDisposed()) {
				if (!display.readAndDispatch())
					display.sleep();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void OKButtonWidgetSelected(SelectionEvent evt) {
		// Blank entries are the separators Display inserts, so they are skipped. If only
		// separators are selected the length is non-zero and the dialog closes with nothing added;
		// with no selection at all it warns and stays open.
		String[] SelectedReqs=ReqsList.getSelection();
		for(int i=0;i<SelectedReqs.length;i++)
		{
			if(!SelectedReqs[i].equals(""))
			{
				MyIdentifier.AddAmbiguity(SelectedReqs[i]);
			}
		}
		if(SelectedReqs.length==0)
		{
			
			System.out.println("Illegal: No requirements have been selected as being ambiguous");
			MessageDialog.openWarning(dialogShell, "Warning", "Illegal: No requirements have been selected as being ambiguous");			
		}
		else
		{
			dialogShell.close();
		}
	}

	private void SelectButtonWidgetSelected(SelectionEvent evt) {
		ReqsList.selectAll();
	}

	private void DeselectButtonWidgetSelected(SelectionEvent evt) {
		ReqsList.deselectAll();
	}

	/**
	 * Fills the list with the requirements of the file; blank lines separate requirements
	 */
	private void Display()
	{
		// Lines are joined with single spaces until a blank line, so lines "A", "B", "", "C" give
		// items "A B", "", "C". Each blank line adds the current text plus an empty separator
		// item, so two blank lines in a row also add an empty item.
		boolean FirstLineOfReq=true;
		try (BufferedReader Original = new BufferedReader(new FileReader(MyFileHandle)))
		{
			String CurrentReq="";
			while(Original.ready())
			{
				String Nextline;
				Nextline=Original.readLine();
				if(Nextline.equals("")==false&&Original.ready()==true)
				{
					if(FirstLineOfReq==true)
					{
						CurrentReq=CurrentReq.concat(Nextline);
						FirstLineOfReq=false;
					}
					else
					{
						CurrentReq=CurrentReq.concat(" "+Nextline);						
					}			
				}
				else if(Nextline.equals("")==false&Original.ready()==false)
				{//Last requirement
					if(FirstLineOfReq==true)
					{
						CurrentReq=CurrentReq.concat(Nextline);
						FirstLineOfReq=false;
					}
					else
					{
						CurrentReq=CurrentReq.concat(" "+Nextline);
					}
					ReqsList.add(CurrentReq);
				}
				else //Requirement complete
				{
					ReqsList.add(CurrentReq);
					ReqsList.add("");
					CurrentReq="";
					FirstLineOfReq=true;
				}
			}
		}
		catch(Exception e)
		{
			System.out.println("Fatal: Tried to read a requirement file that does not exist");
			MessageDialog.openWarning(dialogShell, "Warning", "Fatal: Tried to read a requirement file that does not exist");			
		}
	}
	
	private void CMS_Case_ButtonWidgetSelected(SelectionEvent evt) {
		// Matches each item against five fixed sentences by exact equality, trailing spaces
		// included, so a sentence matches only if Display joined it into exactly that text.
		// Matches are added to the current selection, which is not cleared first.
		String[] Reqs=ReqsList.getItems();
		Vector<Integer> Indexes=new Vector<Integer>();
		for(int i=0;i<Reqs.length;i++)
		{
			if(Reqs[i].equals("Animals, for instance police dogs, are also used as resources in some situations. "))
			{
				Indexes.add(new Integer(i));
			}
			else if(Reqs[i].equals("The workers are expected to report on the success or failure in carrying out the missions. "))
			{
				Indexes.add(new Integer(i));
			}
			else if(Reqs[i].equals("facilitating the rescue mission carried out by the police by providing them with detailed information on the location of the crash;"))
			{
				Indexes.add(new Integer(i));
			}
			else if(Reqs[i].equals("managing the dispatch of ambulances or other alternate emergency vehicles to transport victims from the crisis scene to hospitals;"))
			{
				Indexes.add(new Integer(i));
			}
			else if(Reqs[i].equals("managing the use of tow trucks to remove obstacles and damaged vehicles from the crisis scene."))
			{
				Indexes.add(new Integer(i));
			}
		}
		Iterator<Integer> IndexIt=Indexes.iterator();
		while(IndexIt.hasNext())
		{
			ReqsList.select(IndexIt.next().intValue());
		}
	}
}
