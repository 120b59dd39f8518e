/*
 * Provides one shared default ResolverConfig whose five constructor arguments are all empty maps
 * from MapUtils.empty.
 */
package shop.resolve;

import collections.MapUtils;

public final class ResolverDefaults {
    public static final ResolverConfig DEFAULT_CONFIG = new ResolverConfig(
            MapUtils.empty(),
            MapUtils.empty(),
            MapUtils.empty(),
            MapUtils.empty(),
            MapUtils.empty()
    );
}
