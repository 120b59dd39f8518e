/*
 * Writes the upper half of each received packed size into a chosen slot of a shared Integer array,
 * so several setters can fill one array.
 */
package app.notice2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IndexedArraySetter implements Function1
{
    public final Integer[] target;
    public final int index;

    public IndexedArraySetter(Integer[] target, int index)
    {
        this.target = target;
        this.index = index;
    }

    @Override
    public final Object invoke(final Object o)
    {
        final unit.IntSizeValue intSizeValue = (unit.IntSizeValue)o;
        // Takes the upper 32 bits of the packed value
        target[index] = (int)(intSizeValue.packedValue >> 32);
        return Unit.INSTANCE;
    }
}
