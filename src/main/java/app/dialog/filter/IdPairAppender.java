/*
 * Appends first, mid, second and suffix in that order; a null state is appended as the text null.
 */
package app.dialog.filter;

import app.base.ui.PagedListState;

public final class IdPairAppender {
    public static void appendPair(StringBuilder sb, PagedListState first, String mid, PagedListState second, String suffix) {
        sb.append(first);
        sb.append(mid);
        sb.append(second);
        sb.append(suffix);
    }
}
