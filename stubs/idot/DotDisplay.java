// Stand-in for the outside dot-graph viewer's display: a scrollable picture of the last graph loaded.
package idot;

import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JScrollPane;

public class DotDisplay extends JScrollPane {

	private final JLabel picture = new JLabel();

	public DotDisplay() {
		setViewportView(picture);
	}

	void show(BufferedImage image) {
		picture.setIcon(image == null ? null : new ImageIcon(image));
		picture.setText(image == null ? "The graph could not be drawn." : null);
		revalidate();
	}
}
