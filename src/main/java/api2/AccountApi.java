package api2;

import app.model.Result;
import app.model.RootData;
import brandi.response.WeatherLocationData;
import brandi.response.MyProfileData;
import brandi.response.ProfileModifyData;
import brandi.response.UserPushData;
import com.google.gson.JsonObject;
import kotlinx.coroutines.flow.Flow;

import java.util.HashMap;

public interface AccountApi {
    Flow<?> getSelfAttendance();
    Flow<?> getUsersSnsAccount();
    Flow<?> putUsersSnsAccountOff(String id);
    Flow<?> getUsersVerification(String usersId, HashMap<String, String> params);
    Flow<?> postUsersVerificationPhone(String phoneNumber, HashMap<String, String> params);
    Flow<?> getSmsCertifyPhoneNumberCertCode(String phoneNumber, String certCode);
    Flow<?> putUsersSelfVerification(JsonObject body, HashMap<String, String> params);
    Flow<?> getSmsCertify(String phoneNumber);
    /** The member's weather locations (GET users/self/location). */
    Flow<Result<WeatherLocationData>> getLocations();
    Flow<Result<Object>> deleteLocation(String locationId);
    /** Adds a weather location by its address text. */
    Flow<Result<RootData>> postWeatherLocation(String weatherLocationName);
    /** Renames a weather location; isNotification is sent as the location's default flag. */
    Flow<Result<RootData>> putWeatherLocation(String weatherLocationId, String weatherLocationName, boolean isNotification);
    Flow<?> fetchUsersSelfAttendance();

    /**
     * Changes the signed-in user's password; emits one Result whose data holds the new token.
     */
    Flow<?> requestPutUsersSelfPassword(char[] currentPassword, char[] newPassword);

    /**
     * Turns the member's push setting for the channel (PushChannel.key) off: DELETE users/push;
     * emits one Result whose data holds the consents after the change.
     */
    Flow<Result<UserPushData>> fetchPushSetting(String channel);

    /**
     * Turns the member's push setting for the channel (PushChannel.value) on: POST users/push;
     * emits one Result whose data holds the consents after the change.
     */
    Flow<Result<UserPushData>> request(String channel);

    /**
     * The signed-in member's profile (users/self); emits one Result whose data is the profile.
     */
    Flow<Result<MyProfileData>> getUserSelf();

    /**
     * Links an SNS account to the member: PUT users/sns/account/on with the account in the body;
     * emits one Result.
     */
    Flow<Result<RootData>> putUsersSnsAccountOn(JsonObject body);

    /**
     * Saves the member's profile: POST users/modify with the profile as the "json" part and the
     * photo file, when photoPath is given, as an image part; emits one Result.
     */
    Flow<Result<ProfileModifyData>> postUsersModify(JsonObject body, String photoPath);
}
