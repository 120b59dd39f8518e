package api2;

import app.model.Result;
import app.model.RootData;
import brandi.response.WeatherLocationData;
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
}
