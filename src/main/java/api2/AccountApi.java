package api2;

import network.ApiCall;

import java.util.HashMap;

import async.SuspendTask;

public interface AccountApi {
    ApiCall getAccount();
    ApiCall loginWithChars(char[] count, char[] productId);
    ApiCall loginDefault();
    ApiCall loginByKey(String String);
    ApiCall loginWithType(String key, int checkApply, String obj, String formKey);
    ApiCall loginWithPassword(String orderId, String formKey);
    ApiCall loginWithFlag(String id, String formKey, boolean nop);
    ApiCall logout();
    ApiCall getAccountInfo();
    ApiCall updateAccount(String key, String orderId);
    ApiCall getAccountSession(String id, String key);
    ApiCall getAccountDetail(String enrollId);
    ApiCall findAccount(String type, String tabId, HashMap phone);
    ApiCall getAccountStatus(String id);
    ApiCall checkAccount(Integer id, String key, String formKey);
    ApiCall findAccountById(String enrollId);
    ApiCall getAccountToken(String enrollId);
    ApiCall changePassword(String cartId, String password, boolean data);
    ApiCall fetchAccountData(String key);
    ApiCall checkAccountKey(String key);
    ApiCall findAccountHistory(String tabId, HashMap page);
    ApiCall verifyAccount(String id, String hashedKey, String enrollId, String idx);
    ApiCall confirmAccount(String id, String code);
    ApiCall getAccountList();
    /**
     * Thirteen positional arguments, eleven of them Strings. Keep the declared order, since
     * swapped Strings still compile.
     */
    ApiCall signUp(String id, String key, String cartId, String memo, String password, String num,
                   String type, String idx, String idx1, String idx2, String idx3,
                   boolean idx4, boolean idx5);
    ApiCall resetPassword(String sortKey, String orderId, String code);
    ApiCall getAccountCode(String code);
    ApiCall deleteAccount(String orderId, String orderId1, String code, String orderId2, String orderId3);

    final class AccountDefaults {
        // Bit 8 of the mask marks the second argument as left at its default.
        public static Object findAccount(AccountApi obj, String orderId, HashMap key, SuspendTask state, int condition) {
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
