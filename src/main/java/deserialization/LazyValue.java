/*
 * Supplies one of two lazy values by kind: kind 0 loads a deserialized class's supertypes via
 * SupertypeLoader, and any other kind invokes the LazyHolder's supplier.
 */
package deserialization;

import app.compose.filter.SupertypeLoader;

import lazytypes.LazyHolder;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class LazyValue implements Function0 {
    public final int kind;
    public final Object source;

    public LazyValue(int kind, Object obj) {
        super();
        this.kind = kind;
        this.source = obj;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return SupertypeLoader.load((DeserializedClassDescriptor) this.source);
            default:
                {
                    Function0 supplier = ((LazyHolder) this.source).supplier;
                    // A missing supplier yields null rather than an empty list.
                    return supplier != null ? (List) supplier.invoke() : null;
                }
        }
    }
}
