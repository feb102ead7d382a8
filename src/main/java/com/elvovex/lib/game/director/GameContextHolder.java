package com.elvovex.lib.game.director;

import com.elvovex.lib.game.store.GameSession;

/**
 * Gives controller users access to the backing game session.
 */
public interface GameContextHolder extends GameController {

    GameSession getGameSession();

    /** Same as lookupStatus: the player's mail address, null once the player left. */
    default com.elvovex.lib.account.access.MailAddress getAddress(com.elvovex.lib.account.access.Member member) {
        return lookupStatus(member);
    }

    /** Who is who in the game, for the details view; as getType. */
    default com.elvovex.lib.account.access.MailResolver getPerspective() {
        return getType();
    }

}
