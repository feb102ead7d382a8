package gameserver.game;

import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.forum.model.Membership;
import com.elvovex.lib.forum.model.Post;
import com.elvovex.lib.suid.ComparablePair;

import gameserver.Call;

import java.util.List;

/**
 * Part of the game server stand-in: the players seated in a room's games' worlds (&lt;room&gt;/game/io/enrol,
 * EnrolStoreImpl): by forum and player, and a player's (71).
 */
public final class SeatStore extends GameStore {

	public SeatStore() {
		super("game", "enrol", Membership.SERIALIZER, Post.SERIALIZER);
	}

	/** The player's seat as it stands: alive (locked) and, once its orders for the running turn are sent, waiting (pinned). */
	private static Post seat(Games.Game game, Member player) {
		Post seat = game.seats.get(player);
		return seat != null ? Fields.set(seat, "locked", true, "pinned", game.sent.containsKey(player)) : null;
	}

	@Override
	protected Object find(Call call, Object key) {
		ComparablePair seat = (ComparablePair) ((Membership) key).getValue();
		Games.Game game = Games.of(call.state).find(seat.getFirst());
		return game != null ? seat(game, (Member) seat.getSecond()) : null;
	}

	@Override
	protected List<?> range(Call call, long from, long to, Member member) {
		return slice(all(call, game -> game.seats.containsKey(member) ? List.of(seat(game, member)) : List.of()), from, to);
	}
}
