/*
 * Checks ExhaustiveStrategy, which picks one tree out of the XOR groups of a configuration by the
 * criterion, direction and restrictions of an OptimizationModel, and reports that tree's values
 * per interest in ResultTreeValues. It also drives the restriction dialog through Controller,
 * pressing its buttons from SWT timers.
 */
package lorrino.framework.Fuzzy_AC;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.junit.Test;

import lorrino.framework.Configuration;
import lorrino.framework.Fuzzy_AC.FuzzyReqsModel.FuzzyReqsModel;
import lorrino.framework.Fuzzy_AC.FuzzyReqsModel.FuzzyRequirement;
import lorrino.framework.Fuzzy_AC.Optimizer.ExhaustiveStrategy;
import lorrino.framework.Fuzzy_AC.Optimizer.OptimizationModel;
import lorrino.framework.Fuzzy_AC.Optimizer.Restriction;
import lorrino.framework.Fuzzy_AC.controller.Controller;
import lorrino.framework.Fuzzy_AC.gui.InterpretUI;
import lorrino.framework.clustering.Cluster;

/** Defuzzifying: the criterion and restrictions set in OptimisationUI pick one tree of the XOR groups. */
public class DefuzzifyTest {

	/** Interpretations a1 | a2 of ambiguity "a", then b1 | b2 of "b"; each has this Relevance and Scope. */
	static final String[] NAMES = { "a1", "a2", "b1", "b2" };
	/**
	 * Each interpretation gets this value for both Relevance and Scope, so a restriction on Scope
	 * and a criterion on Relevance read the same numbers.
	 */
	static final float[] VALUES = { .5f, .9f, .4f, .1f };

	/** root -> A (XOR a1 | a2), B (XOR b1 | b2), as PostProcessor leaves a tree; leaves in the order a, b. */
	Configuration tree() {
		// The reset gives the leaves IDs 0 to 3, A the ID 4, B 5 and the root 6.
		Cluster.idCounter = 0;
		Configuration c = new Configuration();
		Cluster[] leaf = new Cluster[4];
		for (int i = 0; i < 4; i++) {
			leaf[i] = new Cluster();
			// Each leaf's only requirement is the interpretation's name, the same string the fuzzy
			// model indexes in optimize.
			leaf[i].addReq(NAMES[i]);
			c.add(leaf[i]);
			c.addClusterToLevel(leaf[i], 0);
		}
		Cluster a = new Cluster(), b = new Cluster(), root = new Cluster();
		for (Cluster cl : Arrays.asList(a, b, root)) {
			c.add(cl);
			// A and B sit on level 1 and the root on level 2; the leaves are linked only through
			// addXORChildren.
			c.addClusterToLevel(cl, cl == root ? 2 : 1);
		}
		c.addLink(a.getID(), root.getID());
		c.addLink(b.getID(), root.getID());
		c.addXORChildren(a.getID(), new ArrayList<Cluster>(Arrays.asList(leaf[0], leaf[1])));
		c.addXORChildren(b.getID(), new ArrayList<Cluster>(Arrays.asList(leaf[2], leaf[3])));
		return c;
	}

	Float optimize(String criterion, boolean max, Restriction restriction, String interest) {
		// The model is built without a UI; an interpretation's ambiguity is the first letter of
		// its name, "a" or "b".
		FuzzyReqsModel model = new FuzzyReqsModel((InterpretUI) null);
		model.Interests.addAll(Arrays.asList("Relevance", "Scope"));
		for (int i = 0; i < 4; i++) {
			String amb = NAMES[i].substring(0, 1);
			// putIfAbsent makes each ambiguity once, so a2 and b2 join the requirement made for a1
			// and b1.
			model.FuzzyReqs.putIfAbsent(amb, new FuzzyRequirement(amb));
			FuzzyRequirement req = model.FuzzyReqs.get(amb);
			req.CreateInterpretation(NAMES[i], model.Interests);
			req.SetIntValue(NAMES[i], "Relevance", VALUES[i]);
			req.SetIntValue(NAMES[i], "Scope", VALUES[i]);
			model.IndexedInterpretations.put(NAMES[i], amb);
		}
		OptimizationModel opt = new OptimizationModel();
		opt.Criterion = criterion;
		opt.Max = max;
		// Restrictions are keyed by the interest they limit.
		if (restriction != null)
			opt.Restrictions.put(restriction.GetInterest(), restriction);
		ExhaustiveStrategy strategy = new ExhaustiveStrategy();
		strategy.SetModels(opt, model);
		// A null result means no tree was chosen; otherwise the requested value is read from the
		// chosen tree.
		assertNotNull(strategy.Optimize(tree()));
		return strategy.ResultTreeValues.get(interest);
	}

	/** Values fall leaf by leaf, so a tree whose first leaf is high can still end lowest. */
	@Test
	public void minimumAndUpperLimitAreJudgedOnTheWholeTree() {
		// a1, b1 gives 0.4 first; a1, b2 (0.1) starts at 0.5, above it
		assertEquals(.1f, optimize("Relevance", false, null, "Relevance"), 0f);
		// only b2 meets Scope <= 0.3, and every tree starts with a1 or a2 above it
		assertEquals(.1f, optimize("Relevance", true, new Restriction("Scope", "<=", .3f), "Scope"), 0f);
	}

	/** Set Restriction with no interest chosen (as after each refresh) does nothing; OK still closes the dialog. */
	@Test
	public void setRestrictionWithoutInterestKeepsTheDialogWorking() {
		Controller controller = new Controller();
		Display display = Display.getDefault();
		// SWT runs timers only while events are dispatched, so these presses can land only while
		// DefineParameters has the dialog up: Set Restriction after 200 ms, then OK after 400 ms.
		display.timerExec(200, () -> press(display, "Set Restriction"));
		display.timerExec(400, () -> press(display, "OK"));
		controller.GetOptModel().DefineParameters();
		// A shell still visible would mean OK did not close the dialog.
		boolean open = false;
		for (Shell shell : display.getShells())
			open |= shell.isVisible();
		// Shells are disposed before the assertion, so a failure leaves no window behind for later
		// tests.
		for (Shell shell : display.getShells())
			shell.dispose();
		assertTrue(!open && controller.GetOptModel().Restrictions.isEmpty());
	}

	static void press(Display display, String button) {
		// Only the direct children of each shell are searched; every Text gets "0.5", so number
		// fields hold a value when a button fires.
		for (Shell shell : display.getShells())
			for (Control c : shell.getChildren()) {
				if (c instanceof Text)
					((Text) c).setText("0.5");
				if (c instanceof Button && button.equals(((Button) c).getText()))
					c.notifyListeners(SWT.Selection, null);
			}
	}
}
