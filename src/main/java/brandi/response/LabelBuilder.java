/*
 * Joins five values into one string in argument order.
 */
package brandi.response;

import java.util.List;

import app.model.ErrorDetail;

public final class LabelBuilder {

    public static String buildLabel(String prefix,
                                    List list,
                                    String suffix,
                                    ErrorDetail errorDetail,
                                    String message) {
        // prefix must be non-null, since the StringBuilder constructor throws on null; the later
        // appends write null values as "null".
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(list);
        sb.append(suffix);
        sb.append(errorDetail);
        sb.append(message);
        return sb.toString();
    }

}
