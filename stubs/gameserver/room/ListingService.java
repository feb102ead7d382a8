package gameserver.room;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.auth.key.SecretKey;
import com.elvovex.lib.chess.tournament.Participant;
import com.elvovex.lib.chess.tournament.Room;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.pict.Pict;
import com.elvovex.lib.suid.Rank;

import gameserver.Call;
import gameserver.Service;
import gameserver.user.Accounts;

/**
 * Part of the game server stand-in: the lair's listing service (/xio_lair/room/xo, listing/service/ListingClient):
 * a room admin adds (3), changes (4) and removes (5) rooms.
 */
public final class ListingService extends Service {

	public ListingService() {
		super("room/xo");
		on(3, (call, reply) -> put(call, true));
		on(4, (call, reply) -> put(call, false));
		on(5, this::delete);
	}

	/** A new room, or the room of the key changed, from the fields in the order the client writes them. */
	private void put(Call call, boolean create) throws TaskException {
		admin(call);
		Participant key = (Participant) Participant.CODEC.readNullable(call.in);
		Member owner = (Member) Member.serializer.readNullable(call.in);
		String name = call.in.readString();
		String info = call.in.readString();
		Pict picture = (Pict) Pict.CODEC.readNullable(call.in);
		// the client writes both numbers with writeInt, a compound start to the decoder
		int size = call.in.readCounted(Integer.MAX_VALUE);
		String category = call.in.readString();
		String[] hosts = new String[call.in.readCounted(Integer.MAX_VALUE)];
		for (int i = 0; i < hosts.length; i++) {
			hosts[i] = call.in.readString();
		}
		String path = call.in.readString();
		SecretKey salt = (SecretKey) SecretKey.serializer.readNullable(call.in);
		boolean active = call.in.readBoolean();
		boolean secret = call.in.readBoolean();
		Rank rank = (Rank) Rank.serializer.readNullable(call.in);
		Room room = Lair.open(Room.create(key, owner, name, info, picture, size, category, hosts, path, salt, active, secret, rank));
		room.validate();
		Lair lair = Lair.of(call.state);
		Room old = lair.find(key);
		if (create == (old != null)) {
			throw new TaskException(create ? "RoomExists[i18n]: The room exists already." : "NotFound[i18n]: Not found: " + key);
		}
		if (old != null) {
			lair.rooms.set(lair.rooms.indexOf(old), room);
		} else {
			lair.rooms.add(room);
		}
	}

	private void delete(Call call, Writer reply) throws TaskException {
		admin(call);
		Lair.of(call.state).rooms.remove(Lair.of(call.state).find(Participant.CODEC.readNullable(call.in)));
	}

	/** Rooms are changed by a logged-in user (the room admin screen is the root accounts'). */
	private static void admin(Call call) throws TaskException {
		Accounts.of(call.state).signedIn(call);
	}
}
