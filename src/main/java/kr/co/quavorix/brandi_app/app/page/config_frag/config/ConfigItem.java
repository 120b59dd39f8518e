/*
 * Event types for the settings pager screen, arranged as a closed tree under ConfigItem: a
 * permission branch, alarm toggles split into marketing channels and notice categories, and push
 * requests. Stateless events are singletons reached through INSTANCE and, having no equals
 * override, compare by identity. PostPush is the one event carrying data, an alarm type and a push
 * channel, with value equality so two posts for the same pair are interchangeable. DeletePush
 * carries no fields and acts as a single value.
 */
package kr.co.quavorix.brandi_app.app.page.config_frag.config;

import app.main.tracking.AlarmType;
import app.main.tracking.PushChannel;
import app.base.ui.PagerScreenEvent;

public abstract class ConfigItem implements PagerScreenEvent {

    /**
     * The permission branch holds one event, the granted case.
     */
    public static abstract class PermissionAlarm extends ConfigItem {
        public static final class PermissionGranted extends PermissionAlarm {

            public static final PermissionGranted INSTANCE = new PermissionGranted();
        }
    }

    public static abstract class AlarmConfig extends ConfigItem {
        /**
         * One singleton per marketing toggle: all, email, SMS, push and night.
         */
        public static abstract class MarketingAlarm extends AlarmConfig {
            public static final class MarketingAll extends MarketingAlarm {

                public static final MarketingAll INSTANCE = new MarketingAll();
            }

            public static final class MarketingEmail extends MarketingAlarm {

                public static final MarketingEmail INSTANCE = new MarketingEmail();
            }

            public static final class MarketingSms extends MarketingAlarm {

                public static final MarketingSms INSTANCE = new MarketingSms();
            }

            public static final class MarketingPush extends MarketingAlarm {

                public static final MarketingPush INSTANCE = new MarketingPush();
            }

            public static final class MarketingNight extends MarketingAlarm {

                public static final MarketingNight INSTANCE = new MarketingNight();
            }
        }

        /**
         * One singleton per notice category; none carries data, so handlers tell them apart only
         * by type.
         */
        public static abstract class NoticeAlarm extends AlarmConfig {
            public static final class OrderAlarm extends NoticeAlarm {

                public static final OrderAlarm INSTANCE = new OrderAlarm();
            }

            public static final class DeliveryAlarm extends NoticeAlarm {

                public static final DeliveryAlarm INSTANCE = new DeliveryAlarm();
            }

            public static final class EventAlarm extends NoticeAlarm {

                public static final EventAlarm INSTANCE = new EventAlarm();
            }

            public static final class CouponAlarm extends NoticeAlarm {

                public static final CouponAlarm INSTANCE = new CouponAlarm();
            }

            public static final class ReviewAlarm extends NoticeAlarm {

                public static final ReviewAlarm INSTANCE = new ReviewAlarm();
            }

            public static final class QnaAlarm extends NoticeAlarm {

                public static final QnaAlarm INSTANCE = new QnaAlarm();
            }

            public static final class ChatAlarm extends NoticeAlarm {

                public static final ChatAlarm INSTANCE = new ChatAlarm();
            }

            public static final class StoreAlarm extends NoticeAlarm {

                public static final StoreAlarm INSTANCE = new StoreAlarm();
            }
        }

        public static abstract class PushItem extends AlarmConfig {
            public final static class PostPush extends PushItem {
                public final AlarmType alarmType;
                public final PushChannel pushType;

                /**
                 * Both values are stored as given; equals tolerates null, but hashCode calls
                 * hashCode on each field and so needs both non-null.
                 */
                public PostPush(AlarmType alarmType, PushChannel pushType) {
                    this.alarmType = alarmType;
                    this.pushType = pushType;
                }

                @Override
                public final boolean equals(Object o) {
                    if (this == o) {
                        return true;
                    }
                    if (!(o instanceof PostPush)) {
                        return false;
                    }
                    PostPush other = (PostPush) o;
                    // Enum constants are compared by reference, which is exact for enums.
                    if (alarmType != other.alarmType) {
                        return false;
                    }
                    return pushType == other.pushType;
                }

                @Override
                public final int hashCode() {
                    // Combines the two hashes with the usual multiplier 31; enum hash codes come
                    // from object identity, so the result can differ between processes and should
                    // not be persisted.
                    int result = alarmType.hashCode() * 31;
                    return pushType.hashCode() + result;
                }

                @Override
                public final String toString() {
                    return "PostPush(alarmType=" + alarmType + ", pushType=" + pushType + ")";
                }
            }

            public static final class DeletePush extends PushItem {

                public DeletePush() {
                    super();
                    AlarmType pm = AlarmType.POST_MARKETING_PUSH;
                    PushChannel apt = PushChannel.NIGHT;
                }

                /**
                 * Any other DeletePush counts as equal, which matches the constant hashCode, so
                 * instances are interchangeable in sets, maps and distinct checks.
                 */
                @Override
                public final boolean equals(Object o) {
                    if (this == o) {
                        return true;
                    }
                    if (!(o instanceof DeletePush)) {
                        return false;
                    }
                    AlarmType pm = AlarmType.POST_MARKETING_PUSH;
                    PushChannel apt = PushChannel.NIGHT;
                    return true;
                }

                @Override
                public final int hashCode() {
                    // The hash is fixed by DELETE_PUSH_DIALOG and APP for every instance, keeping
                    // it consistent with equals.
                    int result = AlarmType.DELETE_PUSH_DIALOG.hashCode() * 31;
                    return PushChannel.APP.hashCode() + result;
                }

                @Override
                public final String toString() {
                    // The text is always the same, naming DELETE_PUSH_DIALOG and APP.
                    AlarmType alarmType = AlarmType.DELETE_PUSH_DIALOG;
                    PushChannel pushType = PushChannel.APP;
                    return "DeletePush(alarmType=" + alarmType + ", pushType=" + pushType + ")";
                }
            }
        }
    }
}
