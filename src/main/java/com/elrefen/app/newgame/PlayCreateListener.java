/*
 * Callbacks from PlayCreatePanel: a scenario's world has loaded, or the panel was left after a
 * completed download.
 */
package com.elrefen.app.newgame;

import com.elrefen.app.campaign.WorldData;
import com.elvovex.lib.suid.UnsignedInt;
import com.elvovex.lib.module.content.download.bundle.BundleKey;

public interface PlayCreateListener {
	public abstract void onScenarioReady(WorldData world, BundleKey scenario, UnsignedInt options);
	public abstract void onCancel();
}
