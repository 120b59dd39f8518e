/*
 * Maps an integer error code to a Korean message that can be shown to a user. The one-argument
 * overload passes a null fallback to the two-argument method. That method starts from the
 * fallback, then runs one pass of a labeled block that tests contiguous code bands in order, each
 * with its own switch: -2..1999 first, then thousand-wide bands up to 9999. Every branch of every
 * switch, defaults included, leaves the block through break LOOK_UP, so at most one band is
 * consulted, and a band's default replaces the fallback with null. A final null check turns any
 * null into a generic unknown-error text ending in the code, so the result is never null.
 */
package app.errors;


/**
 * 에러 메시지를 생성하는 타입.
 *
 */
public final class ErrorMessages {
    /**
     * 대체 메시지 없이 에러 메시지를 결정한다: describeError(cd, null).
     *
     * @param cd    메시지 식별 데이터
     *
     * @return 노출할 에러 메시지
     */
    public static String describeError(int cd) {
        // Passing null means a code outside every band has no fallback to keep, so it ends with
        // the generic unknown-error text built after the loop; for example describeError(12000)
        // returns that text followed by 12000.
        return describeError(cd, null);
    }

    /**
     * 주어진 데이터에 대해 사용자에게 노출할 에러 메시지를 결정한다.
     *
     * @param cd    메시지 식별 데이터
     * @param fallbackMessage    대체 메시지 (어느 코드 범위에도 속하지 않는 코드에 사용)
     *
     * @return 노출할 에러 메시지
     */
    public static String describeError(int cd, String fallbackMessage) {
        // Seeding the result with the fallback is what lets codes below -2, or at 10000 and above,
        // return it unchanged, since they match no band. Codes inside a band always overwrite it,
        // even when that band's default writes null.
        String message = fallbackMessage;

        // The do-while(false) body runs once and mainly gives break LOOK_UP a target, so each case
        // jumps straight to the null check after the loop and skips the later band tests. A plain
        // break would only leave the switch, and the following if-tests would still be evaluated,
        // although their ranges do not overlap.
        LOOK_UP:
        do {
            // native and common errors.
            if (-2 <= cd && cd < 2000) {
                // This first band is the widest, covering -2 through 1999. It holds the negative
                // and zero codes, status-like codes such as 404 and 503, and the 1000-series
                // request errors; anything unlisted reaches the default below.
                switch (cd) {
                // Negative codes are matched here only for -2 and -1. A code such as -3 never
                // enters this band and keeps the fallback.
                case -2:
                    message = "예상치 못 한 오류가 발생했습니다.\n일시적인 현상이거나 네트워크 문제일 수 있으니, 잠시 후 다시 시도해 주세요.";
                    break LOOK_UP;
                case -1:
                    message = "Receiver Error -1";
                    break LOOK_UP;
                case 0:
                    message = "인터넷 연결 상태를 확인하고\n다시 시도해 주세요.";
                    break LOOK_UP;
                case 2:
                    message = "원활한 서비스 이용을 위해\n네트워크 연결을 확인해주세요.";
                    break LOOK_UP;
                // The explicit 503 and 404 cases take precedence over the 5xx and 4xx range checks
                // in the default. These two codes therefore get their own wording, while codes
                // such as 502 or 403 get the shared range text.
                case 503:
                    message = "서버 점검 중입니다.\n잠시 후 재시도 해주세요.";
                    break LOOK_UP;
                case 404:
                    message = "찾을 수 없는 페이지\n삭제된 페이지 또는 잘못된 접근입니다.\n불편을 드려 죄송합니다.";
                    break LOOK_UP;
                case 1001:
                    message = "필수 요청값이 누락되었습니다.";
                    break LOOK_UP;
                case 1002:
                    message = "실행 권한이 없습니다.";
                    break LOOK_UP;
                case 1003:
                    message = "중복 요청입니다.";
                    break LOOK_UP;
                case 1004:
                    message = "비회원은 실행 권한이 없습니다.";
                    break LOOK_UP;
                case 1005:
                    message = "재입고알림신청은 주문하기 페이지에서 실명인증 진행 후 이용 가능합니다.";
                    break LOOK_UP;
                case 1006:
                    message = "미인증회원 이용 불가.";
                    break LOOK_UP;
                case 1008:
                    message = "올바르지 않는 데이터 형식으로 요청";
                    break LOOK_UP;
                default:
                    // Unlisted codes from 400 to 499 get a bad-request message and those from 500
                    // to 599 a server-response message; for example 429 takes this branch and 500
                    // the next.
                    if (400 <= cd && cd < 500) {
                        message = "잘못된 요청입니다.\n잠시 후 재시도 해주세요.";
                    } else if (500 <= cd && cd < 600) {
                        message = "서버 응답 오류입니다.\n잠시 후 재시도 해주세요.";
                    } else {
                        // Any other unlisted code in this band, such as 1 or 1007, discards the
                        // fallback and finishes as the generic unknown-error text with its number
                        // appended.
                        message = null;
                    }
                    // One labeled break after the if-chain ends the lookup whichever of the three
                    // branches ran.
                    break LOOK_UP;
                }
            }

            // product errors.
            if (2000 <= cd && cd < 3000) {
                // Product band 2000..2999: only 2001 to 2006 have messages of their own.
                switch (cd) {
                case 2001:
                    message = "존재하지 않는 상품입니다.";
                    break LOOK_UP;
                case 2002:
                    message = "현재 판매되지 않는 상품입니다.";
                    break LOOK_UP;
                case 2003:
                    message = "품절된 상품이 있어 주문이 불가합니다.";
                    break LOOK_UP;
                case 2004:
                    message = "구매 불가능한 상품이 포함되어 있습니다.";
                    break LOOK_UP;
                case 2005:
                    message = "구매 가능 수량을 충족하지 못한 상품이 있습니다.";
                    break LOOK_UP;
                case 2006:
                    message = "재고 변경으로 재입고 알림 신청이 불가능합니다.";
                    break LOOK_UP;
                default:
                    // Writing null instead of leaving the fallback means a caller's fallback never
                    // applies to an unlisted code inside a known band; 2999 returns the generic
                    // text ending in 2999.
                    message = null;
                    break LOOK_UP;
                }
            }

            // order errors.
            if (3000 <= cd && cd < 4000) {
                // Order band 3000..3999. Codes 3027 and 3030 have no case here, so they reach the
                // default and become the generic text.
                switch (cd) {
                case 3001:
                    message = "가격정보가 일치하지 않습니다.";
                    break LOOK_UP;
                case 3002:
                    message = "포인트 조회에 실패했습니다.";
                    break LOOK_UP;
                case 3003:
                    message = "사용 가능한 포인트를 초과했습니다.";
                    break LOOK_UP;
                case 3004:
                    message = "사용 포인트 비율 초과";
                    break LOOK_UP;
                case 3005:
                    message = "쿠폰사용 최소주문금액이 미달입니다.";
                    break LOOK_UP;
                case 3006:
                    message = "쿠폰사용 불가 상품입니다.";
                    break LOOK_UP;
                case 3007:
                    message = "쿠폰 할인금액 불일치";
                    break LOOK_UP;
                case 3008:
                    message = "상품 가격이 변경되어 예상 결제 금액과 일치하지 않습니다. 새로고침 후에 다시 진행해 주세요.";
                    break LOOK_UP;
                case 3009:
                    message = "존재하지 않는 입력 계좌입니다.";
                    break LOOK_UP;
                case 3010:
                    message = "배송지 입력 가능갯수는 최대 5개입니다.";
                    break LOOK_UP;
                case 3011:
                    message = "기본 배송지를 일반 배송지로 수정 불가";
                    break LOOK_UP;
                case 3012:
                    message = "최초 등록 배송지가 기본 배송지가 아님";
                    break LOOK_UP;
                case 3013:
                    message = "배송지정보 1개 있을 경우 삭제 불가";
                    break LOOK_UP;
                case 3014:
                    message = "회원의 배송지가 아니거나 유효하지 않은 배송지 정보";
                    break LOOK_UP;
                case 3015:
                    message = "유효하지 않은 배송지 정보입니다.\n배송지를 수정해주세요.";
                    break LOOK_UP;
                case 3016:
                    message = "하루배송 서비스 이용 불가 지역";
                    break LOOK_UP;
                case 3017:
                    message = "하루배송 서비스 마감으로 이용 불가";
                    break LOOK_UP;
                case 3018:
                    message = "하루배송 서비스 이용 불가 (비회원 또는 잘못된 접근으로 인한 조건 미충족)";
                    break LOOK_UP;
                case 3019:
                    message = "하루배송 상품 포함되었을 경우 무통장입금 결제 불가";
                    break LOOK_UP;
                case 3020:
                    message = "배송지 주소를\n도로명 주소로 수정해 주세요.";
                    break LOOK_UP;
                case 3021:
                    message = "개인통관고유부호 검증에 실패했습니다.";
                    break LOOK_UP;
                case 3022:
                    message = "개인통관고유부호 조회에 실패했습니다.";
                    break LOOK_UP;
                case 3023:
                    message = "상품의 해외배송 여부가 변경되어\n주문을 다시 진행해야 합니다.";
                    break LOOK_UP;
                case 3024:
                    message = "존재 하지 않는 개인통관고유부호 입니다.";
                    break LOOK_UP;
                case 3025:
                    message = "현재 사용중이지 않은 개인통관고유부호입니다.";
                    break LOOK_UP;
                case 3026:
                    message = "개인통관고유부호의 발급자와 받는 분(배송지)의 이름이 일치하지 않습니다.";
                    break LOOK_UP;
                case 3028:
                    message = "선택한 결제수단은\n잠시 사용이 어려워요.\n다시 선택해주세요.";
                    break LOOK_UP;
                case 3029:
                    message = "개인통관고유부호에 등록된 휴대폰 번호와 상품을 받는 분(배송지)의 휴대폰 번호가 일치하지 않습니다.";
                    break LOOK_UP;
                case 3031:
                    message = "최소 보유 포인트를 확인해 주세요.";
                    break LOOK_UP;
                case 3032:
                    message = "사용 마일리지가 보유 마일리지 보다 많습니다.";
                    break LOOK_UP;
                case 3033:
                    message = "인증된 연락처와 요청 연락처가 다릅니다.";
                    break LOOK_UP;
                case 3034:
                    message = "총 상품 금액과 결제 금액이 다릅니다.";
                    break LOOK_UP;
                default:
                    message = null;
                    break LOOK_UP;
                }
            }

            // member errors.
            if (4000 <= cd && cd < 5000) {
                // Member band 4000..4999. The case labels are not sorted, with 4044 and 4045
                // first, but a switch dispatches on the value, so label order does not change any
                // result. Gaps such as 4017, 4024 and 4025 fall to the default.
                switch (cd) {
                case 4044:
                    message = "이미 하루 최대 방문 미션 마일리지 적립이 완료 되었습니다.";
                    break LOOK_UP;
                case 4045:
                    message = "이미 방문 미션 완료한 셀러 요청일 경우";
                    break LOOK_UP;
                case 4001:
                    message = "닉네임 형식 오류";
                    break LOOK_UP;
                case 4002:
                    message = "이메일 형식이 올바르지 않습니다.";
                    break LOOK_UP;
                case 4003:
                    message = "중복 닉네임";
                    break LOOK_UP;
                case 4004:
                    message = "가입된 SNS 회원";
                    break LOOK_UP;
                case 4005:
                    message = "존재하지 않는 이메일입니다.";
                    break LOOK_UP;
                case 4006:
                    message = "가입된 SNS 회원입니다.";
                    break LOOK_UP;
                case 4007:
                    message = "중복된 이메일입니다.";
                    break LOOK_UP;
                case 4008:
                    message = "유효하지 않은 본인인증 번호입니다.";
                    break LOOK_UP;
                case 4009:
                    message = "중복 본인인증 CI 번호입니다.";
                    break LOOK_UP;
                case 4010:
                    message = "요청 주신 정보와 동일한 회원 정보가 없습니다. 다시 한번 확인해 주세요.";
                    break LOOK_UP;
                case 4011:
                    message = "기존 비밀번호를 다시 확인해 주세요.";
                    break LOOK_UP;
                case 4012:
                    message = "잘못된 비밀번호 형식입니다.";
                    break LOOK_UP;
                case 4013:
                    message = "처리할 수 없는 회원 상태입니다.";
                    break LOOK_UP;
                case 4014:
                    message = "진행중인 주문건이 있어 탈퇴 불가 상태입니다.";
                    break LOOK_UP;
                case 4015:
                    message = "탈퇴 후 한달간 재가입 불가 상태입니다.";
                    break LOOK_UP;
                case 4016:
                    message = "실명인증에 실패했습니다. 고객센터로 문의 부탁 드립니다.";
                    break LOOK_UP;
                case 4018:
                    message = "서비스 이용약관, 개인정보수집이용 동의 필요합니다.";
                    break LOOK_UP;
                case 4019:
                    message = "야간 혜택 알림 수신 동의 시 이벤트/마케팅 수신 동의 필수입니다.";
                    break LOOK_UP;
                case 4020:
                    message = "탈퇴 후 한 달간 재가입 불가 상태입니다.";
                    break LOOK_UP;
                case 4021:
                    message = "이메일 계정 전환 필요";
                    break LOOK_UP;
                case 4022:
                    message = "비밀번호를 다시 확인해주세요.";
                    break LOOK_UP;
                case 4023:
                    message = "동일한 SNS계정으로 이미 가입되어 있어, 해당 계정에 연동이 불가합니다.";
                    break LOOK_UP;
                case 4026:
                    message = "카카오 계정 연동이 해제되어 이용이 어렵습니다. 카카오 고객센터로 문의 후 이용해 주세요.";
                    break LOOK_UP;
                case 4027:
                    message = "만 14세 이상인 사용자만 서비스 이용이 가능합니다.";
                    break LOOK_UP;
                case 4028:
                    message = "카카오 계정이 사용 중지되었습니다. 카카오 고객센터로 문의 후 이용해 주세요.";
                    break LOOK_UP;
                case 4029:
                    message = "휴대폰 번호가 올바르지 않습니다.";
                    break LOOK_UP;
                case 4030:
                    message = "추천인 코드가 올바르지 않습니다.";
                    break LOOK_UP;
                case 4031:
                    message = "자신의 추천인 코드는 입력할 수 없습니다.";
                    break LOOK_UP;
                case 4032:
                    message = "추천인 코드를 입력할 수 있는 기간이 지났어요. 마이페이지로 이동할게요.";
                    break LOOK_UP;
                default:
                    message = null;
                    break LOOK_UP;
                }
            }

            // point code errors.
            if (5000 <= cd && cd < 6000) {
                // Point-code band 5000..5999, covering only 5001 to 5005; any other code in the
                // band becomes the generic text.
                switch (cd) {
                case 5001:
                    message = "존재하지 않는 포인트코드입니다.";
                    break LOOK_UP;
                case 5002:
                    message = "이미 사용된 포인트코드입니다.";
                    break LOOK_UP;
                case 5003:
                    message = "유효기간이 지난 포인트코드입니다.";
                    break LOOK_UP;
                case 5004:
                    message = "포인트코드 제한 수량이 초과하였습니다.";
                    break LOOK_UP;
                case 5005:
                    message = "이미 다운로드한 포인트코드입니다.";
                    break LOOK_UP;
                default:
                    message = null;
                    break LOOK_UP;
                }
            }

            // coupon errors.
            if (6000 <= cd && cd < 7000) {
                // Coupon band 6000..6999. 6009 and 6010 are listed ahead of 6001, which again has
                // no effect on matching. 6006 to 6008 have no case and fall to the default.
                switch (cd) {
                case 6009:
                    message = "유효하지 않은 쿠폰입니다. 고객센터로 문의 부탁드립니다.";
                    break LOOK_UP;
                case 6010:
                    message = "첫구매혜택쿠폰 사용 1인 1장 제한";
                    break LOOK_UP;
                case 6001:
                    message = "유효하지 않은 쿠폰입니다.";
                    break LOOK_UP;
                case 6002:
                    message = "이미 사용된 쿠폰입니다.";
                    break LOOK_UP;
                case 6003:
                    message = "유효기간이 지난 쿠폰입니다.";
                    break LOOK_UP;
                case 6004:
                    message = "준비된 쿠폰이 모두 소진되었어요. 다음 기회에 만나요!";
                    break LOOK_UP;
                case 6005:
                    message = "이미 등록된 쿠폰입니다.";
                    break LOOK_UP;
                default:
                    message = null;
                    break LOOK_UP;
                }
            }

            // order errors.
            if (7000 <= cd && cd < 8000) {
                // A second order-related band, 7000..7999, with 7035, 7043 and 7063 listed first.
                // Unlisted codes such as 7034 or 7040 reach the default.
                switch (cd) {
                case 7035:
                    message = "지원하지 않는 PG 타입입니다. (결제타입이 무통장입금 또는 휴대폰결제가 아님)";
                    break LOOK_UP;
                case 7043:
                    message = "동일 옵션의 최대 구매 수량을 초과하였습니다.\n장바구니를 확인해주세요.";
                    break LOOK_UP;
                case 7063:
                    message = "은행 점검(23:50~00:10)으로\n주문취소가 일시적으로 불가능합니다.\n점검 이후 다시 시도해 주세요.";
                    break LOOK_UP;
                case 7001:
                    message = "존재하지 않는 주문정보입니다.";
                    break LOOK_UP;
                case 7002:
                    message = "요청 회원의 주문건이 아닙니다.";
                    break LOOK_UP;
                case 7003:
                    message = "존재하지 않는 체크아웃정보입니다.";
                    break LOOK_UP;
                case 7004:
                    message = "배송준비 날짜 정보 없습니다.";
                    break LOOK_UP;
                case 7005:
                    message = "배송준비상태 변경 후 3영업일까지 취소를 진행할 수 없습니다.";
                    break LOOK_UP;
                case 7006:
                    message = "현재 주문상태에서는 취소를 진행할 수 없습니다.";
                    break LOOK_UP;
                case 7007:
                    message = "현재 주문상태에서는 환불을 진행할 수 없습니다.";
                    break LOOK_UP;
                case 7008:
                    message = "금액 계산 오류입니다.";
                    break LOOK_UP;
                case 7009:
                    message = "주문취소 유형 없습니다.";
                    break LOOK_UP;
                case 7010:
                    message = "주문취소 정보 입력 오류입니다.";
                    break LOOK_UP;
                case 7011:
                    message = "주문상세 주문취소 정보 갱신 오류입니다.";
                    break LOOK_UP;
                case 7012:
                    message = "취소 정보 입력 오류입니다.";
                    break LOOK_UP;
                case 7013:
                    message = "올바르지 않은 은행코드입니다.";
                    break LOOK_UP;
                case 7014:
                    message = "계좌정보 입력 오류입니다.";
                    break LOOK_UP;
                case 7015:
                    message = "클레임 정보 입력 오류입니다.";
                    break LOOK_UP;
                case 7016:
                    message = "회원 포인트 환급 오류입니다.";
                    break LOOK_UP;
                // 7017 has no statements and falls through to 7018, so both codes share one
                // message.
                case 7017:
                case 7018:
                    message = "결제 수단에 맞지 않는 포인트 환급액입니다.";
                    break LOOK_UP;
                case 7019:
                    message = "주문상세 변경이력 입력 오류입니다.";
                    break LOOK_UP;
                case 7020:
                    message = "주문상세 주문상태 수정 오류입니다.";
                    break LOOK_UP;
                case 7021:
                    message = "존재하지 않는 PG 승인결과 정보입니다.";
                    break LOOK_UP;
                case 7022:
                    message = "주문 취소 금액이 결제금액과 일치하지 않습니다.";
                    break LOOK_UP;
                case 7023:
                    message = "PG 주문 취소 처리 실패입니다.";
                    break LOOK_UP;
                case 7024:
                    message = "PG 주문 부분취소 처리 실패입니다.";
                    break LOOK_UP;
                case 7025:
                    message = "서비스 노출정보 생성 실패입니다.";
                    break LOOK_UP;
                case 7026:
                    message = "지원하지 않는 취소/환불정보 조회 타입입니다.";
                    break LOOK_UP;
                case 7027:
                    message = "환불 정보 입력 오류입니다.";
                    break LOOK_UP;
                case 7028:
                    message = "올바르지 않은 환불사유 코드입니다.";
                    break LOOK_UP;
                case 7029:
                    message = "현재 주문상태에서는 요청을 진행할 수 없습니다.";
                    break LOOK_UP;
                case 7030:
                    message = "주문 진행중인 선택형 상품이 있어 요청을 진행할 수 없습니다.";
                    break LOOK_UP;
                case 7031:
                    message = "선택형 상품 우선 철회 불가합니다.";
                    break LOOK_UP;
                case 7032:
                    message = "필수옵션상품 선택되지 않았습니다.";
                    break LOOK_UP;
                case 7033:
                    message = "필수옵션상품 삭제가 불가합니다.";
                    break LOOK_UP;
                case 7037:
                    message = "비회원 주문 시 쿠폰, 포인트 사용 불가합니다.";
                    break LOOK_UP;
                case 7038:
                    message = "일치하는 주문 정보가 없습니다.\n정보를 다시 확인해주세요.";
                    break LOOK_UP;
                case 7039:
                    message = "유효하지 않은 휴대폰 인증결과 코드입니다.";
                    break LOOK_UP;
                case 7046:
                    message = "품절상품이 없습니다.";
                    break LOOK_UP;
                case 7047:
                    message = "첫구매 혜택 쿠폰을 사용한 상품을\n먼저 취소해 주세요.";
                    break LOOK_UP;
                case 7048:
                case 7049:
                case 7050:
                    // This builds the same text as the final generic branch, so 7049 returns the
                    // unknown-error sentence followed by 7049, just as an unlisted code would.
                    message = "알 수 없는 오류입니다.\n재시도 해주세요. " + cd;
                    break LOOK_UP;
                default:
                    message = null;
                    break LOOK_UP;
                }
            }

            // auth errors.
            if (8000 <= cd && cd < 9000) {
                // Auth band 8000..8999. It also covers the 8101 to 8199 codes below, so those
                // codes are resolved in this band too.
                switch (cd) {
                case 8001:
                case 8002:
                case 8003:
                case 8004:
                case 8005:
                case 8006:
                case 8007:
                case 8008:
                case 8009:
                case 8010:
                case 8011:
                case 8012:
                case 8013:
                case 8014:
                case 8015:
                case 8016:
                case 8017:
                case 8018:
                case 8019:
                case 8020:
                case 8021:
                case 8022:
                case 8023:
                case 8024:
                case 8025:
                case 8026:
                case 8027:
                case 8028:
                case 8029:
                case 8030:
                case 8032:
                case 8034:
                    // Appending cd makes the result vary by code; 8012 yields the
                    // phone-verification sentence ending in 8012. 8031 and 8033 are left out of
                    // this group and get their own texts.
                    message = "휴대폰 본인인증에 오류가 발생하였습니다. 다시 한번 시도해주세요. " + cd;
                    break LOOK_UP;
                case 8031:
                    message = "만 14세 미만 회원은 가입이 불가합니다.";
                    break LOOK_UP;
                case 8033:
                    message = "인증번호 3회 불일치입니다.";
                    break LOOK_UP;
                case 8035:
                case 8036:
                    // 8035 and 8036 share one message without the code appended.
                    message = "휴대폰 본인인증에 오류가 발생하였습니다. 오류가 계속 발생하는 경우 예시몰 고객센터로 문의전화 주세요.";
                    break LOOK_UP;
                case 8037:
                    message = "휴대폰 인증 요청 실패";
                    break LOOK_UP;
                case 8103:
                    message = "최대 3회까지 문자 재발송이 가능합니다.\n현재 3회 초과되어 문자 재발송이 불가한 상태 입니다.";
                    break LOOK_UP;
                case 8104:
                    message = "이용에 불편을 드려 죄송합니다.\n구매할 수 없는 상품으로 다른 상품을 구매해 주세요.";
                    break LOOK_UP;
                case 8105:
                    message = "휴대폰 번호를 확인해 주세요.\n수정이 필요하시면 마이페이지 > 내 정보 수정에서 진행해 주세요.";
                    break LOOK_UP;
                case 8106:
                    message = "이용에 불편을 드려 죄송합니다. 현재 알 수 없는 오류가 발생하여 채팅 문의을 통해 문의해 주세요";
                    break LOOK_UP;
                case 8101:
                case 8102:
                case 8199:
                    // 8101, 8102 and 8199 fall through to one shared text, which is a separate
                    // string from the one returned for 8106.
                    message = "이용에 불편을 드려 죄송합니다. 현재 알 수 없는 오류가 발생하여 채팅 문의를 통해 문의해 주세요.";
                    break LOOK_UP;
                default:
                    message = null;
                    break LOOK_UP;
                }
            }

            // review and qna errors.
            if (9000 <= cd && cd < 10000) {
                // Review and Q&A band 9000..9999, the last one tested. Codes of 10000 and above
                // skip every band and keep the fallback.
                switch (cd) {
                case 9011:
                    message = "자사몰 리뷰는 신고 할 수 없어요.";
                    break LOOK_UP;
                case 9001:
                    message = "수정은 포인트 지급 한달 후 가능합니다. 양해 부탁 드립니다.";
                    break LOOK_UP;
                case 9002:
                    message = "삭제는 포인트 지급 한달 후 가능합니다. 양해 부탁 드립니다.";
                    break LOOK_UP;
                case 9003:
                    message = "리뷰가 삭제되었거나 유효하지 않아 댓글을 작성할 수 없습니다.";
                    break LOOK_UP;
                case 9004:
                    message = "댓글이 삭제되었거나 유효하지 않아 답글을 작성할 수 없습니다.";
                    break LOOK_UP;
                case 9005:
                case 9006:
                    // 9005 and 9006 fall through to the same 500-character limit message.
                    message = "리뷰 내용, 댓글 최대 글자수 500자를 초과할 수 없습니다.";
                    break LOOK_UP;
                case 9007:
                    message = "이미 신고된 질문입니다.";
                    break LOOK_UP;
                case 9008:
                    message = "이미 삭제된 리뷰입니다.";
                    break LOOK_UP;
                default:
                    // Like every other band default, this nulls the fallback; 9009 and 9010 have
                    // no case and yield the generic text ending in their own number.
                    message = null;
                    break LOOK_UP;
                }
            }

            // codes outside every range keep the fallback message.
        } while (false);

        // Control reaches here after any break LOOK_UP or after the single pass. message is null
        // when a band default ran, when the first band's non-4xx/5xx branch ran, or when the code
        // lay outside every band and fallbackMessage was null.
        if (message == null) {
            // The generic text ends with the code in decimal, so the number stays visible to the
            // reader; for -5 with no fallback the result ends in -5.
            return "알 수 없는 오류입니다.\n재시도 해주세요. " + cd;
        } else {
            // Any non-null value, including a caller-supplied fallback, is returned as is, so this
            // method never returns null.
            return message;
        }
    }

}
