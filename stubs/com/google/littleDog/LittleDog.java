// Stand-in for com.google.littleDog.LittleDog (an outside library hooked into the activity
// lifecycle, not the real one). The library is not available, so the hooks do nothing.
package com.google.littleDog;

import android.app.Activity;

public final class LittleDog {

    private LittleDog() {
    }

    public static void onCreate(Activity activity) {
        // nothing to do without the library
    }

    public static void onResume(Activity activity) {
        // nothing to do without the library
    }

    public static void onPause(Activity activity) {
        // nothing to do without the library
    }
}
