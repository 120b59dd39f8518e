/*
 * Combines ClassLike with the deserialized member accessors in a single type.
 */
package deserialization;

import declarations.ClassLike;

public interface DeserializedClassLike extends ClassLike, DeserializedMembers {

}
