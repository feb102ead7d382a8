package com.elvovex.lib.elo.ranking;

import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.account.access.MailAddress;
import com.elvovex.lib.auth.key.Permissions;
import com.elvovex.lib.b.d.g.callback.UserManager;
import com.elvovex.lib.calendar.Reading;
import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ViewHost;

/**
 * View listing players together with their rankings.
 *
 */
public abstract class RankingView extends ViewHost {
  
	/**
	 * Shared key through which the resolver finds the RankingView binding.
	 */
	public static final Key KEY = new RankingViewFactory();

	public static final Key factory = KEY;
	
	
	protected RankingView(Resolver resolver) {
		super(resolver);
	}
	
	/**
	 * Set listener to be notified when Player has been selected.
	 */
	public abstract void setListener(ItemSelectListener listener);
	
	/**
	 * Adds a player.
	 */
	public abstract boolean addItem(Member player);
	
	/**
	 * Returns the player at the given index.
	 */
	public abstract Member getItem(int index);
	
	/**
	 * Current size of this Live Ranking View.
	 */
	public abstract int size();

	/**
	 * Displays the ranking for the given address and permissions.
	 */
	public abstract void setGame(MailAddress game, Permissions permissions);
	
	/**
	 * Displays the ranking for the given address, permissions and reading.
	 */
	public abstract void setGameAt(MailAddress game, Permissions permissions, Reading reading, double rating, double volatility);

	/**Set options to filter which users are shown when updating ranking's view.*/
	public abstract void setOptions(UserManager options);

	/**
	 * Removes a player.
	 */
	public abstract void removeItem(Member player);

}
