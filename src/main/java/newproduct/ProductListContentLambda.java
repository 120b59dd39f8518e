package newproduct;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class ProductListContentLambda implements Function2 {
    public final NewProductScreen owner;

    /**
     * The arity argument is ignored; only owner is kept.
     */
    public ProductListContentLambda(NewProductScreen owner, int arity) {
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        Composer $composer = (Composer) o;
        // Always 9, regardless of the arguments the caller passes.
        int $changed = RecomposeScopeImplKt.updateChangedFlags(9);
        this.owner.ProductListContent($composer, $changed);
        return Unit.INSTANCE;
    }
}
