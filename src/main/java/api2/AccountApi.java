package api2;

import kotlinx.coroutines.flow.Flow;

import java.util.HashMap;

public interface AccountApi {
    Flow<?> getSelfAttendance();
    Flow<?> getUsersSnsAccount();
    Flow<?> putUsersSnsAccountOff(String id);
    Flow<?> getUsersVerification(String usersId, HashMap<String, String> params);
}
