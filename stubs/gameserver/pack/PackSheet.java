package gameserver.pack;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.account.Account;
import com.elvovex.lib.account.PackEntry;
import com.elvovex.lib.account.PackKey;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.file.listing.ListOptions;
import com.elvovex.lib.suid.ItemStyle;

import gameserver.BlockStore;
import gameserver.Call;
import gameserver.game.Fields;

import gameserver.pack.Packs.Pack;

import java.util.ArrayList;
import java.util.List;

/**
 * Part of the game server stand-in: the packs' listings (/xio_pack/pack/io/sheet), the server side of
 * file/listing/SheetRequester: 10 a pack's, 11 those of the packs listed, 20 the published ones (newest first), 22
 * those of a list's options (its folder), 30 how many are published; by (key, version) through the common commands.
 */
public final class PackSheet extends BlockStore {

	public PackSheet() {
		super("pack", "sheet", PackEntry.SERIALIZER, Account.serializer);
		on(10, this::one);
		on(11, this::some);
		on(20, (call, reply) -> list(reply, slice(Packs.of(call.state).published(), call.in.readLong(), call.in.readLong())));
		on(22, this::ofOptions);
		on(30, (call, reply) -> reply.writeLong(Packs.of(call.state).published().size()));
	}

	@Override
	protected Object find(Call call, Object key) {
		for (Pack pack : Packs.of(call.state).packs) {
			if (pack.listing.toView().equals(key)) {
				return pack.listing;
			}
		}
		return null;
	}

	private void one(Call call, Writer reply) throws TaskException {
		PackKey key = (PackKey) PackKey.SERIALIZER.readNullable(call.in);
		Pack pack = Packs.of(call.state).find(key);
		if (pack == null) {
			throw new TaskException("NotFound[i18n]: Not found: " + key);
		}
		Account.serializer.writeNullable(reply, pack.listing);
	}

	private void some(Call call, Writer reply) throws TaskException {
		List<Account> found = new ArrayList<>();
		for (long count = call.in.readLong(); count > 0; count--) {
			Pack pack = Packs.of(call.state).find((PackKey) PackKey.SERIALIZER.readNullable(call.in));
			if (pack != null) {
				found.add(pack.listing);
			}
		}
		list(reply, found);
	}

	private void ofOptions(Call call, Writer reply) throws TaskException {
		long from = call.in.readLong();
		long to = call.in.readLong();
		ListOptions options = (ListOptions) ListOptions.serializer.readNullable(call.in);
		ItemStyle folder = options != null ? (ItemStyle) Fields.get(options, "folder") : null;
		List<Account> found = new ArrayList<>();
		for (Account listing : Packs.of(call.state).published()) {
			if (folder == null || folder == listing.getLevel()) {
				found.add(listing);
			}
		}
		list(reply, slice(found, from, to));
	}

	private static void list(Writer reply, List<?> listings) {
		reply.writeLong(listings.size());
		for (Object listing : listings) {
			Account.serializer.writeNullable(reply, listing);
		}
	}
}
