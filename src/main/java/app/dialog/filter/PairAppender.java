/*
 * Appends two saved value states with mid between them and suffix after; null states are appended
 * as the text null.
 */
package app.dialog.filter;

import app.base.ui.SavedValueState;

public final class PairAppender {
    public static void appendPair(StringBuilder sb, SavedValueState first, String mid, SavedValueState second, String suffix) {
        sb.append(first);
        sb.append(mid);
        sb.append(second);
        sb.append(suffix);
    }
}
