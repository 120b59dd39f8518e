package app.lambdas

import api2.AccountApi
import app.model.Result
import app.model.RootData
import brandi.response.CertificationData
import brandi.response.FindUserData
import brandi.response.VerificationData
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.Flow
import market.repository.UserRepositoryImpl
import market.repository.findIdByEmail
import market.repository.requestEmailCertify
import market.repository.requestEmailCertifyCode as requestUserEmailCertifyCode

/**
 * The find-user requests under the names the find-user coroutines call them by. AccountApi is
 * bound to UserRepositoryImpl (FeatureModule), which makes the e-mail requests.
 */

/** Sends a certification code to the address (email/certify/{email}); a null address is sent empty. */
fun AccountApi.certifyEmail(email: String?): Flow<Result<RootData>> =
    (this as UserRepositoryImpl).requestEmailCertify(email.orEmpty())

/** Checks the code sent to the address (email/certify/{email}/{cert-code}). */
fun AccountApi.requestEmailCertifyCode(email: String, certCode: String): Flow<Result<CertificationData>> =
    (this as UserRepositoryImpl).requestUserEmailCertifyCode(email, certCode)

/** The account of the member with this name and address (users/find-id?type=email). */
fun AccountApi.requestFindIdByEmail(name: String, email: String): Flow<Result<FindUserData>> =
    (this as UserRepositoryImpl).findIdByEmail(JsonObject().apply {
        addProperty("name", name)
        addProperty("email", email)
    })

/** Asks for a code to the number (users/verification/phone); the answer tells which accounts use it. */
@Suppress("UNCHECKED_CAST")
fun AccountApi.postVerificationPhone(phoneNumber: String?, params: HashMap<String, String>): Flow<Result<VerificationData>> =
    postUsersVerificationPhone(phoneNumber, params) as Flow<Result<VerificationData>>
