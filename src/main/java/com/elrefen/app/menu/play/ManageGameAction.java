/*
 * Action behind the Manage item on JoinedGameMenu. It opens JoinedGamesMenu with the same two
 * filters, under the current route.
 */
package com.elrefen.app.menu.play;

import com.elvovex.lib.client.screen.Action;
import com.elvovex.lib.game.reward.TimeSpeed;

class ManageGameAction implements Action {
    final JoinedGameMenu owner;
    final TimeSpeed gameFilter;
    final TimeSpeed playerFilter;
    ManageGameAction(JoinedGameMenu owner, TimeSpeed gameFilter, TimeSpeed playerFilter) {
        this.owner = owner;
        this.gameFilter = gameFilter;
        this.playerFilter = playerFilter;
    }
    @Override
    public void execute() {
        // Passing owner.getRoute() makes the joined menu the parent route of the new screen.
        owner.navigateTo(new JoinedGamesMenu(owner.getRoute(), gameFilter, playerFilter));
    }
}
