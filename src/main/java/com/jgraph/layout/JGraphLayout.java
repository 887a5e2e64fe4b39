package com.jgraph.layout;

public interface JGraphLayout {
	String VERSION = "JGraphLayout (v1.3.0.9)";

	public void run(JGraphFacade facade);

	/**
	 * Implemented by layouts whose progress can be watched while they run.
	 */
	public static interface Stoppable {
		/** Returns the object that allows you to view the progress of
		 * the layout.
		 */
		public JGraphLayoutProgress getProgress();
	}
}
