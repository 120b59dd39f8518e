/*
 * Declares queries over a structure of nodes, containers, entries and elements, and inherits
 * Relation's test of whether two nodes are linked. Most methods take one argument and return a
 * flag, a count, a child or a resolved target, while the index-taking methods pair a parent or
 * entry with a position. Several result types feed back in as arguments, so callers can chain
 * lookups through this one interface. attach is the only method here that returns nothing.
 */
package app.graph;

import app.callback.Callback;
import app.model.Bounds;
import app.model.CallbackWrapper;
import app.model.DeliveryDetailHost;
import app.model.Snapshot;
import app.model.Style;
import app.model.Target;
import app.resolve.Resolver;
import app.view.ModelView;
import app.view.NodeColor;

import java.util.ArrayList;
import java.util.Collection;

public interface Graph extends Relation {
    boolean isActive(Node target);

    ModelView createView(SortType key);

    Bounds getBounds(Node target);

    /**
     * Looks a child up by position within a Container, the same type that countChildren accepts.
     */
    BottomDialog getChildAt(Container target, int index);

    Target resolveTarget(DeliveryDetailHost target);

    Entry copyEntry(Entry target);

    int countChildren(Container target);

    Element getItemAt(Node target, int index);

    boolean canExpand(Node target);

    Collection<Entry> getEdges(Node target);

    /**
     * Takes the node first and the container it is attached to second.
     */
    void attach(Node target, Container parent);

    boolean isEmptyNode(Node target);

    boolean isRoot(Container target);

    Target resolveSource(Entry target);

    /**
     * The raw ArrayList parameter means element types are not checked at compile time.
     */
    Snapshot buildIndex(ArrayList params);

    Bounds getBoundsOf(Entry target);

    Snapshot getSorted(SortType key);

    FilterEvent getPath(SortType key);

    int indexOfEdge(Entry target);

    Anchor findHolder(Element target);

    CallbackWrapper wrapCallback(Callback target);

    Snapshot getSnapshot(Element target);

    boolean hasChildren(Node target);

    boolean isMarked(Entry target);

    SortType lookupNode(Target target);

    /**
     * ElementList implements FilterStore, so an ElementList can be passed as the parent here.
     */
    Element itemAt(FilterStore parent, int index);

    boolean isSelected(Entry target);

    Style getStyle(Entry target);

    Target resolveSourceOf(DeliveryDetailHost target);

    boolean hasParent(Node target);

    NodeColor getColor(Node target);

    /**
     * The returned FilterStore is the type that itemAt and countItems accept, so results can be
     * passed straight to them.
     */
    FilterStore getSiblings(Node target);

    Target getFrame(Entry target);

    boolean isVisible(Container target);

    boolean sameParent(Container first, Container second);

    DeliveryDetailHost getOwner(Entry target);

    Resolver getResolver(Token target);

    boolean isLeaf(Container target);

    boolean isEnabled(Entry target);

    Anchor findParent(BottomDialog target);

    boolean isLocked(Node target);

    boolean containsChild(BottomDialog target, Container parent);

    Target getRoot(Node target);

    boolean isHidden(Container target);

    boolean isDirty(Node target);

    boolean isFocused(Container target);

    Snapshot createLayout(Entry target);

    Target getHeader(Entry target);

    boolean isRequired(SortType key);

    Target getFooter(Node target);

    boolean isReadOnly(Container target);

    int countItems(FilterStore target);

    SortType getKey(Node target);

    boolean isClosed(Node target);

    Collection<Entry> getAllChildren(Container target);

    boolean isPinned(Entry target);

    boolean isTransient(SortType key);

    boolean isOpen(Entry target);

    boolean isExpanded(Container target);

    boolean containsItem(Element target);

    boolean isQueued(Entry target);

    /**
     * Indexes within an Entry, unlike itemAt, which indexes a FilterStore.
     */
    Element getNodeAt(Entry target, int index);
}
