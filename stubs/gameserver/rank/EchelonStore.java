package gameserver.rank;

import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.calendar.Placement;
import com.elvovex.lib.calendar.PlacementView;
import com.elvovex.lib.calendar.PositionState;
import com.elvovex.lib.suid.ComparablePair;
import com.elvovex.lib.suid.Rank;

import gameserver.BlockStore;
import gameserver.Call;
import gameserver.game.Fields;

import java.util.ArrayList;
import java.util.List;

/**
 * Part of the game server stand-in: the rankings' places (/xio_rank/rank/io/echelon, ranking/impl/EchelonRanking): the
 * players of a ranking from one place to another, best first (73), and a player's places (71).
 */
public final class EchelonStore extends BlockStore {

	public EchelonStore() {
		super("rank", "echelon", PlacementView.serializer, Placement.serializer);
		on(73, (call, reply) -> {
			long from = call.in.readLong();
			long to = call.in.readLong();
			List<?> places = slice(places(Ratings.of(call.state).ranking((Rank) Rank.serializer.readNullable(call.in))), from, to);
			reply.writeLong(places.size());
			for (Object place : places) {
				Placement.serializer.writeNullable(reply, place);
			}
		});
	}

	private static List<Placement> places(List<PositionState> ratings) {
		List<Placement> places = new ArrayList<>();
		for (PositionState rating : ratings) {
			// its place: 1 for the best
			places.add(Fields.set(new Placement(rating.getRank(), rating.getValue()), "timestamp", (long) places.size() + 1));
		}
		return places;
	}

	@Override
	protected Object find(Call call, Object key) {
		ComparablePair view = (ComparablePair) ((PlacementView) key).getValue();
		return place(call, (Rank) view.getFirst(), (Member) view.getSecond());
	}

	/** The player's place in the ranking; null when the ranking has no such player. */
	private static Placement place(Call call, Rank rank, Member player) {
		for (Placement place : places(Ratings.of(call.state).ranking(rank))) {
			if (place.getDestination().equals(player)) {
				return place;
			}
		}
		return null;
	}

	@Override
	protected List<?> range(Call call, long from, long to, Member player) {
		List<Placement> places = new ArrayList<>();
		for (PositionState rating : Ratings.of(call.state).of(player)) {
			places.add(place(call, rating.getRank(), player));
		}
		return slice(places, from, to);
	}
}
