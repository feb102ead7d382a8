package com.elrefen.app.user.rom.fhp;

import com.elrefen.app.game.GameBootstrap;
import com.elvovex.lib.boot.app.Ticker;
import com.elvovex.lib.boot.plaf.impl.libgdx.ExecAndroidLibGDXDaemon;

/**
 * The game's daemon, the manifest's receiver for the alarm that the notifications setting starts (and for the boot):
 * runs GameBootstrap apart from the app.
 */
public final class MainActivityDaemon extends ExecAndroidLibGDXDaemon {

    public MainActivityDaemon() {
        super(MainActivity.SETTINGS);
    }

    @Override
    public Ticker createCore() {
        return new GameBootstrap();
    }

}
