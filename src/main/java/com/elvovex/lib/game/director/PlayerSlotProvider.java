/*
 * Resolves display names and pictures for the primary view. Names come from each member's ranking
 * summary, and pictures from the controller's resolveRank. When a controller is required, every
 * member is refused while the controller has no config.
 */
package com.elvovex.lib.game.director;

import com.elvovex.lib.profile.type.Gender;
import com.elvovex.lib.core.pict.LazyPict;
import com.elvovex.lib.account.access.CachingPolicy;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.game.result.Summary;

class PlayerSlotProvider extends CachingPolicy {

    final MapLoadCallback parent;
    final boolean requireController;

    PlayerSlotProvider(MapLoadCallback parent, int count, boolean requireController) {
        super(count);
        this.parent = parent;
        this.requireController = requireController;
    }

    @Override
    public boolean isAllowed(Member member) {
        return !requireController || parent.parent.controller.getConfig() != null;
    }

    @Override
    protected String getDisplayName(Member member) {
        Summary summary = parent.parent.controller.getPreferences().lookup(member);
        // A member missing from the ranking returned by getPreferences shows as anon.
        return summary != null ? summary.toString() : "anon";
    }

    @Override
    protected LazyPict resolveRank(Member member, Gender gender) {
        return parent.parent.controller.resolveRank(member);
    }

}
