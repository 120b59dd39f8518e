/*
 * Builds TypeAttributes whose flags and type-parameter set depend on which default bits are set in
 * mask, turning any remaining type parameters into a set.
 */
package descriptors;

import parameters.TypeParameters;

import types.TypeConstructor;

import java.util.Set;

import collections.SetUtils;

public final class DescriptorFactory {
    public static TypeAttributes create(TypeConstructor typeConstructor, boolean flag, TypeParameters typeParameters, int mask) {
        boolean resolvedFlag;
        Set set;
        // each bit of mask marks an argument left at its default
        if ((mask & 1) != 0) {
            resolvedFlag = false;
        } else {
            resolvedFlag = flag;
        }
        // Unlike resolvedFlag, this does not read flag at all. For example, mask 5 gives
        // resolvedFlag false, defaultFlag true and a null set; mask 2 gives defaultFlag false.
        boolean defaultFlag = (mask & 2) == 0;
        if ((mask & 4) != 0) {
            typeParameters = null;
        }
        if (typeParameters != null) {
            set = SetUtils.toSet(typeParameters);
        } else {
            set = null;
        }
        return new TypeAttributes(typeConstructor, defaultFlag, resolvedFlag, set, 34);
    }
}
