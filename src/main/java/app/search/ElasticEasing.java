/*
 * Maps progress t to 1 − |cos(10t/π)|·(1 − (1.6t(1−t) + t²)), so t=0 gives 0 and t=1 gives 1.
 */
package app.search;

import androidx.compose.animation.core.Easing;

public final class ElasticEasing implements Easing {
    @Override // androidx.compose.animation.core.Easing
    public final float transform(float input) {
        return (float) ((-Math.abs(Math.cos(10 * input * 1 / 3.141592653589793))) * (-((((1 - input) * 2) * input * 0.8d) + (input * input)) + 1.0d) + 1.0d);
    }
}
