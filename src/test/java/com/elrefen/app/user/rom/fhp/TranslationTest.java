package com.elrefen.app.user.rom.fhp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.elvovex.lib.core.gui.element.type.ButtonState;
import com.elvovex.lib.core.gui.element.type.Visibility;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.localized.LocalizedValue;
import com.elvovex.lib.server.setup.ServerDefaults;
import com.elvovex.lib.text.editor.field.Button2;
import com.elvovex.lib.text.editor.field.DropDownList;
import com.elvovex.lib.text.editor.field.ItemList;
import com.elvovex.lib.text.editor.field.TextEditor2;
import com.elvovex.lib.text.editor.field.TextLine;
import com.elvovex.lib.text.editor.field.ToggleButton;
import com.elvovex.lib.translation.ui.EditorController;
import com.elvovex.lib.translation.ui.SelectionWindow;
import com.elvovex.lib.ui.MessageDialog;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.ui.select.ButtonItem;
import com.elvovex.lib.ui.select.SelectItem;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;

import gameserver.GameServer;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

/**
 * The translation editor, with the server stand-in running: the main menu's Translate... opens it for a logged-in
 * user; the admin uploads the bundles of the phrases and of a language through Admin..., Upload...; the editor lists
 * the phrases in that language and takes translations (held pending by the server), its statistics report counts the
 * languages and phrases, and the admin rejects or approves the pending translations through Admin..., Pending....
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowGdxNativesLoader.class, ShadowAndroidGraphics.class, ShadowGdx2DPixmap.class},
        instrumentedPackages = {"com.badlogic.gdx.utils.GdxNativesLoader", "com.badlogic.gdx.backends.android.AndroidGraphics",
                "com.badlogic.gdx.graphics.g2d.Gdx2DPixmap"})
public class TranslationTest {

    final MultiplayerLoginTest program = new MultiplayerLoginTest();

    /**
     * A tap on the listed phrase opens it in the editor, its field taking the keys typed; its Submit shows once the
     * server gives the user the phrase's lock, which selecting it asks for.
     */
    Button2 open(String phrase) throws Exception {
        Finger.reachAndTap(program.platform, shown(ToggleButton.class, ToggleButton::getText, phrase));
        Button2 submit = MultiplayerLoginTest.button(Ui.getScreen(), "Submit");
        program.renderUntil(() -> submit.getVisibility() == Visibility.VISIBLE && MultiplayerLoginTest.within(submit, 0, 0, 800, 480));
        return submit;
    }

    /**
     * A tap on the button that shows the label, once it is drawn on the screen (Finger.reachAndTap: its scroll view
     * dragged till it stands within it, a second later).
     */
    void press(String label) throws Exception {
        Finger.reachAndTap(program.platform, shown(Button2.class, Button2::getLabel, label));
    }

    /** The top window's own button, the one it shows (at its top right corner), closes it. */
    void close() throws InterruptedException {
        int open = Ui.getScreen().getFrameCount();
        Finger.reachAndTap(program.platform, MultiplayerLoginTest.find(Ui.getScreen().getFrame(open - 1), ButtonItem.class).stream()
                .filter(item -> MultiplayerLoginTest.within(item, 0, 0, 800, 480)).findFirst().get());
        program.renderUntil(() -> Ui.getScreen().getFrameCount() < open);
    }

    /** The keys typed on the device's keyboard ('\b': its delete key). */
    static void type(String keys) {
        for (char key : keys.toCharArray()) {
            if (key == '\b') {
                Gdx.input.getInputProcessor().keyDown(Input.Keys.DEL);
                Gdx.input.getInputProcessor().keyUp(Input.Keys.DEL);
            } else {
                Gdx.input.getInputProcessor().keyTyped(key);
            }
        }
    }

    /** The element of the type that shows the text, drawn on the screen (its open frames too), once it is. */
    <T extends Element> T shown(Class<T> type, Function<T, CharSequence> text, String shown) throws InterruptedException {
        List<T> found = new ArrayList<>();
        program.renderUntil(() -> {
            found.clear();
            MultiplayerLoginTest.find(Ui.getScreen(), type).stream().filter(element -> shown.equals(String.valueOf(text.apply(element)))
                    && MultiplayerLoginTest.within(element, 0, 0, 800, 480)).findFirst().ifPresent(found::add);
            return !found.isEmpty();
        });
        return found.get(0);
    }

    /** The two elements are drawn within the 800x480 surface, neither over the other. */
    static void apart(Element one, Element other) {
        String where = one.getAbsoluteX() + "," + one.getAbsoluteY() + " " + one.getWidth() + "x" + one.getHeight() + " and "
                + other.getAbsoluteX() + "," + other.getAbsoluteY() + " " + other.getWidth() + "x" + other.getHeight();
        assertTrue(where, MultiplayerLoginTest.within(one, 0, 0, 800, 480) && MultiplayerLoginTest.within(other, 0, 0, 800, 480));
        assertFalse(where, one.getAbsoluteX() < other.getAbsoluteX() + other.getWidth() && other.getAbsoluteX() < one.getAbsoluteX() + one.getWidth()
                && one.getAbsoluteY() < other.getAbsoluteY() + other.getHeight() && other.getAbsoluteY() < one.getAbsoluteY() + one.getHeight());
    }

    /** Upload... in the open administration dialog: the file picked in the selector, then OK, is uploaded. */
    void upload(String file) throws Exception {
        press("Upload...");
        Finger.reachAndTap(program.platform, shown(ToggleButton.class, ToggleButton::getText, file));
        press("OK");
        program.renderUntil(() -> !MultiplayerLoginTest.find(Ui.getScreen(), MessageDialog.class).isEmpty());
        MessageDialog done = MultiplayerLoginTest.find(Ui.getScreen(), MessageDialog.class).get(0);
        assertTrue(MultiplayerLoginTest.text(done), MultiplayerLoginTest.text(done).contains("Upload Successful"));
        // a tap on its OK closes the message
        SelectItem ok = MultiplayerLoginTest.find(done, SelectItem.class).get(0);
        program.renderUntil(() -> ok.getWidth() > 0);
        Finger.reachAndTap(program.platform, ok);
        program.renderUntil(done::isClosed);
    }

    /** The editor's text line of the given text. */
    static TextLine line(SelectionWindow editor, String text) {
        return MultiplayerLoginTest.find(editor, TextLine.class).stream().filter(line -> text.equals(String.valueOf(line.getText()))).findFirst().get();
    }

    @Test
    public void uploadedPhrasesAreTranslatedCountedAndRejectedOrApprovedByTheAdmin() throws Exception {
        String tmp = System.getProperty("java.io.tmpdir");
        System.setProperty("java.io.tmpdir", Files.createTempDirectory("device").toString());
        GameServer server = null;
        try {
            program.start();
            server = GameServer.start(ServerDefaults.getHost(), ServerDefaults.getPort());
            // the admin's bundle files on the device: the phrases, and their German translation in part
            Path device = Paths.get(System.getProperty("java.io.tmpdir"));
            Files.write(device.resolve("msg_bundle.properties"), "Victory=Victory\nDefeat=Defeat\n".getBytes(StandardCharsets.UTF_8));
            Files.write(device.resolve("msg_bundle_de.properties"), "Victory=Sieg\n".getBytes(StandardCharsets.UTF_8));

            // the admin (the server's first account) logged in through Multiplayer, back on the main menu
            program.signUp("anna");
            program.multiplayerScreenOf("anna");
            ModdingTest.home(program);

            // the Translate App panel's Translate... opens the translation editor
            press("Translate...");
            program.renderUntil(() -> !MultiplayerLoginTest.find(Ui.getScreen(), SelectionWindow.class).isEmpty());
            SelectionWindow editor = MultiplayerLoginTest.find(Ui.getScreen(), SelectionWindow.class).get(0);
            int windows = Ui.getScreen().getFrameCount();
            // before a file is chosen: the language chooser and the search field (disabled until then) on screen
            DropDownList languages = MultiplayerLoginTest.find(editor, DropDownList.class).get(0);
            TextEditor2 search = MultiplayerLoginTest.find(editor, TextEditor2.class).get(0);
            program.renderUntil(() -> search.getWidth() > 0);
            apart(languages, search);

            // Admin..., Upload...: each bundle picked from the device's files is applied
            press("Admin...");
            upload("msg_bundle.properties");
            upload("msg_bundle_de.properties");
            // the administration window's own button, the one it shows (at its top right corner), closes it
            close();

            // German, picked from the language chooser's list, lists the domain's phrases, the untranslated one first
            program.renderUntil(() -> languages.getItemCount() == 1);
            Finger.choose(program.platform, languages, "German");
            ItemList listed = MultiplayerLoginTest.find(editor, ItemList.class).get(0);
            program.renderUntil(() -> listed.getCount() == 2);
            // the chosen file's list and the search field, now enabled, on screen
            program.renderUntil(() -> search.getEnabledState() == ButtonState.ENABLED);
            apart(listed, search);
            List<LocalizedValue> entries = ReflectionHelpers.getField(MultiplayerLoginTest.find(editor, EditorController.class).get(0).getView(), "entries");
            assertEquals("Defeat", entries.get(0).getKeyString());
            assertEquals("Sieg", entries.get(1).getValue());
            // at 800x480 the editor's lines stand one above the other: the progress row's texts and the buttons apart
            apart(MultiplayerLoginTest.button(editor, "Instructions"), MultiplayerLoginTest.button(editor, "Statistics"));
            apart(line(editor, "Pending: "), line(editor, "Pending Coins: "));

            // the untranslated phrase, tapped in the list (Filter: Untranslated): Submit with nothing typed is refused,
            // and once that message is closed the typed translation is submitted, held pending
            Button2 submit = open("Defeat");
            Finger.reachAndTap(program.platform, submit);
            program.renderUntil(() -> MultiplayerLoginTest.text(Ui.getScreen()).contains("You have not provided a valid translation."));
            Finger.reachAndTap(program.platform, shown(SelectItem.class, SelectItem::getText, "OK"));
            program.renderUntil(() -> !MultiplayerLoginTest.text(Ui.getScreen()).contains("You have not provided a valid translation."));
            type("Niederlage");
            Finger.reachAndTap(program.platform, submit);
            program.renderUntil(() -> "Niederlage".equals(entries.get(0).getPendValue()));
            // the pending mark: Pending reads one phrase of the two
            TextLine pending = MultiplayerLoginTest.find(editor, TextLine.class).stream()
                    .filter(line -> line.getClass().getSimpleName().equals("ProgressBytesLabel")).findFirst().get();
            program.renderUntil(() -> "50.00%".equals(String.valueOf(pending.getText())));
            // Filter: ALL Keys lists the translated phrase too; its translation, deleted, is typed anew
            Finger.choose(program.platform, shown(DropDownList.class, list -> list.getItemText(list.getSelectedIndex()), "Keys: Untranslated"), "ALL Keys");
            open("Victory");
            type("\b\b\b\bTriumph");
            Finger.reachAndTap(program.platform, submit);
            program.renderUntil(() -> "Triumph".equals(entries.get(1).getPendValue()));
            program.renderUntil(() -> "100.00%".equals(String.valueOf(pending.getText())));

            // the Finished value: the share of the phrases translated, in hundredths of a percent
            TextLine finished = MultiplayerLoginTest.find(editor, TextLine.class).stream()
                    .filter(line -> line.getClass().getSimpleName().equals("ProgressPercentLabel")).findFirst().get();
            program.renderUntil(() -> String.valueOf(finished.getText()).endsWith("%"));
            assertEquals("50.00%", String.valueOf(finished.getText()));

            // Statistics: the report counts the languages and the phrases, and German's share translated
            press("Statistics");
            program.renderUntil(() -> ModdingTest.texts(Ui.getScreen()).contains("Number of Phrases"));
            String shown = ModdingTest.texts(Ui.getScreen());
            assertTrue(shown, shown.contains("Number of Languages: \n1\n"));
            assertTrue(shown, shown.contains("Number of Phrases: \n2\n"));
            assertTrue(shown, shown.contains("German\nDeutsch\nde\n50.00%"));
            close();

            // Admin..., Pending...: the admin rejects the changed translation and approves the rest of the user's
            press("Admin...");
            press("Pending...");
            program.renderUntil(() -> ModdingTest.texts(Ui.getScreen()).contains("Triumph"));
            List<Button2> rejects = new ArrayList<>();
            for (Button2 button : MultiplayerLoginTest.find(Ui.getScreen(), Button2.class)) {
                if ("Reject".equals(String.valueOf(button.getLabel()))) rejects.add(button);
            }
            // the group's Reject, then one per submission in the key's order: Defeat, Victory
            assertEquals(3, rejects.size());
            Finger.reachAndTap(program.platform, rejects.get(2));
            program.renderUntil(() -> !ModdingTest.texts(Ui.getScreen()).contains("Triumph"));
            press("Approve ALL");
            program.renderUntil(() -> !ModdingTest.texts(Ui.getScreen()).contains("Niederlage"));

            // the editor's German now holds the approved translation and keeps the rejected one's
            program.renderUntil(() -> "100.00%".equals(String.valueOf(finished.getText())));
            assertEquals("Sieg", entries.get(1).getValue());
            assertEquals("0.00%", String.valueOf(pending.getText()));

            // the submissions and administration windows closed, Exit closes the editor
            while (Ui.getScreen().getFrameCount() > windows) close();
            press("Exit");
            program.renderUntil(() -> MultiplayerLoginTest.find(Ui.getScreen(), SelectionWindow.class).isEmpty());
        } finally {
            if (program.platform != null) program.platform.dispose();
            System.setProperty("java.io.tmpdir", tmp);
            if (server != null) server.stop();
        }
    }
}
