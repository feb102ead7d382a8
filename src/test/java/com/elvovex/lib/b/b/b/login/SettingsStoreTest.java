package com.elvovex.lib.b.b.b.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.choice.LocaleSettings;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Test;

/**
 * The rules the stored settings rest on: without a usable cnf_user.pref the settings start from their defaults, and
 * a volume out of 0..1 is held to that range before it is saved.
 */
public class SettingsStoreTest {

	private final Map<String, byte[]> files = new HashMap<String, byte[]>();

	private SettingsBase load() {
		return SettingsDevice.start(files);
	}

	@After
	public void clear() {
		Services.setPlatform(null);
		LocaleSettings.setDefault(null);
	}

	private static void assertDefaults(SettingsBase settings) {
		assertEquals(1.0f, settings.getScale(), 0);
		assertEquals(0.8f, settings.getOffsetY(), 0);
		assertEquals(600, settings.getFrameCount());
		assertNull(settings.getHoverPiece());
		assertTrue(settings.isAnimating());
	}

	@Test
	public void aMissingFileGivesTheDefaultsAndIsWrittenOnTheFirstChange() {
		SettingsBase settings = load();
		assertDefaults(settings);
		assertFalse(files.containsKey(SettingsDevice.userFile()));

		settings.setIndex(900);
		assertEquals(900, load().getFrameCount());
	}

	@Test
	public void aFileOfNoSettingsGivesTheDefaults() {
		files.put(SettingsDevice.userFile(), "\u0000\u0001 not = a # settings file\n\n=\n".getBytes(StandardCharsets.UTF_8));
		assertDefaults(load());
	}

	@Test
	public void volumesOutOfRangeAreHeldToZeroToOne() {
		SettingsBase settings = load();
		settings.setScale(1.5f);
		settings.setOffsetY(-0.25f);
		settings.setOffsetX(7);

		SettingsBase restarted = load();
		assertEquals(1.0f, restarted.getScale(), 0);
		assertEquals(0.0f, restarted.getOffsetY(), 0);
		assertEquals(1.0f, restarted.getOffsetX(), 0);
	}
}
