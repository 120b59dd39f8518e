package app.search;

public final class ElasticEasing implements a0.e0_2 {
    @Override // a0.e0_2
    public final float a(float input) {
        // Endpoints are fixed: input 0 gives 0 and input 1 gives 1.
        return (float) ((-Math.abs(Math.cos(10 * input * 1 / 3.141592653589793))) * (-((((1 - input) * 2) * input * 0.8d) + (input * input)) + 1.0d) + 1.0d);
    }
}
