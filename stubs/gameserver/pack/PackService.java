package gameserver.pack;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.account.Account;
import com.elvovex.lib.account.PackEntry;
import com.elvovex.lib.account.PackKey;
import com.elvovex.lib.account.Status;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.math.Version;
import com.elvovex.lib.pict.Pict;
import com.elvovex.lib.suid.ItemStyle;
import com.elvovex.lib.suid.Rank;
import com.elvovex.lib.suid.Suid;
import com.elvovex.lib.time.Time;

import gameserver.Call;
import gameserver.Service;
import gameserver.game.Fields;
import gameserver.user.Accounts;

import gameserver.pack.Packs.Pack;

import java.util.ArrayList;
import java.util.List;

/**
 * Part of the game server stand-in: the map packs (/xio_pack/pack/xo), the server side of rating/remote/RatingRemote:
 * 0x0d uploads a pack (its bundle file and pictures; pending until an admin publishes it), 0x14 an admin's new status
 * for a pack, 0x15 an admin turns a pending pack down, 0x28 the keys of the packs of a status, 0x32 an admin's
 * featuring of a pack, 0x0b a new pack key. The listings, files and pictures are read through PackSheet, PackCargo
 * and PackSight.
 */
public final class PackService extends Service {

	public PackService() {
		super("pack/xo");
		on(0x0d, this::upload);
		on(0x14, this::status);
		on(0x15, this::reject);
		on(0x28, this::ofStatus);
		on(0x32, this::feature);
		on(0x0b, (call, reply) -> PackKey.SERIALIZER.writeNullable(reply, new PackKey(Suid.fromTimestampDefault(call.state.nextId()))));
	}

	private void upload(Call call, Writer reply) throws TaskException {
		PackKey key = (PackKey) PackKey.SERIALIZER.readNullable(call.in);
		Version version = (Version) Version.CODEC.readNullable(call.in);
		call.in.readString();
		Rank.serializer.readNullable(call.in);
		Member author = (Member) Member.serializer.readNullable(call.in);
		String name = call.in.readString();
		String description = call.in.readString();
		Pict lead = (Pict) Pict.CODEC.readNullable(call.in);
		call.in.readInt();
		call.in.readString();
		call.in.readString();
		byte[] file = call.in.readBytes();
		List<Pict> shots = new ArrayList<>();
		if (call.in.readBoolean()) {
			for (int count = call.in.readInt(); count > 0; count--) {
				shots.add((Pict) Pict.CODEC.readNullable(call.in));
			}
		}
		Member uploader = Accounts.of(call.state).signedIn(call).member;
		Packs packs = Packs.of(call.state);
		Pack held = packs.find(key);
		if (held != null && !uploader.equals(held.listing.getOwner()) && !admin(call)) {
			throw new TaskException("NotAllowed[i18n]: Only the user may change this.");
		}
		Account listing = packs.listing(key, version, name, description, file);
		Fields.set(listing, "owner", author != null ? author : uploader);
		Fields.set(listing, "pict", lead);
		Fields.set(listing, "status", Status.PENDING);
		packs.packs.remove(held);
		Pack pack = new Pack(listing, file);
		pack.shots.addAll(shots);
		packs.packs.add(pack);
	}

	private void status(Call call, Writer reply) throws TaskException {
		Pack pack = pack(call);
		Version.CODEC.readNullable(call.in);
		Status status = (Status) Status.serializer.readNullable(call.in);
		adminOnly(call);
		Fields.set(pack.listing, "status", status);
		Fields.set(pack.listing, "upperFilter", new Time(call.state.now()));
	}

	private void reject(Call call, Writer reply) throws TaskException {
		Pack pack = pack(call);
		Version.CODEC.readNullable(call.in);
		adminOnly(call);
		Packs.of(call.state).packs.remove(pack);
	}

	private void ofStatus(Call call, Writer reply) throws TaskException {
		Status status = (Status) Status.serializer.readNullable(call.in);
		List<PackEntry> keys = new ArrayList<>();
		for (Pack pack : Packs.of(call.state).packs) {
			if (pack.listing.getStatus() == status && (status != Status.PENDING || admin(call))) {
				keys.add(pack.listing.toView());
			}
		}
		reply.writeLong(keys.size());
		for (PackEntry key : keys) {
			PackEntry.SERIALIZER.writeNullable(reply, key);
		}
	}

	private void feature(Call call, Writer reply) throws TaskException {
		Pack pack = pack(call);
		ItemStyle level = (ItemStyle) ItemStyle.SERIALIZER.readNullable(call.in);
		adminOnly(call);
		Fields.set(pack.listing, "level", level);
	}

	private static Pack pack(Call call) throws TaskException {
		PackKey key = (PackKey) PackKey.SERIALIZER.readNullable(call.in);
		Pack pack = Packs.of(call.state).find(key);
		if (pack == null) {
			throw new TaskException("NotFound[i18n]: Not found: " + key);
		}
		return pack;
	}

	private static boolean admin(Call call) {
		Accounts accounts = Accounts.of(call.state);
		return accounts.caller(call) != null && accounts.isAdmin(accounts.caller(call));
	}

	private static void adminOnly(Call call) throws TaskException {
		Accounts.of(call.state).admin(call);
	}
}
