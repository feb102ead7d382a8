/*
 * Turns the command panel's unit, tile and province commands into turn-controller calls. Targeting
 * commands hand the unit to showTargets with one of the entry-input target phases. Confirm
 * commands send a move, attack or trade choice to the session's controller and commit it. Most
 * other commands load the item into a dedicated panel and show that panel on screen, and several
 * of them call endTurn first. The lower block of methods forwards each alternate listener name to
 * one of these operations.
 */
package com.elrefen.app.callback;

import com.elrefen.app.a.b.c.alteration.GameController;
import com.elrefen.app.map.Tile;
import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.formation.Unit;
import com.elrefen.app.core.ui.GameUi;
import com.elrefen.app.ui.action.CommandPanel;
import com.elrefen.app.ui.action.RelationActionListener;
import com.elvovex.lib.ui.Ui;

class InputCallback implements RelationActionListener {

    final GameTurnController outer;

    InputCallback(GameTurnController turn) {
        this.outer = turn;
    }

    @Override
    public void reset() {
        // Reset only ends the turn; onClick and onDismiss both route here.
        outer.endTurn();
    }

    @Override
    public CommandPanel getCommandPanel() {
        return outer.commandPanel;
    }

    @Override
    public void addItem(Tile tile) {
        // Clear units, select tile (no piece).
        outer.endTurn();
        // A null piece is how a tile is selected without any unit.
        outer.selectTarget(tile, null);
    }

    @Override
    public void addUnit(Unit piece) {
        outer.endTurn();
        // The piece is selected at its movement target tile, as the other unit selections in these
        // callbacks do.
        Tile tile = piece.getMovement().getTarget();
        outer.selectTarget(tile, piece);
    }

    @Override
    public void targetTile(Unit piece) {
        // The targeting methods differ only in the phase passed to showTargets; onMove uses the
        // normal-tile phase and onAttack the attack-unit phase.
        outer.showTargets(piece, Phase.ENTRY_INPUT_TARGET_NORMAL_TILE);
    }

    @Override
    public void targetNormal(Unit piece) {
        outer.showTargets(piece, Phase.ENTRY_INPUT_TARGET_NORMAL);
    }

    @Override
    public void targetAttackTile(Unit piece) {
        outer.showTargets(piece, Phase.ENTRY_INPUT_TARGET_ATTACK_TILE);
    }

    @Override
    public void targetAttackUnit(Unit piece) {
        outer.showTargets(piece, Phase.ENTRY_INPUT_TARGET_ATTACK_UNIT);
    }

    @Override
    public void targetDistant(Unit piece) {
        // onRetreat routes here, so retreating asks for a distant target instead of opening the
        // retreat panel.
        outer.showTargets(piece, Phase.ENTRY_INPUT_TARGET_DISTANT);
    }

    @Override
    public void confirmMove(Unit piece) {
        // The move choice is committed, the map view is then refreshed, and only after that is the
        // turn ended; onExplore also lands here.
        outer.getSession().getController().chooseMove(piece);
        outer.getSession().getController().commit();

        GameUi.getMapView().refresh();

        outer.endTurn();
    }

    @Override
    public void confirmAttack(Unit piece) {
        // Same order as confirmMove, but for an attack choice; onEncamp also lands here.
        outer.getSession().getController().chooseAttack(piece);
        outer.getSession().getController().commit();

        GameUi.getMapView().refresh();

        outer.endTurn();
    }

    @Override
    public void addSpy(Unit piece) {
        // Panel commands share one shape: set the item on the named panel first, then show it, so
        // the panel opens on the new item.
        outer.spyPanel.setItem(piece);
        Ui.getScreen().showPanel(outer.spyPanel);
    }

    @Override
    public void addRaid(Unit piece) {
        outer.raidPanel.setItem(piece);
        Ui.getScreen().showPanel(outer.raidPanel);
    }

    @Override
    public void addSiege(Unit piece) {
        outer.siegePanel.setItem(piece);
        Ui.getScreen().showPanel(outer.siegePanel);
    }

    @Override
    public void addRallyPoint(Unit piece) {
        outer.rallyPointPanel.setItem(piece);
        Ui.getScreen().showPanel(outer.rallyPointPanel);
    }

    @Override
    public void addRallyTile(Tile piece) {
        // The rally-point panel takes tiles as well as units; removeItem sends tiles here.
        outer.rallyPointPanel.setItem(piece);
        Ui.getScreen().showPanel(outer.rallyPointPanel);
    }

    @Override
    public void addAmbush(Unit piece) {
        outer.ambushPanel.setItem(piece);
        Ui.getScreen().showPanel(outer.ambushPanel);
    }

    /**
     * onGarrison routes here.
     */
    @Override
    public void addConvoy(Unit ship) {
        outer.convoyPanel.setItem(ship);
        Ui.getScreen().showPanel(outer.convoyPanel);
    }

    @Override
    public void addSabotage(Unit piece) {
        // Reached directly and also from removeUnit and onDisband.
        outer.sabotagePanel.setItem(piece);
        Ui.getScreen().showPanel(outer.sabotagePanel);
    }

    @Override
    public void addHeal(Unit piece) {
        outer.healPanel.setItem(piece);
        Ui.getScreen().showPanel(outer.healPanel);
    }

    @Override
    public void addRetreat(Unit piece) {
        outer.retreatPanel.setItem(piece);
        Ui.getScreen().showPanel(outer.retreatPanel);
    }

    @Override
    public void addUpgrade(Unit piece) {
        outer.upgradePanel.setItem(piece);
        Ui.getScreen().showPanel(outer.upgradePanel);
    }

    @Override
    public void addOrders(Unit piece) {
        outer.ordersPanel.setItem(piece);
        Ui.getScreen().showPanel(outer.ordersPanel);
    }

    @Override
    public void endAction(Unit piece) {
        // Unlike confirmMove and confirmAttack, the turn is ended before the trade choice is sent
        // and committed; clearUnit and onConfirm both route here.
        outer.endTurn();

        outer.getSession().getController().chooseTrade(piece);
        outer.getSession().getController().commit();
    }

    @Override
    public void addDiplomacy(Unit piece) {
        outer.diplomacyPanel.setItem(piece);
        Ui.getScreen().showPanel(outer.diplomacyPanel);
    }

    @Override
    public void addRelation(Province page) {
        // addRelation and addMoveRelation end the turn before opening their panel, while addPopup
        // and addProduction open theirs without doing so.
        outer.endTurn();
        outer.relationPanel.setItem(page);
        Ui.getScreen().showPanel(outer.relationPanel);
    }

    @Override
    public void addMoveRelation(Province page) {
        outer.endTurn();
        outer.movePanel.setItem(page);
        Ui.getScreen().showPanel(outer.movePanel);
    }

    @Override
    public void addPopup(Province page) {
        outer.popupPanel.setItem(page);
        Ui.getScreen().showPanel(outer.popupPanel);
    }

    @Override
    public void addProduction(Province page) {
        outer.productionPanel.setItem(page);
        Ui.getScreen().showPanel(outer.productionPanel);
    }

    @Override
    public void addTileSummary(Tile tile) {
        // The turn summary panel accepts a tile or a unit; updateItem and updateUnit route to
        // these two methods.
        outer.turnSummary.setItem(tile);
        Ui.getScreen().showPanel(outer.turnSummary);
    }

    @Override
    public void addUnitSummary(Unit piece) {
        outer.turnSummary.setItem(piece);
        Ui.getScreen().showPanel(outer.turnSummary);
    }

    //// THE LISTENER'S OTHER NAMES, EACH ONE OF THE OPERATIONS ABOVE ////

    @Override
    public void onClick() {
        reset();
    }

    @Override
    public void onDismiss(Unit unit) {
        reset();
    }

    @Override
    public void removeRelation(Province relation) {
        addProduction(relation);
    }

    @Override
    public void updateRelation(Province relation) {
        addPopup(relation);
    }

    @Override
    public void clearRelation(Province relation) {
        addMoveRelation(relation);
    }

    @Override
    public void removeItem(Tile tile) {
        addRallyTile(tile);
    }

    @Override
    public void updateItem(Tile tile) {
        addTileSummary(tile);
    }

    @Override
    public void updateUnit(Unit unit) {
        addUnitSummary(unit);
    }

    @Override
    public void removeUnit(Unit unit) {
        addSabotage(unit);
    }

    @Override
    public void clearUnit(Unit unit) {
        endAction(unit);
    }

    @Override
    public void onConfirm(Unit unit) {
        endAction(unit);
    }

    @Override
    public void onMove(Unit unit) {
        targetTile(unit);
    }

    @Override
    public void onAttack(Unit unit) {
        targetAttackUnit(unit);
    }

    @Override
    public void onGarrison(Unit unit) {
        addConvoy(unit);
    }

    @Override
    public void onUpgrade(Unit unit) {
        // onUpgrade opens the siege panel, while onEnhance is the name that reaches the upgrade
        // panel.
        addSiege(unit);
    }

    @Override
    public void onCargo(Unit unit) {
        addRaid(unit);
    }

    @Override
    public void onSupply(Unit unit) {
        addDiplomacy(unit);
    }

    @Override
    public void onRepair(Unit unit) {
        addHeal(unit);
    }

    @Override
    public void onDisband(Unit unit) {
        addSabotage(unit);
    }

    @Override
    public void onSettle(Unit unit) {
        addRetreat(unit);
    }

    @Override
    public void onEnhance(Unit unit) {
        addUpgrade(unit);
    }

    @Override
    public void onCreate(Unit unit) {
        addRallyPoint(unit);
    }

    @Override
    public void onExplore(Unit unit) {
        confirmMove(unit);
    }

    @Override
    public void onView(Unit unit) {
        addSpy(unit);
    }

    @Override
    public void onRetreat(Unit unit) {
        targetDistant(unit);
    }

    @Override
    public void onLevelDown(Unit unit) {
        onLevelUp(unit);
    }

    @Override
    public void onEncamp(Unit unit) {
        confirmAttack(unit);
    }

}
