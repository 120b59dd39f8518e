/*
 * Node subtype with no members, accepted anywhere Graph takes a Node.
 */
package app.graph;

public interface Slot extends Node {
}
