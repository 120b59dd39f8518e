/*
 * Creates a new LineColorEpoxyItem and sets its text to the given string.
 */
package app.json;

import app.epoxy.LineColorEpoxyItem;

public final class JsonNodeFactory {
    public static LineColorEpoxyItem createNode(final String text) {
        final LineColorEpoxyItem item = new LineColorEpoxyItem();
        item.setText(text);
        return item;
    }
}
