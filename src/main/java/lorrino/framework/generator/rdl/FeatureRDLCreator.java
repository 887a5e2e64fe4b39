/*
 * Writes the configuration's cluster tree to a file as an XMI feature RDL model. Each cluster
 * returned by getOrphans starts a recursive walk at depth 1. Each cluster becomes a nested feature
 * element, typed variant if optional and core otherwise. Its XOR groups are wrapped in an xorGroup
 * element, and a cluster left without plain children lists its requirements instead.
 */
package lorrino.framework.generator.rdl;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Iterator;

import lorrino.framework.Configuration;
import lorrino.framework.clustering.Cluster;

public class FeatureRDLCreator {

	Configuration config;
	
	public FeatureRDLCreator(Configuration c) {
		this.config = c;
	}
	
	public void outputCoreRDL(String filename) {
		
		// Only opening the file can raise the caught IOException. On that failure nothing is
		// written and the exception is printed.
		FileOutputStream rdlFile;
		try {
			rdlFile = new FileOutputStream(filename);

			PrintStream p = new PrintStream(rdlFile);

			p.println("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
			p.println("<BrivoLio:FeatureRDLModel xmi:version=\"2.0\" xmlns:xmi=\"http://www.omg.org/XMI\" xmlns:BrivoLio=\"http://ample.holos.pt\">");

			Iterator<Cluster> topFeaturesIt = config.getOrphans().iterator();
			while (topFeaturesIt.hasNext()) //(Top-level features)
			{
				Cluster top = topFeaturesIt.next();
				
				System.out.println(top);
				p.println(outputCluster(top, 1));
			} 
			p.println("</BrivoLio:FeatureRDLModel>");
			p.close();
			
		} catch (IOException ioe) {
			System.out.println(ioe);
		}
	}
	
	/**
	 * Indents the opening and closing tags with tabCount tabs and follows each with two line
	 * separators. Each nested call adds one tab.
	 */
	String outputCluster(Cluster c, int tabCount) 
	{
		String newline = System.getProperty("line.separator");
		String clusterRDL = "";

		for (int i = 0; i < tabCount; i++) {
			clusterRDL += "\t";
		}
		String type;
		if (c.optional) {
			type = "variant";
		} else {
			type = "core";
		}
		// The ampersand must be escaped first, or the entities added by the later replaces would
		// be escaped twice. For example, "A<B" gives "A&lt;B", not "A&amp;lt;B".
		String name = c.getName().replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;");
		clusterRDL += "<feature featureName=\"" + name + "\" type=\"" + type + "\">";
		clusterRDL += newline;
		clusterRDL += newline;

		// XOR members are removed from this list below, so each is written only inside its group
		// and not again as a plain child.
		ArrayList<Cluster> children = this.config.getChildrenOf(c.getID());
		ArrayList<ArrayList<Cluster>> xorChildren = this.config
				.getXORChildren(c.getID());
		// A null result means the cluster has no XOR groups, and the walk goes straight to the
		// plain children.
		if (xorChildren != null) {
			Iterator<ArrayList<Cluster>> xorGroups = xorChildren.iterator();
			while (xorGroups.hasNext()) {
				// The group element is named from the parent's ID, so cluster 7 gives "Feature
				// 7XOR".
				clusterRDL += "<feature featureName=\"Feature " + c.getID()
						+ "XOR" + "\" type=\"xorGroup\">";
				clusterRDL += newline;
				clusterRDL += newline;
				Iterator<Cluster> xorGroupChildren = xorGroups.next()
						.iterator();
				while (xorGroupChildren.hasNext()) {
					Cluster xorChild = xorGroupChildren.next();

					children.remove(xorChild);
					clusterRDL += outputCluster(xorChild, tabCount + 1);
				}
				for (int i = 0; i < tabCount; i++) {
					clusterRDL += "\t";
				}
				clusterRDL += "</feature>";
				clusterRDL += newline;
				clusterRDL += newline;
			}
		}

		// This branch is also taken when every child sat in an XOR group, so such a cluster gets
		// its requirements written as well.
		if (children.size() == 0) {
			Iterator<String> reqsIt = c.getRequirements().iterator();
			while (reqsIt.hasNext()) {
				String req = reqsIt.next();
				clusterRDL += outputRequirement(req, c.getID(), tabCount + 1);
			}
		} else {
			Iterator<Cluster> childrenIt = children.iterator();
			while (childrenIt.hasNext()) {
				Cluster child = childrenIt.next();
				clusterRDL += outputCluster(child, tabCount + 1);
			}
		}
		for (int i = 0; i < tabCount; i++) {
			clusterRDL += "\t";
		}
		clusterRDL += "</feature>";
		clusterRDL += newline;
		clusterRDL += newline;
		return clusterRDL;
	}

	
	String outputRequirement (String req, int id, int tabCount) {
		
		String newline = System.getProperty("line.separator");
		
		String requirementRDL = "";
		
		for (int i = 0; i < tabCount; i++) {
			requirementRDL += "	";
		}
		
		requirementRDL += "<requirement";
		// Requirement text is trimmed, then escaped in the same order as feature names.
		req = req.trim().replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;");
		requirementRDL += " req_description=\"" + req + "\"" + "/>";

		requirementRDL += newline;
		requirementRDL += newline;
		return requirementRDL;
		
	}
	
}
