package com.elrefen.app.user.rom.fhp;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.elvovex.lib.account.avatar.ToggleItem;
import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.text.editor.field.TextLine;
import com.elvovex.lib.ui.select.SelectGroup;
import com.elvovex.lib.ui.select.SelectItem;

import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The job "join a slow game" from MainActivity, with the server stand-in as the README starts it: after Join in the
 * lobby of a game of 24-hour turns, the Notifications prompt shows its text and toggle above its OK; a tap on the
 * toggle switches the notification service on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowGdxNativesLoader.class, ShadowAndroidGraphics.class, ShadowGdx2DPixmap.class},
        instrumentedPackages = {"com.badlogic.gdx.utils.GdxNativesLoader", "com.badlogic.gdx.backends.android.AndroidGraphics",
                "com.badlogic.gdx.graphics.g2d.Gdx2DPixmap"})
public class NotificationsPromptTest {

    final OnlineGameTest online = new OnlineGameTest();
    final MultiplayerLoginTest program = online.program;

    @Test
    public void joiningAGameOf24HourTurnsOffersTheNotificationServiceWhichItsToggleSwitchesOn() throws Exception {
        String tmp = System.getProperty("java.io.tmpdir");
        System.setProperty("java.io.tmpdir", Files.createTempDirectory("device").toString());
        Process server = null;
        try {
            server = program.onlineStart("nora");
            online.open("Slow Games");
            online.newGame("Slow game", "24 hrs. / turn");
            online.tapShown(online.lobbyButton("Join"));

            // the prompt: its text and toggle within it, above its OK
            program.renderUntil(() -> CommunityTest.top() instanceof SelectGroup && "Notifications".equals(String.valueOf(((SelectGroup) CommunityTest.top()).getLabel())));
            SelectGroup prompt = (SelectGroup) CommunityTest.top();
            for (int frame = 0; frame < 50; frame++) program.platform.render();
            Element window = prompt.getRenderer();
            TextLine text = MultiplayerLoginTest.find(prompt, TextLine.class).stream()
                    .filter(line -> String.valueOf(line.getText()).startsWith("Run the notification service")).findFirst().get();
            ToggleItem toggle = MultiplayerLoginTest.find(prompt, ToggleItem.class).get(0);
            SelectItem ok = MultiplayerLoginTest.find(prompt, SelectItem.class).get(0);
            for (Element shown : new Element[] {text, toggle, ok}) {
                assertTrue(MultiplayerLoginTest.within(shown, window.getAbsoluteX(), window.getAbsoluteY(), window.getWidth(), window.getHeight()));
            }
            assertTrue(toggle.getAbsoluteY() >= text.getAbsoluteY() + text.getHeight());
            assertTrue(ok.getAbsoluteY() >= toggle.getAbsoluteY() + toggle.getHeight());

            // a tap on the toggle: the service runs
            assertFalse(Services.getNetwork().isRunning());
            Finger.reachAndTap(program.platform, toggle);
            program.renderUntil(() -> Services.getNetwork().isRunning());
        } finally {
            if (program.platform != null) program.platform.dispose();
            System.setProperty("java.io.tmpdir", tmp);
            if (server != null) server.destroy();
        }
    }
}
