package com.elrefen.app.user.rom.fhp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.elvovex.lib.core.gui.element.type.ButtonState;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.text.editor.field.TextLine;
import com.elvovex.lib.ui.MessageDialog;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.ui.select.ButtonItem;
import com.elvovex.lib.ui.select.SelectItem;
import com.elvovex.lib.ui.select.SingleSelect;

import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

/**
 * A dialog's own button at 800x480, on the tutorial offer the home screen opens: it stands in the dialog off its
 * content, a tap in the middle of the content leaves the dialog open, and a tap on the button closes it. Settings'
 * Reset asks under its title, its question wrapped within its window and its options below it.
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
            program.startToTheOffer();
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
            Finger.reachAndTap(program.platform, content);
            assertFalse(offer.isClosed());
            Finger.reachAndTap(program.platform, button);
            program.renderUntil(offer::isClosed);
        } finally {
            if (program.platform != null) program.platform.dispose();
            System.setProperty("java.io.tmpdir", tmp);
        }
    }

    @Test
    public void settingsResetAsksUnderItsTitleWithTheQuestionWithinTheScreen() throws Exception {
        String tmp = System.getProperty("java.io.tmpdir");
        System.setProperty("java.io.tmpdir", Files.createTempDirectory("device").toString());
        try {
            program.start();
            // Settings, its Reset: the question under the title "Reset Settings", wrapped within its window on the surface
            Finger.tapItem(program.platform, "Settings");
            program.renderUntil(() -> MultiplayerLoginTest.items().contains("Reset\n"));
            Finger.reachAndTap(program.platform, MultiplayerLoginTest.button(Ui.getScreen(), "Reset"));
            program.renderUntil(() -> !ModdingTest.dialogs().isEmpty());
            MessageDialog dialog = ModdingTest.dialogs().get(0);
            assertEquals("Reset Settings", String.valueOf(dialog.getLabel()));
            TextLine question = MultiplayerLoginTest.find(dialog, TextLine.class).get(0);
            assertEquals("Do you really want to reset all the settings. This action cannot be undone!", String.valueOf(question.getText()));
            program.renderUntil(() -> question.getWidth() > 0);
            Element window = dialog.getRenderer();
            assertTrue(MultiplayerLoginTest.within(window, 0, 0, 800, 480));
            assertTrue(MultiplayerLoginTest.within(question, window.getAbsoluteX(), window.getAbsoluteY(), window.getWidth(), window.getHeight()));
            assertTrue(question.getHeight() >= question.getRowHeight(question.getWidth()));

            // its Cancel, below the question, closes it
            SelectItem cancel = MultiplayerLoginTest.find(dialog, SelectItem.class).get(1);
            assertEquals("Cancel", String.valueOf(cancel.getText()));
            assertNotEquals(ButtonState.DISABLED, cancel.getEnabledState());
            assertTrue(cancel.getAbsoluteY() >= question.getAbsoluteY() + question.getHeight());
            Finger.reachAndTap(program.platform, cancel);
            program.renderUntil(dialog::isClosed);
        } finally {
            if (program.platform != null) program.platform.dispose();
            System.setProperty("java.io.tmpdir", tmp);
        }
    }

    /** The tutorial offer, open on the screen. */
    static SingleSelect offer() {
        return MultiplayerLoginTest.find(Ui.getScreen(), SingleSelect.class).stream()
                .filter(window -> !window.isClosed() && "Introduction".equals(String.valueOf(window.getLabel()))).findFirst().orElse(null);
    }
}
