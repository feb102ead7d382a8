package com.elvovex.lib.event.editor;

import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.chess.tournament.Room;
import com.elvovex.lib.match.pool.Player;
import com.elvovex.lib.match.pool.QuickJoin;
import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ViewHost;

/**
 * Lists the quick games.
 */
public abstract class QuickGameListModel extends ViewHost {
	
	/**
	 * Shared key used to look up the model binding; both the controller and the panel resolve
	 * through it.
	 */
	public static final Key FACTORY = new QuickGameListModelFactory();
	
    protected QuickGameListModel(Resolver resolver) {
        super(resolver);
    }
	
	public abstract void setGame(Components game);
		
	/**
	 * Adds the given plan.
	 */
	public abstract void setSelection(QuickJoin file);
	
	/**
	 * Sets the available games (so we can find our plan infos).
	 * @see #setSelection(QuickJoin)
	 */
	public abstract void setGames(Player[] games);
	
	/**
	 * Sets the available matches.
	 * @see #setSelection(QuickJoin)
	 */
	public abstract void setMatches(Room[] matches);
	
	/**
	 * Clears all plan info.
	 */
	public abstract void clear();
	
}
