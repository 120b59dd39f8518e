/*
 * Holds one fixed key alongside mutable index, config, label and listener fields.
 */
package app.proto;

import analytics.payback.NavItem;
import app.filter.ProductFilter;

public final class RequestHolder {
    public final String key;
    public int index;
    public NavItem config;
    public String label;
    public ProductFilter listener;

    public RequestHolder(String key) {
        this.key = key;
        // The index starts at -1 rather than 0; the other mutable fields start null.
        this.index = -1;
    }
}
