/*
 * Models a certification response made of a required "data" object and a required but nullable
 * "meta" error detail, with hand-written kotlinx.serialization serializers at both levels.
 * CertificationDataSerializer reads the element indexes the decoder reports, hands "data" to
 * Data.DataSerializer and "meta" to ErrorDetail's serializer, and records each key it sees in a
 * bitmask. It passes that mask to a secondary constructor that throws when either key is absent.
 * Data's serializer treats "certification_id" as optional and falls back to null. Encoding writes
 * elements in descriptor index order.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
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
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = CertificationData.CertificationDataSerializer::class)
data class CertificationData(
	val data: Data,
	override val meta: ErrorDetail?,
) : BaseResponse() {

	/**
	 * Holds the single optional "certification_id" key. An absent key and an explicit null both
	 * give a null certificationId.
	 */
	@Serializable(with = Data.DataSerializer::class)
	data class Data(
		val certificationId: String? = null,
	) {
		/** The certification's id, as the verification screen keeps it for the save request. */
		val id: String?
			get() = certificationId

		@OptIn(InternalSerializationApi::class)
		object DataSerializer : GeneratedSerializer<Data> {
			/**
			 * Element index 0 carries the serial name "certification_id". The true flag marks it
			 * optional, so input without the key still decodes.
			 */
			override val descriptor: SerialDescriptor =
				PluginGeneratedSerialDescriptor(
					"kr.co.quavorix.design_system.domain.brandi.model.response.CertificationData.Data",
					this,
					1
				).apply {
					addElement("certification_id", true)
				}

			/**
			 * Serializers are listed in element-index order and must stay aligned with the
			 * descriptor. The single entry accepts a null string.
			 */
			override fun childSerializers(): Array<KSerializer<*>> {
				return arrayOf(
					StringSerializer.nullable,
				)
			}

			override fun deserialize(decoder: Decoder): Data {
				val descriptor2: SerialDescriptor = descriptor
				val beginStructure = decoder.beginStructure(descriptor2)
				var certificationId: String? = null
				var flag = true
				var indexSeen = 0

				// Asks for element indexes until the decoder reports -1 for the end of the
				// structure. Any index other than 0 raises UnknownFieldException. If the key
				// repeats, the value decoded last is kept.
				while (flag) {
					when (val index = beginStructure.decodeElementIndex(descriptor2)) {
						-1 -> flag = false
						0 -> {
							certificationId = beginStructure.decodeNullableSerializableElement(
								descriptor2,
								0,
								StringSerializer,
								certificationId
							)
							// Plain assignment works in place of or-ing because bit 0 is the only
							// flag this type has.
							indexSeen = 1
						}

						else -> throw UnknownFieldException(index)
					}
				}

				beginStructure.endStructure(descriptor2)
				// Builds the result through the mask-taking constructor. With input {} the mask
				// stays 0 and certificationId comes out null.
				return Data(indexSeen, certificationId)
			}

			override fun serialize(encoder: Encoder, value: Data) {
				val descriptor2: SerialDescriptor = descriptor
				val beginStructure = encoder.beginStructure(descriptor2)

				// The key is left out when the id is null, unless the format asks for default
				// values to be encoded. A null id therefore round-trips as an absent key, and that
				// decodes back to null.
				if (beginStructure.shouldEncodeElementDefault(descriptor2, 0) || value.certificationId != null) {
					beginStructure.encodeNullableSerializableElement(
						descriptor2,
						0,
						StringSerializer,
						value.certificationId
					)
				}
				beginStructure.endStructure(descriptor2)
			}

			override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY
		}

		// Used by the serializer: bits of indexSeen mark the fields that were present in the input.
		constructor(indexSeen: Int, certificationId: String?) : this(
			if ((indexSeen and 1) == 0) null else certificationId
		)

		override fun toString(): String {
			return "Data(certification_id=" + certificationId + ')'
		}

		/**
		 * Data.serializer(), which the outer serializer calls, is reached through this companion
		 * by the serialization plugin.
		 */
		companion object {
		}
	}

	@OptIn(InternalSerializationApi::class)
	object CertificationDataSerializer : GeneratedSerializer<CertificationData> {
		/**
		 * Both elements are registered as non-optional (false), so every input must contain both
		 * keys. "meta" may still hold an explicit null.
		 */
		override val descriptor: SerialDescriptor =
			PluginGeneratedSerialDescriptor(
				"kr.co.quavorix.design_system.domain.brandi.model.response.CertificationData",
				this,
				2
			).apply {
				addElement("data", false)
				addElement("meta", false)
			}

		override fun childSerializers(): Array<KSerializer<*>> {
			val metaSerializer: KSerializer<ErrorDetail?> = ErrorDetail.serializer().nullable
			return arrayOf(
				Data.serializer(),
				metaSerializer,
			)
		}

		override fun deserialize(decoder: Decoder): CertificationData {
			val descriptor2: SerialDescriptor = descriptor
			val beginStructure = decoder.beginStructure(descriptor2)
			var data: Data? = null
			var meta: ErrorDetail? = null
			var flag = true
			var indexSeen = 0

			// Same loop as in Data: it reads indexes until -1 and rejects anything beyond 0 and 1.
			// The current value is passed back in, and the value decoded last is kept.
			while (flag) {
				when (val index = beginStructure.decodeElementIndex(descriptor2)) {
					-1 -> flag = false
					0 -> {
						data = beginStructure.decodeSerializableElement(
							descriptor2,
							0,
							Data.serializer(),
							data
						)
						// Bit 1 marks "data" as seen and bit 2 marks "meta". The secondary
						// constructor checks the combined mask against 3.
						indexSeen = indexSeen or 1
					}

					1 -> {
						val meta2: KSerializer<ErrorDetail> = ErrorDetail.serializer()
						meta = beginStructure.decodeNullableSerializableElement(
							descriptor2,
							1,
							meta2,
							meta
						)
						indexSeen = indexSeen or 2
					}

					else -> throw UnknownFieldException(index)
				}
			}

			beginStructure.endStructure(descriptor2)
			// Example: input with only "data" gives indexSeen 1. Then 1 and 3 is 1, which is not
			// 3, so the constructor reports "meta" as missing.
			return CertificationData(indexSeen, data, meta)
		}

		/**
		 * Both keys are always written in index order, including a null meta. Encoded output
		 * therefore always meets the decoder's demand that both be present.
		 */
		override fun serialize(encoder: Encoder, value: CertificationData) {
			val descriptor2: SerialDescriptor = descriptor
			val beginStructure = encoder.beginStructure(descriptor2)

			beginStructure.encodeSerializableElement(
				descriptor2,
				0,
				Data.serializer(),
				value.data
			)

			beginStructure.encodeNullableSerializableElement(descriptor2, 1, ErrorDetail.serializer(), value.meta)
			beginStructure.endStructure(descriptor2)
		}

		override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY
	}

	// Used by the serializer: both "data" and "meta" must have been present in the input.
	@OptIn(InternalSerializationApi::class)
	constructor(indexSeen: Int, data: Data?, meta: ErrorDetail?) : this(
		if (3 != (indexSeen and 3)) {
			// Reports which required keys are absent by comparing the mask with 3. The throw after
			// it gives the branch a Nothing type, so the if expression still yields a Data.
			throwMissingFieldException(indexSeen, 3, CertificationDataSerializer.descriptor)
			throw IllegalStateException()
		} else {
			// data is non-null here because bit 1 is set only after decodeSerializableElement has
			// returned a non-null Data.
			data!!
		},
		meta
	)

	companion object {
	}
}
