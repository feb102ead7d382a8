package gameserver.game;

import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.forum.model.Statistics;
import com.elvovex.lib.forum.model.Ticket;
import com.elvovex.lib.suid.ComparablePair;

import gameserver.Call;

import java.util.ArrayList;
import java.util.List;

/**
 * Part of the game server stand-in: the players' links to a room's games, their enrolments (&lt;room&gt;/play/io/enrol,
 * EnrolWriteStoreImpl): by game and player, a player's (71) and a game's (1).
 */
public final class LinkStore extends GameStore {

	public LinkStore() {
		super("play", "enrol", Ticket.SERIALIZER, Statistics.SERIALIZER);
		onGame(1);
	}

	@Override
	protected Object find(Call call, Object key) {
		ComparablePair ticket = (ComparablePair) ((Ticket) key).getValue();
		Games.Game game = Games.of(call.state).find(ticket.getFirst());
		return game != null ? game.links.get(ticket.getSecond()) : null;
	}

	@Override
	protected List<?> range(Call call, long from, long to, Member member) {
		return slice(all(call, game -> game.links.containsKey(member) ? List.of(game.links.get(member)) : List.of()), from, to);
	}

	@Override
	protected List<?> of(Games.Game game) {
		return new ArrayList<>(game.links.values());
	}
}
