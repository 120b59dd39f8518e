/*
 * Keeps one static a_2 built around the SurfaceContent singleton.
 */
package app.category4;

import c1.a_2;

public final class SurfaceSingletons {
    public static final a_2 composableLambda = new a_2(false, 2144315703, SurfaceContent.INSTANCE);
}
