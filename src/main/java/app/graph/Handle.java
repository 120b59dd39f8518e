/*
 * Container subtype with no members, usable wherever Graph takes a Container.
 */
package app.graph;

public interface Handle extends Container {
}
