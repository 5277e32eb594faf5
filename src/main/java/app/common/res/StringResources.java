/*
 * Holds fixed strings the common library reads, such as the reminder notification channel id.
 */
package app.common.res;

/**
 * Fixed strings of the common library.
 */
public final class StringResources {

    public static final class Notification {
        /** Channel of the reminder notifications. */
        public static final String channelId = "common_reminder";
    }
}
