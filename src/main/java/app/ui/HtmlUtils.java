/*
 * Converts an HTML string to styled Spanned text through Html.fromHtml with fixed flags 63.
 */
package app.ui;

import android.text.Html;
import android.text.Spanned;

public final class HtmlUtils {
    public static Spanned fromHtml(String str) {
        return Html.fromHtml(str, 63);
    }

}
