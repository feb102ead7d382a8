/*
 * Resolves names and pictures of the other players when the game rules allow it. A member is
 * allowed only if it is non-null, is not the local human, is not a known AI id, and, when a
 * controller is required, the controller has a config. Every allowed member shows as anon, with a
 * stock picture chosen by gender.
 */
package com.elvovex.lib.game.director;

import com.elvovex.lib.profile.type.Gender;
import com.elvovex.lib.core.pict.LazyPict;
import com.elvovex.lib.account.access.CachingPolicy;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.players.AiDifficulty;
import com.elvovex.lib.players.PlayerSources;

class OpponentSlotProvider extends CachingPolicy {

    final MapLoadCallback parent;
    final boolean requireController;

    OpponentSlotProvider(MapLoadCallback parent, int count, boolean requireController) {
        // count is the cache capacity: 32 plus the number of known users.
        super(count);
        this.parent = parent;
        this.requireController = requireController;
    }

    @Override
    public boolean isAllowed(Member member) {
        return member != null && !member.equals(parent.parent.controller.getHuman()) && !AiDifficulty.isKnownId(member) && 
                (!requireController || parent.parent.controller.getConfig() != null);
    }

    @Override
    protected String getDisplayName(Member member) {
        return "anon";
    }

    @Override
    protected LazyPict resolveRank(Member member, Gender gender) {
        return PlayerSources.getSource(gender);
    }

}
