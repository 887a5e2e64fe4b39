/*
 * Runs the whole feature-extraction pipeline over a list of requirement files and keeps the
 * results for the caller. runAC optionally weights the inputs and resolves ambiguities in them,
 * builds an LSA project with one document class per file, and clusters it into a Configuration. It
 * then optionally names the features, restructures and defuzzifies the tree, adds trace links and
 * writes the outputs. The Configuration and both output paths are stored in fields for the
 * getters; they stay null until a run reaches them. Steps that open dialogs run on the SWT display
 * thread through onDisplay.
 */
package lorrino.framework;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.function.Supplier;

import org.eclipse.swt.widgets.Display;

import eAMiner.businessLogic.core.SystemFacade;
import eAMiner.businessLogic.exception.BusinessException;

import lorrino.framework.Fuzzy_AC.Fuzzy_AC;
import lorrino.framework.clustering.Cluster;
import lorrino.framework.clustering.HACImpl;
import lorrino.framework.generator.fm.ecore.FMGenerator;
import lorrino.framework.generator.fm.names.FeatureNamer;
import lorrino.framework.generator.rdl.FeatureRDLCreator;
import lorrino.framework.tracing.TraceLinkCreator;
import lorrino.framework.weighting.AttributeWeighting;
import lorrino.framework.weighting.WeightingDialog;
import lsat.lsa.LSAResults;
import lsat.structures.DocumentClass;
import lsat.structures.Project;

/**
 * Joins the pipeline: weighting and ambiguity handling of the inputs, LSA and clustering, naming,
 * restructuring and defuzzifying, tracing, and the outputs: dot and FeatureRDL files in an output
 * folder beside the first input file, and the EMF model, built in memory.
 */
public class ArborCraftRunner {

	/**
	 * Set by clustering, then replaced by the fuzzy steps when they run; getConfig returns it.
	 */
	Configuration config;
	String dotLocation, rdlLocation;

	public ArborCraftRunner() {
	}

	public void runAC(ArrayList<String> filenames, int sentences, boolean naming, int levels,
			double threshold, double percentage, String path, boolean tracing) {
		// Fills the extra options of the long form with defaults: no word matrix, no fuzzy
		// handling or weighting, and an empty trace repository, so no trace links are added.
		runAC(filenames, sentences, naming, false, levels, threshold, percentage, path, tracing,
				"", false, false, "", false);
	}

	public void runAC(ArrayList<String> filenames, int sentences, boolean naming, boolean wmatrix,
			int levels, double threshold, double percentage, String path, boolean tracing,
			String traceRepos, boolean fuzzy, boolean weighting, String outputFolderRelativePath,
			boolean runEaMiner) {
		// The output folder is named after the first file, up to its first dot.
		File first = new File(filenames.get(0));
		// filenames must hold at least one path. For example, docs/phone.v2.txt gives "phone", so
		// the outputs go to docs/phone/phone.dot and docs/phone/phone.xml.
		String name = first.getName().split("\\.")[0];
		File outputFolder = new File(first.getAbsoluteFile().getParentFile(), name);
		// The result is not checked; if the folder cannot be created, the later writes into it
		// fail instead.
		outputFolder.mkdirs();

		ArrayList<String> inputs = filenames;
		AttributeWeighting aw = null;
		if (weighting) {
			aw = new AttributeWeighting(inputs);
			// The weighted files replace the inputs for every later step, and aw is kept so it can
			// be passed to clustering.
			inputs = aw.processFiles();
			final AttributeWeighting weights = aw;
			// syncExec waits until the block has finished, so the run does not continue while this
			// step is still executing.
			onDisplay(() -> {
				new WeightingDialog(weights).open();
				return null;
			});
		}

		Fuzzy_AC fac = null;
		if (fuzzy) {
			// Each input is analysed on the display thread, and the path it returns takes the
			// input's place, keeping the original order.
			fac = onDisplay(Fuzzy_AC::new);
			ArrayList<String> analysed = new ArrayList<String>();
			for (String input : inputs) {
				// fac is assigned twice, so it is not effectively final, and the lambda needs this
				// final copy to capture it.
				final Fuzzy_AC ambiguities = fac;
				analysed.add(onDisplay(() -> ambiguities.IdentifyAmbiguity(input)));
			}
			inputs = analysed;
		}

		// One document class per input file, numbered 1..k in order
		Project project = new Project();
		try {
			for (String input : inputs) {
				project.addDocumentClass(new DocumentClass(input));
			}
		} catch (IOException e) {
			e.printStackTrace();
			// An unreadable file ends the run before clustering, so config and the output paths
			// keep their earlier values.
			return;
		}
		LSAResults results = new LSAResults(project, sentences);
		// Resets the static counter so cluster numbering restarts on every run instead of
		// continuing from an earlier run in the same JVM.
		Cluster.idCounter = 0;
		HACImpl hac;
		if (aw == null) {
			// inputs.size() equals the number of document classes just added.
			hac = new HACImpl(results, levels, threshold, inputs.size(), percentage);
		} else {
			hac = new HACImpl(results, levels, threshold, inputs.size(), percentage, aw);
		}
		config = hac.performHAC();

		if (naming) {
			try {
				// The tagger reads one file, so the inputs are tagged as one text in the output folder.
				File clustered = new File(outputFolder, name + ".clustered.txt");
				StringBuilder text = new StringBuilder();
				for (DocumentClass dc : project.getDocumentClassCollection()) {
					// A blank line separates each document from the next in the joined text.
					text.append(dc.getText()).append("\n\n");
				}
				Files.write(clustered.toPath(), text.toString().getBytes());
				SystemFacade facade = SystemFacade.getInstance();
				// The tagged file name is read from the facade only after this call, so the order
				// of these two steps matters.
				facade.sendInputFileToWMATRIX(clustered);
				new FeatureNamer(first.getAbsolutePath(), config, wmatrix, true, path,
						facade.getTaggedFileName(), sentences).nameFeatures();
			} catch (IOException | BusinessException e) {
				// A failure here is only printed, and the run continues without naming.
				e.printStackTrace();
			}
		}

		if (fuzzy) {
			final Fuzzy_AC ambiguities = fac;
			// AdjustFeatureTree runs on the calling thread; only Defuzzify goes through onDisplay.
			config = ambiguities.AdjustFeatureTree(config);
			final Configuration restructured = config;
			Configuration defuzzified = onDisplay(() -> ambiguities.Defuzzify(restructured));
			// A null from Defuzzify keeps the restructured tree.
			if (defuzzified != null) {
				config = defuzzified;
			}
		}

		// Tracing runs only for a non-null, non-empty repository string.
		if (traceRepos != null && !traceRepos.equals("")) {
			new TraceLinkCreator(traceRepos).addLinks(config.getClusters());
		}

		dotLocation = new File(outputFolder, name + ".dot").getPath();
		config.printConfig(dotLocation);
		rdlLocation = new File(outputFolder, name + ".xml").getPath();
		new FeatureRDLCreator(config).outputCoreRDL(rdlLocation);
		new FMGenerator(config).generateModel();
	}

	/**
	 * Runs job on the display's thread: the SWT dialogs must open there, while the workbench
	 * action runs the runner in a forked thread.
	 */
	@SuppressWarnings("unchecked")
	static <T> T onDisplay(Supplier<T> job) {
		// A one-element array carries the value out because a lambda cannot assign a local
		// variable. syncExec blocks until job has run, so result[0] is filled by the time it is
		// read.
		Object[] result = new Object[1];
		Display.getDefault().syncExec(() -> result[0] = job.get());
		return (T) result[0];
	}

	public Configuration getConfig() {
		return config;
	}

	public String getDotLocation() {
		return dotLocation;
	}

	public String getRDLLocation() {
		return rdlLocation;
	}
}
