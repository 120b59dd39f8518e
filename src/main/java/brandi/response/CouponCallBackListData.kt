/*
 * Decodes and encodes a coupon callback response made of a required data object and a required but
 * nullable meta object, using a hand-written kotlinx.serialization GeneratedSerializer for the
 * outer class and another for the nested DataBean. Deserialization reads element indexes in a loop
 * and records each key it finds as a bit in a seen mask. It then passes that mask to a secondary
 * constructor, which throws a missing-field error when either bit is absent. DataBean holds a
 * coupon list whose key may be absent: its serializer drops an empty list on output and its
 * constructor restores an empty list on input, so an empty list survives a round trip. Visibility
 * errors are suppressed so the library's internal serializer types can be used.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)

package brandi.response

import app.model.BaseResponse
import app.model.ErrorDetail
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = CouponCallBackListData.CouponCallBackListDataSerializer::class)
class CouponCallBackListData(
    val data: DataBean,
    override val meta: ErrorDetail?
): BaseResponse() {

    // Used by the serializer; both fields are required
    constructor(seen: Int, data: DataBean?, meta: ErrorDetail?) : this(
        data.also {
            // Bit 0 marks data and bit 1 marks meta, so both must be set. seen = 0b10 (only meta
            // present) gives 2 != 3 and throws, and so does 0b01, because a meta key is required
            // even though its value may be null. The check runs before the cast below, so an
            // absent data key is reported as a missing field rather than as a cast failure.
            if (3 != (seen and 3)) {
                throwMissingFieldException(seen, 3, CouponCallBackListDataSerializer.descriptor)
            }
        } as DataBean,
        meta
    )

      object CouponCallBackListDataSerializer: GeneratedSerializer<CouponCallBackListData> {
          // The two elements are in index order, data then meta, and both are flagged
          // non-optional, which matches the mask of 3 that the counting constructor checks.
          override val descriptor: SerialDescriptor =
              PluginGeneratedSerialDescriptor("kr.co.quavorix.design_system.domain.brandi.model.response.CouponCallBackListData", this, 2).
                  apply {
                      addElement("data", false)
                      addElement("meta", false)

                  }

          // The element serializers are in descriptor order; meta's serializer is wrapped as
          // nullable so that an explicit null value is accepted.
          override fun childSerializers(): Array<KSerializer<*>> {
               return mutableListOf<KSerializer<*>>(DataBean.CouponCallBackDataBeanSerializer, ErrorDetail.MetaSerializer.nullable).
                   toTypedArray()

          }

          override fun deserialize(decoder: Decoder): CouponCallBackListData
          {
              val descriptor1 = descriptor

              val reader1 = decoder.beginStructure(descriptor1)

              // One bit per element read so far; the decoded values start as null and stay null
              // for any key the input lacks.
              var seen = 0
              var not_parsed: DataBean? = null
              var bitMap3: ErrorDetail? = null

              var readAll = true

              // The loop runs until the decoder returns -1 (done). A repeated key is decoded
              // again, with the earlier value passed along, and sets the same bit again. Any index
              // other than 0, 1 or -1 throws UnknownFieldException.
              while (readAll == true) {
                  val index = reader1.decodeElementIndex(descriptor1)
                  when (index) {
                      -1 -> readAll = false
                      0 -> {
                          not_parsed = reader1.decodeSerializableElement(descriptor1, 0, DataBean.CouponCallBackDataBeanSerializer,not_parsed) as DataBean
                          val bitMap2 = seen or 0b1
                          seen = bitMap2
                      }

                      1 -> {
                          bitMap3 = reader1.decodeNullableSerializableElement(descriptor1, 1,ErrorDetail.MetaSerializer,bitMap3) as ErrorDetail?
                          val bitMap9 = seen or 0b10
                          seen = bitMap9
                      }
                      else -> throw UnknownFieldException(index)
                  }
              }


              // Closes the object on the decoder; the missing-field check happens only afterward,
              // inside the constructor.
              reader1.endStructure(descriptor1)

              return CouponCallBackListData(seen, not_parsed, bitMap3)
          }


          // Both elements are always written, including a null meta, because neither is optional
          // and the output has to pass the seen check when it is read back.
          override fun serialize(encoder: Encoder, value: CouponCallBackListData)
          {
              val descriptor = descriptor
              val writer = encoder.beginStructure(descriptor)
              val companion = CouponCallBackListData
              val bitMap= DataBean.CouponCallBackDataBeanSerializer
              val bitMap2 = value.data

              writer.encodeSerializableElement(descriptor, 0, bitMap, bitMap2)

              val bitMap3 = ErrorDetail.MetaSerializer
              val bitMap5 = value.meta

              writer.encodeNullableSerializableElement(descriptor, 1, bitMap3, bitMap5)

              writer.endStructure(descriptor)
          }

          // There are no type parameters, so the interface default is returned.
          override fun typeParametersSerializers(): Array<KSerializer<*>> {
              return super.typeParametersSerializers()
          }



      }
    companion object {
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CouponCallBackListData) return false

        if (data != other.data) return false
        if (meta != other.meta) return false

        return true
    }

    /**
     * Combines data and meta with the usual multiplier of 31; a null meta contributes 0, which
     * keeps hashCode consistent with equals.
     */
    override fun hashCode(): Int {
        var result = data.hashCode()
        result = 31 * result + (meta?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CouponCallBackListData(data=$data, meta=$meta)"
    }


    /**
     * Holds the coupon list under the key succeed_coupon. The key is optional on input and
     * defaults to an empty list.
     */
    @Serializable(with = CouponCallBackListData.DataBean.CouponCallBackDataBeanSerializer::class)


    class DataBean(

        val succeedCoupon: List<CouponModels.Coupon> = listOf())  {

        // Used by the serializer; a missing list falls back to the empty list
        constructor(seen: Int, succeedCoupon: List<CouponModels.Coupon>?) : this(
            if ((seen and 1) == 0) listOf() else succeedCoupon as List<CouponModels.Coupon>
        )

          object CouponCallBackDataBeanSerializer: GeneratedSerializer<DataBean>  {

              override val descriptor: SerialDescriptor =
                  PluginGeneratedSerialDescriptor("kr.co.quavorix.design_system.domain.brandi.model.response.CouponCallBackListData.DataBean", this, 1)
                      .apply {
                          addElement("succeed_coupon", true)

                      }



              // Returns the single list serializer kept in the companion array, so
              // childSerializers, deserialize and serialize all use the same instance.
              override fun childSerializers(): Array<KSerializer<*>> {
                  return arrayOf(serializers[0])
              }

              override fun deserialize(decoder: Decoder): DataBean {
                  val descriptor1 = descriptor

                  val companion = DataBean
                  val reader1 = decoder.beginStructure(descriptor1)
                  val companion3 = companion.serializers

                  var seen = 0
                  var zero: List<CouponModels.Coupon>? = null

                  var readAll = true

                  while (readAll == true) {
                      val index = reader1.decodeElementIndex(descriptor1)
                      when (index) {
                          -1 -> readAll = false
                          0 -> {
                              zero= reader1.decodeSerializableElement(
                                  descriptor1,
                                  0,
                                  companion3[0],
                                  zero
                              ) as List<CouponModels.Coupon>?
                              val bitMap11 = seen or 0b1
                              seen = bitMap11
                          }
                          else -> throw UnknownFieldException(index)
                      }
                  }


                  reader1.endStructure(descriptor1)

                  return DataBean(seen, zero)
              }

              override fun serialize(encoder: Encoder, value: DataBean) {
                  val left = value.succeedCoupon
                  val descriptor = descriptor

                  val writer = encoder.beginStructure(descriptor)
                  val companion = DataBean
                  val companion3 = companion.serializers

                  // The key is skipped when the list equals an empty list and the encoder does not
                  // encode defaults. For example, an empty list is omitted and the constructor
                  // turns the absent key back into an empty list, while a list with one coupon is
                  // always written.
                  if(writer.shouldEncodeElementDefault(descriptor, 0) ||left != listOf<CouponModels.Coupon>())
                  {
                      val here = companion3[0] as KSerializer<List<CouponModels.Coupon>>
                      val there = left

                      writer.encodeSerializableElement(descriptor, 0, here, there)
                  }

                  writer.endStructure(descriptor)
              }
              override fun typeParametersSerializers(): Array<KSerializer<*>> {
                  return super.typeParametersSerializers()
              }
          }

        companion object {
            /**
             * Index 0 holds the ListSerializer over CouponModels.Coupon. It is created once and
             * read by index in each serializer method.
             */
            val serializers: Array<KSerializer<*>> = mutableListOf<KSerializer<*>>(
                ListSerializer(
                    CouponModels.Coupon.CouponSerializer
                )
            ).toTypedArray()


        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is DataBean) return false

            if (succeedCoupon != other.succeedCoupon) return false

            return true
        }

        override fun hashCode(): Int {
            return succeedCoupon.hashCode()
        }

        override fun toString(): String {
            return "DataBean(succeed_coupon=$succeedCoupon)"
        }

    }
}
