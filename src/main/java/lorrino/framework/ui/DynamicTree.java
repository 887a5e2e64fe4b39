/*
 * Wraps a Swing JTree over a DefaultTreeModel with a fixed root, and lets callers add and remove
 * nodes through that model. Changes made through treeModel methods fire the events the JTree
 * listens to, so the view repaints. Nodes changed without them leave the view stale until a
 * reload. The model is public, so callers can also edit it directly.
 */
package lorrino.framework.ui;

import java.awt.GridLayout;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.MutableTreeNode;
import javax.swing.tree.TreePath;

/**
 * Panel holding an editable JTree of features. Nodes are added under a given parent or under the
 * selected node, and the selected node can be removed.
 */
public class DynamicTree extends JPanel {
	protected DefaultMutableTreeNode rootNode;
	public DefaultTreeModel treeModel;
	protected JTree tree;

	public DynamicTree() {
		// A grid of one row lets the scroll pane fill the whole panel.
		super(new GridLayout(1, 0));
		rootNode = new DefaultMutableTreeNode("Root Node");
		treeModel = new DefaultTreeModel(rootNode);
		tree = new JTree(treeModel);
		tree.setEditable(true);
		// Shows expand handles on the root's children, so top-level nodes can be opened and
		// closed.
		tree.setShowsRootHandles(true);
		add(new JScrollPane(tree));
	}

	/** Removes every node but the root. */
	public void clear() {
		rootNode.removeAllChildren();
		// reload is needed because removeAllChildren changes the nodes without firing model
		// events.
		treeModel.reload();
	}

	/** Removes the selected node, unless it is the root. */
	public void removeCurrentNode() {
		TreePath currentSelection = tree.getSelectionPath();
		if (currentSelection != null) {
			MutableTreeNode currentNode = (MutableTreeNode) currentSelection.getLastPathComponent();
			// Only the root has no parent, so the root is never removed.
			if (currentNode.getParent() != null) {
				treeModel.removeNodeFromParent(currentNode);
			}
		}
	}

	/** Adds child under the selected node, or under the root when nothing is selected. */
	public DefaultMutableTreeNode addObject(Object child) {
		DefaultMutableTreeNode parentNode = null;
		TreePath parentPath = tree.getSelectionPath();
		if (parentPath != null) {
			parentNode = (DefaultMutableTreeNode) parentPath.getLastPathComponent();
		}
		return addObject(parentNode, child, true);
	}

	/** Adds child under parent (the root when parent is null) and returns the new node. */
	public DefaultMutableTreeNode addObject(DefaultMutableTreeNode parent, Object child, boolean shouldBeVisible) {
		DefaultMutableTreeNode childNode = new DefaultMutableTreeNode(child);
		if (parent == null) {
			parent = rootNode;
		}
		// Inserts at index getChildCount(), so the new node becomes parent's last child.
		treeModel.insertNodeInto(childNode, parent, parent.getChildCount());
		if (shouldBeVisible) {
			// Expands the new node's ancestors and scrolls so the node is on screen.
			tree.scrollPathToVisible(new TreePath(childNode.getPath()));
		}
		return childNode;
	}
}
