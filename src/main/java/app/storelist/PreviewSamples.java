/*
 * Exposes the two preview bodies, each wrapped once in an a_2 together with false and a fixed
 * integer key.
 */
package app.storelist;

import c1.a_2;

public final class PreviewSamples {
    public static final a_2 contentA = new a_2(false, 1695694088, PreviewContentA.instance);

    public static final a_2 contentB = new a_2(false, -246484377, PreviewContentB.instance);
}
