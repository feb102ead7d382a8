package com.elrefen.app.climate;

import static org.junit.Assert.assertEquals;

import com.elrefen.app.campaign.Campaign;
import com.elrefen.app.campaign.NewGameTest;
import com.elrefen.app.director.edit.DirectorEdit;
import com.elvovex.lib.account.PackKey;
import com.elvovex.lib.boot.log.LoggerHolder;
import com.elvovex.lib.boot.log.MemoryLogger;
import com.elvovex.lib.boot.plaf.impl.ClockPlatform;
import com.elvovex.lib.math.Version;
import com.elvovex.lib.suid.Rank;
import org.junit.Test;

/** The global temperature the map editor's parameters dialog sets, as the map's tiles take it on. */
public class GlobalTemperatureTest {

	/** A new map with one scenario, its global temperature applied from the parameters dialog. */
	private static DirectorEdit mapAt(int temperature) {
		Campaign map = Campaign.create(PackKey.create(), Version.DRAFT, "en", Rank.ZERO, NewGameTest.world(), null,
				"My Map", "This is a map.", null, 12, 8, false);
		DirectorEdit edit = new DirectorEdit(map, null);
		edit.resetMap(false);
		edit.setBundleTemperature(temperature);
		return edit;
	}

	@Test
	public void theEditorsGlobalTemperatureWarmsEveryTile() {
		ClockPlatform.install();
		LoggerHolder.set(new MemoryLogger(10000, 1000));
		int plain = mapAt(0).getActiveBundle().getBoard().getTile(3, 2).getSurface().getTemperature();

		DirectorEdit warm = mapAt(12);

		assertEquals(plain + 12, warm.getActiveBundle().getBoard().getTile(3, 2).getSurface().getTemperature());
		// the dialog shows it again from the world's climate
		assertEquals(12, warm.getActiveBundle().getWorld().getClimate().getTemperature());
	}
}
