/*
 * For each installer package name, including none and one no store claims, sets it in
 * Robolectric's package manager and builds the device configuration. The launcher configuration
 * comes from MainActivity's "launcher" field, read through reflection. Each run must give the
 * paired store as the market and must never report the full version.
 */
package com.elvovex.lib.boot.plaf.impl.libgdx.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;

import com.elrefen.app.user.rom.fhp.MainActivity;
import com.elrefen.app.user.rom.fhp.ShadowGdxNativesLoader;
import com.elvovex.lib.boot.config.Configuration;
import com.elvovex.lib.boot.config.Store;
import com.elvovex.lib.boot.plaf.impl.libgdx.StoreConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

/**
 * Shadows GdxNativesLoader and has Robolectric instrument that class so the shadow can take
 * effect.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowGdxNativesLoader.class, instrumentedPackages = "com.badlogic.gdx.utils.GdxNativesLoader")
public class DeviceConfigTest {

	/** The installer picks the store (and so the cashier); the game's edition stays the free one in every store. */
	@Test
	public void theInstallerPicksTheStoreAndTheEditionStaysFree() {
		Activity activity = Robolectric.buildActivity(Activity.class).get();
		StoreConfig game = ReflectionHelpers.getField(new MainActivity(), "launcher");
		// Paired with stores by index: no installer and the unknown installer both map to
		// NOBLE_MASTER.
		String[] installers = {null, "com.android.vending", "com.sec.android.app.samsungapps", "com.amazon.venezia", "com.yandex.store", "org.example.other"};
		Store[] stores = {Store.NOBLE_MASTER, Store.GOOGLE, Store.SAMSUNG, Store.AMAZON, Store.YANDEX, Store.NOBLE_MASTER};
		for (int i = 0; i < installers.length; i++) {
			activity.getPackageManager().setInstallerPackageName(activity.getPackageName(), installers[i]);
			Configuration config = DeviceConfig.buildConfig(activity, game);
			// The installer is the assertion message, so a failure names the case (a missing
			// installer shows as null).
			assertEquals(installers[i], stores[i], config.getMarket());
			assertFalse(installers[i], config.isFullVersion());
		}
	}
}
