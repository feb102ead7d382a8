package gameserver.community;

import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.rating.model.Rating;
import com.elvovex.lib.rating.model.RatingId;
import com.elvovex.lib.rating.model.RatingStats;
import com.elvovex.lib.rating.model.StarRating;
import com.elvovex.lib.suid.Key;

import gameserver.game.Fields;
import gameserver.State;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the game server stand-in: the votes (Vote), by vote (/xio_pack/pack_vote), item and voter: each voter's
 * stars for an item.
 */
public final class Votes {

	/** The stars of each voter, by vote and item. */
	private final Map<String, Map<Object, Map<Member, StarRating>>> votes = new LinkedHashMap<>();

	public static Votes of(State state) {
		return state.part(Votes.class, s -> new Votes());
	}

	/** The items voted on and their voters' stars, at a path such as /xio_pack/pack_vote/xo or .../io/sheet. */
	public Map<Object, Map<Member, StarRating>> items(String path) {
		return votes.computeIfAbsent(path.substring(0, path.indexOf("_vote/")), k -> new LinkedHashMap<>());
	}

	/** The tally of an item's stars. */
	public static RatingStats tally(Object item, Map<Member, StarRating> stars) {
		RatingStats tally = new RatingStats((Key) item);
		Fields.set(tally, "counts", new long[StarRating.all().length]);
		for (StarRating star : stars.values()) {
			tally.increment(star);
		}
		return tally;
	}

	/** The voter's ratings of those of the items the voter rated. */
	public static List<Rating> ratings(Map<Object, Map<Member, StarRating>> items, Iterable<?> of, Member voter) {
		List<Rating> ratings = new ArrayList<>();
		for (Object item : of) {
			StarRating stars = items.containsKey(item) ? items.get(item).get(voter) : null;
			if (stars != null) {
				Rating rating = new Rating(new RatingId((Key) item, voter));
				rating.setStars(stars);
				ratings.add(rating);
			}
		}
		return ratings;
	}
}
