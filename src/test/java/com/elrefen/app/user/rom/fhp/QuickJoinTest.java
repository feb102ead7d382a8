package com.elrefen.app.user.rom.fhp;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.text.editor.field.Button2;
import com.elvovex.lib.text.editor.field.TextLine;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.ui.select.SingleSelect;

import java.nio.file.Files;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The job "quick join" from MainActivity, with the server stand-in as the README starts it: the multiplayer screen's
 * Quick Join opens the matchmaker's window, its wait text wrapped beside Leave Matchmaker; Leave Matchmaker closes it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowGdxNativesLoader.class, ShadowAndroidGraphics.class, ShadowGdx2DPixmap.class},
        instrumentedPackages = {"com.badlogic.gdx.utils.GdxNativesLoader", "com.badlogic.gdx.backends.android.AndroidGraphics",
                "com.badlogic.gdx.graphics.g2d.Gdx2DPixmap"})
public class QuickJoinTest {

    final MultiplayerLoginTest program = new MultiplayerLoginTest();

    @Test
    public void quickJoinEntersTheMatchmakerAndLeaveMatchmakerClosesIt() throws Exception {
        String tmp = System.getProperty("java.io.tmpdir");
        System.setProperty("java.io.tmpdir", Files.createTempDirectory("device").toString());
        Process server = null;
        try {
            server = program.onlineStart("quinn");
            Button2 quickJoin = MultiplayerLoginTest.button(Ui.getScreen(), "Quick Join");
            program.renderUntil(() -> quickJoin.getWidth() > 0);
            Finger.reachAndTap(program.platform, quickJoin);

            // the matchmaker's window, connected to the pool: its wait text wrapped right of Leave Matchmaker, within it
            program.renderUntil(() -> CommunityTest.top() instanceof SingleSelect && line("Connected to pool") != null && line("Connected to pool").getWidth() > 0);
            SingleSelect window = (SingleSelect) CommunityTest.top();
            for (int frame = 0; frame < 50; frame++) program.platform.render();
            Button2 leave = MultiplayerLoginTest.button(window, "Leave Matchmaker \u27b2");
            TextLine wait = line("Games will be auto setup. Please wait until enough players are in the matchmaking pool.");
            Element content = window.getSelectedItem();
            assertTrue(MultiplayerLoginTest.within(wait, content.getAbsoluteX(), content.getAbsoluteY(), content.getWidth(), content.getHeight()));
            assertTrue(wait.getAbsoluteX() >= leave.getAbsoluteX() + leave.getWidth());
            assertTrue(wait.getHeight() > line("Connected to pool").getHeight());
            // the pool's count beside "Players in Pool: ": the one player who joined
            program.renderUntil(() -> MultiplayerLoginTest.find(window, TextLine.class).stream().map(line -> line.getText() + "\n")
                    .collect(Collectors.joining()).contains("Players in Pool: \n1\n"));

            Finger.reachAndTap(program.platform, leave);
            program.renderUntil(window::isClosed);
            assertFalse(MultiplayerLoginTest.items().contains("Leave Matchmaker"));
        } finally {
            if (program.platform != null) program.platform.dispose();
            System.setProperty("java.io.tmpdir", tmp);
            if (server != null) server.destroy();
        }
    }

    /** The line of the text shown on top. */
    static TextLine line(String text) {
        return MultiplayerLoginTest.find(CommunityTest.top(), TextLine.class).stream().filter(line -> text.equals(String.valueOf(line.getText()))).findFirst().orElse(null);
    }
}
