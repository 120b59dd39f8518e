/*
 * Casts the incoming ProductFilter and then ignores it. It resolves the host's productFilter2 for
 * the captured holder, passes the result through Values.unwrap and casts it back to ProductFilter.
 */
package app.dialog.filter;

import app.filter.ProductFilter;
import app.util.Values;

import kotlin.jvm.functions.Function1;

public final class StateMapSelector implements Function1 {
    public final FilterStateHolder owner;
    public final FilterState host;

    public StateMapSelector(FilterStateHolder owner, FilterState host) {
        this.owner = owner;
        this.host = host;
    }

    public final Object invoke(Object input) {
        ProductFilter filter = (ProductFilter)input;
        return (ProductFilter)Values.unwrap(this.host.productFilter2.resolve(this.owner));
    }
}
