package com.jgraph.layout;

public abstract interface JGraphLayout {
	String VERSION = "JGraphLayout (v1.3.0.9)";

	public abstract void run(JGraphFacade facade);

	/**
	 * Implemented by layouts whose progress can be watched while they run.
	 */
	public static abstract interface Stoppable {
		/** Returns the object that allows you to view the progress of
		 * the layout.
		 */
		public abstract JGraphLayoutProgress getProgress();
	}
}
