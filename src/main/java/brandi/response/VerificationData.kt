/*
 * Describes a verification answer that is decoded from JSON with kotlinx.serialization and passed
 * between Android components as a Parcel. VerificationData wraps an optional DataBean and the meta
 * error detail. DataBean nests one Join, Join holds an optional list of JoinIdsBean, and each
 * JoinIdsBean nests one JoinType. At every level, writeToParcel writes the fields in a fixed order
 * and the matching CREATOR reads them back in that same order, calling the nested writer or
 * creator where that field sits, so the whole tree travels as one flat stream. The only optional
 * nested values, data and joinIds, are preceded by an int flag: 0 means absent and 1 means
 * present.
 */
package brandi.response

import android.os.Parcel
import android.os.Parcelable
import app.model.BaseResponse
import app.model.ErrorDetail
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The meta property overrides the one from BaseResponse and has no default, so the constructor
 * always needs it. A missing "data" key decodes to null.
 */
@Serializable
@SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.VerificationData")
data class VerificationData(
    @SerialName("data")
    val data: DataBean? = null,

    @SerialName("meta")
    override val meta: ErrorDetail?,
) : BaseResponse(), Parcelable {

    /**
     * Reads the values in the order writeToParcel below writes them: first the presence int, then
     * DataBean's fields inline, then meta through readParcelable with this class's loader.
     */
    companion object CREATOR : Parcelable.Creator<VerificationData> {
        /**
         * For a stream of 1 followed by the DataBean fields and then meta, DataBean is built
         * first. For a stream of 0, the DataBean read is skipped and the next value read is meta,
         * so the flag must match what the writer wrote.
         */
        override fun createFromParcel(parcel: Parcel): VerificationData = VerificationData(
            if (parcel.readInt() == 0) null else DataBean.CREATOR.createFromParcel(parcel),
            parcel.readParcelable(VerificationData::class.java.classLoader)
        )

        override fun newArray(size: Int): Array<VerificationData?> = arrayOfNulls(size)
    }

    /**
     * Every property has a default, so a JSON object missing any of these keys still decodes, with
     * false, null or an empty Join in its place.
     */
    @Serializable
    @SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.VerificationData.DataBean")
    data class DataBean(
        @SerialName("name")
        val name: String? = null,

        @SerialName("is_joined")
        val isJoined: Boolean = false,

        @SerialName("type")
        val type: String? = null,

        @SerialName("join")
        val join: Join = Join(),

        @SerialName("is_same_user")
        val isSameUser: Boolean = false,

        @SerialName("certified_name")
        val certifiedName: String? = null,

        @SerialName("certified_telephone")
        val certifiedTelephone: String? = null,

        @SerialName("certified_birth")
        val certifiedBirth: String? = null,

        /** The id of the member the verification belongs to, when the answer names one. */
        @SerialName("user_id")
        val userId: String? = null,
    ) : Parcelable {

        /**
         * Reads name, isJoined, type, the Join fields with no flag because join is never null,
         * isSameUser, the three certified strings and finally userId. Any non-zero int reads as
         * true, and the writer only writes 1 or 0.
         */
        companion object CREATOR : Parcelable.Creator<DataBean> {
            override fun createFromParcel(parcel: Parcel): DataBean = DataBean(
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString(),
                Join.CREATOR.createFromParcel(parcel),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )

            override fun newArray(size: Int): Array<DataBean?> = arrayOfNulls(size)
        }

        /**
         * start_date and end_date are plain Ints that default to 0 when the JSON leaves them out.
         */
        @Serializable
        @SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.VerificationData.DataBean.Join")
        data class Join(
            @SerialName("available")
            val available: Boolean = false,

            @SerialName("available_date")
            val availableDate: String? = null,

            @SerialName("start_date")
            val startDate: Int = 0,

            @SerialName("end_date")
            val endDate: Int = 0,

            @SerialName("join_ids")
            val joinIds: List<JoinIdsBean>? = null,
        ) : Parcelable {

            /**
             * Days since the number's account was withdrawn, as the withdrawal notices show it
             * ("N일 전 탈퇴"); the same value as startDate.
             */
            val withdrawalDays: Int
                get() = startDate

            companion object CREATOR : Parcelable.Creator<Join> {
                /**
                 * The field order must stay aligned with Join.writeToParcel: available,
                 * availableDate, startDate, endDate, then the list block.
                 */
                override fun createFromParcel(parcel: Parcel): Join = Join(
                    parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readInt(),
                    // presence flag, then the size, then each item without its own flag
                    if (parcel.readInt() == 0) null else {
                        // The size read here is the count the writer put after the presence flag
                        // of 1.
                        val size = parcel.readInt()
                        // Passing size preallocates exactly enough capacity for the items about to
                        // be read.
                        val list = ArrayList<JoinIdsBean>(size)
                        var index = 0
                        // For example, the stream 1, 2, itemA, itemB makes this loop run twice,
                        // reading each item directly with no flag of its own. A size of 0 gives an
                        // empty list, which stays distinct from the null that a flag of 0
                        // produces.
                        while (index != size) {
                            list.add(JoinIdsBean.CREATOR.createFromParcel(parcel))
                            index++
                        }
                        list
                    }
                )

                override fun newArray(size: Int): Array<Join?> = arrayOfNulls(size)
            }

            /**
             * authToken is mapped to the JSON key named in its SerialName. newToken has no
             * SerialName, so its key is the property name itself.
             */
            @Serializable
            @SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.VerificationData.DataBean.Join.JoinIdsBean")
            data class JoinIdsBean(
                @SerialName("id")
                val id: String? = null,

                @SerialName("name")
                val name: String? = null,

                @SerialName("type")
                val type: JoinType = JoinType(),

                @SerialName("nickname")
                val nickname: String? = null,

                @SerialName("brandi_token")
                val authToken: String? = null,

                @SerialName("is_service")
                val isService: Boolean = false,

                @SerialName("service_section_no")
                val serviceSectionNo: Int = 0,

                @SerialName("service_login_text")
                val serviceLoginText: String? = null,

                @SerialName("service_logo_image")
                val serviceLogoImage: String? = null,

                @SerialName("password")
                val password: CharArray = CharArray(0),
                val newToken: String? = null,
            ) : Parcelable {

                companion object CREATOR : Parcelable.Creator<JoinIdsBean> {
                    /**
                     * Reads id, name, the JoinType strings inline, nickname, authToken, isService,
                     * serviceSectionNo, the two service strings, password and newToken. This must
                     * match writeToParcel in the same order.
                     */
                    override fun createFromParcel(parcel: Parcel): JoinIdsBean = JoinIdsBean(
                        parcel.readString(),
                        parcel.readString(),
                        JoinType.CREATOR.createFromParcel(parcel),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readInt() != 0,
                        parcel.readInt(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.createCharArray()!!,
                        parcel.readString()
                    )

                    override fun newArray(size: Int): Array<JoinIdsBean?> = arrayOfNulls(size)
                }

                override fun describeContents(): Int = 0

                /**
                 * Overrides the generated data class text so that a present authToken prints as
                 * *** and an absent one prints as null. The password always prints as ***, so its
                 * characters never appear in logs.
                 */
                override fun toString(): String =
                        "JoinIdsBean(id=$id, name=$name, type=$type, nickname=$nickname, brandi_token=${if (authToken == null) null else "***"}, is_service=$isService, service_section_no=$serviceSectionNo, service_login_text=$serviceLoginText, service_logo_image=$serviceLogoImage, password=***, newToken=$newToken)"

                /**
                 * type is written inline without a flag because it is never null, and
                 * createFromParcel builds it at the same position.
                 */
                override fun writeToParcel(dest: Parcel, flags: Int) {
                    dest.writeString(id)
                    dest.writeString(name)
                    type.writeToParcel(dest, flags)
                    dest.writeString(nickname)
                    dest.writeString(authToken)
                    dest.writeInt(if (isService) 1 else 0)
                    dest.writeInt(serviceSectionNo)
                    dest.writeString(serviceLoginText)
                    dest.writeString(serviceLogoImage)
                    // writeCharArray stores the length before the characters, which
                    // createCharArray uses to rebuild the array.
                    dest.writeCharArray(password)
                    dest.writeString(newToken)
                }
            }

            /**
             * Its SerialName and its toString both use the name TYPE, not JoinType.
             */
            @Serializable
            @SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.VerificationData.DataBean.Join.TYPE")
            data class JoinType(
                @SerialName("id")
                val id: String? = null,

                @SerialName("name")
                val name: String? = null,

                @SerialName("en_name")
                val enName: String? = null,
            ) : Parcelable {

                companion object CREATOR : Parcelable.Creator<JoinType> {
                    /**
                     * Three strings in a fixed order: id, name, enName.
                     */
                    override fun createFromParcel(parcel: Parcel): JoinType = JoinType(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString()
                    )

                    override fun newArray(size: Int): Array<JoinType?> = arrayOfNulls(size)
                }

                override fun describeContents(): Int = 0

                override fun toString(): String = "TYPE(id=$id, name=$name, en_name=$enName)"

                override fun writeToParcel(dest: Parcel, flags: Int) {
                    dest.writeString(id)
                    dest.writeString(name)
                    dest.writeString(enName)
                }
            }

            override fun describeContents(): Int = 0

            override fun toString(): String {
                // joinIds prints through each JoinIdsBean.toString, so tokens and passwords stay
                // masked here too.
                return "Join(available=" + available + ", available_date=" + availableDate + ", " +
                        "start_date=" + startDate + ", end_date=" + endDate + ", join_ids=" +
                        joinIds + ")"
            }

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeInt(if (available) 1 else 0)
                dest.writeString(availableDate)
                dest.writeInt(startDate)
                dest.writeInt(endDate)
                // A null list is written as a single 0. Otherwise the writer puts 1, then the
                // size, then each item back to back, so a list of three gives 1, 3 and then three
                // item blocks.
                if (joinIds == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    dest.writeInt(joinIds.size)
                    for (joinId in joinIds) {
                        joinId.writeToParcel(dest, flags)
                    }
                }
            }
        }

        override fun describeContents(): Int = 0

        /**
         * join prints through Join.toString, so the masking in JoinIdsBean carries into this text.
         */
        override fun toString(): String {
            return "DataBean(name=" + name + ", is_joined=" + isJoined + ", type=" + type + ", " +
                    "join=" + join + ", is_same_user=" + isSameUser + ", certified_name=" +
                    certifiedName + ", certified_telephone=" + certifiedTelephone + ", " +
                    "certified_birth=" + certifiedBirth + ")"
        }

        /**
         * The write order here is the read order in DataBean.CREATOR, and join is written inline
         * with no flag.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(name)
            dest.writeInt(if (isJoined) 1 else 0)
            dest.writeString(type)
            join.writeToParcel(dest, flags)
            dest.writeInt(if (isSameUser) 1 else 0)
            dest.writeString(certifiedName)
            dest.writeString(certifiedTelephone)
            dest.writeString(certifiedBirth)
            // userId goes last, where the final readString in DataBean.CREATOR picks it up.
            dest.writeString(userId)
        }
    }

    override fun describeContents(): Int = 0

    override fun toString(): String {
        return "VerificationData(data=" + data + ", meta=" + meta + ")"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The reader treats 0 as absent, so only this branch may write 0.
        if (data == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            data.writeToParcel(dest, flags)
        }
        // writeParcelable records meta's class before its contents, and a null meta is written as
        // a null marker. readParcelable in CREATOR relies on both of these to rebuild it.
        dest.writeParcelable(meta, flags)
    }
}
