/*
 * Wraps a response that has an optional UserNoticeData payload under the data key and an optional
 * ErrorDetail under meta, overriding BaseResponse's meta. UserNoticeResponseSerializer decodes the
 * keys in any order, marks each one seen in a two-bit mask, and builds the object through the mask
 * constructor, so absent fields stay null. Encoding skips null fields unless the format asks for
 * defaults. userNoticeData returns the same object as data.
 */
@file:OptIn(InternalSerializationApi::class)
// The hand-written serializer uses the library's plugin-only helpers.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package brandi.response

import app.model.BaseResponse
import app.model.ErrorDetail
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@Serializable(with = NoticeListResponse.UserNoticeResponseSerializer::class)
class NoticeListResponse (
  val data: brandi.response.UserNoticeData? = null,

  override val meta: ErrorDetail? = null
) : BaseResponse()  {
  // Fields whose bit is not set in seenFields get their defaults.
  constructor(seenFields: Int, data: brandi.response.UserNoticeData?, meta: ErrorDetail?) : this(
    if ((seenFields and 1) == 0) null else data,
    if ((seenFields and 2) == 0) null else meta
  )

  /**
   * Multiplies data's hash by 31 and adds meta's hash, with null as 0, over the same fields that
   * equals compares.
   */
  override fun hashCode(): Int {
    return (data?.hashCode() ?:0) * 31 + (meta?.hashCode() ?: 0)
  }

  /**
   * Equal when data and meta both match by value.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NoticeListResponse) return false

    if (data != other.data) return false
    if (meta != other.meta) return false

    return true
  }

  override fun toString(): String {
    return "UserNoticeResponse(data=$data, meta=$meta)"
  }


  /** The page's notices; the view model reads data under this name. */
  val userNoticeData: brandi.response.UserNoticeData?
    get() = data

  companion object {
  }
  /**
   * Index 0 is data and index 1 is meta across the descriptor, childSerializers, deserialize and
   * serialize; changing one of these means changing all four.
   */
  object UserNoticeResponseSerializer : GeneratedSerializer<NoticeListResponse> {

    override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("kr.co.quavorix.design_system.domain.brandi.model.response.UserNoticeResponse", this, 2).apply {
        // Both elements are optional, so a body lacking either key still decodes.
        addElement("data", true)
        addElement("meta", true)
      }

    /**
     * The delegates are listed in element order and made nullable, since either key may carry
     * null.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(brandi.response.UserNoticeData.UserNoticeDataSerializer.nullable, ErrorDetail.MetaSerializer.nullable)

    override fun deserialize(decoder: Decoder): NoticeListResponse {
      val descriptor = descriptor
      val input = decoder.beginStructure(descriptor)

      var flag = true
      var seenFields = 0

      var field0: brandi.response.UserNoticeData? = null
      var field1: ErrorDetail? =null

      while (flag) {
        // Keys come back in input order; -1 stops the loop, and any other index outside 0..1
        // throws UnknownFieldException.
        when (val index = input.decodeElementIndex(descriptor)) {
          -1 -> flag = false
          0 -> {
            // The prior value is passed in, and the newly decoded value replaces it if the key
            // repeats.
            field0 = input.decodeNullableSerializableElement(
              descriptor,
              index,
              brandi.response.UserNoticeData.UserNoticeDataSerializer,
              field0
            )
            seenFields = seenFields or 0b00000001
          }
          1 -> {
            field1 = input.decodeNullableSerializableElement(
              descriptor,
              index,
              ErrorDetail.MetaSerializer,
              field1
            )
            seenFields = seenFields or 0b00000010
          }
          else -> throw UnknownFieldException(index)
        }
      }
      input.endStructure(descriptor)
      // For input holding only data, seenFields is 1, so data is kept and meta becomes null.
      return NoticeListResponse(seenFields, field0, field1)
    }

    override fun serialize(encoder: Encoder, value: NoticeListResponse) {
      val field0 = value.data
      val field1 = value.meta
      val descriptor = descriptor
      val output = encoder.beginStructure(descriptor)
      // data is written when it is non-null or when the format requests defaults; a null data with
      // defaults off leaves the key out.
      if (output.shouldEncodeElementDefault(descriptor, 0) || field0 != null) {
        output.encodeNullableSerializableElement(
          descriptor,
          0,
          brandi.response.UserNoticeData.UserNoticeDataSerializer,
          field0
        )
      }
      if (output.shouldEncodeElementDefault(descriptor, 1) || field1 != null) {
        output.encodeNullableSerializableElement(
          descriptor,
          1,
          ErrorDetail.MetaSerializer,
          field1
        )
      }
      output.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> =
      EMPTY_SERIALIZER_ARRAY
  }
}
