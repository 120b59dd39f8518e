/*
 * A serializable response type with no fields. Any two instances compare equal, and toString
 * always returns one fixed text that lists result, accessToken and agreementInfos with default
 * values.
 */
package app.naver;

import app.serial.Serializable2;

@Serializable2
public final class NaverTermsAgreementStatusResponse {

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof NaverTermsAgreementStatusResponse)) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        throw null;
    }

    @Override
    public final String toString() {
        return "NaverTermsAgreementStatusResponse(result=false, accessToken=null, agreementInfos=null)";
    }
}
