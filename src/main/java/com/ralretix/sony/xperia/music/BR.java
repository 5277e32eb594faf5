/*
 * Fixed integer ids for the bindable variables: _all is 0, and the five variables take 1 to 5 in
 * alphabetical order.
 */
package com.ralretix.sony.xperia.music;

/** Data binding variable ids, as the *BindingImpl classes pass them to notifyPropertyChanged. */
public class BR {
    public static final int _all = 0;
    public static final int album = 1;
    public static final int artist = 2;
    public static final int genre = 3;
    public static final int playlist = 4;
    public static final int song = 5;
}
