package gameserver.room;

import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.chess.tournament.Participant;
import com.elvovex.lib.chess.tournament.Room;

import gameserver.BlockStore;
import gameserver.Call;

import java.util.List;

/** Part of the game server stand-in: the lair's rooms by key (/xio_lair/room/io/sheet, listing/entry/Sheet). */
public final class RoomSheet extends BlockStore {

	public RoomSheet() {
		super("room", "sheet", Participant.CODEC, Room.SERIALIZER);
	}

	@Override
	protected Object find(Call call, Object key) {
		Lair.of(call.state).seen(call.state.now());
		return Lair.of(call.state).find(key);
	}

	@Override
	protected List<?> range(Call call, long from, long to, Member member) {
		return slice(Lair.of(call.state).seen(call.state.now()), from, to);
	}
}
