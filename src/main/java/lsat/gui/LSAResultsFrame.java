/*
 * Shows the results of an LSA run in a desktop internal frame: a term list on the west, a
 * two-by-two grid holding a source-chunk table, its text, a related-chunk table and its text, and
 * threshold controls across the top. The source class box picks which chunks fill the source
 * table. A single click on a source row shows its text. A double click asks theResults for related
 * chunks, using the spinner threshold and the related class box, and fills the related table.
 * "Find unsourced" runs a separate query with the threshold and the related-chunk count. Every
 * handler queries the shared theResults and installs a fresh ChunkViewTableModel, after which
 * setTableWidths must run again.
 */
package lsat.gui;

import java.awt.Color;
import java.awt.Dimension;
import java.util.ArrayList;

import javax.swing.DefaultComboBoxModel;
import javax.swing.SpinnerNumberModel;

import lsat.lsa.LSAResults;
import lsat.lsa.Term;
import lsat.structures.DocumentClass;
import lsat.structures.Project;

/**
 * Window for viewing LSA results. Contains a {@link TermListModel} as a term list, and viewers for chunks associated with the terms.
 * @see ChunkViewTableModel
 */
public class LSAResultsFrame extends javax.swing.JInternalFrame {

    /**
     * Every query behind both tables and both text areas goes through this object; it is set once
     * in the constructor.
     */
    private LSAResults theResults;
    private Project theProject;

    //Models underpinning tables/lists
    private TermListModel termModel;

    /** Creates the results window */
    public LSAResultsFrame(LSAResults theResults, Project theProject) {
        // Must run first, because it creates every widget that the following lines configure;
        // before this call those fields are still null.
        initComponents();

        //Initialize model variables
        this.theResults = theResults;
        this.theProject = theProject;
        // The one term model, shared by the term list, the two sort buttons and term highlighting,
        // so a sort shows up directly in the list.
        termModel = new TermListModel(this.theResults);

        //Initialize spinner
        SpinnerNumberModel numModel = new SpinnerNumberModel(0d, -1d, 1d, 0.05d);
        jSpinnerThreshold.setModel(numModel);

        //Initialize tables
        ChunkViewTableModel sourceTableModel = new ChunkViewTableModel(theResults.getChunksBelongingToClass(-1));
        sourceTable.setModel(sourceTableModel);
        // JTable picks a default renderer by column class, so these two renderers apply to every
        // column whose model reports Color or HighLightStruct as its class.
        sourceTable.setDefaultRenderer(Color.class, new ColorRenderer(true));
        sourceTable.setDefaultRenderer(HighLightStruct.class, new HighLightRenderer(true));

        // The related table stays empty until a source chunk is double-clicked, "Find unsourced"
        // is pressed or a related class is chosen.
        ChunkViewTableModel relatedTableModel = new ChunkViewTableModel(new ArrayList<ChunkAnalysisStruct>());
        relatedTable.setModel(relatedTableModel);
        relatedTable.setDefaultRenderer(Color.class, new ColorRenderer(true));
        relatedTable.setDefaultRenderer(HighLightStruct.class, new HighLightRenderer(true));

        // Must follow the setModel calls: installing a model rebuilds the table's columns and
        // drops any widths set earlier.
        setTableWidths();

        // pack() in initComponents has already sized the frame, so this is the packed size. Half
        // its height becomes the source scroll pane's preferred height; the zero width leaves the
        // width to the layout.
        Dimension currentSize = getSize();
        jScrollPaneNorthWest.setPreferredSize(new Dimension(0, (int) (currentSize.getHeight() / 2)));


        //Initialize lists
        termList.setModel(termModel);

        //Initialize document class combo boxes
        DefaultComboBoxModel classComboBoxModelSource = new DefaultComboBoxModel();
        // Both boxes list "All" at index 0 and then each document class in collection order, so
        // index k > 0 names the k-th class. The handlers depend on that offset.
        DefaultComboBoxModel classComboBoxModelEquivalence = new DefaultComboBoxModel();
        classComboBoxModelSource.addElement("All");
        classComboBoxModelEquivalence.addElement("All");
        for (DocumentClass dc : theProject.getDocumentClassCollection()) {
            classComboBoxModelSource.addElement(dc.getDescription());
            classComboBoxModelEquivalence.addElement(dc.getDescription());
        }
        sourceBox.setModel(classComboBoxModelSource);
        equivalenceBox.setModel(classComboBoxModelEquivalence);

    }

    /**
     * Resets the column widths after a table's model has been replaced. It needs at least three
     * columns in each model, because column 2 is read by index. The first two columns get a
     * 30-pixel minimum and the third a large preferred width, so the third column takes most of
     * the spare space.
     */
    private void setTableWidths() {
        sourceTable.getColumnModel().getColumn(0).setMinWidth(30);
        sourceTable.getColumnModel().getColumn(1).setMinWidth(30);
        sourceTable.getColumnModel().getColumn(2).setPreferredWidth(1000);
        relatedTable.getColumnModel().getColumn(0).setMinWidth(30);
        relatedTable.getColumnModel().getColumn(1).setMinWidth(30);
        relatedTable.getColumnModel().getColumn(2).setPreferredWidth(1000);
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {

        // Builds the widget tree in one pass: the threshold bar goes NORTH, and the centre panel
        // holds the term list WEST and the chunk grid CENTER.
        jPanelThreshold = new javax.swing.JPanel();
        jPanelThresholdEast = new javax.swing.JPanel();
        jLabelSpinner = new javax.swing.JLabel();
        jSpinnerThreshold = new javax.swing.JSpinner();
        relatedChunksLabel = new javax.swing.JLabel();
        relatedChunksField = new javax.swing.JTextField();
        findUnsourcedButton = new javax.swing.JButton();
        jPanelCenterPanel = new javax.swing.JPanel();
        jPanelChunks = new javax.swing.JPanel();
        jPanelNorthWest = new javax.swing.JPanel();
        jScrollPaneNorthWest = new javax.swing.JScrollPane();
        sourceTable = new javax.swing.JTable();
        jPanelClassSelectorNorth = new javax.swing.JPanel();
        sourceClassLabel = new javax.swing.JLabel();
        sourceBox = new javax.swing.JComboBox();
        jPanelNorthEast = new javax.swing.JPanel();
        jScrollPaneNorthEast = new javax.swing.JScrollPane();
        sourceArea = new javax.swing.JTextArea();
        jPanelSouthWest = new javax.swing.JPanel();
        jPanelClassSelectorSouth = new javax.swing.JPanel();
        sortedByRelatednessToggleButton = new javax.swing.JToggleButton();
        relatedClassLabel = new javax.swing.JLabel();
        equivalenceBox = new javax.swing.JComboBox();
        jScrollPaneSouthWest = new javax.swing.JScrollPane();
        relatedTable = new javax.swing.JTable();
        jPanelSouthEast = new javax.swing.JPanel();
        jScrollPaneSouthEast = new javax.swing.JScrollPane();
        equivalenceArea = new javax.swing.JTextArea();
        jPanelTerms = new javax.swing.JPanel();
        jScrollPaneTerms = new javax.swing.JScrollPane();
        termList = new javax.swing.JList();
        termListButtonPanel = new javax.swing.JPanel();
        sortFreqButton = new javax.swing.JButton();
        sortCorpusButton = new javax.swing.JButton();

        setClosable(true);
        // Closing the frame disposes of it rather than hiding it, so a closed results window
        // cannot be shown again.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setIconifiable(true);
        setMaximizable(true);
        setResizable(true);
        setTitle("LSA Results");
        setVisible(true);

        jPanelThreshold.setLayout(new java.awt.BorderLayout());

        jLabelSpinner.setText("Threshold");
        jPanelThresholdEast.add(jLabelSpinner);

        jSpinnerThreshold.setPreferredSize(new java.awt.Dimension(80, 20));
        jPanelThresholdEast.add(jSpinnerThreshold);

        relatedChunksLabel.setText("# Related Chunks");
        jPanelThresholdEast.add(relatedChunksLabel);

        // Starts at "0", the same count that findUnsourcedButtonActionPerformed falls back to when
        // the field cannot be parsed.
        relatedChunksField.setText("0");
        relatedChunksField.setMinimumSize(new java.awt.Dimension(50, 19));
        relatedChunksField.setPreferredSize(new java.awt.Dimension(50, 19));
        jPanelThresholdEast.add(relatedChunksField);

        findUnsourcedButton.setText("Find unsourced");
        findUnsourcedButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                findUnsourcedButtonActionPerformed(evt);
            }
        });
        jPanelThresholdEast.add(findUnsourcedButton);

        jPanelThreshold.add(jPanelThresholdEast, java.awt.BorderLayout.EAST);

        getContentPane().add(jPanelThreshold, java.awt.BorderLayout.NORTH);

        jPanelCenterPanel.setLayout(new java.awt.BorderLayout());

        // Grid cells fill row by row in add order: source table, source content, related table,
        // related content, so north-west, north-east, south-west and south-east.
        jPanelChunks.setLayout(new java.awt.GridLayout(2, 2));

        jPanelNorthWest.setLayout(new java.awt.BorderLayout());

        jPanelNorthWest.setBorder(javax.swing.BorderFactory.createTitledBorder("Source"));
        jScrollPaneNorthWest.setVerticalScrollBarPolicy(javax.swing.ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);

        // Four-column placeholder model that the constructor replaces with a ChunkViewTableModel;
        // only its column count matters until then.
        sourceTable.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null}
            },
            new String [] {
                "Title 1", "Title 2", "Title 3", "Title 4"
            }
        ));
        // Every click, single or double, lands in sourceTableMouseClicked, which uses the click
        // count to choose how much work to do.
        sourceTable.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                sourceTableMouseClicked(evt);
            }
        });

        jScrollPaneNorthWest.setViewportView(sourceTable);

        jPanelNorthWest.add(jScrollPaneNorthWest, java.awt.BorderLayout.CENTER);

        jPanelClassSelectorNorth.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT));

        sourceClassLabel.setText("Source class");
        jPanelClassSelectorNorth.add(sourceClassLabel);

        sourceBox.setPreferredSize(new java.awt.Dimension(100, 24));
        sourceBox.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                sourceBoxItemStateChanged(evt);
            }
        });
        // Changing the selection fires this action listener, and that is what reloads the source
        // table.
        sourceBox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                sourceBoxActionPerformed(evt);
            }
        });
        jPanelClassSelectorNorth.add(sourceBox);

        jPanelNorthWest.add(jPanelClassSelectorNorth, java.awt.BorderLayout.NORTH);

        jPanelChunks.add(jPanelNorthWest);

        jPanelNorthEast.setLayout(new java.awt.BorderLayout());

        jPanelNorthEast.setBorder(javax.swing.BorderFactory.createTitledBorder("Source chunk content"));
        // With horizontal scrolling turned off and line wrap on below, long chunk text wraps to
        // the pane width instead of running off to the side.
        jScrollPaneNorthEast.setHorizontalScrollBarPolicy(javax.swing.ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
        jScrollPaneNorthEast.setVerticalScrollBarPolicy(javax.swing.ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);

        sourceArea.setLineWrap(true);
        sourceArea.setWrapStyleWord(true);
        jScrollPaneNorthEast.setViewportView(sourceArea);

        jPanelNorthEast.add(jScrollPaneNorthEast, java.awt.BorderLayout.CENTER);

        jPanelChunks.add(jPanelNorthEast);

        jPanelSouthWest.setLayout(new java.awt.BorderLayout());

        jPanelSouthWest.setBorder(javax.swing.BorderFactory.createTitledBorder("Related"));
        jPanelClassSelectorSouth.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT));

        // Its selected state is read only when a source chunk is double-clicked while a specific
        // related class is chosen.
        sortedByRelatednessToggleButton.setText("Sorted By Relatedness");
        jPanelClassSelectorSouth.add(sortedByRelatednessToggleButton);

        relatedClassLabel.setText("Related Class");
        jPanelClassSelectorSouth.add(relatedClassLabel);

        equivalenceBox.setPreferredSize(new java.awt.Dimension(100, 24));
        // Choosing a related class reloads the related table straight away, replacing any
        // contributor or unsourced results it held.
        equivalenceBox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                equivalenceBoxActionPerformed(evt);
            }
        });
        equivalenceBox.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                equivalenceBoxMouseClicked(evt);
            }
        });
        jPanelClassSelectorSouth.add(equivalenceBox);

        jPanelSouthWest.add(jPanelClassSelectorSouth, java.awt.BorderLayout.NORTH);

        jScrollPaneSouthWest.setVerticalScrollBarPolicy(javax.swing.ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
        // The handler behind this listener does nothing.
        jScrollPaneSouthWest.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                jScrollPaneSouthWestMouseClicked(evt);
            }
        });

        // Placeholder with the same role as the source table's placeholder model.
        relatedTable.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null}
            },
            new String [] {
                "Title 1", "Title 2", "Title 3", "Title 4"
            }
        ));
        relatedTable.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                relatedTableMouseClicked(evt);
            }
        });

        jScrollPaneSouthWest.setViewportView(relatedTable);

        jPanelSouthWest.add(jScrollPaneSouthWest, java.awt.BorderLayout.CENTER);

        jPanelChunks.add(jPanelSouthWest);

        jPanelSouthEast.setLayout(new java.awt.BorderLayout());

        jPanelSouthEast.setBorder(javax.swing.BorderFactory.createTitledBorder("Related chunk content"));
        jScrollPaneSouthEast.setHorizontalScrollBarPolicy(javax.swing.ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
        jScrollPaneSouthEast.setVerticalScrollBarPolicy(javax.swing.ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);

        equivalenceArea.setLineWrap(true);
        equivalenceArea.setWrapStyleWord(true);
        jScrollPaneSouthEast.setViewportView(equivalenceArea);

        jPanelSouthEast.add(jScrollPaneSouthEast, java.awt.BorderLayout.CENTER);

        jPanelChunks.add(jPanelSouthEast);

        jPanelCenterPanel.add(jPanelChunks, java.awt.BorderLayout.CENTER);

        jPanelTerms.setLayout(new java.awt.BorderLayout());

        jPanelTerms.setBorder(javax.swing.BorderFactory.createTitledBorder("Term list"));
        // Only a double click acts on a term; see termListMouseClicked.
        termList.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                termListMouseClicked(evt);
            }
        });

        jScrollPaneTerms.setViewportView(termList);

        jPanelTerms.add(jScrollPaneTerms, java.awt.BorderLayout.CENTER);

        termListButtonPanel.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        sortFreqButton.setText("Sort by Frequency");
        sortFreqButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                sortFreqButtonActionPerformed(evt);
            }
        });
        termListButtonPanel.add(sortFreqButton);

        sortCorpusButton.setText("Sort by Log-Likelihood");
        sortCorpusButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                sortCorpusButtonActionPerformed(evt);
            }
        });
        termListButtonPanel.add(sortCorpusButton);

        jPanelTerms.add(termListButtonPanel, java.awt.BorderLayout.NORTH);

        jPanelCenterPanel.add(jPanelTerms, java.awt.BorderLayout.WEST);

        getContentPane().add(jPanelCenterPanel, java.awt.BorderLayout.CENTER);

        pack();
    }

    /**
     * Reads the threshold and related-chunk count, checks that a source row is selected and then
     * asks theResults for poorly sourced chunks for that row's chunk. The result replaces the
     * related table's model. If parsing fails, any value already read is kept, and the count stays
     * 0.
     */
    private void findUnsourcedButtonActionPerformed(java.awt.event.ActionEvent evt) {
        double threshold = 0d;
        int noRelatedChunks = 0;
        // An empty or non-numeric related-chunks field is reset to 0, so the field shows the count
        // the query runs with.
        try {
            // The spinner model holds a Double, so its string form always parses here; only the
            // text field can raise the exception.
            threshold = Double.valueOf(jSpinnerThreshold.getModel().getValue().toString());
            noRelatedChunks = Integer.valueOf(relatedChunksField.getText());
        } catch (NumberFormatException e) {
            relatedChunksField.setText("0");
        }
        // getSelectedRow returns -1 when nothing is selected, and reading row -1 below would fail,
        // so the method stops with a message instead.
        if (sourceTable.getSelectedRow() < 0) {
            javax.swing.JOptionPane.showMessageDialog(this, "Select a source chunk first.");
            return;
        }
        // Column 0 of the source table holds the chunk index, read back through its string form.
        // For example, a cell showing 12 gives index 12.
        int selectedIndex = Integer.parseInt(sourceTable.getValueAt(sourceTable.getSelectedRow(), 0).toString());
        // Passes -1 as the second argument. The threshold and the count are whatever was parsed
        // above, or 0 on failure.
        ArrayList<ChunkAnalysisStruct> results = theResults.getPoorlySourced(selectedIndex, -1, threshold, noRelatedChunks);
        relatedTable.setModel(new ChunkViewTableModel(results));
        setTableWidths();
    }

    /**
     * On a double click, passes the selected term and the live source-table model to the term
     * model for highlighting. The cast holds because every model this frame installs on
     * sourceTable is a ChunkViewTableModel.
     */
    private void termListMouseClicked(java.awt.event.MouseEvent evt) {
        if (evt.getClickCount() == 2) {
            Term t = (Term) termList.getSelectedValue();
            ChunkViewTableModel m = (ChunkViewTableModel) sourceTable.getModel();
            termModel.highlightChunks(t, m);
        }
    }

    /**
     * Both sort handlers reorder the shared term model; the list redraws from that model.
     */
    private void sortCorpusButtonActionPerformed(java.awt.event.ActionEvent evt) {
        termModel.sortByLL();
    }

    private void sortFreqButtonActionPerformed(java.awt.event.ActionEvent evt) {
        termModel.sortByFrequency();
    }

    private void sourceBoxItemStateChanged(java.awt.event.ItemEvent evt) {
        // Do nothing
    }

    /**
     * Index 0 ("All") maps to -1 and index k > 0 is passed as k, so the first class in the box
     * asks for class 1. An index below zero means no selection; the table keeps its model, though
     * the widths are still reapplied.
     */
    private void sourceBoxActionPerformed(java.awt.event.ActionEvent evt) {
        int selected = sourceBox.getSelectedIndex();
        if (selected == 0) {
            sourceTable.setModel(new ChunkViewTableModel(theResults.getChunksBelongingToClass(-1)));
        } else if (selected > 0) {
            sourceTable.setModel(new ChunkViewTableModel(theResults.getChunksBelongingToClass(selected)));
        }
        setTableWidths();

    }

    /**
     * Shows the text of the clicked related chunk, looked up by the index in column 0 of the
     * selected row.
     */
    private void relatedTableMouseClicked(java.awt.event.MouseEvent evt) {
        int requiredChunk = Integer.valueOf(relatedTable.getModel().getValueAt(relatedTable.getSelectedRow(), 0).toString());
        String newContent = theResults.getChunkAsText(requiredChunk);
        equivalenceArea.setText(newContent);
        // Moving the caret back to 0 makes the scroll pane show the start of the chunk instead of
        // wherever setText left the caret.
        equivalenceArea.setCaretPosition(0);
        
        
    }

    /**
     * Clicks on the related scroll pane change nothing; row clicks are handled by
     * relatedTableMouseClicked.
     */
    private void jScrollPaneSouthWestMouseClicked(java.awt.event.MouseEvent evt) {
        
    }

    /**
     * Any click loads the selected source chunk's text into the source area. A double click first
     * rebuilds the related table from that chunk, using the spinner threshold and the related
     * class box.
     */
    private void sourceTableMouseClicked(java.awt.event.MouseEvent evt) {
        if (evt.getClickCount() == 2) {
            int selectedIndex = Integer.parseInt(sourceTable.getValueAt(sourceTable.getSelectedRow(), 0).toString());
            // Only a non-negative chunk index leads to a related-chunk query.
            if (selectedIndex >= 0) {
                double threshold = 0d;
                try {
                    threshold = Double.valueOf(jSpinnerThreshold.getModel().getValue().toString());
                } catch (NumberFormatException e) {
                    // Puts the spinner back to 0 so it shows the threshold the query runs with.
                    jSpinnerThreshold.getModel().setValue(0);
                }
                ArrayList<ChunkAnalysisStruct> related = new ArrayList<ChunkAnalysisStruct>();
                // A specific class (index > 0) asks for contributors from that class, passing the
                // box index unchanged and the sort toggle. "All" (index 0) asks across every
                // class. With no selection (-1) the list stays empty, so the related table is
                // cleared.
                if (equivalenceBox.getSelectedIndex() > 0) {
                    related = theResults.getContributors(selectedIndex, threshold, equivalenceBox.getSelectedIndex(), sortedByRelatednessToggleButton.isSelected());
                    System.out.println("Asking for contributors to chunk " + selectedIndex);
                } else if (equivalenceBox.getSelectedIndex() == 0) {
                    related = theResults.getContributorsFromAllClasses(selectedIndex, threshold);
                }
                relatedTable.setModel(new ChunkViewTableModel(related));
            }
            // Runs on every double click, even when no query was made, so the widths always match
            // the current model.
            setTableWidths();
        }
        // Runs for single clicks as well, so one click is enough to read a chunk without changing
        // the related table.
        int requiredChunk = Integer.valueOf(sourceTable.getModel().getValueAt(sourceTable.getSelectedRow(), 0).toString());
        sourceArea.setText(theResults.getChunkAsText(requiredChunk));
        sourceArea.setCaretPosition(0);
    }

    private void equivalenceBoxMouseClicked(java.awt.event.MouseEvent evt) {
        // Do nothing
    }

    /**
     * Works like sourceBoxActionPerformed but on the related table. "All" shows every chunk, and
     * index k > 0 is passed as k. Any earlier contributor list is discarded.
     */
    private void equivalenceBoxActionPerformed(java.awt.event.ActionEvent evt) {
        int selected = equivalenceBox.getSelectedIndex();
        if (selected == 0) {
            relatedTable.setModel(new ChunkViewTableModel(theResults.getChunksBelongingToClass(-1)));
        } else if (selected > 0) {
            relatedTable.setModel(new ChunkViewTableModel(theResults.getChunksBelongingToClass(selected)));
        }
        setTableWidths();
    }

    /**
     * Widgets are created in initComponents and wired there; their models and contents are
     * replaced later by the constructor and the handlers.
     */
    private javax.swing.JComboBox equivalenceBox;
    private javax.swing.JTextArea equivalenceArea;
    private javax.swing.JButton findUnsourcedButton;
    private javax.swing.JLabel relatedClassLabel;
    private javax.swing.JLabel jLabelSpinner;
    private javax.swing.JPanel jPanelCenterPanel;
    private javax.swing.JPanel jPanelChunks;
    private javax.swing.JPanel jPanelClassSelectorNorth;
    private javax.swing.JPanel jPanelClassSelectorSouth;
    private javax.swing.JPanel jPanelNorthEast;
    private javax.swing.JPanel jPanelNorthWest;
    private javax.swing.JPanel jPanelSouthEast;
    private javax.swing.JPanel jPanelSouthWest;
    private javax.swing.JPanel jPanelTerms;
    private javax.swing.JPanel jPanelThreshold;
    private javax.swing.JPanel jPanelThresholdEast;
    private javax.swing.JScrollPane jScrollPaneTerms;
    private javax.swing.JScrollPane jScrollPaneSouthWest;
    private javax.swing.JScrollPane jScrollPaneNorthWest;
    private javax.swing.JScrollPane jScrollPaneSouthEast;
    private javax.swing.JScrollPane jScrollPaneNorthEast;
    private javax.swing.JSpinner jSpinnerThreshold;
    private javax.swing.JTextField relatedChunksField;
    private javax.swing.JLabel relatedChunksLabel;
    private javax.swing.JTable relatedTable;
    private javax.swing.JButton sortCorpusButton;
    private javax.swing.JButton sortFreqButton;
    private javax.swing.JToggleButton sortedByRelatednessToggleButton;
    private javax.swing.JComboBox sourceBox;
    private javax.swing.JTextArea sourceArea;
    private javax.swing.JLabel sourceClassLabel;
    private javax.swing.JTable sourceTable;
    private javax.swing.JList termList;
    private javax.swing.JPanel termListButtonPanel;
}
