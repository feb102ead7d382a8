package com.elrefen.app.user.rom.fhp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.elvovex.lib.core.gui.element.type.ButtonState;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.server.setup.ServerDefaults;
import com.elvovex.lib.text.editor.field.TextEditor2;
import com.elvovex.lib.text.editor.field.TextLine;
import com.elvovex.lib.ui.MessageDialog;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.ui.select.ButtonItem;
import com.elvovex.lib.ui.select.SelectItem;
import com.elvovex.lib.ui.select.SingleSelect;

import gameserver.GameServer;

import java.nio.file.Files;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

/**
 * A dialog's own button at 800x480, on the tutorial offer the home screen opens: it stands in the dialog off its
 * content, a tap in the middle of the content leaves the dialog open, and a tap on the button closes it. A message
 * dialog (a failed log-in's) shows its message within its window and its option below it, closed by a tap on it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowGdxNativesLoader.class, ShadowAndroidGraphics.class, ShadowGdx2DPixmap.class},
        instrumentedPackages = {"com.badlogic.gdx.utils.GdxNativesLoader", "com.badlogic.gdx.backends.android.AndroidGraphics",
                "com.badlogic.gdx.graphics.g2d.Gdx2DPixmap"})
public class DialogButtonTest {

    final MultiplayerLoginTest program = new MultiplayerLoginTest();

    @Test
    public void theTutorialOffersOwnButtonStandsOffItsContentAndATapOnItClosesIt() throws Exception {
        String tmp = System.getProperty("java.io.tmpdir");
        System.setProperty("java.io.tmpdir", Files.createTempDirectory("device").toString());
        try {
            program.start();
            program.renderUntil(() -> offer() != null && offer().getSelectedItem().getWidth() > 0);
            SingleSelect offer = offer();
            Element content = offer.getSelectedItem();
            ButtonItem button = MultiplayerLoginTest.find(offer, ButtonItem.class).stream()
                    .filter(item -> ReflectionHelpers.getField(item, "owner") == offer).findFirst().get();
            assertNotEquals(ButtonState.DISABLED, button.getEnabledState());
            // within the dialog's window and the surface, clear of the content
            Element window = offer.getRenderer();
            assertTrue(MultiplayerLoginTest.within(button, window.getAbsoluteX(), window.getAbsoluteY(), window.getWidth(), window.getHeight()));
            assertTrue(MultiplayerLoginTest.within(window, 0, 0, 800, 480));
            assertFalse(button.getAbsoluteX() < content.getAbsoluteX() + content.getWidth() && content.getAbsoluteX() < button.getAbsoluteX() + button.getWidth()
                    && button.getAbsoluteY() < content.getAbsoluteY() + content.getHeight() && content.getAbsoluteY() < button.getAbsoluteY() + button.getHeight());

            // a tap in the middle of the content leaves the offer open; a tap on the button closes it
            tap(content.getAbsoluteX() + content.getWidth() / 2, content.getAbsoluteY() + content.getHeight() / 2);
            assertFalse(offer.isClosed());
            tap(button.getAbsoluteX() + button.getWidth() / 2, button.getAbsoluteY() + button.getHeight() / 2);
            program.renderUntil(offer::isClosed);
        } finally {
            if (program.platform != null) program.platform.dispose();
            System.setProperty("java.io.tmpdir", tmp);
        }
    }

    @Test
    public void aFailedLogInsMessageStandsWithinItsWindowAndATapOnItsOkBelowItClosesIt() throws Exception {
        String tmp = System.getProperty("java.io.tmpdir");
        System.setProperty("java.io.tmpdir", Files.createTempDirectory("device").toString());
        GameServer server = null;
        try {
            program.start();
            server = GameServer.start(ServerDefaults.getHost(), ServerDefaults.getPort());
            // Multiplayer's log-in with a name the server does not know
            SingleSelect login = program.multiplayer();
            List<TextEditor2> fields = MultiplayerLoginTest.find(login, TextEditor2.class);
            ModdingTest.type(fields.get(0), "nobody");
            ModdingTest.type(fields.get(1), "secret");
            MultiplayerLoginTest.click(MultiplayerLoginTest.button(login, "Login"));
            program.renderUntil(() -> !ModdingTest.dialogs().isEmpty());
            MessageDialog dialog = ModdingTest.dialogs().get(0);
            TextLine message = MultiplayerLoginTest.find(dialog, TextLine.class).stream()
                    .filter(line -> "There is no user of that name.".equals(String.valueOf(line.getText()))).findFirst().get();
            program.renderUntil(() -> message.getWidth() > 0);
            SelectItem ok = MultiplayerLoginTest.find(dialog, SelectItem.class).get(0);
            assertEquals("OK", String.valueOf(ok.getText()));
            assertNotEquals(ButtonState.DISABLED, ok.getEnabledState());

            // the message and its OK within the window, on the surface; the OK below the message
            Element window = dialog.getRenderer();
            assertTrue(MultiplayerLoginTest.within(window, 0, 0, 800, 480));
            assertTrue(MultiplayerLoginTest.within(message, window.getAbsoluteX(), window.getAbsoluteY(), window.getWidth(), window.getHeight()));
            assertTrue(MultiplayerLoginTest.within(ok, window.getAbsoluteX(), window.getAbsoluteY(), window.getWidth(), window.getHeight()));
            assertTrue(ok.getAbsoluteY() >= message.getAbsoluteY() + message.getHeight());

            tap(ok.getAbsoluteX() + ok.getWidth() / 2, ok.getAbsoluteY() + ok.getHeight() / 2);
            program.renderUntil(dialog::isClosed);
        } finally {
            if (program.platform != null) program.platform.dispose();
            System.setProperty("java.io.tmpdir", tmp);
            if (server != null) server.stop();
        }
    }

    /** The tutorial offer, open on the screen. */
    static SingleSelect offer() {
        return MultiplayerLoginTest.find(Ui.getScreen(), SingleSelect.class).stream()
                .filter(window -> !window.isClosed() && "Introduction".equals(String.valueOf(window.getLabel()))).findFirst().orElse(null);
    }

    /** A finger's tap on the surface, as the device reports it, a few frames each way. */
    void tap(int x, int y) throws InterruptedException {
        Gdx.input.getInputProcessor().touchDown(x, y, 0, 0);
        for (int frame = 0; frame < 3; frame++) program.platform.render();
        Gdx.input.getInputProcessor().touchUp(x, y, 0, 0);
        for (int frame = 0; frame < 3; frame++) program.platform.render();
    }
}
