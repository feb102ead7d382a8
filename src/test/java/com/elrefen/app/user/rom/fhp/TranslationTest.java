package com.elrefen.app.user.rom.fhp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.elvovex.lib.choice.LocaleSettings;
import com.elvovex.lib.client.screen.Node;
import com.elvovex.lib.core.gui.element.type.Visibility;
import com.elvovex.lib.localized.LocalizedValue;
import com.elvovex.lib.localized.TextKey;
import com.elvovex.lib.localized.Version;
import com.elvovex.lib.server.setup.ServerDefaults;
import com.elvovex.lib.text.editor.field.Button2;
import com.elvovex.lib.text.editor.field.DropDownList;
import com.elvovex.lib.text.editor.field.ItemList;
import com.elvovex.lib.text.editor.field.LineEditor;
import com.elvovex.lib.text.editor.field.TextLine;
import com.elvovex.lib.translation.ui.EditorController;
import com.elvovex.lib.translation.ui.SelectionWindow;
import com.elvovex.lib.translation.ui.TranslationComponent;
import com.elvovex.lib.ui.Ui;

import gameserver.GameServer;
import gameserver.lang.Phrases;

import java.nio.file.Files;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

/**
 * The translation editor, with the server stand-in running: the main menu's Translate... opens it for a logged-in
 * user; it lists the phrases of its domain in a language, takes a translation of one (held pending by the server),
 * and its statistics report counts the languages and phrases.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowGdxNativesLoader.class, ShadowAndroidGraphics.class, ShadowGdx2DPixmap.class},
        instrumentedPackages = {"com.badlogic.gdx.utils.GdxNativesLoader", "com.badlogic.gdx.backends.android.AndroidGraphics",
                "com.badlogic.gdx.graphics.g2d.Gdx2DPixmap"})
public class TranslationTest {

    final MultiplayerLoginTest program = new MultiplayerLoginTest();

    @Test
    public void translateOpensTheEditorThatListsTheDomainsPhrasesTakesATranslationAndCountsThem() throws Exception {
        String tmp = System.getProperty("java.io.tmpdir");
        System.setProperty("java.io.tmpdir", Files.createTempDirectory("device").toString());
        GameServer server = null;
        try {
            program.start();
            server = GameServer.start(ServerDefaults.getHost(), ServerDefaults.getPort());
            // the domain's phrases, and a translation of one into German, as translators sent them
            Version domain = Version.RELEASE_1;
            LocaleSettings german = LocaleSettings.fromCode("de");
            Phrases phrases = Phrases.of(server.getState());
            phrases.hold(new TextKey(domain, null, "Victory"), "Victory");
            phrases.hold(new TextKey(domain, null, "Defeat"), "Defeat");
            phrases.hold(new TextKey(domain, german, "Victory"), "Sieg");

            // a user logged in through Multiplayer, back on the main menu
            program.signUp("anna");
            program.multiplayerScreenOf("anna");
            ((Node) program.node()).showParent();

            // the Translate App panel's Translate... opens the translation editor
            MultiplayerLoginTest.click(MultiplayerLoginTest.find(Ui.getScreen(), Button2.class).stream()
                    .filter(button -> "Translate...".equals(String.valueOf(button.getLabel()))).findFirst().get());
            program.renderUntil(() -> !MultiplayerLoginTest.find(Ui.getScreen(), SelectionWindow.class).isEmpty());
            SelectionWindow editor = MultiplayerLoginTest.find(Ui.getScreen(), SelectionWindow.class).get(0);

            // German lists the domain's phrases, the untranslated one first; it takes a translation of that one
            DropDownList languages = MultiplayerLoginTest.find(editor, DropDownList.class).get(0);
            program.renderUntil(() -> languages.getItemCount() == 1);
            assertEquals("German", languages.getItemText(0).toString());
            languages.setSelectedIndex(0);
            ItemList listed = MultiplayerLoginTest.find(editor, ItemList.class).get(0);
            program.renderUntil(() -> listed.getCount() == 2);
            List<LocalizedValue> entries = ReflectionHelpers.getField(MultiplayerLoginTest.find(editor, EditorController.class).get(0).getView(), "entries");
            assertEquals("Defeat", entries.get(0).getKeyString());
            assertEquals("Sieg", entries.get(1).getValue());
            listed.select(0);
            TranslationComponent translation = MultiplayerLoginTest.find(editor, TranslationComponent.class).get(0);
            program.renderUntil(() -> translation.getVisibility() == Visibility.VISIBLE);
            MultiplayerLoginTest.find(translation, LineEditor.class).get(0).setText("Niederlage");
            MultiplayerLoginTest.click(MultiplayerLoginTest.button(translation, "Submit"));
            program.renderUntil(() -> "Niederlage".equals(entries.get(0).getPendValue()));
            assertEquals("Niederlage", phrases.of(domain, german).get(1).getPendValue());

            // the Finished value: the share of the phrases translated, in hundredths of a percent
            TextLine finished = MultiplayerLoginTest.find(editor, TextLine.class).stream()
                    .filter(line -> line.getClass().getSimpleName().equals("ProgressPercentLabel")).findFirst().get();
            program.renderUntil(() -> String.valueOf(finished.getText()).endsWith("%"));
            assertEquals("50.00%", String.valueOf(finished.getText()));

            // Statistics: the report counts the languages and the phrases, and German's share translated
            MultiplayerLoginTest.click(MultiplayerLoginTest.button(editor, "Statistics"));
            program.renderUntil(() -> ModdingTest.texts(Ui.getScreen()).contains("Number of Phrases"));
            String shown = ModdingTest.texts(Ui.getScreen());
            assertTrue(shown, shown.contains("Number of Languages: \n1\n"));
            assertTrue(shown, shown.contains("Number of Phrases: \n2\n"));
            assertTrue(shown, shown.contains("German\nDeutsch\nde\n50.00%"));

            // Exit closes the editor
            MultiplayerLoginTest.click(MultiplayerLoginTest.button(editor, "Exit"));
            program.renderUntil(() -> MultiplayerLoginTest.find(Ui.getScreen(), SelectionWindow.class).isEmpty());
        } finally {
            if (program.platform != null) program.platform.dispose();
            System.setProperty("java.io.tmpdir", tmp);
            if (server != null) server.stop();
        }
    }
}
