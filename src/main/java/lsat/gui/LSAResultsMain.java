/*
 * Builds one document class per command-line file in argument order, so the first file is class 1.
 * It then runs the whole analysis once, before any window exists, and shows the results in an
 * internal frame that fills a desktop pane. All windows are built on the Swing event thread.
 */
package lsat.gui;

import java.beans.PropertyVetoException;
import java.io.IOException;

import javax.swing.JDesktopPane;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import lsat.lsa.LSAResults;
import lsat.structures.DocumentClass;
import lsat.structures.Project;

/**
    Start of the LSA results window: one document class per text file named on the command line,
    chunked by paragraph.
*/
public class LSAResultsMain {

    public static void main(String[] args) throws IOException {
        Project project = new Project();
        for (String fileName : args) {
            project.addDocumentClass(new DocumentClass(fileName));
        }
        // A sentence count of -3, being 0 or less, makes the analysis split each file into
        // blank-line paragraphs.
        LSAResults results = new LSAResults(project, -3);
        // Everything after the analysis touches Swing components, so it is queued onto the event
        // thread.
        SwingUtilities.invokeLater(() -> {
            JFrame frame = new JFrame("LSA Results");
            JDesktopPane desktop = new JDesktopPane();
            frame.setContentPane(desktop);
            frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
            frame.setSize(1400, 850);
            LSAResultsFrame resultsFrame = new LSAResultsFrame(results, project);
            desktop.add(resultsFrame);
            frame.setVisible(true);
            try {
                // If a listener vetoes maximizing, the internal frame is sized to the desktop
                // instead, so it still fills the window.
                resultsFrame.setMaximum(true);
            } catch (PropertyVetoException e) {
                resultsFrame.setSize(desktop.getSize());
            }
        });
    }
}
