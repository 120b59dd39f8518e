/*
 * Gesture callback that keeps a zoomed view within bounds. It multiplies the stored scale by the
 * incoming zoom factor and clamps the result to 1–4. While the view is zoomed in, it scales the
 * pan delta, rotates it by the stored angle, and adds it to the stored offsets, each clamped to
 * the scale times its radius. Once the scale is back at 1, both offsets snap to zero. The fourth
 * argument is only cast to Float.
 */
package app.ui.content;

import kotlin.Unit;
import kotlin.ranges.RangesKt;

import androidx.compose.runtime.MutableState;

import app.delta.DeltaConverter;

import functions.QuadFunction;

import util.ranges.FloatRange;

public final class OrbitMotion implements QuadFunction {
    public final float orbitRadius;
    public final float orbitRadiusY;
    public final MutableState scale;
    public final MutableState angleDegrees;
    public final MutableState offsetX;
    public final MutableState offsetY;

    public OrbitMotion(float f, float f2, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4) {
        this.orbitRadius = f;
        this.orbitRadiusY = f2;
        this.scale = mutableState;
        this.angleDegrees = mutableState2;
        this.offsetX = mutableState3;
        this.offsetY = mutableState4;
    }

    @Override // functions.QuadFunction
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        DeltaConverter deltaConverter = (DeltaConverter) obj;
        DeltaConverter deltaConverter2 = (DeltaConverter) obj2;
        float fFloatValue = ((Float) obj3).floatValue();
        ((Float) obj4).getClass();
        MutableState mutableState = this.scale;
        // Zoom compounds with the stored scale. For example, 2 × 1.5 = 3, while 1 × 0.5 = 0.5 is
        // raised to 1, which then takes the reset branch.
        mutableState.setValue(Float.valueOf(RangesKt.coerceIn(((Number) mutableState.getValue()).floatValue() * fFloatValue, new FloatRange(1.0f, 4.0f)).floatValue()));
        if (((Number) mutableState.getValue()).floatValue() > 1.0f) {
            // The pan delta is multiplied by the new scale, so the same delta moves the offset
            // further when zoomed in: a delta of 10 at scale 3 gives 30.
            float x = ((Number) mutableState.getValue()).floatValue() * DeltaConverter.getX(deltaConverter2.delta);
            float y = ((Number) mutableState.getValue()).floatValue() * DeltaConverter.getY(deltaConverter2.delta);
            // rotation angle in radians
            double d = ((Number) this.angleDegrees.getValue()).floatValue() * 3.141592653589793d / 180.0d;
            MutableState mutableState2 = this.offsetX;
            // Rotates (x, y) by the angle. At 90° with x = 30 and y = 0, the X offset gains about
            // 0, and the Y offset below gains 30.
            float fFloatValue2 = ((Number) mutableState2.getValue()).floatValue() + ((float) ((Math.cos(d) * x) - (Math.sin(d) * y)));
            float fFloatValue3 = ((Number) mutableState.getValue()).floatValue();
            float fFloatValue4 = this.orbitRadius;
            // The bounds use the updated scale, so with orbitRadius 10 and scale 3, offsetX is
            // held between −30 and 30.
            mutableState2.setValue(Float.valueOf(RangesKt.coerceIn(Float.valueOf(fFloatValue2), new FloatRange(-(fFloatValue3 * fFloatValue4), ((Number) mutableState.getValue()).floatValue() * fFloatValue4)).floatValue()));
            MutableState mutableState3 = this.offsetY;
            float fFloatValue5 = ((Number) mutableState3.getValue()).floatValue() + ((float) ((Math.cos(d) * y) + (Math.sin(d) * x)));
            float fFloatValue6 = ((Number) mutableState.getValue()).floatValue();
            float fFloatValue7 = this.orbitRadiusY;
            // The Y bound uses orbitRadiusY. For example, a radius of 5 at scale 3 caps offsetY at
            // 15, so the 30 from the rotation example becomes 15.
            mutableState3.setValue(Float.valueOf(RangesKt.coerceIn(Float.valueOf(fFloatValue5), new FloatRange(-(fFloatValue6 * fFloatValue7), ((Number) mutableState.getValue()).floatValue() * fFloatValue7)).floatValue()));
        } else {
            this.offsetX.setValue(Float.valueOf(0.0f));
            this.offsetY.setValue(Float.valueOf(0.0f));
        }
        return Unit.INSTANCE;
    }
}
