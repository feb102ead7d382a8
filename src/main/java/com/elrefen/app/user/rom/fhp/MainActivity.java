package com.elrefen.app.user.rom.fhp;

import com.elrefen.app.game.GameApp;
import com.elvovex.lib.boot.app.Lifecycle;
import com.elvovex.lib.boot.config.Store;
import com.elvovex.lib.boot.plaf.impl.libgdx.ExecAndroidLibGDX;
import com.elvovex.lib.boot.plaf.impl.libgdx.StoreConfig;

/**
 * The game's Android activity, the launcher activity of the manifest: runs GameApp on libGDX.
 */
public final class MainActivity extends ExecAndroidLibGDX {

    /** The store settings, the same for the daemon (MainActivityDaemon). */
    static final StoreConfig SETTINGS = new StoreConfig() {

        /** The app path: no server path is set up, so remote files fall back to the local ones. */
        @Override
        public String getLicenseKey() {
            return null;
        }

        /** Every store that ExecAndroidLibGDX knows gets its cashier; the others get none. */
        @Override
        public boolean isStoreSupported(Store store) {
            return true;
        }

        /** The app mode: GameApp runs in "rom", and the mode's assets sit under the "_rom" pack. */
        @Override
        public String getLicenseCode() {
            return "rom";
        }
    };

    public MainActivity() {
        super(SETTINGS);
    }

    @Override
    public Lifecycle createSettings() {
        return new GameApp();
    }

}
