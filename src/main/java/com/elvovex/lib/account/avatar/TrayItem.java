package com.elvovex.lib.account.avatar;

import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ViewHost;
import com.elvovex.lib.b.b.b.login.GameBoard;

/**
 * Delegate view that is updated with the game board.
 */
public abstract class TrayItem extends ViewHost {

    /** The factory for the primary delegate to use. */
    final static public Key FACTORY = new TrayItemFactory();

    /**
     * The resolver is passed on unchanged to the view host.
     */
    protected TrayItem(Resolver scoped) {
        super(scoped);
    }

    /**
     * Updates this item.
     * @param board The game board.
     */
    public abstract void update(GameBoard board);

}
