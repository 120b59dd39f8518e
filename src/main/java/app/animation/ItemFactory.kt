package app.animation

import effects.EffectScope

/** Creates the [ItemState] for an owner and one of its slots. */
internal class ItemFactory<T, V : AnimationVector>(
    private val owner: ItemOwner<T>,
    private val slot: ItemOwner<T>.ItemSlot<T, V>,
) : (EffectScope) -> ItemState<T, V> {
    /**
     * Each call builds a new ItemState, and the scope is not used.
     */
    override fun invoke(scope: EffectScope): ItemState<T, V> = ItemState(owner, slot)
}
