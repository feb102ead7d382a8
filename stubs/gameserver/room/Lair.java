package gameserver.room;

import com.elvovex.lib.admin.access.AdminAccess;
import com.elvovex.lib.auth.key.SecretKey;
import com.elvovex.lib.chess.tournament.Participant;
import com.elvovex.lib.chess.tournament.Room;
import com.elvovex.lib.chess.tournament.Seat;
import com.elvovex.lib.chess.tournament.Slot;
import com.elvovex.lib.server.setup.ServerDefaults;
import com.elvovex.lib.suid.Suid;
import com.elvovex.lib.time.Time;

import gameserver.State;
import gameserver.game.Fields;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the game server stand-in: the lair's rooms (the servers games are played on) and who entered which. The
 * stand-in is a room server itself: it lists one room of its own from the start, at the host and port the program
 * reaches it at and on the path the rooms have ("room"); room admins add, change and remove rooms.
 */
public final class Lair {

	/** The rooms, in the order they were listed. */
	public final List<Room> rooms = new ArrayList<>();
	/** The slot each user took on entering a room. */
	final Map<Seat, Slot> slots = new HashMap<>();

	Lair() {
		rooms.add(open(Room.create(new Participant(Suid.createDefault()), AdminAccess.unitStart, "Lobby", "The game server stand-in's room.", null, 8, "std",
				new String[] { ServerDefaults.getHost() + ":" + ServerDefaults.getPort() }, "room", SecretKey.defaultKey, true, true, null)));
	}

	/**
	 * The room as its server runs it: taking new games while the admin's Open (secret) is set, the room server's own
	 * flag that New Game's room list and a room's "Open" read as isDeleted.
	 */
	static Room open(Room room) {
		return Fields.set(room, "deleted", room.isSecret());
	}

	public static Lair of(State state) {
		return state.part(Lair.class, s -> new Lair());
	}

	/** The room of the key; null when there is none. */
	public Room find(Object key) {
		for (Room room : rooms) {
			if (room.getRoomKey().equals(key)) {
				return room;
			}
		}
		return null;
	}

	/** The room whose services the path reaches (&lt;room's path&gt;/...); the stand-in's own when none listed does. */
	public Room at(String path) {
		for (Room room : rooms) {
			if (path.startsWith("/xio_" + room.getPath() + "/")) {
				return room;
			}
		}
		return rooms.get(0);
	}

	/** The rooms as a server that sees them running lists them: seen lately (online). */
	List<Room> seen(long now) {
		for (Room room : rooms) {
			Fields.set(room, "lastSeen", new Time(now));
		}
		return rooms;
	}
}
