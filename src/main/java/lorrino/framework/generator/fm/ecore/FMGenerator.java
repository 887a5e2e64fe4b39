/*
 * Turns the configuration's clusters into an EMF feature package with one compound feature per
 * cluster. The constructor creates an empty package from the shared feature factory, and
 * generateModel fills it. Each feature takes its cluster's name and a minimum cardinality that
 * follows the cluster's optional flag, and the features are then installed as the package's
 * feature list.
 */
package lorrino.framework.generator.fm.ecore;

import feature.CompoundFeature;
import feature.FeatureFactory;
import feature.FeaturePackage;
import feature.impl.PackageImpl;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.TreeSet;

import lorrino.framework.Configuration;
import lorrino.framework.clustering.Cluster;

public class FMGenerator {
	private Configuration c;
	private FeatureFactory ff;
	private feature.Package p;
	
	public FMGenerator (Configuration c) {
		this.c = c;
		this.ff = FeatureFactory.eINSTANCE;
		this.p = ff.createPackage();
	}
	
	public void generateModel() {
		this.generateFeatures();
		
	}
	
	

	private void generateFeatures() {
		// Features are created in the iteration order of this TreeSet, which sets their order in
		// the package's feature list.
		TreeSet<Cluster> clusters = c.clusterList;
		Iterator<Cluster> clustersIt = clusters.iterator();
		// Features are collected here and installed as the package's features in one eSet call
		// after the loop.
		ArrayList<CompoundFeature> cfeatures = new ArrayList<CompoundFeature>();
		while (clustersIt.hasNext())
		{
			Cluster cl = clustersIt.next();
			CompoundFeature cf = this.ff.createCompoundFeature();
			cf.setName(cl.getName());
			cf.setContainingPackage(p);
			// An optional cluster may be absent, so its minimum cardinality is 0; any other
			// cluster must be present once, so its minimum is 1.
			if(cl.optional){
				cf.setMinCardinality(0);
			} else {
				cf.setMinCardinality(1);
			}
			System.out.println(cf);
			cfeatures.add(cf);
		}
		((PackageImpl) p).eSet(FeaturePackage.PACKAGE__FEATURES, cfeatures);
	}

	private void generateRelationships() {
	}
}
