package api2;

import network.ApiCall;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Every factory method returns an ApiCall; the variants differ only in the argument they take.
 */
public interface RequestFactory {
    ApiCall createDefault();
    ApiCall createWithId(String id);
    ApiCall createWithBody(JsonObject body);
    ApiCall createGet();
    ApiCall createPost();
    ApiCall createWithParams(Map params);
    ApiCall createDelete();
    ApiCall createPut(Map params);
    ApiCall createHead();
    ApiCall createOptions();
    ApiCall createWithParamsAndBody(HashMap params, JsonObject body);
    ApiCall createWithPath(String path);
}
