package com.elrefen.app.user.rom.fhp;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.ApplicationListener;
import com.elrefen.app.callback.MapLoadScreen;
import com.elrefen.app.game.GameApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

/**
 * The libGDX listener's create() and first frames, run on the test thread as the GL thread runs
 * them on a device: the game boots its components and shows its first scene, the intro that loads
 * the menus.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowGdxNativesLoader.class, ShadowAndroidGraphics.class, ShadowGdx2DPixmap.class},
        instrumentedPackages = {"com.badlogic.gdx.utils.GdxNativesLoader", "com.badlogic.gdx.backends.android.AndroidGraphics",
                "com.badlogic.gdx.graphics.g2d.Gdx2DPixmap"})
public class GameStartTest {

    @Test
    public void createBootsTheGameAndShowsTheIntroScene() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestDevice.install();
        ApplicationListener platform = activity.getApplicationListener();
        GameApp game = ReflectionHelpers.getField(platform, "lifecycle");

        platform.create();
        // discovery and the components load on the worker threads; each frame hands on their results
        Object scene = null;
        for (int frame = 0; frame < 500 && scene == null; frame++) {
            platform.render();
            scene = ReflectionHelpers.callInstanceMethod(game, "peek");
            Thread.sleep(10);
        }

        assertFalse(ReflectionHelpers.<Boolean>getField(platform, "crashed"));
        assertNotNull(GameApp.getInstance().getBoard());
        assertTrue(scene instanceof MapLoadScreen);
    }
}
