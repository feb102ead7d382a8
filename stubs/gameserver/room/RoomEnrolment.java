package gameserver.room;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.chess.tournament.Seat;
import com.elvovex.lib.chess.tournament.Slot;
import com.elvovex.lib.suid.ComparablePair;
import com.elvovex.lib.time.Time;

import gameserver.BlockStore;
import gameserver.Call;
import gameserver.game.Fields;
import gameserver.user.Accounts;

/**
 * Part of the game server stand-in: entering a room (/xio_lair/room/io/enrol, listing/entry/Enrolment): the slot of a
 * seat (room and user), made when the user asks for it first, since then (the slot's extra time).
 */
public final class RoomEnrolment extends BlockStore {

	public RoomEnrolment() {
		super("room", "enrol", Seat.CODEC, Slot.CODEC);
	}

	@Override
	protected Object find(Call call, Object key) throws TaskException {
		Seat seat = (Seat) key;
		Lair lair = Lair.of(call.state);
		if (lair.find(((ComparablePair) seat.getValue()).getFirst()) == null) {
			return null;
		}
		if (!Accounts.of(call.state).signedIn(call).member.equals(((ComparablePair) seat.getValue()).getSecond())) {
			throw new TaskException("NotAllowed[i18n]: Only the user may change this.");
		}
		return lair.slots.computeIfAbsent(seat, s -> Fields.set(new Slot(s), "extra", new Time(call.state.now())));
	}
}
