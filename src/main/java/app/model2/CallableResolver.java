/*
 * Declares a resolver that looks up either a class by its identifier or a function, and wraps the
 * found descriptor in a Resolved result.
 */
package app.model2;

import app.scope.Descriptor;
import classes.MainViewModel;
import names.FilterEvent;
import resolution.SearchViewModel;

public interface CallableResolver {

    /**
     * The base result is abstract; Resolved, which holds one Descriptor, is its only subtype
     * declared here.
     */
    public static abstract class ResolutionResult {

        public static final class Resolved extends ResolutionResult {
            public final Descriptor descriptor;

            public Resolved(Descriptor descriptor2) {
                this.descriptor = descriptor2;
            }
        }
    }

    ResolutionResult.Resolved resolveClass(FilterEvent classId, SearchViewModel searchViewModel);

    ResolutionResult.Resolved resolveFunction(MainViewModel mainViewModel, SearchViewModel searchViewModel);
}
