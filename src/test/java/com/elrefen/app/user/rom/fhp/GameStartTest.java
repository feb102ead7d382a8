package com.elrefen.app.user.rom.fhp;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.ApplicationListener;
import com.elrefen.app.callback.GameScreen;
import com.elrefen.app.callback.MapLoadScreen;
import com.elrefen.app.game.GameApp;
import com.elrefen.app.menu.play.HomeScreen;
import com.elrefen.app.menu.play.NewGameMenu;
import com.elrefen.app.menu.play.SinglePlayerMenu;
import com.elvovex.lib.client.screen.Menu;

import java.util.function.Predicate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

/**
 * The libGDX listener's create() and first frames, run on the test thread as the GL thread runs
 * them on a device: the game boots its components, its intro loads the menus from the shipped
 * assets and shows the main menu, whose items lead on to the new-game menu.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowGdxNativesLoader.class, ShadowAndroidGraphics.class, ShadowGdx2DPixmap.class},
        instrumentedPackages = {"com.badlogic.gdx.utils.GdxNativesLoader", "com.badlogic.gdx.backends.android.AndroidGraphics",
                "com.badlogic.gdx.graphics.g2d.Gdx2DPixmap"})
public class GameStartTest {

    @Test
    public void createBootsTheGameAndOpensTheMainMenu() throws Exception {
        ApplicationListener platform = create();
        GameApp game = ReflectionHelpers.getField(platform, "lifecycle");

        // discovery and the components load on the worker threads; each frame hands on their results
        Object scene = runUntil(platform, game, s -> s != null);

        assertFalse(ReflectionHelpers.<Boolean>getField(platform, "crashed"));
        assertNotNull(GameApp.getInstance().getBoard());
        assertTrue(scene instanceof MapLoadScreen);

        // the intro loads the menus' art and sounds from the shipped assets, then shows the main menu
        scene = runUntil(platform, game, s -> s instanceof GameScreen);
        assertFalse(ReflectionHelpers.<Boolean>getField(platform, "crashed"));
        Menu home = ReflectionHelpers.callInstanceMethod(scene, "getNode");
        assertTrue(home instanceof HomeScreen);

        // the tutorial offer over it ignored; Single Player, then its New Game item, tapped
        Finger.ignoreTutorial(platform);
        Finger.tapItem(platform, "Single Player");
        Menu single = ReflectionHelpers.callInstanceMethod(scene, "getNode");
        assertTrue(single instanceof SinglePlayerMenu);
        Finger.tapItem(platform, "New Game");
        for (int frame = 0; frame < 10; frame++) {
            platform.render();
        }
        assertFalse(ReflectionHelpers.<Boolean>getField(platform, "crashed"));
        assertTrue(ReflectionHelpers.callInstanceMethod(scene, "getNode") instanceof NewGameMenu);
    }

    /** Starts MainActivity on the test device and runs the game's create(); returns the libGDX listener. */
    static ApplicationListener create() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestDevice.install();
        ApplicationListener platform = activity.getApplicationListener();
        platform.create();
        return platform;
    }

    /**
     * Renders frames, one after another, until the top scene passes the check (Finger.renderUntil: for at most 180 s, it
     * fails then, or when the program crashed); returns the top scene.
     */
    static Object runUntil(ApplicationListener platform, GameApp game, Predicate<Object> done) throws InterruptedException {
        Object[] scene = {null};
        Finger.renderUntil(platform, () -> done.test(scene[0] = ReflectionHelpers.callInstanceMethod(game, "peek")));
        return scene[0];
    }
}
