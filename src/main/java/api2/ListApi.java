package api2;

import network.ApiCall;

import java.util.List;

/**
 * Each method returns an ApiCall. Arguments are positional, and int and String keys differ between
 * methods, so check each signature before reusing arguments.
 */
public interface ListApi {
    ApiCall getListA(String key, String config);
    ApiCall getListB(int key, String config, String memo);
    ApiCall getListC();
    ApiCall getListD(String enrollId, int key, String code, String memo);
    ApiCall getListE(String key);
    /**
     * The only method here that takes a List.
     */
    ApiCall getListF(int sortKey, int enrollId, int count, List items, String formKey);
    ApiCall getListG(String enrollId);
    ApiCall getListH(String key, String date);
    ApiCall getListI(int key, String type, String config);
    ApiCall getListJ(String enrollId);
    ApiCall getListK();
    ApiCall getListL(String key);
    ApiCall getListM();
    ApiCall getListN(String key);
    ApiCall getListO(int page, String config);
    ApiCall getListP(int enrollId, int page, String config, String memo);
    ApiCall getListQ(String key);
    ApiCall getListR(int page);
    ApiCall getListS(int sortKey);
    ApiCall getListT(String key);
    ApiCall getListU(String productId);
    ApiCall getListV(int page);
}
