package api2;

import kotlinx.coroutines.flow.Flow;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Every factory method returns a Flow; the variants differ only in the argument they take.
 */
public interface RequestFactory {
    Flow loadAll();
    Flow loadByKey(String email);
    Flow postJson(JsonObject body);
    Flow loadDefault();
    Flow clearCache();
    Flow postMap(Map formData);
    Flow loadCount();
    Flow putMap(Map params);
    Flow loadSession();
    Flow loadPreferences();
    Flow postMapAndJson(HashMap headers, JsonObject body);
    Flow requestDeviceCode(String token);
}
