package api2;

import kotlinx.coroutines.flow.Flow;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Every factory method returns a Flow; the variants differ only in the argument they take.
 */
public interface RequestFactory {
    Flow createDefault();
    Flow createWithId(String id);
    Flow createWithBody(JsonObject body);
    Flow createGet();
    Flow createPost();
    Flow createWithParams(Map params);
    Flow createDelete();
    Flow createPut(Map params);
    Flow createHead();
    Flow createOptions();
    Flow createWithParamsAndBody(HashMap params, JsonObject body);
    Flow createWithPath(String path);
}
