package com.elvovex.lib.boot.plaf.impl.libgdx;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.elvovex.lib.boot.app.Ticker;

/**
 * This is the Android-LibGDX specific application/executable daemon. In your project, be sure to create
 * two subclasses: "MainActivity" and "MainActivityDaemon" to represent the core functionality.
 */
public abstract class ExecAndroidLibGDXDaemon extends BroadcastReceiver {

    /**
     * Kept for the start thread, which reads launcher and core from this receiver.
     */
    StoreConfig launcher;
    
    // core application instance that's the target of this daemon
    Ticker core;

    protected ExecAndroidLibGDXDaemon(StoreConfig launcher) {
        // check to ensure the class is named *MainActivityDaemon
        if (!this.getClass().getSimpleName().endsWith("MainActivityDaemon")) {
            // Same naming rule as the activity: the subclass simple name must end in
            // "MainActivityDaemon".
            throw new RuntimeException("Class name is not \"MainActivityDaemon\n; was \"" + this.getClass().getSimpleName() + "\".");
        }
        
        this.launcher = launcher;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Work moves to its own thread so onReceive returns at once instead of blocking the
        // receiver callback.
        Thread t = new DaemonStartThread(this, context, intent);
        t.start();
    }

    public abstract Ticker createCore();

}
