/*
 * Implements the single no-argument callback a(): it removes key from the shared map first and
 * then from the owner's keys, so both forget the same key together.
 */
package ui.motion;

public final class RemoveOnForget implements u0.j0_2 {
    public final f1.u_2 map;
    public final Object key;
    public final KeyedContentScope owner;

    public RemoveOnForget(f1.u_2 map, Object key, KeyedContentScope owner) {
        this.map = map;
        this.key = key;
        this.owner = owner;
    }

    @Override
    public final void a() {
        f1.u_2 map = this.map;
        Object key = this.key;
        map.remove(key);
        owner.keys.remove(key);
    }
}
