package api2;

import kotlinx.coroutines.flow.Flow;

import java.util.HashMap;

import kotlin.coroutines.Continuation;

public interface AccountApi {
    Flow getAccount();
    Flow loginWithChars(char[] count, char[] productId);
    Flow loginDefault();
    Flow loginByKey(String String);
    Flow loginWithType(String key, int checkApply, String obj, String formKey);
    Flow loginWithPassword(String orderId, String formKey);
    Flow loginWithFlag(String id, String formKey, boolean nop);
    Flow logout();
    Flow getAccountInfo();
    Flow updateAccount(String key, String orderId);
    Flow getAccountSession(String id, String key);
    Flow getAccountDetail(String enrollId);
    Flow findAccount(String type, String tabId, HashMap phone);
    Flow getAccountStatus(String id);
    Flow checkAccount(Integer id, String key, String formKey);
    Flow findAccountById(String enrollId);
    Flow getAccountToken(String enrollId);
    Flow changePassword(String cartId, String password, boolean data);
    Flow fetchAccountData(String key);
    Flow checkAccountKey(String key);
    Flow findAccountHistory(String tabId, HashMap page);
    Flow verifyAccount(String id, String hashedKey, String enrollId, String idx);
    Flow confirmAccount(String id, String code);
    Flow getAccountList();
    /**
     * Thirteen positional arguments, eleven of them Strings. Keep the declared order, since
     * swapped Strings still compile.
     */
    Flow signUp(String id, String key, String cartId, String memo, String password, String num,
                   String type, String idx, String idx1, String idx2, String idx3,
                   boolean idx4, boolean idx5);
    Flow resetPassword(String sortKey, String orderId, String code);
    Flow getAccountCode(String code);
    Flow deleteAccount(String orderId, String orderId1, String code, String orderId2, String orderId3);

    final class AccountDefaults {
        // Bit 8 of the mask marks the second argument as left at its default.
        public static Object findAccount(AccountApi obj, String orderId, HashMap key, Continuation state, int condition) {
            // The second argument defaults to the literal "find_account", and a set bit 8 replaces
            // it with null. Callers cannot supply their own value for it.
            String type;
            if ((condition & 8) != 0) {
                type = null;
            } else {
                type = "find_account";
            }
            // orderId fills the first parameter and key the HashMap. state is not forwarded, and
            // other mask bits have no effect.
            return obj.findAccount(orderId, type, key);
        }
    }
}
