package com.elrefen.app.options;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.elvovex.lib.b.b.b.login.SettingsDevice;
import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.choice.LocaleSettings;

import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

/**
 * The job "change the options and find them again after a restart": the start loads the player's options (as
 * GameApp.createHeader does), the options screen changes them, each change is saved to cnf_user.pref, and the next
 * start reads them back from the same store and applies them.
 */
public class KeepOptionsTest {

	@After
	public void clear() {
		Services.setPlatform(null);
		LocaleSettings.setDefault(null);
	}

	@Test
	public void changedOptionsAreThereAfterARestart() {
		Map<String, byte[]> files = new HashMap<String, byte[]>();
		GameSettings settings = SettingsDevice.start(files);
		// the sound panel's sliders (75 and 20 of 100), the language list, the map's hex toggle, the events speed
		settings.setScale(75 / 100.0f);
		settings.setOffsetY(20 / 100.0f);
		settings.addPiece(LocaleSettings.parse("de"));
		settings.setDisplayHexes(false);
		settings.setEventSpeed(2.5f);
		assertTrue(files.containsKey(SettingsDevice.userFile()));

		GameSettings restarted = SettingsDevice.start(files);
		assertEquals(0.75f, restarted.getScale(), 0);
		assertEquals(0.2f, restarted.getOffsetY(), 0);
		assertEquals("de", restarted.getHoverPiece().getCode());
		assertEquals("de", LocaleSettings.getDefault().getCode());
		assertFalse(restarted.isDisplayHexes());
		assertEquals(2.5f, restarted.getEventSpeed(), 0);

		// the start applies them (AssetLoadTask): sound effects play at the sound volume, the music at its own
		restarted.clearSelection();
		assertEquals(0.75f, ReflectionHelpers.<Float>getField(Services.getStorage().getEffects(), "volume"), 0);
		assertEquals(0.2f, ReflectionHelpers.<Float>getField(Services.getStorage().getMusic(), "volume"), 0);
	}
}
