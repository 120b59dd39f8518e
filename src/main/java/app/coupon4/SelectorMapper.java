/*
 * Maps any input to the AlarmCountResponse captured at construction, so every call returns that
 * same instance.
 */
package app.coupon4;

import kotlin.jvm.functions.Function1;

import brandi.response.AlarmCountResponse;

public final class SelectorMapper implements Function1
{
    public final AlarmCountResponse value;

    public SelectorMapper(AlarmCountResponse value)
    {
        this.value = value;
    }

    @Override
    public final Object invoke(final Object input)
    {
        return value;
    }
}
