/*
 * Deferred class resolution: when invoked, it asks the context's forecastInfo to resolve classId
 * using a copy of the stored attributes adjusted in two steps.
 */
package descriptors;

import types.DescriptorResolver;
import types.ForecastInfo;

import config.DescriptorSettings;

import kotlin.jvm.functions.Function0;

import declarations.ClassId;
import declarations.ClassifierDescriptor;

public final class ScopeInvoker implements Function0 {
    public final DescriptorContext context;
    public final ClassId classId;
    public final TypeAttributes attributes;
    public final DescriptorResolver typeSystem;
    public final DescriptorSettings settings;

    public ScopeInvoker(DescriptorContext descriptorContext, ClassId classId, TypeAttributes attributes, DescriptorResolver descriptorResolver, DescriptorSettings descriptorSettings) {
        this.context = descriptorContext;
        this.classId = classId;
        this.attributes = attributes;
        this.typeSystem = descriptorResolver;
        this.settings = descriptorSettings;
    }

    @Override
    public final Object invoke() {
        ForecastInfo forecastInfo = this.context.forecastInfo;
        // The inner copy records the containing class's source, or null when getContainingClass
        // returns null. The outer copy then adds the settings flags, so both adjustments reach
        // resolveClass.
        ClassifierDescriptor containingClass = this.typeSystem.getContainingClass();
        return forecastInfo.resolveClass(this.classId, TypeAttributes.copy(TypeAttributes.copy(this.attributes,
                null, false, null,
                (containingClass != null ? containingClass.getSource() : null),
                31), null, this.settings.getFlags(),
                null, null, 59));
    }
}
