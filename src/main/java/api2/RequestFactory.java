package api2;

import kotlinx.coroutines.flow.Flow;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Every factory method returns a Flow; the variants differ only in the argument they take.
 */
public interface RequestFactory {
    Flow getUsersSelfMeta();
    Flow checkEmailDuplicate(String email);
    Flow postUserData(JsonObject body);
    Flow usersAddInfo();
    Flow getVersions();
    Flow getTexts(Map formData);
    Flow pushKeyFlow();
    Flow getCommonMeta(Map params);
    Flow getSignupLoginTexts();
    Flow getUsersSelf();
    Flow postCartsFromLogin(HashMap headers, JsonObject body);
    Flow fcmTokenFlow(String token);
}
