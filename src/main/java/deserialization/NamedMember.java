/*
 * Declaration descriptor that exposes its name as a plain String.
 */
package deserialization;

import declarations.DeclarationDescriptor;

public interface NamedMember extends DeclarationDescriptor {
    String getName();
}
