// Stand-in for android.support.multidex.MultiDex (Android support library, not the real one).
// The runtime this project runs on loads all dex files itself, so there is nothing to install.
package android.support.multidex;

import android.content.Context;

public final class MultiDex {

    private MultiDex() {
    }

    public static void install(Context context) {
        // nothing to do: all classes are already on the class path
    }
}
