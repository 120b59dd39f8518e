/*
 * Serves the account requests as flows: attendance, SNS accounts, verification, weather locations,
 * password, push and profile. Most methods return a cold flow whose block runs one request helper
 * or request class only when collected. The repository itself is passed in, and its accessors read
 * the token and user id from sessionHolder's filterDataSource. JSON bodies are built inside those
 * blocks, so they are rebuilt on every collection.
 */
package market.repository

import api.CertificationService
import api.UserService
import api2.AccountApi
import app.model.Result
import app.model.RootData
import brandi.response.WeatherLocationData
import brandi.response.AttendanceData
import brandi.response.MyProfileData
import brandi.response.PasswordTokenData
import brandi.response.ProfileModifyData
import brandi.response.UserPushData
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import session.AuthSessionHolder
import java.io.File
import java.util.HashMap
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import kotlin.jvm.internal.Ref

/**
 * Implements api2.AccountApi for the user, SNS-account and verification requests. Each method
 * wraps one request helper in a Flow that emits its single Result when collected.
 */
class UserRepositoryImpl(
    val sessionHolder: AuthSessionHolder,
    val userService: UserService,
    val certificationService: CertificationService
) : AccountApi {

    /**
     * Read from the session holder on each call, not cached here.
     */
    fun getAccessToken(): String? = sessionHolder.filterDataSource.accessToken

    /** A missing token is sent as "". */
    fun getSessionToken(): String = getAccessToken().orEmpty()

    /**
     * Returns the same value as getSessionToken, which is never null and is empty when no token is
     * stored.
     */
    fun getSessionTokenOrEmpty(): String = getSessionToken()

    /**
     * May be null when the session has no user id.
     */
    fun getUserId(): String? = sessionHolder.filterDataSource.userId

    override fun getSelfAttendance(): Flow<*> = flow<Any?> {
        // Inside the flow builder, this is the collector, so the attendance request emits straight
        // into the returned flow.
        PostAttendanceSafeCall(this@UserRepositoryImpl).invoke(this)
    }

    override fun getUsersSnsAccount(): Flow<*> = flow<Any?> {
        UsersSnsAccountFlow(this@UserRepositoryImpl)
    }

    override fun putUsersSnsAccountOff(id: String): Flow<*> = flow<Any?> {
        // this is the flow's collector. The id is passed on unchanged.
        snsAccountOffCoroutine(this, id)
    }

    override fun getUsersVerification(usersId: String, params: HashMap<String, String>): Flow<*> = flow<Any?> {
        // Passes the user id and the query map to the request class, which emits into this flow.
        UsersVerificationCall(this@UserRepositoryImpl, usersId, params).invoke(this)
    }

    override fun postUsersVerificationPhone(phoneNumber: String, params: HashMap<String, String>): Flow<*> = flow<Any?> {
        // The phone number is sent as the "telephone" property, and params stay a separate query
        // map.
        val body = JsonObject().apply { addProperty("telephone", phoneNumber) }
        VerificationPhoneContinuation(this@UserRepositoryImpl, body, params).invoke(this)
    }

    override fun getSmsCertifyPhoneNumberCertCode(phoneNumber: String, certCode: String): Flow<*> = flow<Any?> {
        // certCode is put into a Ref.ObjectRef holder, so the helper receives the holder, not the
        // string.
        val certCodeRef = Ref.ObjectRef<String>().apply { element = certCode }
        // This three-argument call resolves to a different function than this two-argument
        // override, so there is no recursion.
        getSmsCertifyPhoneNumberCertCode(this@UserRepositoryImpl, certCodeRef, phoneNumber)
    }

    override fun putUsersSelfVerification(body: JsonObject, params: HashMap<String, String>): Flow<*> = flow<Any?> {
        PutUsersSelfVerificationCall(this@UserRepositoryImpl, body, params).invoke(this)
    }

    /**
     * Unlike most methods here, this returns requestSmsCertify's flow directly instead of wrapping
     * a block in flow { }.
     */
    override fun getSmsCertify(phoneNumber: String): Flow<*> = requestSmsCertify(phoneNumber)

    override fun getLocations(): Flow<Result<WeatherLocationData>> = flow {
        emitUsersSelfLocation(this@UserRepositoryImpl)
    }

    /**
     * The location id is forwarded unchanged to the delete helper, which emits the Result.
     */
    override fun deleteLocation(locationId: String): Flow<Result<Any?>> = flow {
        deleteUsersSelfLocation(this@UserRepositoryImpl, locationId)
    }

    override fun postWeatherLocation(weatherLocationName: String): Flow<Result<RootData>> = flow {
        // The name is sent under the "location" key.
        val body = JsonObject().apply { addProperty("location", weatherLocationName) }
        postUsersSelfLocation(this@UserRepositoryImpl, body)
    }

    override fun putWeatherLocation(
        weatherLocationId: String,
        weatherLocationName: String,
        isNotification: Boolean
    ): Flow<Result<RootData>> = flow {
        val body = JsonObject().apply {
            addProperty("location", weatherLocationName)
            // The isNotification flag is sent under the "is_default" key, next to the location
            // name.
            addProperty("is_default", isNotification)
        }
        // The id travels as its own argument, apart from the body.
        putUsersSelfLocation(this@UserRepositoryImpl, weatherLocationId, body)
    }

    /** The user's attendance (days, benefits and history), emitted as one Result. */
    override fun fetchUsersSelfAttendance(): Flow<*> = flow<Result<AttendanceData>> {
        // Runs the attendance fetcher's collect into this flow's collector.
        UserAttendanceFetcher(this@UserRepositoryImpl).collect(this)
    }

    override fun requestPutUsersSelfPassword(currentPassword: CharArray, newPassword: CharArray): Flow<*> = flow<Result<PasswordTokenData>> {
        val body = JsonObject().apply {
            // The current password goes under "password" and the new one under "new_password".
            // String(CharArray) builds each value from its array.
            addProperty("password", String(currentPassword))
            addProperty("new_password", String(newPassword))
        }
        putSelfPasswordCoroutine(this@UserRepositoryImpl, body)
    }

    /**
     * The channel goes in the "type" query of DELETE users/push; deletePush emits its one Result.
     */
    override fun fetchPushSetting(channel: String): Flow<Result<UserPushData>> = flow {
        // Builds a single-entry query; for example, channel "x" becomes type=x.
        deletePush(this@UserRepositoryImpl, hashMapOf("type" to channel))
    }

    /**
     * The channel goes in the "type" query of POST users/push.
     */
    override fun request(channel: String): Flow<Result<UserPushData>> =
        PostPushCoroutine.postPush(this, hashMapOf("type" to channel))

    /**
     * users/self with no query; UserSelfCall's getUserSelf emits the profile or the error.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getUserSelf(): Flow<Result<MyProfileData>> = flow<Result<*>> {
        // The empty HashMap means the request carries no query entries. The Result<*> flow is then
        // cast unchecked to Result<MyProfileData>.
        getUserSelf(this@UserRepositoryImpl, HashMap())
    } as Flow<Result<MyProfileData>>

    /**
     * The link request goes with the session token; PutSnsAccountCoroutine emits its one Result.
     */
    override fun putUsersSnsAccountOn(body: JsonObject): Flow<Result<RootData>> = flow {
        // The token is read when the flow is collected, and "" is sent if none is stored.
        putUsersSnsAccountOn(this@UserRepositoryImpl, getSessionToken(), body)
    }

    /**
     * The profile goes as the "json" part; the photo, when its file exists, as the "image" part.
     */
    override fun postUsersModify(body: JsonObject, photoPath: String?): Flow<Result<ProfileModifyData>> = flow {
        // The whole JsonObject is serialized to text and sent as one part with the
        // multipart/form-data media type.
        val request = body.toString().toRequestBody("multipart/form-data".toMediaType())
        // The holder starts with a null element, which stays null unless a photo file is found.
        val photo = Ref.ObjectRef<MultipartBody.Part?>()
        photoPath?.let { File(it) }?.takeIf { it.exists() }?.let { file ->
            photo.element = MultipartBody.Part.createFormData("image", file.name, file.asRequestBody("image/*".toMediaType()))
        }
        // The empty HashMap adds no query entries to the modify request.
        userModifyFlow(this@UserRepositoryImpl, request, photo, HashMap())
    }
}
