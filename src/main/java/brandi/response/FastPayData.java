/*
 * Holds a fast-payment selection as an immutable, serializable value: method, installment, card,
 * cash receipt and first-use flag. equals compares the ten stored fields. hashCode and toString
 * also include two fixed entries that are not fields, a device type and a false point flag.
 * Because these entries are the same for every instance, equal objects still hash alike.
 */
package brandi.response;

import java.io.Serializable;

import app.inapp.EventUtils;


public final class FastPayData implements Serializable {
    public final String paymentType;
    public final String methodId;
    public final int installment;
    public final String discountCode;
    public final String cardCompany;
    public final String companyCode;
    public final String cashReceiptType;
    public final String cashReceiptNumber;
    public final String paymentName;
    public final boolean isFirstUse;

    /**
     * installment comes first in the parameter list, ahead of the string fields, unlike its place
     * in equals, hashCode and toString, so callers must pass it first.
     */
    public FastPayData(
            int installment,
            String paymentType,
            String methodId,
            String discountCode,
            String cardCompany,
            String companyCode,
            String cashReceiptType,
            String cashReceiptNumber,
            String paymentName,
            boolean isFirstUse) {
        this.paymentType = paymentType;
        this.methodId = methodId;
        this.installment = installment;
        this.discountCode = discountCode;
        this.cardCompany = cardCompany;
        this.companyCode = companyCode;
        this.cashReceiptType = cashReceiptType;
        this.cashReceiptNumber = cashReceiptNumber;
        this.paymentName = paymentName;
        this.isFirstUse = isFirstUse;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof FastPayData)) return false;

        FastPayData that = (FastPayData) other;
        // Every stored field must match, and the comparison stops at the first difference. The
        // fixed device type and point flag need no check because no instance can differ in them.
        if (!this.paymentType.equals(that.paymentType)) return false;
        if (!this.methodId.equals(that.methodId)) return false;
        if (this.installment != that.installment) return false;
        if (!this.discountCode.equals(that.discountCode)) return false;
        if (!this.cardCompany.equals(that.cardCompany)) return false;
        if (!this.companyCode.equals(that.companyCode)) return false;
        if (!this.cashReceiptType.equals(that.cashReceiptType)) return false;
        if (!this.cashReceiptNumber.equals(that.cashReceiptNumber)) return false;
        if (!this.paymentName.equals(that.paymentName)) return false;
        return this.isFirstUse == that.isFirstUse;
    }

    @Override
    public int hashCode() {
        // Each step multiplies by 31 and adds the next part, in the same order as toString, so
        // reordering the steps changes every hash; int overflow simply wraps around.
        int hash = this.paymentType.hashCode();
        hash = hash * 31;
        hash = hash + this.methodId.hashCode();
        hash = hash * 31;
        // hash of the constant device type "AOS"
        hash = hash + 64997;
        hash = hash * 31;
        hash = hash + this.installment;
        hash = hash * 31;
        // hash of the constant isPoint = false
        hash = hash + 1237;
        hash = hash * 31;
        hash = hash + this.discountCode.hashCode();
        hash = hash * 31;
        hash = hash + this.cardCompany.hashCode();
        hash = hash * 31;
        hash = hash + this.companyCode.hashCode();
        hash = hash * 31;
        hash = hash + this.cashReceiptType.hashCode();
        hash = hash * 31;
        hash = hash + this.cashReceiptNumber.hashCode();
        hash = hash * 31;
        hash = hash + this.paymentName.hashCode();
        hash = hash * 31;
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
        hash = hash + (this.isFirstUse ? 1231 : 1237);
        return hash;
    }

    @Override
    public String toString() {
        // The text lists the fields in declaration order, with deviceType=AOS after methodId and
        // isPoint=false after installment, matching where those constants sit in hashCode.
        StringBuilder builder = new StringBuilder("FastPayData(paymentType=").append(this.paymentType)
                .append(", methodId=").append(this.methodId).append(", deviceType=AOS, installment=");
        builder.append(this.installment).append(", isPoint=false, discountCode=").append(this.discountCode)
                .append(", cardCompany=");
        EventUtils.appendAll(builder, this.cardCompany, ", companyCode=", this.companyCode, ", cashReceiptType=");
        EventUtils.appendAll(builder, this.cashReceiptType, ", cashReceiptNumber=", this.cashReceiptNumber,
                ", paymentName=");
        return builder.append(this.paymentName).append(", isFirstUse=").append(this.isFirstUse).append(")").toString();
    }
}
