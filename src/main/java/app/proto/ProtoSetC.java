/*
 * Final class declaring no fields or methods, only the implicit default constructor.
 */
package app.proto;

public final class ProtoSetC {
}
