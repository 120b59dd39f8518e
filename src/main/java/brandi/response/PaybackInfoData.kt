/*
 * Holds four payback values, cpsPercent, cpvMoney, isCpv and selfMallUrl, for transport through
 * both kotlinx.serialization and Android Parcels. PaybackInfoDataSerializer decodes the four
 * snake_case keys in any order and flags each seen key in a bitmask. A secondary constructor then
 * puts back the declared default (0, false or null) for every missing key. Encoding leaves out
 * fields equal to those defaults unless the format encodes defaults, so a left-out field decodes
 * back to the same value. The Parcel path writes int, int, int and string, and reads them back in
 * that order.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package brandi.response

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

@Serializable(with = PaybackInfoData.PaybackInfoDataSerializer::class)
data class PaybackInfoData(
	val cpsPercent: Int = 0,
	val cpvMoney: Int = 0,
	val isCpv: Boolean = false,
	val selfMallUrl: String? = null,
) : Parcelable {

	/**
	 * Same result as copy(isCpv = false): every other field is carried over unchanged.
	 */
	fun copyWithoutCpv(): PaybackInfoData {
		return PaybackInfoData(
			cpsPercent = cpsPercent,
			cpvMoney = cpvMoney,
			isCpv = false,
			selfMallUrl = selfMallUrl
		)
	}

	@OptIn(InternalSerializationApi::class)
	object PaybackInfoDataSerializer : GeneratedSerializer<PaybackInfoData> {
		override val descriptor: SerialDescriptor =
			PluginGeneratedSerialDescriptor(
				"kr.co.quavorix.design_system.domain.brandi.model.response.PaybackInfoData",
				this,
				4
			).apply {
				// Every key is optional. Indexes 0 to 3 here must line up with childSerializers
				// and the when branches in deserialize.
				addElement("cps_percent", true)
				addElement("cpv_money", true)
				addElement("is_cpv", true)
				addElement("self_mall_url", true)
			}

		override fun childSerializers(): Array<KSerializer<*>> {
			val nullable = StringSerializer.nullable
			return arrayOf(
				IntSerializer,
				IntSerializer,
				BooleanSerializer,
				nullable
			)
		}

		override fun deserialize(decoder: Decoder): PaybackInfoData {
			val descriptor2: SerialDescriptor = descriptor
			val beginStructure = decoder.beginStructure(descriptor2)
			var indexSeen = 0
			var cpsPercent = 0
			var cpvMoney = 0
			var isCpv = false
			var selfMallUrl: String? = null
			var flag = true

			// Loops until the decoder reports -1. An index above 3 raises UnknownFieldException.
			while (flag) {
				when (val index = beginStructure.decodeElementIndex(descriptor2)) {
					-1 -> flag = false
					0 -> {
						cpsPercent = beginStructure.decodeIntElement(descriptor2, 0)
						// Bits 1, 2, 4 and 8 flag indexes 0 to 3. The int and boolean fields are
						// decoded with primitive calls, with no serializer object.
						indexSeen = indexSeen or 1
					}

					1 -> {
						cpvMoney = beginStructure.decodeIntElement(descriptor2, 1)
						indexSeen = indexSeen or 2
					}

					2 -> {
						isCpv = beginStructure.decodeBooleanElement(descriptor2, 2)
						indexSeen = indexSeen or 4
					}

					3 -> {
						selfMallUrl = beginStructure.decodeNullableSerializableElement(
							descriptor2,
							3,
							StringSerializer,
							selfMallUrl
						)
						indexSeen = indexSeen or 8
					}

					else -> throw UnknownFieldException(index)
				}
			}

			beginStructure.endStructure(descriptor2)
			// The arguments follow the secondary constructor, which takes selfMallUrl before
			// isCpv. Example: input with only cps_percent and is_cpv gives indexSeen 5, so those
			// two are kept while cpvMoney resets to 0 and selfMallUrl to null.
			return PaybackInfoData(indexSeen, cpsPercent, cpvMoney, selfMallUrl, isCpv)
		}

		override fun serialize(encoder: Encoder, value: PaybackInfoData) {
			val descriptor2: SerialDescriptor = descriptor
			val beginStructure = encoder.beginStructure(descriptor2)

			// Leaving out a 0 loses nothing, because a missing cps_percent decodes back to 0. The
			// same reasoning covers cpvMoney, isCpv and selfMallUrl below.
			if (beginStructure.shouldEncodeElementDefault(descriptor2, 0) || value.cpsPercent != 0) {
				beginStructure.encodeIntElement(descriptor2, 0, value.cpsPercent)
			}
			if (beginStructure.shouldEncodeElementDefault(descriptor2, 1) || value.cpvMoney != 0) {
				beginStructure.encodeIntElement(descriptor2, 1, value.cpvMoney)
			}
			if (beginStructure.shouldEncodeElementDefault(descriptor2, 2) || value.isCpv) {
				beginStructure.encodeBooleanElement(descriptor2, 2, value.isCpv)
			}
			if (beginStructure.shouldEncodeElementDefault(descriptor2, 3) || value.selfMallUrl != null) {
				beginStructure.encodeNullableSerializableElement(
					descriptor2,
					3,
					StringSerializer,
					value.selfMallUrl
				)
			}
			beginStructure.endStructure(descriptor2)
		}

		override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY
	}

	// Used by the serializer: bits of indexSeen mark the fields that were present in the input.
	constructor(indexSeen: Int, cpsPercent: Int, cpvMoney: Int, selfMallUrl: String?, isCpv: Boolean) : this(
		if ((indexSeen and 1) == 0) 0 else cpsPercent,
		if ((indexSeen and 2) == 0) 0 else cpvMoney,
		if ((indexSeen and 4) == 0) false else isCpv,
		if ((indexSeen and 8) == 0) null else selfMallUrl
	)

	override fun describeContents(): Int {
		return 0
	}

	/**
	 * The write order is int, int, int, string, and createFromParcel must read in exactly this
	 * order.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeInt(cpsPercent)
		parcel.writeInt(cpvMoney)
		// isCpv is written as the int 1 or 0. createFromParcel treats any non-zero int as true.
		parcel.writeInt(if (isCpv) 1 else 0)
		parcel.writeString(selfMallUrl)
	}

	companion object {
		@JvmField
		val CREATOR = object : Parcelable.Creator<PaybackInfoData> {
			override fun createFromParcel(parcel: Parcel): PaybackInfoData {
				// The two ints are read first, then the flag int and the string. Named arguments
				// are evaluated in the order written, so the read order matches writeToParcel.
				var checked = parcel.readInt()
				var checked2 = parcel.readInt()
				return PaybackInfoData(
					cpsPercent = checked,
					cpvMoney = checked2,
					isCpv = parcel.readInt() != 0,
					selfMallUrl = parcel.readString()
				)
			}

			// Creates the typed array the Parcelable framework asks for, with every slot null.
			override fun newArray(size: Int): Array<PaybackInfoData?> {
				return arrayOfNulls(size)
			}
		}

	}

}
