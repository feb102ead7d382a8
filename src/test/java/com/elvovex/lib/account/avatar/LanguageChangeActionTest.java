/*
 * Drives LanguageChangeAction with no screen. An in-memory platform serves one German bundle,
 * ResourceLoader turns the catalog into the list of locales, and a DropDownList wired to the
 * action is switched to German and back. After each switch the test checks the locale stored in
 * the settings and the translation of one key. It also checks that the lifecycle given to the
 * panel ran once per switch, with the new texts already in force. Messages, LocaleSettings and
 * Services hold static state, so clear resets all three after the test, keeping the German bundle
 * and this platform out of later tests.
 */
package com.elvovex.lib.account.avatar;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.elrefen.app.options.GameSettings;
import com.elvovex.lib.a.task.ResourceLoader;
import com.elvovex.lib.b.b.b.login.GameBoard;
import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.config.Configuration;
import com.elvovex.lib.boot.handle.ByteBufferInput;
import com.elvovex.lib.boot.handle.ByteInput;
import com.elvovex.lib.boot.handle.ByteWriter;
import com.elvovex.lib.boot.handle.Handle;
import com.elvovex.lib.boot.handle.HandleType;
import com.elvovex.lib.boot.log.Logger;
import com.elvovex.lib.boot.plaf.impl.NoopPlatform;
import com.elvovex.lib.boot.plaf.impl.base.FileBase;
import com.elvovex.lib.boot.schedule.Timed;
import com.elvovex.lib.choice.LocaleSettings;
import com.elvovex.lib.i18n.Localizer;
import com.elvovex.lib.math.Version;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.editor.field.DropDownList;
import com.elvovex.lib.ui.event.listener.Deck;

import java.io.InputStream;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.junit.After;
import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

/**
 * The job "switch the game's language": the settings' language list offers the bundles found in the app's assets
 * folder; choosing one loads its messages and the texts follow it, choosing the system default restores the
 * game's own English.
 */
public class LanguageChangeActionTest {

	/**
	 * Key handed to Messages.translate; the asserts expect it to read "Reset" with no bundle
	 * loaded and "Zurücksetzen" once the German bundle is in force.
	 */
	private static final String RESET = "Reset[i18n]: Reset";

	@After
	public void clear() {
		com.elvovex.lib.i18n.Messages.setLocalizer(Localizer.NONE);
		LocaleSettings.setDefault(null);
		Services.setPlatform(null);
	}

	@Test
	public void choosingALanguageLoadsItsBundleAndTheDefaultRestoresTheFallback() {
		Map<String, byte[]> files = new TreeMap<>();
		files.put("user/msg_bundle_de.properties", "Reset = Zur\\u00fccksetzen\n".getBytes(StandardCharsets.ISO_8859_1));
		Services.setPlatform(new AssetPlatform(files));

		// the languages list, as the settings read it at start
		LocaleSettings[] languages = (LocaleSettings[]) new ResourceLoader().loadBundle(Services.getCatalog().get("")).value;
		// The catalog's root entry is loaded as a bundle, and its value is the array of locales
		// whose bundles exist: here only the one file, so exactly one locale equal to the parsed
		// "de".
		LocaleSettings german = LocaleSettings.parse("de");
		assertArrayEquals(new LocaleSettings[] {german}, languages);

		// The action writes the chosen locale into these settings, and getHoverPiece reads it back
		// below.
		GameBoard settings = ReflectionHelpers.callConstructor(GameSettings.class);
		List<String> applied = new ArrayList<>();
		SettingsPanel panel = new SettingsPanel();
		// open records the translation current when it runs, so the applied list shows both how
		// often the panel was told and which texts were in force each time.
		panel.build(new Lifecycle() {
			public void open() {
				applied.add(Messages.translate(RESET));
			}

			public void close() {
			}
		});
		// The list gets a view that answers every call with a default value, so it works with no
		// display; index 0 is the system default and index 1 is German, the one entry of
		// languages.
		DropDownList choice = new DropDownList(view(), null, 2);
		choice.addItem("** System Default");
		choice.addItem(german.getName());
		choice.setChangeListener(new LanguageChangeAction(panel, choice, languages, settings));

		// Selecting index 1 fires the listener at once; because the platform runs scheduled work
		// immediately, German is stored and its bundle loaded before the asserts below.
		choice.setSelectedIndex(1);
		assertEquals(german, settings.getHoverPiece());
		assertEquals("Zurücksetzen", Messages.translate(RESET));

		// Index 0 stores null as the locale, and the key falls back to its English text.
		choice.setSelectedIndex(0);
		assertEquals(null, settings.getHoverPiece());
		assertEquals("Reset", Messages.translate(RESET));
		// the panel was told after each switch, with the new texts in force
		assertEquals(Arrays.asList("Zurücksetzen", "Reset"), applied);
	}

	/** Test stand-in for the list's drawn view and its parts (no screen here): every call does nothing. */
	private static Deck view() {
		return (Deck) part(Deck.class);
	}

	private static Object part(Class<?> kind) {
		// Methods returning an interface get another such proxy, so chained calls on the view
		// never meet null; boolean methods give false, other primitives a zero, and everything
		// else null.
		return Proxy.newProxyInstance(kind.getClassLoader(), new Class<?>[] {kind}, (proxy, method, args) -> {
			Class<?> type = method.getReturnType();
			if (type.isInterface()) return part(type);
			if (type == boolean.class) return false;
			// The zero is boxed as the exact type for float, double and long, since a proxy whose
			// boxed result does not match a primitive return type raises ClassCastException.
			if (type.isPrimitive() && type != void.class) return type == float.class ? (Object) 0f : type == double.class ? (Object) 0d : type == long.class ? (Object) 0L : (Object) 0;
			return null;
		});
	}

	/** Test stand-in for the device: the app's assets held in memory, every task run at once on the calling thread. */
	private static final class AssetPlatform extends NoopPlatform {
		final Map<String, byte[]> files;

		AssetPlatform(Map<String, byte[]> files) {
			this.files = files;
			setInfo(new Configuration(new Version(1), null, false, "test", "test", null, "http://localhost", null, null));
		}

		@Override
		protected String getAppPackage() {
			return "user";
		}

		@Override
		public Handle getValue(HandleType type, String path) {
			// The store type is ignored: every store and path maps to a file over the same map, so
			// any store sees the same assets.
			return new MemoryFile(files, path);
		}

		@Override
		public Logger getLogger() {
			return Logger.NO_OP;
		}

		@Override
		public boolean isRenderThread() {
			return true;
		}

		@Override
		public void schedule(Timed task) {
			// The task gets Long.MAX_VALUE at once on this thread, so the bundle load runs before
			// the selection call returns, as the asserts right after it need.
			task.remaining(Long.MAX_VALUE);
		}
	}

	/** Test stand-in for the asset files: read-only, kept in memory by path. */
	private static final class MemoryFile extends FileBase {
		final Map<String, byte[]> files;

		MemoryFile(Map<String, byte[]> files, String path) {
			super(false, null, path);
			this.files = files;
		}

		@Override
		protected FileBase createFile(HandleType root, String path) {
			return new MemoryFile(files, path);
		}

		@Override
		protected String computeName() {
			// The search for the last slash starts one character before the end, so a trailing
			// slash stays in the name: "user/msg_bundle_de.properties" gives
			// "msg_bundle_de.properties", while "user/" gives "user/".
			return getPath2().substring(getPath2().lastIndexOf('/', getPath2().length() - 2) + 1);
		}

		@Override
		protected String computeParentPath() {
			return getPath2();
		}

		@Override
		public boolean exists() {
			return files.containsKey(getPath2());
		}

		@Override
		public long getSize() {
			return files.get(getPath2()).length;
		}

		@Override
		public Handle[] getChildren() {
			List<Handle> children = new ArrayList<>();
			for (String path : files.keySet()) {
				// A child is any key that starts with this path and has no further slash after it;
				// for "user/" this yields the German bundle, and a key in a deeper folder is left
				// out.
				if (path.startsWith(getPath2()) && path.indexOf('/', getPath2().length()) < 0) {
					children.add(new MemoryFile(files, path));
				}
			}
			return children.toArray(new Handle[0]);
		}

		@Override
		public ByteInput openStreamAt(int position) {
			// The position is ignored: the input always starts at byte 0 of the stored array.
			return new ByteBufferInput(files.get(getPath2()));
		}

		@Override
		protected InputStream openInputStream() {
			// The plain stream, folders, deleting, renaming and writing all throw, so this file is
			// read only through openStreamAt.
			throw new UnsupportedOperationException();
		}

		@Override
		protected boolean makeFolder() {
			throw new UnsupportedOperationException();
		}

		@Override
		protected boolean deleteItem() {
			throw new UnsupportedOperationException();
		}

		@Override
		protected boolean renameTo(Handle other) {
			throw new UnsupportedOperationException();
		}

		@Override
		public ByteWriter openWriter(boolean append) {
			throw new UnsupportedOperationException();
		}
	}
}
