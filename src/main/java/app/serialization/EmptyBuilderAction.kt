/*
 * A no-op builder action that leaves a ClassSerialDescriptorBuilder unchanged.
 */
package app.serialization

object EmptyBuilderAction : (ClassSerialDescriptorBuilder) -> Unit {
    override fun invoke(builder: ClassSerialDescriptorBuilder) {}
}
