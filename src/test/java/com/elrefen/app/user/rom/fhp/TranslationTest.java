package com.elrefen.app.user.rom.fhp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.elrefen.app.game.GameApp;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.choice.LocaleSettings;
import com.elvovex.lib.common.ui.widget.Surface;
import com.elvovex.lib.domain.cache.DomainCache;
import com.elvovex.lib.domain.cache.LocaleCache;
import com.elvovex.lib.localized.TextKey;
import com.elvovex.lib.localized.Version;
import com.elvovex.lib.server.setup.ServerDefaults;
import com.elvovex.lib.translation.ui.LanguageReport;
import com.elvovex.lib.translation.ui.ProgressWindow;
import com.elvovex.lib.translation.ui.TranslationEditor;

import gameserver.GameServer;
import gameserver.lang.Phrases;

import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

/**
 * The translation editor that the home screen holds, with the server stand-in running: it loads the phrases of its
 * domain and their translations, and its language report counts them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowGdxNativesLoader.class, ShadowAndroidGraphics.class, ShadowGdx2DPixmap.class},
        instrumentedPackages = {"com.badlogic.gdx.utils.GdxNativesLoader", "com.badlogic.gdx.backends.android.AndroidGraphics",
                "com.badlogic.gdx.graphics.g2d.Gdx2DPixmap"})
public class TranslationTest {

    static final class Outcome implements Callback {
        Object value;
        TaskException error;
        boolean done;

        public void onSuccess(Object result) { value = result; done = true; }
        public void onProgress(float progress) { }
        public void onError(TaskException exception) { error = exception; done = true; }
    }

    final MultiplayerLoginTest program = new MultiplayerLoginTest();

    @Test
    public void theEditorLoadsTheDomainsPhrasesAndTheReportCountsThem() throws Exception {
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

            // the editor's translate button follows its domain's cache, which it refreshes as it draws
            TranslationEditor editor = new TranslationEditor(GameApp.releaseAudio());
            ProgressWindow button = ReflectionHelpers.getField(editor.getPage(), "translateButton");
            LocaleCache cache = button.getTranslation();
            program.renderUntil(() -> {
                cache.checkStale(false);
                return cache.hasPages();
            });

            Outcome loaded = new Outcome();
            cache.load(loaded);
            program.renderUntil(() -> loaded.done);
            assertNull(loaded.error);
            DomainCache phrasesShown = (DomainCache) loaded.value;
            assertEquals(1, phrasesShown.getEntryCount());
            assertEquals("Sieg", phrasesShown.getEntry(0).getValue());

            LanguageReport report = new LanguageReport();
            report.writeReport(cache);
            String shown = ModdingTest.texts((Surface) report.getKey());
            assertTrue(shown, shown.contains("Number of Languages: \n1\n"));
            assertTrue(shown, shown.contains("Number of Phrases: \n2\n"));
            assertTrue(shown, shown.contains("50"));
        } finally {
            if (program.platform != null) program.platform.dispose();
            System.setProperty("java.io.tmpdir", tmp);
            if (server != null) server.stop();
        }
    }
}
