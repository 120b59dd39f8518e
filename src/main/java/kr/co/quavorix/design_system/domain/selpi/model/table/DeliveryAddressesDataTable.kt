/*
 * Holds one delivery address as a single model shared by kotlinx serialization, Android Parcels
 * and an ORMLite table, so one object can be decoded, passed between components and stored
 * locally.
 */
package kr.co.quavorix.design_system.domain.selpi.model.table

import android.os.Parcelable
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import brandi.response.AccessInfo

/**
 * Only properties marked DatabaseField become columns, so id, created_time, is_valid_area and
 * additional_info are dropped on a database round trip. An _id of 0 lets ORMLite generate the key,
 * while a nonzero _id is inserted as given.
 */
@DatabaseTable(tableName = "delivery_addresses_table_v1")
@Serializable
@Parcelize
data class DeliveryAddressesDataTable(
    @DatabaseField(generatedId = true, allowGeneratedIdInsert = true)
    var _id: Int = 0,

    val id: String? = null,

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

    // Stored locally only; neither serialized nor written to a Parcel.
    @Transient
    @IgnoredOnParcel
    @DatabaseField
    var updated_time: Long = 0L,

    val is_valid_area: Boolean = false,

    @DatabaseField
    var legalcode: String? = null,

    val additional_info: AccessInfo? = null,

    @DatabaseField
    var delivery_memo: String = "",

    @DatabaseField
    var delivery_request_id: String = ""

) : Parcelable
