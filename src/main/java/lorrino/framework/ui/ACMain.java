/*
 * Swing front end that loads requirement text files, runs the framework on them and shows the
 * resulting feature tree, diagram and FeatureRDL text. Loading fills the requirements tab and the
 * list of file paths. Process reads the three number fields and the slider, runs ArborCraftRunner
 * on a worker thread, then builds the tree from the runner's Configuration and loads the RDL and
 * dot files it names. Update model turns the edited tree back into a Configuration and rewrites
 * those same two files. Process must finish first, because it supplies config, dotLoc and rdlLoc;
 * Update model stays disabled until then.
 */
package lorrino.framework.ui;

import idot.DotDisplay;
import idot.iDot;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.SequenceInputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JEditorPane;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSlider;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.SwingWorker;
import javax.swing.UIManager;
import javax.swing.filechooser.FileFilter;
import javax.swing.tree.DefaultMutableTreeNode;

import lorrino.framework.ArborCraftRunner;
import lorrino.framework.Configuration;
import lorrino.framework.clustering.Cluster;
import lorrino.framework.generator.rdl.FeatureRDLCreator;

/**
 * One panel serves as the listener for every button and menu item, and actionPerformed tells them
 * apart by comparing the event source with each field.
 */
public class ACMain extends JPanel implements ActionListener {

	 JButton openButton, processButton, saveButton;
	 JScrollPane reqScroll;
	 JCheckBox userNaming;
	 JTextField sentences, levels, thresh, fileText;
	 JLabel sentenceLabel, levelsLabel, threshLabel, fileLabel, percentageLabel;
	 JSlider percentageSlider;
	 JEditorPane rdlPane, reqPane;
	 DotDisplay imPanel;
	 
	 JMenu fileMenu;
	 JMenuItem loadItem, saveItem, exitItem;
	 
	 JLabel logoLabel;
	 
	 iDot idot;
	 JFileChooser fc;
	 JTabbedPane tabbedPane;
	 JScrollPane rdlScroll;
	 
	 /**
	  * Absolute path of the last file loaded or saved; the save dialog starts on it when it is
	  * set.
	  */
	 String filename;
	 
	 DynamicTree treePanel;
	 JScrollPane treeScroll;
	 JButton addButton, removeButton;
	 /**
	  * Suffix for nodes created by Add. It starts at 1, rises by one per click and is never reset,
	  * giving "New Node 1", "New Node 2" and so on.
	  */
	 int newNodeSuffix;
	 
	 JButton configSaveButton;
	 
	 Configuration config;
	 /**
	  * Paths reported by the last Process run; Update model overwrites these same files.
	  */
	 String dotLoc, rdlLoc;
	 
	 JPanel treeEditor;
	 
	 JPanel contentPane;
	 
	 int featureCount;
	 
	 /**
	  * Paths from the last confirmed load, handed to runAC; each new load replaces the whole list.
	  */
	 ArrayList<String> filenames;

	 
     class TxtFilter extends FileFilter {

		@Override
		public boolean accept(File f) {
			// Directories are accepted so the user can move through folders; the extension test
			// ignores case, so "REQ.TXT" is listed too.
			if (f.isDirectory() || f.getName().toLowerCase().endsWith(".txt")) {
				return true;
			}
			return false;
		}
		
		@Override
		public String getDescription() {
			return "TXT files";
		}
    	
    }
     
	 public ACMain() {
		 // Only the counters are set here; the widgets exist only after createContentPane has run.
		 super();
		 featureCount = 0;
		 newNodeSuffix = 1;
	 }
	
	 /**
	  * Builds the left column of inputs and the four tabs, and stores each widget in a field that
	  * actionPerformed reads later.
	  */
	 public Container createContentPane() {
	
		 filename = "";
		 
		 // Create the top-level container with a BorderLayout
		 contentPane = new JPanel(new BorderLayout(10,10));

		 // Create the tabbed pane and all of its tabs
		 tabbedPane = new JTabbedPane();
		 
		 // Create the Requirements tab
		 reqPane = new JEditorPane();
		 reqPane.setMargin(new Insets(5, 5, 5, 5));
		 reqPane.setEditable(true);	
		 reqPane.setFont(new Font("Dialog", Font.PLAIN, 14));
		 
		 // The feature tree edit and update buttons
		 treeEditor = new JPanel(new BorderLayout());
		 treePanel = new DynamicTree();
		 treePanel.setFont(new Font("Dialog", Font.PLAIN, 14));
		 treeEditor.add(treePanel, BorderLayout.CENTER);
		 
		 // The Add Feature button
		 addButton = new JButton("Add");
		 addButton.setFont(new Font("Dialog", Font.PLAIN, 14));
		 addButton.addActionListener(this);
		 
		 // The Remove Feature button
		 removeButton = new JButton("Remove");
		 removeButton.setFont(new Font("Dialog", Font.PLAIN, 14));
		 removeButton.addActionListener(this);
		 
		 // The Update Feature Model button
		 configSaveButton = new JButton("Update model");
		 configSaveButton.setFont(new Font("Dialog", Font.BOLD, 14));
		 configSaveButton.addActionListener(this);
		 
		 // Add the panel with the buttons
		 JPanel addPanel = new JPanel(new GridLayout(0,3));
		 addPanel.add(addButton);
		 addPanel.add(removeButton);
		 addPanel.add(configSaveButton);
		 
		 treeEditor.add(addPanel,BorderLayout.SOUTH);
		 		 
		 // Create the FeatureRDL tab
		 rdlPane = new JEditorPane();
		 rdlPane.setMargin(new Insets(5, 5, 5, 5));
		 rdlPane.setEditable(false);
		 rdlPane.setFont(new Font("Dialog", Font.PLAIN, 14));
		 idot = new iDot();
		 imPanel = idot.display;
		 rdlScroll = new JScrollPane(rdlPane);
		 
		 reqScroll = new JScrollPane(reqPane);		 
		 tabbedPane.addTab("Requirements", reqScroll);
		 tabbedPane.addTab("Feature Tree", treeEditor);
		 tabbedPane.setFont(new Font("Dialog", Font.PLAIN, 16));
		 // Tree, diagram and RDL views and Update model start disabled; a completed Process run
		 // enables them.
		 treePanel.setEnabled(false);
		 configSaveButton.setEnabled(false);
		 tabbedPane.addTab("Feature Model", imPanel);
		 imPanel.setEnabled(false);
		 tabbedPane.addTab("FeatureRDL", rdlScroll);	
		 rdlScroll.setEnabled(false);
		 
		 
		 sentenceLabel = new JLabel("No. of sentences: ");
		 sentenceLabel.setFont(new Font("Dialog", Font.PLAIN, 14));
		 
		 // The default of 0 matters: Process passes -3 to runAC in place of any count that is not
		 // above zero.
		 sentences = new JTextField("0", 4);
		 sentences.setFont(new Font("Dialog", Font.PLAIN, 14));
		 sentences.setEditable(true);
		 sentences.setMaximumSize(new Dimension(600,20));
		 
		 levelsLabel = new JLabel("No. of levels: ");
		 levelsLabel.setFont(new Font("Dialog", Font.PLAIN, 14));
		 levels = new JTextField("20", 4);
		 levels.setFont(new Font("Dialog", Font.PLAIN, 14));
		 levels.setEditable(true);
		 levels.setMaximumSize(new Dimension(600,20));
		 
		 threshLabel = new JLabel("Sim threshold: ");
		 threshLabel.setFont(new Font("Dialog", Font.PLAIN, 14));
		 thresh = new JTextField("0.0", 4);
		 thresh.setFont(new Font("Dialog", Font.PLAIN, 14));
		 thresh.setEditable(true);
		 thresh.setMaximumSize(new Dimension(600,20));
		 
		 percentageLabel = new JLabel("Mandatory %age: ");
		 percentageLabel.setFont(new Font("Dialog", Font.PLAIN, 14));
		 // The range runs from 0 to 100 and starts at 100; Process divides by 100.0, so 100
		 // becomes 1.0 and 35 becomes 0.35.
		 percentageSlider = new JSlider(JSlider.HORIZONTAL, 0, 100, 100);
		 percentageSlider.setMajorTickSpacing(50);
		 percentageSlider.setMinorTickSpacing(10);
		 percentageSlider.setPaintTicks(true);
		 percentageSlider.setPaintLabels(true);
		 
		 // The image is read from a path relative to the working directory, not from the classpath
		 // as createImageIcon does.
		 logoLabel = new JLabel(new ImageIcon("ArborCraft.png"));
		 userNaming = new JCheckBox("User Naming");
		 userNaming.setSelected(false);
		 
	     openButton = new JButton("Open file...");
	     openButton.addActionListener(this);
	        
	     processButton = new JButton("Process");
	     processButton.setFont(new Font("Dialog", Font.BOLD, 16));
	     processButton.addActionListener(this);
	        
	     JPanel sentencePanel = new JPanel();
	     sentencePanel.setLayout(new BoxLayout(sentencePanel, BoxLayout.LINE_AXIS));
	     sentencePanel.add(sentenceLabel);
	     sentencePanel.add(sentences);
	     
	     JPanel levelsPanel = new JPanel();
	     levelsPanel.setLayout(new BoxLayout(levelsPanel, BoxLayout.LINE_AXIS));
	     levelsPanel.add(levelsLabel);
	     levelsPanel.add(levels);
	     
	     JPanel threshPanel = new JPanel();
	     threshPanel.setLayout(new BoxLayout(threshPanel, BoxLayout.LINE_AXIS));
	     threshPanel.add(threshLabel);
	     threshPanel.add(thresh);
	     
	     JPanel percentPanel = new JPanel();
	     percentPanel.setLayout(new BoxLayout(percentPanel, BoxLayout.LINE_AXIS));
	     percentPanel.add(percentageLabel);
	     percentPanel.add(percentageSlider);
	     
	     JPanel buttonPanel = new JPanel();
	     buttonPanel.setLayout(new BoxLayout(buttonPanel, BoxLayout.Y_AXIS));
	      
		 buttonPanel.add(logoLabel);
		 logoLabel.setAlignmentX(Component.CENTER_ALIGNMENT);
		 sentencePanel.setAlignmentX(Component.CENTER_ALIGNMENT);
	      buttonPanel.add(sentencePanel);
		 levelsPanel.setAlignmentX(Component.CENTER_ALIGNMENT);
	      buttonPanel.add(levelsPanel);
		 threshPanel.setAlignmentX(Component.CENTER_ALIGNMENT);
	      buttonPanel.add(threshPanel);
		 percentPanel.setAlignmentX(Component.CENTER_ALIGNMENT);
	      buttonPanel.add(percentPanel);
		 userNaming.setAlignmentX(Component.CENTER_ALIGNMENT);
	      buttonPanel.add(userNaming);
		 processButton.setAlignmentX(Component.CENTER_ALIGNMENT);
	      buttonPanel.add(processButton);
	 
	      // Finally, put the left side and the tab in place
	      contentPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
	      contentPane.add(buttonPanel, BorderLayout.LINE_START);
	      contentPane.add(tabbedPane, BorderLayout.CENTER);

	      return contentPane;
		 
	 }
	 
	 /**
	  * Cuts the text into 80-character pieces and ends each with a newline; the piece count is
	  * length/80 + 1. With 170 characters, wraps is 2, giving pieces 0-80, 80-160 and 160-170.
	  * With exactly 160, the third piece is empty, so the result ends with an extra blank line. An
	  * empty string gives a single "\n".
	  */
	 public String wrapReq(String req) {
		 String result = "";
		 int wraps = req.length()/80;
		 
		 for (int i=0; i<=wraps; i++) {
			 String next = (String) req.subSequence(80*i, Math.min(80*(i+1), req.length()));
			 result += next;
			 result += "\n";
		 }
		 System.out.println(result);
		 return result;
	 }
	 
	/**
	 * Walks the clusters depth first. Each child becomes a feature node under parent, labelled by
	 * the test below, and its own children come from config, so config must already be set. When
	 * the list is empty, parentCluster is a leaf and gets one non-feature node holding its
	 * requirement text.
	 */
	public void outputCluster(Cluster parentCluster, DefaultMutableTreeNode parent, ArrayList<Cluster> children) {
		if (children.size() != 0) {
			Iterator<Cluster> childrenIt = children.iterator();
			while (childrenIt.hasNext()) {
				Cluster child = childrenIt.next();
				DefaultMutableTreeNode childNode;
				// featureCount counts every cluster node added. It is only reset in the constructor,
				// so it keeps growing across Process runs.
				featureCount++;
				if(child.getName()=="")
					childNode = treePanel.addObject(parent, "Feature " + child.getID(), true);
				else
					childNode = treePanel.addObject(parent, child.getName(), true);
				
				outputCluster(child, childNode, config.getChildrenOf(child.getID()));
			}
		} else {
			// Leaf cluster: show its requirement text
			HashMap<Integer, String> reqMap = config.getReqMap();
			// The requirement text is looked up by the leaf cluster's ID in the configuration's
			// requirement map.
			String req = reqMap.get(parentCluster.getID());
			treePanel.addObject(parent, req.trim(), false);
		}
	}
	 
	/**
	 * Each cluster returned by getOrphans becomes a root node (parent null) and is expanded
	 * through outputCluster. The tree is not cleared here; Process clears it before the run.
	 */
	public void populateTree() {
		Iterator<Cluster> topFeaturesIt = config.getOrphans().iterator();
		
		while (topFeaturesIt.hasNext()) {
			Cluster top = topFeaturesIt.next();
			featureCount++;
			ArrayList<Cluster> children = config.getChildrenOf(top.getID());

			DefaultMutableTreeNode topNode;
			if(top.getName()=="")
				topNode = treePanel.addObject(null, "Feature " + top.getID(), true);
			else
				topNode = treePanel.addObject(null, top.getName(), true);
			
			outputCluster(top, topNode, children);
		}
	 }
	 
	 public JMenuBar createMenuBar() {
		 
		 JMenuBar menuBar = new JMenuBar();
		 fileMenu = new JMenu("File");
		 fileMenu.setFont(new Font("Dialog", Font.PLAIN, 14));
		 menuBar.add(fileMenu);

		 loadItem = new JMenuItem("Load requirements file...");
		 loadItem.setFont(new Font("Dialog", Font.PLAIN, 14));
		 saveItem = new JMenuItem("Save requirements file...");
		 saveItem.setFont(new Font("Dialog", Font.PLAIN, 14));
		 exitItem = new JMenuItem("Exit");
		 exitItem.setFont(new Font("Dialog", Font.PLAIN, 14));
		 
		 fileMenu.add(loadItem);
		 fileMenu.add(saveItem);
		 fileMenu.add(exitItem);
		 
		 loadItem.addActionListener(this);
		 saveItem.addActionListener(this);
		 exitItem.addActionListener(this);
		 
		 return menuBar;
		 
	 }
	 
	 @Override
	 public void actionPerformed(ActionEvent e) {
		
		// The chooser allows several files at once, and their contents end up shown back to back.
		if (e.getSource() == loadItem) {
			
		    fc = new JFileChooser(".");
		    fc.setMultiSelectionEnabled(true);
		    fc.setFileFilter(new TxtFilter());
		
		    int returnVal = fc.showOpenDialog(this);
		    if (returnVal == JFileChooser.APPROVE_OPTION) {
		    	// The file list is rebuilt on every confirmed load, so Process only ever sees the
		    	// latest selection; a cancelled dialog keeps the list and the text.
		    	filenames = new ArrayList<String>();
		    	File [] fileList = fc.getSelectedFiles();
		    	Vector<FileInputStream> streams = new Vector<FileInputStream>();
		        for(int i=0; i < fileList.length; i++){
		            File file = fileList[i];
		            // After the loop, filename holds the path of the last selected file.
		            filename = file.getAbsolutePath();
		            filenames.add(filename);
		            try {
		            	FileInputStream fin = new FileInputStream(file.getAbsolutePath());
		            	streams.add(fin);
		            } catch (Exception ex) {
		            	// A file that cannot be opened is only printed. Its path stays in
		            	// filenames, but its text is missing from the pane.
		            	System.out.println(ex);
		            }
		        }
		        
		        // Show all selected files one after another
		        try {
		        	// SequenceInputStream reads the streams in order, so the files are joined in
		        	// the order they were selected. read replaces whatever the pane held before.
		        	SequenceInputStream sis = new SequenceInputStream(streams.elements());
		        	reqPane.read(sis, null);
		        } catch (IOException ioe) {
		        	System.out.println(ioe);
		        }
		        tabbedPane.setSelectedComponent(reqScroll);
		        repaint();
		    }
		} else if (e.getSource() == processButton) {
			// The button is renamed and disabled before any work starts, so it cannot be pressed
			// again while a run is active; processFailed and done() give it back.
			processButton.setText("Working...");
			processButton.setEnabled(false);
			this.contentPane.revalidate();
			this.contentPane.repaint();
			processButton.revalidate();
			processButton.repaint();
			
			// Clearing first keeps the last run's nodes out of the new tree.
			treePanel.clear();
			
			// Run the framework
			ArborCraftRunner acr = new ArborCraftRunner();
			int sent, levelsNum;
			double threshold;
			// The three fields must hold plain numbers; otherwise the user is told and nothing
			// runs.
			try {
				sent = Integer.parseInt(sentences.getText());
				levelsNum = Integer.parseInt(levels.getText());
				threshold = Double.parseDouble(thresh.getText());
			} catch (NumberFormatException ex) {
				processFailed(ex);
				return;
			}
			// Turns the slider's percentage into a fraction for runAC.
			double percent = (percentageSlider.getValue() / 100.0);
			// The run goes on a worker thread, so the window stays live and shows 'Working...';
			// done() then shows the results on the event thread.
			new SwingWorker<Void, Void>() {
				@Override
				protected Void doInBackground() {
					// A positive count is passed as it is; zero or a negative entry is replaced by
					// -3.
					if (sent > 0) {
						acr.runAC(filenames, sent, 
								userNaming.isSelected(), levelsNum, threshold, 
								percent, "", false);
					} else {
						acr.runAC(filenames, 
								-3, userNaming.isSelected(), 
								levelsNum, threshold, percent, "", false);				
					}
					return null;
				}

				@Override
				protected void done() {
					try {
						get();
						// config must be assigned before populateTree, which reads it through
						// getOrphans, getChildrenOf and getReqMap.
						config = acr.getConfig();			
						populateTree();
			
						// Find the RDL 			
						rdlLoc = acr.getRDLLocation();
			
						// Load the RDL 
						try (InputStream fin = new FileInputStream(rdlLoc)) {
							rdlPane.read(fin, null);
						} catch (Exception ex) {
							// A failed read leaves the error text in the pane instead of ending
							// the run, so the tree and diagram still appear.
							rdlPane.setText("The FeatureRDL file could not be read: " + ex);
						}
		     
					     // Ensure that we can now look at everything correctly
						treePanel.setEnabled(true);
						configSaveButton.setEnabled(true);
					    rdlScroll.setEnabled(true);
					    imPanel.setEnabled(true);
						tabbedPane.setSelectedComponent(treeEditor);
			
					     // Re-enable the processing button
						processButton.setText("Process");
						processButton.setEnabled(true);
						processButton.repaint();
		    
					    // Find and render the dot file for the diagram
						dotLoc = acr.getDotLocation();
						System.out.println(dotLoc);
					    // The diagram is rendered from the dot file the runner wrote.
					    File dotFile = new File(dotLoc);
					    idot.loadFile(dotFile);
					    imPanel.repaint();
					} catch (Exception ex) {
						processFailed(ex);
					}
				}
			}.execute();
		} else if(e.getSource() == saveItem) {
			JFileChooser savefc = new JFileChooser();
		    savefc.setFileFilter(new TxtFilter());
		    if (filename!= "")
		    	savefc.setSelectedFile(new File(filename));
		    
		    int returnVal = savefc.showSaveDialog(this);

			if (returnVal == JFileChooser.APPROVE_OPTION) {
			    File file = savefc.getSelectedFile();
			    // The file is created when it does not exist yet; a failure here is only printed,
			    // and the write below then reports its own error in a dialog.
			    if (!file.exists()) {
			    	try {
			    		file.createNewFile();
			    	} catch(Exception ex) {
			    		System.out.println(ex);
			    	}
			    }
			    filename = file.getAbsolutePath();    

				// FileWriter without append truncates the file, so the pane's text replaces the
				// whole file.
				try (BufferedWriter out = new BufferedWriter(new FileWriter(filename))) {
		        	reqPane.write(out);
		        } catch (Exception ex) {
		        	JOptionPane.showMessageDialog(this, "The file could not be saved: " + ex);
		        }
			} 
			
		} else if (e.getSource() == exitItem) {
			System.exit(0);			
		} else if (e.getSource() == addButton) {
			// The suffix is used and then incremented, so the first click adds "New Node 1".
			treePanel.addObject("New Node " + newNodeSuffix++);
		} else if (e.getSource() == removeButton) {
			treePanel.removeCurrentNode();
		} else if (e.getSource() == configSaveButton) {
			// Rebuilds a Configuration from the tree as the user edited it, then overwrites the
			// dot file at dotLoc and reloads the diagram from it.
			TreeToConfigConverter ttcc = new TreeToConfigConverter();
			Configuration newConfig = ttcc.convert(treePanel.treeModel);
			newConfig.printConfig(dotLoc);
			File dotFile = new File(dotLoc);
			idot.loadFile(dotFile);
		    imPanel.repaint();
		    
		    // Create the FeatureRDL
			FeatureRDLCreator frdlc = new FeatureRDLCreator(newConfig);
			frdlc.outputCoreRDL(rdlLoc);
			
			// Load the FeatureRDL
			try (InputStream fin = new FileInputStream(rdlLoc)) {
				rdlPane.read(fin, null);
			} catch (Exception ex) {
				rdlPane.setText("The FeatureRDL file could not be read: " + ex);
			}
			
			// Go to the diagram tab
			tabbedPane.setSelectedComponent(imPanel);			
		}
	 }
	 
	 /** Tells the user why Process stopped and gives the button back. */
	 void processFailed(Exception ex) {
		 // Errors from the worker arrive wrapped, so their cause is shown. A NumberFormatException
		 // from the number fields has no cause and is shown as it is.
		 JOptionPane.showMessageDialog(this, "Process failed: " + (ex.getCause() != null ? ex.getCause() : ex));
		 processButton.setText("Process");
		 processButton.setEnabled(true);
	 }
	 
	 /** Returns an ImageIcon, or null if the path was invalid. */
	 protected static ImageIcon createImageIcon(String path) {
		 // getResource resolves a path that does not start with "/" relative to this class's
		 // package.
		 URL imgURL = ACMain.class.getResource(path);
		 if (imgURL != null) {
	            return new ImageIcon(imgURL);
		 } else {
			 System.err.println("Couldn't find file: " + path);
			 return null;
		 }
	 }
	 
	 /**
      * Create the GUI and show it. For thread safety,
      * this method should be invoked from the
      * event dispatch thread.
      */
	 private static void createAndShowGUI() {
        //Create and set up the window.
        JFrame frame = new JFrame("ArborCraft");
        // Closing the window ends the JVM, the same as the Exit menu item.
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

        //Create and set up the content pane.
        ACMain acm = new ACMain();
        // The content pane is built before the menu bar. Both register this panel as the listener
        // for their components.
        frame.add(acm.createContentPane());
        frame.setJMenuBar(acm.createMenuBar());

        //Display the window.
        frame.pack();
        // setSize after pack replaces the packed size with a fixed 800 by 600.
        frame.setSize(800, 600);
        frame.setLocation(50,50);
        frame.setVisible(true);
    }
	 
	 public static void main(String[] args) {
        //Schedule a job for the event-dispatching thread:
        //creating and showing this application's GUI.
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
            	try {
            		// The look and feel is set before any component is created, so every widget
            		// uses it. If setting it fails, Swing's default stays in place.
            		UIManager.setLookAndFeel(
            				UIManager.getSystemLookAndFeelClassName());
            	} catch (Exception e) { 
            		System.out.println("Couldn't set system L&F"); 
            	}
            		
                createAndShowGUI();
                }
            });
	}


}
