/*
 * Serial kind tags whose toString and hashCode come from the simple class name, so EnumKind prints
 * as "EnumKind".
 */
package app.serialization

public sealed class SerialKind {

    public final override fun hashCode(): Int = toString().hashCode()

    public final override fun toString(): String = this::class.simpleName!!

    public object EnumKind : SerialKind()

    public object ContextualKind : SerialKind()
}
