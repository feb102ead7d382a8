/*
 * Supplies the Android side of GdxPlatform for one ExecAndroidLibGDX activity. The app-data
 * getters each return one DeviceConfig value. getFontLoader measures the visible width and
 * soft-keyboard height from the activity's window, and setName writes text to a temp file and
 * opens it in an external editor through an ACTION_EDIT intent. Networking, daemon control and
 * notifications are handed to HttpResource, DaemonController and NotificationHelper, each bound to
 * the same activity.
 */
package com.elvovex.lib.boot.plaf.impl.libgdx;

import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.view.View;

import com.elvovex.lib.boot.app.Lifecycle;
import com.elvovex.lib.boot.app.animation.cart.CartManager;
import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.boot.capture.Display;
import com.elvovex.lib.boot.plaf.impl.base.HttpResource;
import com.elvovex.lib.boot.plaf.impl.base.Observer;
import com.elvovex.lib.boot.plaf.impl.libgdx.backend.DaemonController;
import com.elvovex.lib.boot.plaf.impl.libgdx.device.DeviceConfig;
import com.elvovex.lib.boot.plaf.impl.libgdx.device.NotificationHelper;
import com.elvovex.lib.choice.LocaleSettings;
import com.elvovex.lib.geom.IntDimension;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;

class AndroidPlatform extends GdxPlatform {

    /**
     * Activity that supplies the window for measurements, the cache directory for editor files,
     * and the context for intents, daemon control and notifications.
     */
    final ExecAndroidLibGDX activity;

    // visible area & keyboard measurement
    private Rect visibleFrame = new Rect();
    /**
     * Reused on every getFontLoader call, so callers get the same IntDimension object, overwritten on each
     * call.
     */
    private IntDimension metrics = IntDimension.zero();

    AndroidPlatform(ExecAndroidLibGDX activity, Lifecycle lifecycle, GdxDefaultPlatform config) {
        super(lifecycle, config);

        this.activity = activity;
    }

    // --------------------------------------------------------------------------------------------------------------------
    // APP DATA

    @Override
    protected LocaleSettings getStorage() {
        // Each app-data getter returns one DeviceConfig value, mapped as written: storage to the
        // locale, name to the OS name, title to the architecture, code to the OS version, id to
        // the manufacturer and key to the model.
        return DeviceConfig.getLocale();
    }

    @Override
    protected String getAppName() {
        return DeviceConfig.getOsName();
    }

    @Override
    protected String getAppTitle() {
        return DeviceConfig.getArch();
    }

    @Override
    protected String getAppCode() {
        return DeviceConfig.getOsVersion();
    }

    @Override
    protected String getAppId() {
        return DeviceConfig.getManufacturer();
    }

    @Override
    protected String getAppKey() {
        return DeviceConfig.getModel();
    }
    
    @Override
    public IntDimension getFontLoader() {
        View view = activity.getWindow().getDecorView();

        // Fills the reused visibleFrame with the part of the window that is currently visible,
        // which shrinks when the soft keyboard covers it.
        view.getWindowVisibleDisplayFrame(visibleFrame);

        // calculate visible width and height of keyboard
        int width = visibleFrame.width();

        // Keyboard height is the root view height minus the visible frame height; e.g. root 1920,
        // visible top 63 and bottom 1200 give 1920 - 1137 = 783.
        int keyboardHeight = view.getRootView().getHeight() - (visibleFrame.bottom - visibleFrame.top);
        // Smaller differences are treated as no keyboard showing, so the value stays 0 and the
        // extra margin below is not added.
        if (keyboardHeight < 150) keyboardHeight = 0;

        Display display = getPrimaryScreen();
        if (display != null) {
            // note: Android can report a much different size; adjust accordingly
            width = width * display.getWidth() / display.getDepth();
            // Both values are rescaled by ratios of the primary Display's values; multiplying
            // before dividing keeps integer precision, e.g. with getHeight 1080 and getFrameRate
            // 1920, 783 becomes 783 * 1080 / 1920 = 440.
            keyboardHeight = keyboardHeight * display.getHeight() / display.getFrameRate();
        }
        // The margin is added after scaling and only when a keyboard was detected, so a hidden
        // keyboard stays exactly 0; the example above becomes 450.
        if (keyboardHeight > 0) { keyboardHeight += 10; } // 10px extra margin

        // Callers receive the shared metrics object, so any caller that keeps the values must copy
        // them before the next call.
        metrics.setSize(width, keyboardHeight);
        return metrics;
    }

    @Override
    public boolean isEditable() {
        return false;
    }

    // --------------------------------------------------------------------------------------------------------------------
    // EDITOR

    @Override
    public void setName(String text) {
        // Any failure, from creating the file to having no application that handles the intent, is
        // logged and swallowed, so callers get no error signal.
        try {
            // create a temp file
            File temp = File.createTempFile("txt_", ".txt", activity.getExternalCacheDir());

            // write the text to the file
            BufferedWriter output = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(temp), "UTF8"));
            try {
                output.append(text);
            } finally {
                // Closing before the intent is sent flushes the buffered UTF-8 bytes, so the
                // editor sees the full text.
                output.close();
            }

            // open default application for file (should be a text editor for txt files)
            Log2.debug("Opening file: " + temp.getAbsolutePath());
            Intent intent = new Intent(android.content.Intent.ACTION_EDIT);
            // The editor receives a file URI typed text/plain; the temp file is not deleted here.
            intent.setDataAndType(Uri.fromFile(temp), "text/plain");
            activity.startActivity(intent);

        } catch (Throwable e) {
            Log2.error("Error starting editor.", e);
        }
    }

    // --------------------------------------------------------------------------------------------------------------------
    // NETWORKING

    @Override
    public CartManager getResource(String context) {
        // A new HttpResource is built on each call; the false flag is passed through unchanged.
        return new HttpResource(context, false);
    }

    // --------------------------------------------------------------------------------------------------------------------
    // DAEMON

    @Override
    protected Observer createHandler() {
        // Daemon handling is delegated to DaemonController, bound to this activity.
        return DaemonController.create(activity);
    }

    // --------------------------------------------------------------------------------------------------------------------
    // NOTIFICATIONS

    @Override
    public void drawText(String title, String text, int duration, int style) {
        // The activity is passed in both of the first two parameter slots of the helper.
        NotificationHelper.showNotification(activity, activity, title, text, duration, style);
    }

    @Override
    public void reset() {
        // Cancels through the same helper and activity that drawText uses.
        NotificationHelper.cancelNotification(activity);
    }

}
