package api2;

import kotlinx.coroutines.flow.Flow;

import java.util.List;

/**
 * Each method returns a Flow. Arguments are positional, and int and String keys differ between
 * methods, so check each signature before reusing arguments.
 */
public interface ListApi {
    Flow getListA(String key, String config);
    Flow getListB(int key, String config, String memo);
    Flow getListC();
    Flow getListD(String enrollId, int key, String code, String memo);
    Flow getListE(String key);
    /**
     * The only method here that takes a List.
     */
    Flow getListF(int sortKey, int enrollId, int count, List items, String formKey);
    Flow getListG(String enrollId);
    Flow getListH(String key, String date);
    Flow getListI(int key, String type, String config);
    Flow getListJ(String enrollId);
    Flow getListK();
    Flow getListL(String key);
    Flow getListM();
    Flow getListN(String key);
    Flow getListO(int page, String config);
    Flow getListP(int enrollId, int page, String config, String memo);
    Flow getListQ(String key);
    Flow getListR(int page);
    Flow getListS(int sortKey);
    Flow getListT(String key);
    Flow getListU(String productId);
    Flow getListV(int page);
}
