package gameserver.pack;

import com.elrefen.app.bundle.BundleLoader;
import com.elrefen.app.campaign.MapSetup;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.account.Account;
import com.elvovex.lib.account.PackKey;
import com.elvovex.lib.account.Status;
import com.elvovex.lib.admin.access.AdminAccess;
import com.elvovex.lib.codec.stream.ByteArrayReader;
import com.elvovex.lib.codec.stream.DataReader;
import com.elvovex.lib.codec.stream.LimitedReader;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.math.Version;
import com.elvovex.lib.module.content.download.bundle.BundleInfo;
import com.elvovex.lib.pict.Pict;
import com.elvovex.lib.suid.ItemStyle;
import com.elvovex.lib.time.Time;

import gameserver.State;
import gameserver.game.Fields;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * Part of the game server stand-in: the map packs it holds, each a bundle file as the program's writer makes it, its
 * listing (account.Account, as the pack browser shows it) and its preview pictures. At start it holds the bundles
 * shipped with the game (src/main/assets/core/map/*.donb, read from the working folder); uploads add more.
 */
public final class Packs {

	/** Where the shipped bundles are, from the project's folder. */
	static final String SHIPPED = "src/main/assets/core/map";

	/** One pack. */
	static final class Pack {
		final Account listing;
		final byte[] file;
		final List<Pict> shots = new ArrayList<>();

		Pack(Account listing, byte[] file) {
			this.listing = listing;
			this.file = file;
		}
	}

	private final State state;
	final List<Pack> packs = new ArrayList<>();

	Packs(State state) {
		this.state = state;
		File[] shipped = new File(SHIPPED).listFiles((folder, name) -> name.endsWith(".donb"));
		for (File bundle : shipped != null ? shipped : new File[0]) {
			try {
				hold(Files.readAllBytes(bundle.toPath()));
			} catch (IOException | TaskException e) {
				System.err.println("Game server stand-in: no pack from " + bundle + ": " + e);
			}
		}
	}

	public static Packs of(State state) {
		return state.part(Packs.class, Packs::new);
	}

	/** Holds the bundle file as a published official pack, listed from its own manifest; returns its listing. */
	public Account hold(byte[] file) throws TaskException {
		BundleInfo info = manifest(file);
		Account listing = listing(info.getVariant(), info.getConfig(), info.getName(), info.getLocale(), file);
		// the packs the stand-in holds are official: the default owner's
		Fields.set(listing, "owner", AdminAccess.DEFAULT);
		Fields.set(listing, "pict", info.getDigest());
		Fields.set(listing, "status", Status.ENABLED_ACTIVE);
		packs.removeIf(pack -> pack.listing.getUser().equals(listing.getUser()));
		packs.add(new Pack(listing, file));
		return listing;
	}

	/** A listing of the pack of the key and version, with its names, the file's size and its manifest (payload). */
	Account listing(PackKey key, Version version, String name, String description, byte[] file) throws TaskException {
		Account listing = new Account(key, version);
		Fields.set(listing, "name", name);
		Fields.set(listing, "displayName", name);
		Fields.set(listing, "description", description);
		Fields.set(listing, "level", ItemStyle.NORMAL);
		Fields.set(listing, "timestamp", (long) file.length);
		Fields.set(listing, "lowerFilter", new Time(state.now()));
		Fields.set(listing, "upperFilter", new Time(state.now()));
		Fields.set(listing, "payload", MapSetup.SERIALIZER.serialize(manifest(file)));
		return listing;
	}

	/** The manifest of a bundle file: its first part after the kind tag, as BundleStore reads it. */
	static BundleInfo manifest(byte[] file) throws TaskException {
		BundleInfo[] read = new BundleInfo[1];
		TaskException[] error = new TaskException[1];
		DataReader.wrap(LimitedReader.of(ByteArrayReader.wrap(file.clone()), 2)).subscribe(reader -> {
			DataReader part = (DataReader) reader;
			try {
				if (read[0] == null && error[0] == null) {
					for (byte kind : BundleLoader.bundleKind.getBytes()) {
						if (part.readByte() != kind) {
							throw new TaskException("NotABundle[i18n]: Not a map bundle.");
						}
					}
					read[0] = (BundleInfo) MapSetup.SERIALIZER.readNullable(new SerialDecoder(part));
				}
			} catch (TaskException e) {
				error[0] = e;
			}
			// the rest of the part is not needed
			part.seekEnd();
		});
		if (read[0] == null) {
			throw error[0] != null ? error[0] : new TaskException("NotABundle[i18n]: Not a map bundle.");
		}
		return read[0];
	}

	/** The pack of the key, null if none. */
	Pack find(PackKey key) {
		for (Pack pack : packs) {
			if (pack.listing.getUser().equals(key)) {
				return pack;
			}
		}
		return null;
	}

	/** The listings of the packs the players see (not pending nor disabled), newest first. */
	List<Account> published() {
		List<Account> published = new ArrayList<>();
		for (Pack pack : packs) {
			if (pack.listing.getStatus() == Status.ENABLED || pack.listing.getStatus() == Status.ENABLED_ACTIVE) {
				published.add(0, pack.listing);
			}
		}
		return published;
	}
}
