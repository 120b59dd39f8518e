/*
 * Wraps one target that serves two interfaces. accept forwards to it as an IntroDispatchLambda,
 * and b maps a double through the numbers held by a t_2. Each method casts the target, so a target
 * of the other type fails at the cast.
 */
package app.intro;

import o1.t_2;

public final class CurveTransformAdapter implements xl.a_2, o1.h_2 {
    public final Object target;

    public CurveTransformAdapter(Object obj) {
        this.target = obj;
    }

    @Override // xl.a_2
    public void accept(Object obj) {
        ((IntroDispatchLambda) this.target).invoke(obj);
    }

    @Override // o1.h_2
    public double b(double d) {
        t_2 curveParams = (t_2) this.target;
        double d2 = curveParams.b;
        double d3 = curveParams.c;
        double d4 = curveParams.d;
        double d5 = curveParams.e;
        double d6 = curveParams.a;
        // At or above e times d, the power branch applies. Below that, the input is only divided
        // by d.
        if (d >= d5 * d4) {
            return (Math.pow(d, 1.0d / d6) - d3) / d2;
        }
        return d / d4;
    }
}
