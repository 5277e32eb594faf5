package app.common.res;

/**
 * Drawables of the common library.
 */
public final class DrawableIds {

    /** Reminder icon used when the app has no ic_launcher. */
    public static final int defaultIcon = android.R.drawable.ic_popup_reminder;
}
