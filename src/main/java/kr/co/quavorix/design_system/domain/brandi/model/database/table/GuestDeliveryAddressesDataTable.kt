/*
 * Holds one guest-mode delivery address as an ORMLite table row that can also travel through
 * kotlinx serialization, Java serialization and an Android Parcel. Only the @DatabaseField
 * properties are columns, so id, created_time, the two area flags and additional_info exist only
 * in memory and in the other formats. The alias properties read and write the stored fields under
 * the names the address write screen uses. writeToParcel and CREATOR.createFromParcel must keep
 * the same field order, and updated_time is carried by neither Parcel nor kotlinx serialization.
 */
package kr.co.quavorix.design_system.domain.brandi.model.database.table

import android.os.Parcel
import android.os.Parcelable
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import brandi.response.AccessInfo

/**
 * 비회원모드의 배송지 데이터 테이블.
 *
 */
@DatabaseTable(tableName = "delivery_addresses_table_v1")
@Serializable
data class GuestDeliveryAddressesDataTable(
    @DatabaseField(allowGeneratedIdInsert = true, generatedId = true)
    val _id: Int = 0,

    var id: String? = null,

    @DatabaseField
    var is_default: Boolean = false,

    @DatabaseField
    var name: String? = null,

    @DatabaseField
    var telephone: String = "",

    @DatabaseField
    var zipcode: String = "",

    @DatabaseField
    var address1: String = "",

    @DatabaseField
    var address2: String = "",

    val created_time: String = "",

    // 직렬화 및 Parcel 대상에서 제외됨
    @Transient
    @DatabaseField
    var updated_time: Long = 0L,

    val is_valid_area: Boolean = false,

    val is_baro_delivery_area: Boolean = false,

    @DatabaseField
    var legalcode: String? = null,

    val additional_info: AccessInfo? = null,

    @DatabaseField
    var delivery_memo: String = "",

    @DatabaseField
    var delivery_request_id: String = "",

    @SerialName("personal_customs_code")
    @DatabaseField
    var personalCustomsCode: String? = null
) : Parcelable, java.io.Serializable {

    /**
     * 배송지 ID 표시
     *
     * @param showLocalDBId true로 요청시 로컬 DB ID 제공, false로 요청시 서버 DB ID 제공
     * @return 표시할 id 정보
     *
     */
    fun displayId(showLocalDBId: Boolean = true): String = when (showLocalDBId) {
        // Uses the ORMLite generated key, which is 0 until the row is inserted; a row with key 5
        // gives "5".
        true -> "$_id"
        // A missing server id gives an empty string rather than the text null.
        false -> "${id ?: ""}"
    }

    // Names the address write screen uses for the stored fields.
    /** Server id of the address; null for one not saved yet. */
    var deliveryAddressId: String?
        get() = id
        set(value) { id = value }

    /**
     * Like the other aliases, it has no storage of its own, so a change here changes is_default
     * and the saved column.
     */
    var isDefault: Boolean
        get() = is_default
        set(value) { is_default = value }

    var recipientName: String?
        get() = name
        set(value) { name = value }

    var recipientPhone: String
        get() = telephone
        set(value) { telephone = value }

    /** The zip code line. */
    var recipientAddress1: String
        get() = zipcode
        set(value) { zipcode = value }

    /** The (road-name) address line. */
    var recipientAddress2: String
        get() = address1
        set(value) { address1 = value }

    /** The detail line under the address. */
    var recipientAddress3: String
        get() = address2
        set(value) { address2 = value }

    // parcelable ==============================================
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeInt(_id)
            writeString(id)
            // Booleans are written as 1 or 0 ints, and createFromParcel turns any nonzero value
            // back into true.
            writeInt(if(is_default) 1 else 0)
            writeString(name)
            writeString(telephone)
            writeString(zipcode)
            writeString(address1)
            writeString(address2)
            writeString(created_time)
            writeInt(if(is_valid_area) 1 else 0)
            writeInt(if(is_baro_delivery_area) 1 else 0)
            writeString(legalcode)
            // A 1 or 0 flag comes first so the reader knows whether an AccessInfo follows.
            additional_info?.let {
                writeInt(1)
                it.writeToParcel(dest, flags)
            } ?: writeInt(0)
            writeString(delivery_memo)
            writeString(delivery_request_id)
            // updated_time is never written, so a copy read back has 0L; any new field must be
            // added at the same position in both methods.
            writeString(personalCustomsCode)
        }
    }

    /**
     * Android finds the Parcelable factory through this companion, which is why it is named
     * CREATOR.
     */
    companion object CREATOR : Parcelable.Creator<GuestDeliveryAddressesDataTable> {
        /**
         * The first nine values are passed by position, in constructor order from _id to
         * created_time. Each readString()!! matches a non-null String that writeToParcel writes,
         * so it finds a value in parcels that method produced.
         */
        override fun createFromParcel(parcel: Parcel): GuestDeliveryAddressesDataTable {
            return parcel.run {
                GuestDeliveryAddressesDataTable(
                    readInt(),
                    readString(),
                    readInt() != 0,
                    readString(),
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    is_valid_area = readInt() != 0,
                    is_baro_delivery_area = readInt() != 0,
                    legalcode = readString(),
                    additional_info = if(readInt() != 0) AccessInfo.CREATOR.createFromParcel(this) else null,
                    delivery_memo = readString()!!,
                    delivery_request_id = readString()!!,
                    personalCustomsCode = readString(),
                )
            }
        }

        /**
         * Returns an array of the given size that holds only nulls.
         */
        override fun newArray(size: Int): Array<GuestDeliveryAddressesDataTable?> {
            return arrayOfNulls(size)
        }
    }
}
