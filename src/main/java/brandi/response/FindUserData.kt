/*
 * Models a find-user response with an optional verification result id, an optional nested user
 * record and an optional meta object, and makes both the outer class and the nested record
 * Parcelable as well as serializable with kotlinx.serialization. Each serializer decodes keys into
 * locals, tracks which keys arrived in a bit mask and hands that mask to a constructor that fills
 * absent fields with defaults. When encoding, a field whose value equals that default is omitted
 * unless the format encodes defaults. The parcel path is separate: writeToParcel and the matching
 * Creator objects must write and read fields in the same order, and the outer class writes a
 * presence flag before the nested record.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)

package brandi.response

import android.os.Parcel
import android.os.Parcelable
import app.model.BaseResponse
import app.model.ErrorDetail
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@Serializable(with = FindUserData.FindUserDataSerializer::class)
class FindUserData : BaseResponse, Parcelable {
    var verificationResultId: kotlin.String? = null
    var data: FindUserDataBean? = null
    override val meta: ErrorDetail?
    constructor() : this(null, FindUserDataBean(), null)

    /**
     * Used directly by the parcel creator and by the no-argument constructor; the no-argument
     * constructor passes an empty FindUserDataBean rather than null for data.
     */
    constructor(
        verificationResultId: kotlin.String?,
        data: FindUserDataBean?,
        meta: ErrorDetail?,
    ): super() {
        this.verificationResultId = verificationResultId
        this.data = data
        this.meta = meta
    }

    // Used by the serializer; fields missing from seen get their defaults
    constructor(
        seen: Int,
        verificationResultId: kotlin.String?,
        data: FindUserDataBean?,
        meta: ErrorDetail?,
    ): super() {
        // Bits 1, 2 and 4 mark verification_result_id, data and meta. An absent data key yields an
        // empty FindUserDataBean, not null, while an explicit "data": null sets the bit and keeps
        // null. For example, seen = 0b101 gives data a fresh empty bean.
        this.verificationResultId = if ((seen and 1) == 0) null else verificationResultId
        this.data = if ((seen and 2) == 0) FindUserDataBean() else data
        this.meta = if ((seen and 4) == 0) null else meta
    }

    /**
     * Holds five nullable strings; type is the only one that can be reassigned after construction.
     */
    @Serializable(with = FindUserDataBean.FindUserDataBeanSerializer::class)
    class FindUserDataBean : Parcelable {
        val id: kotlin.String?
        val name: kotlin.String?
        var type: kotlin.String?
        val password: kotlin.String?
        val authToken: kotlin.String?



            constructor() : this(null, null, null, null, null)

        /**
         * Used by the parcel creator, which passes the five strings in the same order that
         * writeToParcel wrote them.
         */
        constructor(
            id: kotlin.String?,
            name: kotlin.String?,
            type: kotlin.String?,
            password: kotlin.String?,
            authToken: kotlin.String?,
        ) {
            this.id = id
            this.name = name
            this.type = type
            this.password = password
            this.authToken = authToken
        }

        // Used by the serializer; fields missing from seen stay null
        constructor(
            seen: Int,
            id: kotlin.String?,
            name: kotlin.String?,
            type: kotlin.String?,
            password: kotlin.String?,
            authToken: kotlin.String?,
        ) {
            // Each field has its own bit, from 1 up to 0x10. For example, input with only id and
            // brandi_token gives seen = 0b10001 = 17, so id and authToken are kept and the other
            // three become null.
            this.id = if ((seen and 1) == 0) null else id
            this.name = if ((seen and 2) == 0) null else name
            this.type = if ((seen and 4) == 0) null else type
            this.password = if ((seen and 8) == 0) null else password
            this.authToken = if ((seen and 0x10) == 0) null else authToken
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is FindUserDataBean) return false

            if (id != other.id) return false
            if (name != other.name) return false
            if (type != other.type) return false
            if (password != other.password) return false
            if (authToken != other.authToken) return false

            return true
        }

        override fun hashCode(): Int {
            // Calling hashCode on a nullable id uses Kotlin's Any?.hashCode extension, which
            // returns 0 for null, so null is handled the same way as in the four fields below.
            var result = id.hashCode()
            result = 31 * result + (name?.hashCode() ?: 0)
            result = 31 * result + (type?.hashCode() ?: 0)
            result = 31 * result + (password?.hashCode() ?: 0)
            result = 31 * result + (authToken?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "DataBean(id=$id, name=$name, type=$type, password=$password, auth_token=$authToken)"
        }


        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes the five strings in declaration order. FindUserDataBeanCreator reads them back in
         * exactly this order, so adding or reordering a field means changing both.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(id)
            dest.writeString(name)
            dest.writeString(type)
            dest.writeString(password)
            dest.writeString(authToken)
        }


        object FindUserDataBeanSerializer: GeneratedSerializer<FindUserDataBean> {
            /**
             * Five optional elements in index order. authToken is exchanged under the key
             * brandi_token, so its property name and its serial key differ.
             */
            override val descriptor: SerialDescriptor =
                PluginGeneratedSerialDescriptor("kr.co.quavorix.design_system.domain.brandi.model.response.FindUserData.DataBean", this, 5).apply {

                    addElement("id", true)
                    addElement("name",true)
                    addElement("type", true)
                    addElement("password",true)
                    addElement("brandi_token",true)
                }

            /**
             * All five elements use one nullable String serializer, in descriptor order.
             */
            override fun childSerializers(): Array<KSerializer<*>> {
                return String.serializer()
                    .let {
                        arrayOf<KSerializer<*>>(it.nullable, it.nullable, it.nullable, it.nullable, it.nullable)
                    }
            }

            override fun deserialize(decoder: Decoder): FindUserDataBean {
                val descriptor1 = descriptor
                val reader1 = decoder.beginStructure(descriptor1)

                var fix: kotlin.String? = null
                var six: kotlin.String? = null
                var ten: kotlin.String? = null

                var fifteen: kotlin.String? = null
                var nineteen : kotlin.String? = null
                // stamp collects one bit per decoded key, in the positions the counting
                // constructor tests. Index -1 ends the loop, 0 to 4 follow descriptor order, and
                // any other index throws UnknownFieldException.
                var stamp = 0
                var readAll = true
                while (readAll == true) {
                    val index = reader1.decodeElementIndex(descriptor1)
                    when (index) {
                        -1 -> readAll = false
                        0 -> {
                            fix = (reader1.decodeNullableSerializableElement(
                                descriptor1,
                                0,
                                String.serializer(),
                                fix
                            ) as kotlin.String?)
                            val fast15 = stamp or 0b1
                            stamp = fast15
                        }

                        1 -> {
                            six = (reader1.decodeNullableSerializableElement(
                                descriptor1,
                                1,
                                String.serializer(),
                                six
                            ) as kotlin.String?)
                            val six3 = stamp or 0b10
                            stamp = six3
                        }

                        2 -> {
                            ten = (reader1.decodeNullableSerializableElement(
                                descriptor1,
                                2,
                                String.serializer(),
                                ten
                            ) as kotlin.String?)
                            val tag16 = stamp or 0b100
                            stamp = tag16
                        }

                        3 -> {
                            fifteen = (reader1.decodeNullableSerializableElement(
                                descriptor1,
                                3,
                                String.serializer(),
                                fifteen
                            ) as kotlin.String?)
                            val five = stamp or 0b1000
                            stamp = five
                        }
                        4 -> {
                            nineteen = (reader1.decodeNullableSerializableElement(
                                descriptor1,
                                4,
                                String.serializer(),
                                nineteen
                            ) as kotlin.String?)
                            val result = stamp or 0b10000
                            stamp = result
                        }
                        else -> throw UnknownFieldException(index)
                    }
                }
                reader1.endStructure(descriptor1)

                return FindUserDataBean(stamp, fix, six, ten, fifteen,nineteen)
            }

            /**
             * Each string is written only when it is non-null or when the encoder asks for
             * defaults. Null fields are therefore omitted, and they decode back to null because
             * their bits stay clear.
             */
            override fun serialize(encoder: Encoder, self: FindUserDataBean) {
                val desc = self.authToken;
                val desc12 = desc
                val desc10 = self.password
                val desc5 = self.name
                val desc9 = self.id
                val desc6 = self.type
                val descriptor : SerialDescriptor =this.descriptor
                val writer = encoder.beginStructure(descriptor);
                val companion = FindUserDataBean
                if( writer.shouldEncodeElementDefault(descriptor, 0) || !(desc9 == null)){
                    writer.encodeNullableSerializableElement(descriptor,0,String.serializer(),desc9)
                }
                if( writer.shouldEncodeElementDefault(descriptor, 1) || !(desc5 == null)){
                    writer.encodeNullableSerializableElement(descriptor,1,String.serializer(),desc5)
                }
                if( writer.shouldEncodeElementDefault(descriptor, 2) || !(desc6 == null)){
                    writer.encodeNullableSerializableElement(descriptor,2,String.serializer(),desc6)
                }
                if( writer.shouldEncodeElementDefault(descriptor, 3) || !(desc10 == null)){
                    writer.encodeNullableSerializableElement(descriptor,3,String.serializer(),desc10)
                }

                if( writer.shouldEncodeElementDefault(descriptor, 4) || !(desc12 == null)){
                    writer.encodeNullableSerializableElement(descriptor,4,String.serializer(),desc12)
                }
                writer.endStructure(descriptor);

            }

            override fun typeParametersSerializers(): Array<KSerializer<*>> {
                return super.typeParametersSerializers()
            }


        }

        /**
         * Parcel creator for the nested record. It reads no presence flag, because FindUserData
         * writes that flag and its own creator reads it before calling this one.
         */
        object FindUserDataBeanCreator: Parcelable.Creator<FindUserDataBean> {
            override fun createFromParcel(parcel: Parcel): FindUserDataBean {
                return FindUserDataBean(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                    parcel.readString())
            }

            override fun newArray(size: Int): Array<FindUserDataBean?> {
                return arrayOfNulls(size)

            }
        }
        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<FindUserDataBean> = FindUserDataBeanCreator

        }

    }

    override fun describeContents(): Int {
        return 0
    }


    /**
     * The order is verificationResultId, then an int flag (0 for null data, 1 otherwise), then the
     * bean's five strings only when the flag is 1, then meta. FindUserDataCreator reads the same
     * sequence.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(verificationResultId)

        val bean = data
        if (bean == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            bean.writeToParcel(dest, flags)
        }
        // writeParcelable records meta's class name along with its data, so readParcelable needs a
        // class loader that can find that class.
        dest.writeParcelable(meta, flags)
    }


    object FindUserDataCreator: Parcelable.Creator<FindUserData> {
        override fun createFromParcel(parcel: Parcel): FindUserData {
            // Arguments are evaluated left to right, which keeps the reads in write order: id
            // string, flag, bean, meta.
            return FindUserData(
                parcel.readString(),
                if (parcel.readInt() == 0) null else FindUserDataBean.CREATOR.createFromParcel(parcel),
                parcel.readParcelable(FindUserData::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<FindUserData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<FindUserData> = FindUserDataCreator
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FindUserData) return false

        if (verificationResultId != other.verificationResultId) return false
        if (data != other.data) return false
        if (meta != other.meta) return false

        return true
    }

    /**
     * A null verificationResultId hashes to 0 through Any?.hashCode, and a null data or meta adds
     * 0, which keeps hashCode consistent with equals.
     */
    override fun hashCode(): Int {
        var result = verificationResultId.hashCode()
        result = 31 * result + (data?.hashCode() ?: 0)
        result = 31 * result + (meta?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "FindUserData(verification_result_id=$verificationResultId, data=$data, meta=$meta)"
    }


    object FindUserDataSerializer: GeneratedSerializer<FindUserData> {



        /**
         * Three optional elements in index order; each index matches the bit (1, 2 or 4) that
         * deserialize sets.
         */
        override val descriptor: SerialDescriptor =
            PluginGeneratedSerialDescriptor("kr.co.quavorix.design_system.domain.brandi.model.response.FindUserData", this, 3).apply {
                addElement("verification_result_id",true)
                addElement("data",true)
                addElement("meta", true)



            }

        override fun childSerializers(): Array<KSerializer<*>> {
            // The nested serializer is made nullable so that an explicit null for data can be
            // decoded.
            return arrayOf<KSerializer<*>>(String.serializer().nullable, FindUserDataBean.FindUserDataBeanSerializer.nullable, ErrorDetail.MetaSerializer.nullable)

        }

        override fun deserialize(decoder: Decoder): FindUserData {
            val desc = descriptor;
            val reader1 = decoder.beginStructure(desc)

            // seen gets bit 0, 1 or 2 for each key found. A repeated key is decoded again with the
            // earlier value passed in and sets the same bit.
            var seen = 0
            var six: String? = null
            var ten: FindUserDataBean? = null
            var fifteen: ErrorDetail? = null

            var fix = false

            while(fix == false){
                val index = reader1.decodeElementIndex(desc)
                when(index) {
                    -1 -> fix=true
                    0 -> {val six5 = six
                        six=(reader1.decodeNullableSerializableElement(desc,0, String.serializer(),six5) as String?)
                        val seventeen16 = seen or 0b1
                        seen = seventeen16
                    }
                    1 -> {val ten4 = ten
                        ten=(reader1.decodeNullableSerializableElement(desc,1, FindUserDataBean.FindUserDataBeanSerializer,ten4) as FindUserDataBean?)
                        val tag17 = seen or 0b10
                        seen = tag17
                    }
                    2 -> {var fifteen17 = fifteen
                        fifteen =(reader1.decodeNullableSerializableElement(desc,2, ErrorDetail.MetaSerializer,fifteen17) as ErrorDetail?)
                        val eleven = seen or 0b100
                        seen = eleven}
                    else -> throw UnknownFieldException(index)
                }

            }

            reader1.endStructure(desc);

            // Passes the mask so the constructor can substitute defaults: an empty bean for data
            // and null for the other two fields.
            return FindUserData(seen, six, ten, fifteen)
        }

        override fun serialize(encoder: Encoder, self: FindUserData) {
            val selfvalue = self.meta;
            val desc =this.descriptor;
            val writer = encoder.beginStructure(desc);
            val companion = FindUserData;
            if( writer.shouldEncodeElementDefault(desc, 0) || !(self.verificationResultId == null)){
                writer.encodeNullableSerializableElement(desc,0, String.serializer(),self.verificationResultId)
            }
            // data is compared with a new all-null FindUserDataBean, the same default the
            // constructor uses for an absent key. A bean with only type set is written. An
            // all-null bean is omitted and decodes back to an equal empty bean. A null data is not
            // equal to that bean, so it is written as an explicit null and decodes back to null.
            if( writer.shouldEncodeElementDefault(desc, 1) || !(self.data == FindUserData.FindUserDataBean())){
                writer.encodeNullableSerializableElement(desc,1,FindUserData.FindUserDataBean.FindUserDataBeanSerializer,self.data)
            }
            if( writer.shouldEncodeElementDefault(desc, 2) || !(selfvalue == null)) {
                writer.encodeNullableSerializableElement(desc, 2, ErrorDetail.MetaSerializer, selfvalue)
            }

            writer.endStructure(desc)
        }

        override fun typeParametersSerializers(): Array<KSerializer<*>> {
            return super.typeParametersSerializers();
        }



    }


}
