// Stand-in for the fmp feature model's Feature (outside code, not served): a Node whose feature 15 is the opposite of Node.properties.
package fmp;

public interface Feature extends Node {
}
