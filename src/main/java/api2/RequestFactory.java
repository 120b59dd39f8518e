package api2;

import network.ApiCall;

import com.google.gson.l_2;

import java.util.HashMap;
import java.util.Map;

/**
 * Every factory method returns an ApiCall; the variants differ only in the argument they take.
 */
public interface RequestFactory {
    ApiCall createDefault();
    ApiCall createWithId(String id);
    ApiCall createWithBody(l_2 body);
    ApiCall createGet();
    ApiCall createPost();
    ApiCall createWithParams(Map params);
    ApiCall createDelete();
    ApiCall createPut(Map params);
    ApiCall createHead();
    ApiCall createOptions();
    ApiCall createWithParamsAndBody(HashMap params, l_2 body);
    ApiCall createWithPath(String path);
}
