/*
 * Holds a singleton instance and a lazily created service that LazyFactory builds from
 * ApiServiceFactory(1).
 */
package app.naver;

import common.Lazy;
import common.LazyFactory;
import app.common.compose.ApiServiceFactory;

public final class TermsServiceHolder {
    public static final TermsServiceHolder INSTANCE = new TermsServiceHolder();

    public static final Lazy lazyService = LazyFactory.create(new ApiServiceFactory(1));
}
