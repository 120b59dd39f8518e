/*
 * Holds one shared ListStore built with argument 0 when the class loads.
 */
package app.collections.core;

public final class EmptyPersistentListHolder {
    public static final ListStore<Object> emptyList = new ListStore<>(0);
}
