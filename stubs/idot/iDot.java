// Stand-in for the outside dot-graph viewer: renders a dot file with graphviz's `dot` and shows it.
package idot;

import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

public class iDot {

	public DotDisplay display = new DotDisplay();

	public void loadFile(File dotFile) {
		try {
			File png = File.createTempFile("idot", ".png");
			png.deleteOnExit();
			// edges default to dir=back, so the arrow tails (mandatory and optional dots) are drawn
			Process dot = new ProcessBuilder("dot", "-Edir=back", "-Tpng", "-o", png.getPath(), dotFile.getPath())
					.inheritIO().start();
			display.show(dot.waitFor() == 0 ? ImageIO.read(png) : null);
		} catch (IOException | InterruptedException e) {
			System.out.println(e);
			display.show(null);
		}
	}
}
