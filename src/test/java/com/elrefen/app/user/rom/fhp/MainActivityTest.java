/*
 * Builds MainActivity through Robolectric, with libGDX's native loader and Android graphics
 * shadowed, and checks that it becomes libGDX's application, stays open, enables the device config
 * and hands its listener a GameApp.
 */
package com.elrefen.app.user.rom.fhp;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.elrefen.app.game.GameApp;
import com.elvovex.lib.boot.plaf.impl.libgdx.device.DeviceConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowGdxNativesLoader.class, ShadowAndroidGraphics.class},
        instrumentedPackages = {"com.badlogic.gdx.utils.GdxNativesLoader", "com.badlogic.gdx.backends.android.AndroidGraphics"})
public class MainActivityTest {

    @Test
    public void startsTheGameOnLibGdx() {
        // setup() drives the activity through create, start and resume, so the libGDX backend is
        // initialised before the checks.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        // Identity, not equality: the activity itself must be the global Gdx.app.
        assertSame(activity, Gdx.app);
        assertFalse(activity.isFinishing());
        assertTrue(DeviceConfig.isEnabled());
        // the libGDX listener is the platform, which drives the game's app
        assertTrue(ReflectionHelpers.getField(activity.getApplicationListener(), "lifecycle") instanceof GameApp);
    }
}
