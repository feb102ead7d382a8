/*
 * Acts as the Android activity that boots a libGDX application: onCreate builds the libGDX
 * configuration, creates an AndroidPlatform and initializes the app with it. createAppConfig, run
 * inside onCreate, picks billing services for the market in the device Configuration and stores
 * them, with the optional Google lifecycle handler, in fields that later lifecycle callbacks read.
 * onStart, onStop, onDestroy and onActivityResult forward to that handler and to the cashier
 * services, while onResume and onPause toggle DeviceConfig and notify LittleDog. Subclasses supply
 * the store configuration and the Lifecycle.
 */
package com.elvovex.lib.boot.plaf.impl.libgdx;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.multidex.MultiDex;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.badlogic.gdx.pay.PurchaseManager;
import com.badlogic.gdx.pay.android.openiab.PurchaseManagerAndroidOpenIAB;
import com.badlogic.gdx.pay.android.ouya.PurchaseManagerAndroidOUYA;
import com.google.littleDog.LittleDog;
import com.elvovex.lib.boot.app.Lifecycle;
import com.elvovex.lib.boot.config.Configuration;
import com.elvovex.lib.boot.config.Store;
import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.boot.billing.CashierListener;
import com.elvovex.lib.boot.billing.OfferBase;
import com.elvovex.lib.boot.plaf.impl.libgdx.backend.ActivityProvider;
import com.elvovex.lib.boot.plaf.impl.libgdx.backend.ActivityHandler;
import com.elvovex.lib.boot.plaf.impl.libgdx.backend.GoogleCashier;
import com.elvovex.lib.boot.plaf.impl.libgdx.backend.GoogleProvider;
import com.elvovex.lib.boot.plaf.impl.libgdx.backend.AndroidLogger;
import com.elvovex.lib.boot.plaf.impl.libgdx.device.DeviceConfig;
import com.elvovex.lib.boot.plaf.impl.purchase.PurchaseCashier;

/**
 * This is the Android-LibGDX specific application/executable. In your project, be sure to create
 * two subclasses: "MainActivity" and "MainActivityDaemon" to represent the core functionality.
 */
public abstract class ExecAndroidLibGDX extends AndroidApplication {

    /**
     * Store configuration from the subclass; createAppConfig uses it to build the device
     * Configuration and to check which markets are supported.
     */
    private StoreConfig launcher;

    // active services
    private CashierListener[] services;

    // active extras
    private OfferBase[] extras;

    /**
     * Set only when the Google market is chosen, null otherwise; receives start, stop, destroy and
     * activity-result events.
     */
    private ActivityProvider lifecycleHandler;

    /**
     * Creates this Application instance passing along the given Config for global stores.
     */
    protected ExecAndroidLibGDX(StoreConfig launcher) {
        // check to ensure the class is named *MainActivity
        if (!this.getClass().getSimpleName().endsWith("MainActivity")) {
            // Construction fails for any class whose simple name does not end in MainActivity,
            // e.g. a subclass named GameActivity.
            throw new RuntimeException("Class name is not \"MainActivity\n; was \"" + this.getClass().getSimpleName() + "\".");
        }

        this.launcher = launcher;
    }

    @Override
    protected void attachBaseContext(Context base){
        super.attachBaseContext(base);
        // MultiDex.install runs right after the base context is attached, so classes in secondary
        // dex files can load before onCreate.
        MultiDex.install(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AndroidLogger.instance.info("ExecAndroidLibGDX.onCreate(savedInstanceState=" + savedInstanceState + ").");

        // Accelerometer and compass are off, the screen is kept awake, the status bar is hidden
        // and up to 32 sounds may play at once.
        AndroidApplicationConfiguration configuration = new AndroidApplicationConfiguration();
        configuration.useAccelerometer = false;
        configuration.useCompass = false;
        configuration.useWakelock = true;
        configuration.hideStatusBar = true;
        configuration.useGLSurfaceView20API18 = true;
        configuration.maxSimultaneousSounds = 32;

        // createSettings runs before createAppConfig, since Java evaluates arguments left to
        // right; createAppConfig also fills services, extras and lifecycleHandler, which the later
        // callbacks rely on.
        initialize(new AndroidPlatform(this, createSettings(), createAppConfig()), configuration);

        // LittleDog receives onCreate, onResume and onPause from this activity, each after the
        // matching super call.
        LittleDog.onCreate(this);
    }

    @Override
    protected void onStart() {
        super.onStart();

        AndroidLogger.instance.info("ExecAndroidLibGDX.onStart().");

        if (lifecycleHandler != null) {
            // lifecycleHandler was set during onCreate, so the null check only skips markets other
            // than Google.
            lifecycleHandler.connect2();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        AndroidLogger.instance.info("ExecAndroidLibGDX.onResume().");
        // DeviceConfig is marked enabled while the activity is resumed and disabled again in
        // onPause.
        DeviceConfig.setEnabled(true);

        LittleDog.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();

        AndroidLogger.instance.info("ExecAndroidLibGDX.onPause(), finishing=" + isFinishing() + ".");
        DeviceConfig.setEnabled(false);

        LittleDog.onPause(this);
    }

    @Override
    protected void onStop() {
        AndroidLogger.instance.info("ExecAndroidLibGDX.onStop().");
        if (lifecycleHandler != null) {
            // Teardown runs before the super call, the reverse of the order used in onStart.
            lifecycleHandler.disconnect2();
        }
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        AndroidLogger.instance.info("ExecAndroidLibGDX.onDestroy().");
        if (lifecycleHandler != null) {
            // The Google lifecycle handler signs out when the activity is destroyed.
            lifecycleHandler.signOut();
        }
        super.onDestroy();
    }

    @Override
    public void onLowMemory() {
        Log2.warn("Did receive LOW MEMORY warning! Using 10x System.gc() to reduce memory consumption...");

        // Ten collections are requested before the superclass handles the warning; System.gc is
        // only a hint to the VM.
        for (int i=0; i<10; i++) {
            System.gc();
        }

        super.onLowMemory();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // services is read without a null check, so this relies on createAppConfig having run in
        // onCreate.
        super.onActivityResult(requestCode, resultCode, data);

        // sub-services
        for (int i=0; i<services.length; i++) {
            // Results are forwarded only to services that extend ActivityHandler; every
            // other cashier ignores activity results.
            if (services[i] instanceof ActivityHandler) {
                ((ActivityHandler) services[i]).onActivityResult(requestCode, resultCode, data);
            }
        }

        // lifecycle handler
        if (lifecycleHandler != null) {
            // The lifecycle handler gets the result after all cashier services have seen it.
            lifecycleHandler.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Back moves the whole task to the background instead of the default finish, so the activity
     * stays alive.
     */
    @Override
    public void onBackPressed() {
        // just move to back
        this.moveTaskToBack(true);
    }

    // --------------------------------------------------------------------------------------------------------------------
    // STORE

    /**
     * Creates the platform configuration including the services for the active store.
     */
    private GdxDefaultPlatform createAppConfig() {
        // lifecycle handler
        ActivityProvider google = null;

        // cashier services
        CashierListener[] list;

        // determine the billing system
        PurchaseManager manager = null;

        // config settings
        Configuration config = DeviceConfig.buildConfig(this, launcher);

        // Markets the launcher does not support fall to the else branch and get no cashiers,
        // purchase manager or lifecycle handler.
        if (launcher.isStoreSupported(config.getMarket())) {
            switch (config.getMarket()) {
                case GOOGLE:
                    // Google uses its own cashier plus a GoogleProvider lifecycle handler and no
                    // gdx-pay manager, so no event listener is added below.
                    list = new CashierListener[]{new GoogleCashier(this, 1974)};
                    services = list;
                    manager = null;

                    google = new GoogleProvider(this);
                    break;
                case SAMSUNG:
                    // Samsung, Amazon and Yandex share the OpenIAB purchase manager wrapped in a
                    // PurchaseCashier; every store branch passes the same request code.
                    manager = new com.badlogic.gdx.pay.android.openiab.PurchaseManagerAndroidOpenIAB(this, 1974);

                    list = new CashierListener[]{new PurchaseCashier(config.getMarket(), manager)};
                    services = list;
                    break;
                case AMAZON:
                    manager = new com.badlogic.gdx.pay.android.openiab.PurchaseManagerAndroidOpenIAB(this, 1974);
                    list = new CashierListener[]{new PurchaseCashier(config.getMarket(), manager)};
                    services = list;
                    break;
                case YANDEX:
                    manager = new com.badlogic.gdx.pay.android.openiab.PurchaseManagerAndroidOpenIAB(this, 1974);
                    list = new CashierListener[]{new PurchaseCashier(config.getMarket(), manager)};
                    services = list;
                    break;
                case OUYA:
                    // OUYA gets its own gdx-pay manager, matched by the separate listener branch
                    // below.
                    manager = new com.badlogic.gdx.pay.android.ouya.PurchaseManagerAndroidOUYA(this, 1974);
                    list = new CashierListener[]{new PurchaseCashier(config.getMarket(), manager)};
                    services = list;
                    break;
                default:
                    // Any other market yields an empty cashier array rather than null, so the loop
                    // in onActivityResult simply runs zero times.
                    list = new CashierListener[0];
                    services = list;
                    manager = null;
            }
        } else {
            list = new CashierListener[0];
            services = list;
            manager = null;
        }

        // provide bridge between Android events and LibGDX events for Purchase Manager
        if (manager != null) {
            // Each known manager type gets a listener that forwards Android events to it; a
            // manager of neither type is only logged.
            if (manager instanceof PurchaseManagerAndroidOpenIAB) {
                this.addAndroidEventListener(new OpenIabResultListener(this, manager));
            } else if (manager instanceof com.badlogic.gdx.pay.android.ouya.PurchaseManagerAndroidOUYA) {
                this.addAndroidEventListener(new OuyaResultListener(this, manager));
            } else {
                AndroidLogger.instance.error("No GDX.AndroidEventListener installed for store \"" + manager + "\".");
            }
        }

        // No offers are created, so extras is always an empty array.
        extras = new OfferBase[0];

        // Non-null only when the Google branch ran.
        lifecycleHandler = google;

        // build platform
        GdxDefaultPlatform gdx = GdxDefaultPlatform.create();
        gdx.controller = config;
        gdx.debug = config.isDebug();
        // extensions receives the cashier array and services the offer array, as assigned here;
        // neither getter uses its Store argument.
        gdx.extensions = getServices(config.getMarket());
        gdx.services = getExtras(config.getMarket());
        // The lifecycle handler, possibly null, is passed on as renderer.
        gdx.renderer = lifecycleHandler;
        return gdx;
    }

    public CashierListener[] getServices(Store store) {
        // Returns the array built in createAppConfig, or null before it has run.
        return services;
    }

    public OfferBase[] getExtras(Store store) {
        return extras;
    }

    /**
     * Subclass hook supplying the Lifecycle handed to AndroidPlatform in onCreate.
     */
    public abstract Lifecycle createSettings();

}
