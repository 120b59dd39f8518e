/*
 * Writes the upper half of each received packed size into slot 0 of a shared Integer array, so the
 * caller can read it after the callback runs.
 */
package app.notice2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ArrayFirstSetter implements Function1
{
    public final Integer[] target;

    public ArrayFirstSetter(Integer[] target)
    {
        this.target = target;
    }

    @Override
    public final Object invoke(final Object o)
    {
        final unit.IntSizeValue intSizeValue = (unit.IntSizeValue)o;
        // Takes the upper 32 bits of the packed value
        target[0] = (int)(intSizeValue.packedValue >> 32);
        return Unit.INSTANCE;
    }
}
