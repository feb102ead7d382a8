/*
 * Runs the second load step with the cached users for the ranking. It adds the local user, builds
 * the two visibility resolvers, stores the ranking and resets the session and joined game. It then
 * prepares the world and computes the first status, and only then hands the controller to the
 * caller's callback.
 */
package com.elvovex.lib.game.director;

import com.elvovex.lib.boot.schedule.ThreadedCallback;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.suid.KeyedList;
import com.elvovex.lib.account.access.MailResolver;
import com.elvovex.lib.admin.access.AdminAccess;
import com.elvovex.lib.game.result.Ranking;

class MapLoadCallback extends ThreadedCallback {

    final GameLoadCallback parent;
    final Ranking worldState;

    MapLoadCallback(GameLoadCallback parent, Ranking worldState) {
        this.parent = parent;
        this.worldState = worldState;
    }

    @Override
    public void doSuccess(Object result) {
        KeyedList unitCache = (KeyedList) result;

        onMapLoaded(unitCache);
    }

    @Override
    public void doProgress(float progress) {}

    public void onMapLoaded(KeyedList unitCache) {
        parent.controller.unitCache = unitCache;
        parent.controller.unitCache.add(parent.world.getWorld().getUserManager().getUser());
        // With admin access, both slot providers refuse every member while the controller has no
        // config.
        final boolean requireController = AdminAccess.hasAccess(parent.world.getWorld().getUserManager());

        // Cache capacity is 32 spare slots on top of the known users, local user included; for
        // example, 5 users give 37.
        int count = 32 + (int) parent.controller.unitCache.size();
        // Without the rule, both resolvers fall back to MailResolver.DEFAULT and no slot provider
        // is built.
        if (parent.world.getManager().getSettings().getRules().isAllowed()) {
            parent.controller.primaryVisibility = new PlayerSlotProvider(this, count, requireController);
            parent.controller.secondaryVisibility = new OpponentSlotProvider(this, count, requireController);

        } else {
            parent.controller.primaryVisibility = MailResolver.DEFAULT;
            parent.controller.secondaryVisibility = MailResolver.DEFAULT;
        }
        parent.controller.worldState = worldState;

        // Cleared before prepareWorld and updateStatus, so the first status comes from the newly
        // loaded ranking and not from an earlier session.
        parent.controller.activeSession = null;
        parent.controller.joinedGame = null;
        parent.controller.prepareWorld();

        // Cleared so that updateStatus computes the status directly and does not start another
        // world load through tryLoadWorld.
        parent.controller.pendingStatus = null;
        parent.controller.updateStatus();

        parent.callback.onSuccess(parent.controller);
    }

    @Override
    public void doError(TaskException error) {
        parent.callback.onError(error);
    }

}
