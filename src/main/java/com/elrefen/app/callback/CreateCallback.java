/*
 * Reacts to build requests by sending each build through the session's controller, committing it
 * and looking up the new unit in the game state by the id the build returned. The map selection
 * then moves to the created unit or its builder, and a CREATE action for the new unit is recorded
 * and applied. A tile build whose position name looks up to "bridge", compared without regard to
 * case, also adds one point of bridge achievement progress. Cancelling ends the turn.
 */
package com.elrefen.app.callback;

import com.elrefen.app.game.GameApp;
import com.elrefen.app.campaign.GameState;
import com.elrefen.app.a.b.c.alteration.GameController;
import com.elrefen.app.map.Tile;
import com.elrefen.app.formation.ActionType;
import com.elrefen.app.formation.ComputerPosition;
import com.elrefen.app.formation.Unit;
import com.elrefen.app.options.AchievementBootstrap;
import com.elrefen.app.ui.action.BuildListener;
import com.elvovex.lib.suid.UnsignedInt;
import com.elvovex.lib.text.Messages;

class CreateCallback implements BuildListener {

    final GameTurnController controller;

    CreateCallback(GameTurnController controller) {
        this.controller = controller;
    }

    @Override
    public void onBuildPiece(Unit source, ComputerPosition pos, String name) {
        UnsignedInt id = controller.getSession().getController().buildPiece(source, pos, name);
        controller.getSession().getController().commit();
        Unit created = controller.getSession().getState().getPieceById(id);

        // Select the created piece or, failing the checks below, the builder
        if (created.hasSupply() && created.getSupply().size() > 0) {
            Tile tile = created.getMovement().getTarget();
            controller.selectTarget(tile, created);
        } else if (created.hasSupply() && source.hasGarrisonData() && source.getGarrisonData().size() == 1) {
            Tile tile = created.getMovement().getTarget();
            controller.selectTarget(tile, created);
        } else {
            Tile tile = source.getMovement().getTarget();
            controller.selectTarget(tile, source);
        }

        // Apply action for piece creation.
        controller.getSession().getActions().add(created, ActionType.CREATE).apply();
    }

    @Override
    public void onBuildTile(Tile source, ComputerPosition pos, String name) {
        UnsignedInt id = controller.getSession().getController().buildTile(source, pos, name);
        controller.getSession().getController().commit();
        Unit unit = controller.getSession().getState().getPieceById(id);

        Tile tile = unit.getMovement().getTarget();
        controller.selectTarget(tile, unit);

        controller.getSession().getActions().add(unit, ActionType.CREATE).apply();

        // Check if bridge was constructed
        String tileType = Messages.lookupKey(pos.getName());
        if (tileType.equalsIgnoreCase("bridge")) {
            ((AchievementBootstrap) GameApp.get().getAchievements()).addProgress(AchievementBootstrap.BRIDGE, 1L);
        }
    }

    @Override
    public void onCancel() {
        controller.endTurn();
    }

}
