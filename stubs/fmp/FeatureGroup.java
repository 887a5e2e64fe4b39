// Stand-in for the fmp feature model's FeatureGroup (outside code, not served): implemented by impl.FeatureGroupImpl.
package fmp;

public interface FeatureGroup extends Node {
}
