package com.elvovex.lib.boot.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.elvovex.lib.boot.config.Store;
import com.elvovex.lib.boot.handle.Handle;
import com.elvovex.lib.boot.plaf.impl.libgdx.AndroidPlatform2;
import com.elvovex.lib.boot.plaf.impl.libgdx.StoreConfig;
import com.elvovex.lib.properties.TypedProperties;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The catalog resolves the names the scenes load to the files under src/main/assets: the app's
 * own folder "user", the mode's folder "user_rom" and the engine's "core".
 */
@RunWith(RobolectricTestRunner.class)
public class CatalogAssetsTest {

    /** Stand-in for the device's file system: internal files are the APK's assets, read from src/main/assets. */
    private static final class AssetFiles implements Files {
        public FileHandle getFileHandle(String path, FileType type) {
            File file = type == FileType.Internal ? new File("src/main/assets", path) : new File(System.getProperty("java.io.tmpdir"), path);
            return new FileHandle(file, type) { };
        }
        public FileHandle classpath(String path) { return getFileHandle(path, FileType.Classpath); }
        public FileHandle internal(String path) { return getFileHandle(path, FileType.Internal); }
        public FileHandle external(String path) { return getFileHandle(path, FileType.External); }
        public FileHandle absolute(String path) { return getFileHandle(path, FileType.Absolute); }
        public FileHandle local(String path) { return getFileHandle(path, FileType.Local); }
        public String getExternalStoragePath() { return System.getProperty("java.io.tmpdir"); }
        public boolean isExternalStorageAvailable() { return true; }
        public String getLocalStoragePath() { return System.getProperty("java.io.tmpdir"); }
        public boolean isLocalStorageAvailable() { return true; }
    }

    @Test
    public void resolvesSceneAndSkinNamesToTheShippedFiles() throws Exception {
        // the game's mode, as MainActivity gives it
        AndroidPlatform2.install(RuntimeEnvironment.getApplication(), new StoreConfig() {
            public String getLicenseKey() { return null; }
            public boolean isStoreSupported(Store store) { return true; }
            public String getLicenseCode() { return "rom"; }
        });
        Gdx.files = new AssetFiles();

        // the menu's layout values come from the mode's own folder
        TypedProperties menu = TypedProperties.load(Services.getCatalog().find("scn_menu.cnf", true));
        assertEquals(96, menu.getInt("branding_w"));
        // the skin's painters come from the app's gui folder, as IntroScene hands it to SkinDefault
        Handle gui = Services.getCatalog().getData("gui/");
        TypedProperties painters = TypedProperties.load(gui.resolve("painters.properties"));
        assertEquals("image", painters.getString("default_background"));
        // the engine's own files sit under core
        assertTrue(Services.getCatalog().find("xui/fnt_digi.fnt").exists());
        assertTrue(Services.getCatalog().get("scn_menu_button.png").exists());
    }
}
