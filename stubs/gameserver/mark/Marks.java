package gameserver.mark;

import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.award.Asset;
import com.elvovex.lib.award.Summary;

import gameserver.State;
import gameserver.game.Fields;

import java.util.ArrayList;
import java.util.List;

/**
 * Part of the game server stand-in: the marks (awards, Asset) defined, oldest first, and the tributes (Summary) each
 * user was given.
 */
public final class Marks {

	public final List<Asset> assets = new ArrayList<>();
	public final List<Summary> tributes = new ArrayList<>();

	public static Marks of(State state) {
		return state.part(Marks.class, s -> new Marks());
	}

	/** The user's tributes, in the order first given. */
	public List<Summary> tributes(Member user) {
		List<Summary> of = new ArrayList<>();
		for (Summary tribute : tributes) {
			if (user == null || user.equals(Fields.get(tribute, "party"))) {
				of.add(tribute);
			}
		}
		return of;
	}
}
