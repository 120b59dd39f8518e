/*
 * Gives a deserialized container access to its type, version requirement and string tables, and to
 * a name resolver typed as NamedMember.
 */
package deserialization;

import tables.StringTable;
import tables.VersionRequirementTable;

import declarations.ContainerDescriptor;
import declarations.Versioned;

import proto.util.TypeTable;

public interface DeserializedMembers extends ContainerDescriptor, Versioned {

    TypeTable getTypeTable();

    VersionRequirementTable getVersionRequirementTable();

    StringTable getStringTable();

    NamedMember getNameResolver();
}
