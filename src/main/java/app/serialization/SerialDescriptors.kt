/*
 * Builds a GeneratedDescriptor by running the caller's action on a fresh
 * ClassSerialDescriptorBuilder and then counting the element names it registered. Class
 * descriptors get ClassKind; buildSerialDescriptor takes any other kind.
 */
package app.serialization

fun buildClassSerialDescriptor(
    serialName: String,
    vararg typeParameters: SerialDescriptor,
    builderAction: ClassSerialDescriptorBuilder.() -> Unit
): GeneratedDescriptor {
    // An empty or whitespace-only name throws IllegalArgumentException.
    require(serialName.isNotBlank()) { "Blank serial names are prohibited" }
    val sdBuilder = ClassSerialDescriptorBuilder(serialName)
    // The action has to run first because the element count is read from elementNames afterwards;
    // two registered elements give a count of 2.
    sdBuilder.builderAction()
    return GeneratedDescriptor(
        serialName,
        StructureKind.ClassKind,
        sdBuilder.elementNames.size,
        typeParameters.toList(),
        sdBuilder
    )
}

fun buildSerialDescriptor(
    serialName: String,
    kind: SerialKind,
    vararg typeParameters: SerialDescriptor,
    builderAction: ClassSerialDescriptorBuilder.() -> Unit = {}
): GeneratedDescriptor {
    require(serialName.isNotBlank()) { "Blank serial names are prohibited" }
    // ClassKind is rejected here, so class descriptors always go through
    // buildClassSerialDescriptor.
    require(kind != StructureKind.ClassKind) { "For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead" }
    val sdBuilder = ClassSerialDescriptorBuilder(serialName)
    sdBuilder.builderAction()
    return GeneratedDescriptor(
        serialName,
        kind,
        sdBuilder.elementNames.size,
        typeParameters.toList(),
        sdBuilder
    )
}
