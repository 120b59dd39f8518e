/*
 * Turns any input into a new HomePersonalData.PersonalDataBean built from null, giving a fresh
 * instance on each call.
 */
package app.home;

import kotlin.jvm.functions.Function1;

import response.HomePersonalData;

public final class EmptyStateMapper implements Function1 {
    @Override
    public final Object invoke(Object p0) {
        return new HomePersonalData.PersonalDataBean(null);
    }
}
