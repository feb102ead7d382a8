package com.elrefen.app.user.rom.fhp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.elrefen.app.bundle.BundleLoader;
import com.elrefen.app.bundle.BundleLoaderTest;
import com.elrefen.app.campaign.Campaign;
import com.elrefen.app.game.GameApp;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.account.PackKey;
import com.elvovex.lib.b.f.g.ordering.DownloadPresenter;
import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.client.screen.Menu;
import com.elvovex.lib.server.setup.ServerDefaults;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.ui.widget2.ActionButton;

import gameserver.GameServer;
import gameserver.pack.Packs;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

/**
 * The modding jobs with the server stand-in running: Modding, then Download, lists the map pack the stand-in holds
 * (a bundle the program's own writer made), and its load button downloads and installs it, so the program's bundles
 * hold it for a new game.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowGdxNativesLoader.class, ShadowAndroidGraphics.class, ShadowGdx2DPixmap.class},
        instrumentedPackages = {"com.badlogic.gdx.utils.GdxNativesLoader", "com.badlogic.gdx.backends.android.AndroidGraphics",
                "com.badlogic.gdx.graphics.g2d.Gdx2DPixmap"})
public class ModdingTest {

    final MultiplayerLoginTest program = new MultiplayerLoginTest();

    static final class Outcome implements Callback {
        Object value;
        TaskException error;
        boolean done;

        public void onSuccess(Object result) { value = result; done = true; }
        public void onProgress(float progress) { }
        public void onError(TaskException exception) { error = exception; done = true; }
    }

    @Test
    public void theHeldPackIsListedDownloadedAndInstalled() throws Exception {
        String tmp = System.getProperty("java.io.tmpdir");
        File device = Files.createTempDirectory("device").toFile();
        System.setProperty("java.io.tmpdir", device.toString());
        GameServer server = null;
        try {
            program.start();
            faded();
            server = GameServer.start(ServerDefaults.getHost(), ServerDefaults.getPort());
            ReflectionHelpers.setField(server, "verbose", true);
            Campaign map = BundleLoaderTest.newMap();
            PackKey key = map.getLocation();
            Packs.of(server.getState()).hold(save(map));

            MultiplayerLoginTest.item((Menu) program.node(), "Modding").getAction().execute();
            MultiplayerLoginTest.item((Menu) program.node(), "Download").getAction().execute();
            for (int i = 0; i < 300; i++) { program.platform.render(); Thread.sleep(10); }
 Object sc = ReflectionHelpers.getField(program.scene, "screen"); System.out.println("SCREEN " + sc + " " + Ui.getScreen().getCurrentChild() + " " + Ui.getScreen().getChild() + " content=" + ReflectionHelpers.getField(Ui.getScreen(), "content"));
            System.out.println("ATTACHED " + ((com.elvovex.lib.gui.component.Component) ReflectionHelpers.getField(program.scene, "toolbarBottom")).isAttached());
            program.renderUntil(() -> !MultiplayerLoginTest.find(Ui.getScreen(), DownloadPresenter.class).isEmpty());
            DownloadPresenter listed = MultiplayerLoginTest.find(Ui.getScreen(), DownloadPresenter.class).get(0);
            assertEquals("My Map", listed.getTitle());

            assertNull(GameApp.releaseAudio().getMenu().getBundleFor(key));
            List<ActionButton> buttons = MultiplayerLoginTest.find(listed, ActionButton.class);
            ReflectionHelpers.<com.elvovex.lib.ui.widget2.ActionCallback>getField(buttons.get(0), "callback").run();
            program.renderUntil(() -> GameApp.releaseAudio().getMenu().getBundleFor(key) != null);
        } finally {
            if (program.platform != null) program.platform.dispose();
            System.setProperty("java.io.tmpdir", tmp);
            if (server != null) server.stop();
        }
    }

    /**
     * Ends the fade to the main menu's scene, which the screen's drawing ends on a device (here the GL surface draws
     * nothing), so the scene's content is on the screen.
     */
    static void faded() {
        com.elvovex.lib.ui.pane.Content content = ReflectionHelpers.getField(Ui.getScreen(), "content");
        ReflectionHelpers.<com.elvovex.lib.view.layout.SwitchListener>getField(content, "listener").onStateChanged(false);
    }

    static void dump(com.elvovex.lib.common.ui.widget.Surface on, String indent) {
        System.out.println(indent + on.getClass().getName());
        if (on instanceof com.elvovex.lib.gui.component.Window) {
            com.elvovex.lib.gui.component.Window window = (com.elvovex.lib.gui.component.Window) on;
            for (int i = 0; i < window.getFrameCount(); i++) dump(window.getFrame(i), indent + " F ");
        }
        for (int i = 0; i < on.getChildCount(); i++) if (on.getChildAt(i) != null) dump(on.getChildAt(i), indent + "  ");
    }

    /** The map's bundle file as the program's writer makes it. */
    byte[] save(Campaign map) throws Exception {
        Outcome saved = new Outcome();
        BundleLoader.getInstance().saveBundle(saved, map, Services.getCatalog().resolve("upload.donb"));
        program.renderUntil(() -> saved.done);
        assertNull(saved.error);
        File[] found = new File(System.getProperty("java.io.tmpdir")).listFiles((dir, name) -> name.equals("upload.donb"));
        assertNotNull(found);
        byte[] file = Files.readAllBytes(found[0].toPath());
        found[0].delete();
        return file;
    }
}
