package gameserver.rank;

import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.calendar.PositionState;
import com.elvovex.lib.calendar.Reading;
import com.elvovex.lib.forum.model.Post;
import com.elvovex.lib.suid.Rank;
import com.elvovex.lib.time.Time;

import gameserver.State;
import gameserver.game.Fields;
import gameserver.game.Games;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the game server stand-in: the players' ratings, one reading for each ranking (rank) and player. The
 * players ranked are those of the stored games (as they took their seats) and those whose rating was set; a reading
 * counts the games its player is seated in, and starts at the client's own default (Reading.create) until set. Its
 * time is kept (when the rating was set, else when the player first took a seat), so that ties keep their order.
 */
public final class Ratings {

	/** The readings set, by rank, then player. */
	final Map<Rank, Map<Member, Reading>> set = new LinkedHashMap<>();
	private final State state;

	private Ratings(State state) {
		this.state = state;
	}

	public static Ratings of(State state) {
		return state.part(Ratings.class, Ratings::new);
	}

	/** The player's rating in the ranking: the reading set (or the default) with the count of the player's games. */
	public PositionState of(Rank rank, Member player) {
		Reading reading = set.getOrDefault(rank, new LinkedHashMap<>()).get(player);
		PositionState rating = PositionState.create(rank, player);
		if (reading != null) {
			Fields.set(rating.getDetail(), "low", reading.getLow(), "high", reading.getHigh(), "locale", reading.getLocale());
		}
		long games = 0;
		for (Games.Game game : Games.of(state).games.values()) {
			games += game.seats.containsKey(player) ? 1 : 0;
			// unless set, its time is when the player first took a seat
			Post seat = game.seats.get(player);
			if (reading == null && seat != null && (games == 1 || ((Time) Fields.get(seat, "author")).compareTo(rating.getDetail().getLocale()) < 0)) {
				Fields.set(rating.getDetail(), "locale", Fields.get(seat, "author"));
			}
		}
		rating.getDetail().setCount(games);
		return rating;
	}

	/** The players of the ranking, best first. */
	public List<PositionState> ranking(Rank rank) {
		List<Member> players = new ArrayList<>(set.getOrDefault(rank, new LinkedHashMap<>()).keySet());
		for (Games.Game game : Games.of(state).games.values()) {
			for (Member player : game.seats.keySet()) {
				if (!players.contains(player)) {
					players.add(player);
				}
			}
		}
		List<PositionState> ranking = new ArrayList<>();
		for (Member player : players) {
			ranking.add(of(rank, player));
		}
		ranking.sort((one, other) -> one.getDetail().compareTo(other.getDetail()));
		return ranking;
	}

	/** The player's ratings in the rankings where a rating was set. */
	public List<PositionState> of(Member player) {
		List<PositionState> ratings = new ArrayList<>();
		for (Map.Entry<Rank, Map<Member, Reading>> ranking : set.entrySet()) {
			if (ranking.getValue().containsKey(player)) {
				ratings.add(of(ranking.getKey(), player));
			}
		}
		return ratings;
	}
}
