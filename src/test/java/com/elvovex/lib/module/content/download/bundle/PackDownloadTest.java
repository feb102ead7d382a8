package com.elvovex.lib.module.content.download.bundle;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.elrefen.app.bundle.BundleLoader;
import com.elrefen.app.bundle.BundleLoaderTest;
import com.elrefen.app.campaign.Campaign;
import com.elrefen.app.campaign.Scenario;
import com.elrefen.app.options.GameSessionBootstrap;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.account.Account;
import com.elvovex.lib.account.PackKey;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.b.a.cache.ServerList;
import com.elvovex.lib.b.a.cache.ServiceQuery;
import com.elvovex.lib.b.b.b.login.AbstractBundleRepository;
import com.elvovex.lib.b.b.b.login.RepositoryMeta;
import com.elvovex.lib.b.d.g.callback.UserManager;
import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.handle.HandleType;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.boot.schedule.Outcome;
import com.elvovex.lib.math.Version;
import com.elvovex.lib.pack.cache.PackCache;
import com.elvovex.lib.time.Time;

import gameserver.pack.Packs;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;

/** Job: download a map pack from the pack browser, then play it: it is stored, listed (now and at the next start) and its scenario loads. */
public class PackDownloadTest {

	PackDevice device;
	/** The pack's file on the server. */
	byte[] served;

	@Before
	public void server() {
		device = PackDevice.install(null);
	}

	/** The map's file as the editor saves it. */
	byte[] save(Campaign map) throws TaskException {
		Outcome saved = new Outcome();
		BundleLoader.getInstance().saveBundle(saved, map, Services.getCatalog().resolve("upload.donb"));
		if (saved.error != null) throw saved.error;
		byte[] file = device.files.get(HandleType.STORE_CONF + "/upload.donb");
		device.files.keySet().removeIf(path -> path.contains("/upload.donb"));
		return file;
	}

	/** The bundles on the device, as the game reads them at its start (GameSessionBootstrap.create, with the connection's pack cache). */
	GameSessionBootstrap repository() throws Exception {
		ServiceQuery query = new ServiceQuery(null, new Time(0), new ServerList("http://localhost"), null, "lair");
		Constructor<GameSessionBootstrap> bundles = GameSessionBootstrap.class.getDeclaredConstructor();
		bundles.setAccessible(true);
		Method create = AbstractBundleRepository.class.getDeclaredMethod("createRepository", Callback.class,
				AbstractBundleRepository.class, RepositoryMeta.class, BundleStore.class, PackCache.class);
		create.setAccessible(true);
		Outcome made = new Outcome();
		create.invoke(null, made, bundles.newInstance(), null, BundleLoader.getInstance(), PackCache.create(UserManager.create(query), query));
		if (made.error != null) throw made.error;
		return (GameSessionBootstrap) made.value;
	}

	/** The pack as the browser lists it: its key, version and download size. */
	static Account pack(Campaign map, byte[] file) throws Exception {
		Account pack = new Account(map.getLocation(), map.getViewer());
		Field size = Account.class.getDeclaredField("timestamp");
		size.setAccessible(true);
		size.setLong(pack, file.length);
		return pack;
	}

	/** Downloads the pack's file (as the server stand-in holds it) into the bundles. */
	void download(GameSessionBootstrap bundles, Campaign map, byte[] file) throws Exception {
		served = file;
		Packs.of(device.server.standIn.getState()).hold(file);
		// the install action of a published pack (PackStateListener: pkgSource.remove, the untracked download)
		bundles.getDownloaderFor(pack(map, file));
		assertEquals(0, bundles.getIndex().getDownloadCount());
		assertTrue(device.list(HandleType.STORE_TEMP, "").isEmpty());
	}

	@Test
	public void aDownloadedPackIsStoredListedAndItsScenarioLoads() throws Exception {
		Campaign map = BundleLoaderTest.newMap();
		Scenario scenario = map.addScenario((Member) null);
		scenario.setName("First landing");
		PackKey key = map.getLocation();
		GameSessionBootstrap bundles = repository();
		download(bundles, map, save(map));

		assertEquals(Arrays.asList("map/map_" + key + ".donb"), device.list(HandleType.STORE_CONF, ""));
		assertArrayEquals(served, device.files.get(HandleType.STORE_CONF + "/map/map_" + key + ".donb"));
		assertEquals(1, bundles.size());

		GameSessionBootstrap restarted = repository();
		assertEquals(1, restarted.size());
		assertEquals(key, restarted.getBundleAt(0).getInfo().getKey());

		Outcome loaded = new Outcome();
		BundleLoader.loadBundleScenario(loaded, restarted.storeFor(key), scenario.getTarget());
		if (loaded.error != null) throw loaded.error;
		assertEquals("First landing", ((Scenario) loaded.value).getName());
	}

	@Test
	public void aNewerVersionOfThePackReplacesTheOlderOne() throws Exception {
		Campaign map = BundleLoaderTest.newMap();
		PackKey key = map.getLocation();
		GameSessionBootstrap bundles = repository();

		download(bundles, map, save(map));
		// a game on version 2 asks for the newer pack; one on version 1 plays
		assertFalse(bundles.isAllowed(key, new Version(2)));
		assertTrue(bundles.isAllowed(key, new Version(1)));

		map.setViewer(new Version(2));
		byte[] second = save(map);
		download(bundles, map, second);
		assertEquals(1, bundles.size());
		assertEquals(new Version(2), bundles.getBundleFor(key).getInfo().getConfig());
		assertTrue(bundles.isAllowed(key, new Version(2)));
		assertArrayEquals(second, device.files.get(HandleType.STORE_CONF + "/map/map_" + key + ".donb"));
	}

	@Test
	public void aCorruptDownloadIsRefusedAndNotStored() throws Exception {
		Campaign map = BundleLoaderTest.newMap();
		byte[] file = save(map);
		GameSessionBootstrap bundles = repository();

		// the held file becomes one of another kind, then one damaged after its header
		Packs.of(device.server.standIn.getState()).hold(file);
		file[4] = 'x';
		bundles.getDownloaderFor(pack(map, file));
		Arrays.fill(file, 12, file.length, (byte) 0x7f);
		bundles.getDownloaderFor(pack(map, file));

		assertEquals(0, bundles.size());
		assertTrue(device.list(HandleType.STORE_CONF, "").isEmpty());
	}
}
