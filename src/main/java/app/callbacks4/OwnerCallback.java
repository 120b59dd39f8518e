/*
 * Adapts an Owner to a Kotlin no-argument function whose invoke returns owner.get().
 */
package app.callbacks4;

import kotlin.jvm.functions.Function0;

public final class OwnerCallback implements Function0 {
    public final Owner owner;

    public OwnerCallback(Owner owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        return this.owner.get();
    }
}
