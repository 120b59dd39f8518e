/*
 * Single test of whether two nodes are linked; Graph inherits it.
 */
package app.graph;

public interface Relation {
    boolean areLinked(Node first, Node second);
}
