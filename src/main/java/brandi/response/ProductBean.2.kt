package brandi.response

import android.os.Parcel
import android.os.Parcelable

/**
 * Every field defaults to "", so input that lacks any of the four keys still builds an instance.
 */
@jq.h_2
data class ProductBean(
    val id: String = "",
    val optionName: String = "",
    val parentId: String = "",
    val sellerId: String = "",
) : Parcelable {
    /**
     * Used by the serializer; each bit of [seenFields] marks a field read from the input,
     * fields without their bit keep the empty default.
     */
    constructor(
        seenFields: Int,
        id: String?,
        optionName: String?,
        parentId: String?,
        sellerId: String?,
    ) : this(
        if ((seenFields and 0x1) == 0) "" else id!!,
        if ((seenFields and 0x2) == 0) "" else optionName!!,
        if ((seenFields and 0x4) == 0) "" else parentId!!,
        if ((seenFields and 0x8) == 0) "" else sellerId!!,
    )

    /**
     * None of the four string fields holds a file descriptor, so no content flags are reported.
     */
    override fun describeContents(): Int = 0

    /**
     * The write order must match the read order in ProductBeanCreator: id, optionName, parentId,
     * sellerId. If either side is reordered, values silently land in the wrong fields.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(optionName)
        dest.writeString(parentId)
        dest.writeString(sellerId)
    }

    companion object Companion {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductBean> = ProductBeanCreator()

        fun serializer(): jq.b_2<ProductBean> = ProductBeanSerializer
    }

    object ProductBeanSerializer : nq.l0_2<ProductBean> {
        override val descriptor: nq.v1_2 =
            nq.v1_2(
                "kr.co.quavorix.design_system.domain.brandi.model.response.ProductBean",
                this,
                4
            ).apply {
                // Element index follows this order: id 0, option_name 1, parent_id 2, seller_id 3.
                // This must match the when branches, the bits 0x1 to 0x8 and the order in
                // childSerializers.
                k("id", true)
                k("option_name", true)
                k("parent_id", true)
                k("seller_id", true)
            }

        /**
         * The class has no type parameters.
         */
        override fun typeParametersSerializers(): Array<jq.b_2<*>> = nq.x1_2.a

        /**
         * Serializers of the fields, in element order.
         */
        override fun childSerializers(): Array<jq.b_2<*>> {
            val stringSerializer = nq.k2_2.a
            return arrayOf(stringSerializer, stringSerializer, stringSerializer, stringSerializer)
        }

        /**
         * Reads the fields in any order until the end of the structure.
         */
        override fun deserialize(decoder: mq.c_2): ProductBean {
            val serialDesc = descriptor
            val composite = decoder.c(serialDesc)
            // Example: input with only id and parent_id ends with seenFields = 0x1 or 0x4 = 5, so
            // optionName and sellerId become "".
            var seenFields = 0
            var id: String? = null
            var optionName: String? = null
            var parentId: String? = null
            var sellerId: String? = null
            var readEntity = true
            while (readEntity) {
                // -1 ends the loop and any index above 3 throws, so a change to the descriptor
                // must be mirrored in these branches.
                when (val fieldIndex = composite.w(serialDesc)) {
                    -1 -> readEntity = false
                    0 -> {
                        id = composite.y(serialDesc, fieldIndex)
                        seenFields = seenFields or 0x1
                    }
                    1 -> {
                        optionName = composite.y(serialDesc, fieldIndex)
                        seenFields = seenFields or 0x2
                    }
                    2 -> {
                        parentId = composite.y(serialDesc, fieldIndex)
                        seenFields = seenFields or 0x4
                    }
                    3 -> {
                        sellerId = composite.y(serialDesc, fieldIndex)
                        seenFields = seenFields or 0x8
                    }
                    else -> throw jq.q_2(fieldIndex)
                }
            }
            composite.a(serialDesc)
            return ProductBean(
                seenFields,
                id,
                optionName,
                parentId,
                sellerId,
            )
        }

        /**
         * Writes each field unless it holds the empty default and defaults are not to be encoded.
         */
        override fun serialize(encoder: mq.d_2, value: ProductBean) {
            val localSerialDesc = descriptor
            val localOutput = encoder.c(localSerialDesc)

            // Every field gets the same check. A non-empty string is always written, and "" is
            // skipped unless the call on descriptor returns true.
            val shouldEmitField = localOutput.s(descriptor) || value.id != ""
            if (shouldEmitField) {
                localOutput.j(localSerialDesc, 0, value.id)
            }

            val shouldEmitField2 = localOutput.s(descriptor) || value.optionName != ""
            if (shouldEmitField2) {
                localOutput.j(localSerialDesc, 1, value.optionName)
            }

            val shouldEmitField3 = localOutput.s(descriptor) || value.parentId != ""
            if (shouldEmitField3) {
                localOutput.j(localSerialDesc, 2, value.parentId)
            }

            val shouldEmitField4 = localOutput.s(descriptor) || value.sellerId != ""
            if (shouldEmitField4) {
                localOutput.j(localSerialDesc, 3, value.sellerId)
            }
            localOutput.a(localSerialDesc)
        }
    }

    class ProductBeanCreator : Parcelable.Creator<ProductBean> {
        /**
         * !! throws if a slot was written as null. writeToParcel in this class only writes its
         * non-null strings.
         */
        override fun createFromParcel(parcel: Parcel): ProductBean =
            ProductBean(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
            )

        override fun newArray(size: Int): Array<ProductBean?> = arrayOfNulls<ProductBean>(size)
    }
}
