package com.elrefen.app.ui.action;

import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.formation.Unit;
import com.elrefen.app.map.Tile;

/**
 * Receives relation, tile and unit changes plus per-unit command callbacks from the action
 * buttons.
 */
public interface RelationActionListener {
    void onClick();
    
    public void addRelation(Province relation);
    public void addItem(Tile tile);
    public void addUnit(Unit unit);
    public void removeRelation(Province relation);
    public void removeItem(Tile tile);
    public void removeUnit(Unit unit);
    public void updateRelation(Province relation);
    public void updateItem(Tile tile);
    public void updateUnit(Unit unit);
    public void clearRelation(Province relation);
    public void clearUnit(Unit unit);
    
    /**
     * Each on* command takes the unit that is selected when its button is clicked.
     */
    public void onDismiss(Unit unit);
    public void onConfirm(Unit unit);
    public void onMove(Unit unit);
    public void onAttack(Unit unit);
    public void onGarrison(Unit unit);
    public void onUpgrade(Unit unit);
    public void onCargo(Unit unit);
    public void onSupply(Unit unit);
    public void onRepair(Unit unit);
    public void onDisband(Unit unit);
    public void onSettle(Unit unit);
    public void onEnhance(Unit unit);
    public void onCreate(Unit unit);
    public void onExplore(Unit unit);
    public void onView(Unit unit);
    public void onRetreat(Unit unit);
    public void onLevelDown(Unit unit);
    public void onEncamp(Unit unit);

    //// THE OPERATIONS, AS THE GAME SCREEN CARRIES THEM OUT ////

    /** Drops the pending action (the prompt was closed or confirmed). */
    public void reset();

    /** Starts picking the tile to move to, engaging as needed. */
    public void targetTile(Unit unit);
    /** Starts picking the tile to move to without engaging. */
    public void targetNormal(Unit unit);
    /** Starts picking the position to attack. */
    public void targetAttackTile(Unit unit);
    /** Starts picking the unit to attack or follow. */
    public void targetAttackUnit(Unit unit);
    /** Starts picking a distant location. */
    public void targetDistant(Unit unit);

    /** Sends the unit exploring. */
    public void confirmMove(Unit unit);
    /** Encamps the unit. */
    public void confirmAttack(Unit unit);
    /** Marks the unit's order done. */
    public void endAction(Unit unit);

    /** Opens the settlement view of the unit. */
    public void addSpy(Unit unit);
    /** Opens the pillage dialog. */
    public void addRaid(Unit unit);
    /** Opens the dialog that adds offenses. */
    public void addSiege(Unit unit);
    /** Opens the build screen for the unit's position. */
    public void addRallyPoint(Unit unit);
    /** Opens the build screen for a bare tile. */
    public void addRallyTile(Tile tile);
    /** Opens the dialog that adds defenses. */
    public void addAmbush(Unit unit);
    /** Opens the change-host dialog. */
    public void addConvoy(Unit unit);
    /** Opens the disband dialog. */
    public void addSabotage(Unit unit);
    /** Opens the heal/repair dialog. */
    public void addHeal(Unit unit);
    /** Opens the settle dialog. */
    public void addRetreat(Unit unit);
    /** Opens the enhance dialog. */
    public void addUpgrade(Unit unit);
    /** Opens the build dialog of the unit's order. */
    public void addOrders(Unit unit);
    /** Opens the use-powers dialog. */
    public void addDiplomacy(Unit unit);

    /** Opens the view of the nation. */
    public void addMoveRelation(Province relation);
    /** Opens a message to the nation. */
    public void addPopup(Province relation);
    /** Opens the dialog that cancels the relation with the nation. */
    public void addProduction(Province relation);

    /** Shows the details of the tile. */
    public void addTileSummary(Tile tile);
    /** Shows the details of the unit. */
    public void addUnitSummary(Unit unit);

    //// THE NAMES THE BUTTON HANDLERS USE ////

    default void addTile(Tile tile) { addItem(tile); }
    default void moveEngage(Unit unit) { targetTile(unit); }
    default void moveNoEngage(Unit unit) { targetNormal(unit); }
    default void attackPosition(Unit unit) { targetAttackTile(unit); }
    default void explore(Unit unit) { confirmMove(unit); }
    default void encamp(Unit unit) { confirmAttack(unit); }
    default void markDone(Unit unit) { endAction(unit); }
    default void viewSettlement(Unit unit) { addSpy(unit); }
    default void usePowers(Unit unit) { addDiplomacy(unit); }
    default void build(Unit unit) { addOrders(unit); }
    default void settle(Unit unit) { addRetreat(unit); }
    default void changeHost(Unit unit) { addConvoy(unit); }
    default void disband(Unit unit) { addSabotage(unit); }
    default void create(Unit unit) { addRallyPoint(unit); }
    default void enhance(Unit unit) { addUpgrade(unit); }
    default void heal(Unit unit) { addHeal(unit); }
    default void addDefenses(Unit unit) { addAmbush(unit); }
    default void addOffenses(Unit unit) { addSiege(unit); }
    default void pillage(Unit unit) { addRaid(unit); }
    default void construct(Tile tile) { addRallyTile(tile); }
    default void inspect(Unit unit) { addUnitSummary(unit); }
    default void inspectTile(Tile tile) { addTileSummary(tile); }
    default void addNation(Province nation) { addPopup(nation); }
    default void viewNation(Province nation) { addMoveRelation(nation); }
    default void declareWar(Province nation) { addRelation(nation); }
    default void cancelRelation(Province nation) { addProduction(nation); }

    //// THE NAMES THE COMMAND PANEL USES: THE SELECTED UNIT (OR NULL) AND ITS TILE ////

    /**
     * The nation the nation actions act on: a unit in battle gives the battle's attacker,
     * otherwise the tile's owner; null without either (as CommandPanel.getNation).
     */
    static Province nationOf(Unit selection, Tile tile) {
        if (selection != null && selection.hasBattle()) {
            return selection.getBattle().getAttacker();
        }
        return (tile != null) ? tile.getOwner() : null;
    }

    /**
     * The command panel whose buttons call the names below; a button that has its own handler
     * (DeclareWarHandler, ...) is carried out by that handler on this panel, which also tells the
     * tutorial and closes the panel.
     */
    CommandPanel getCommandPanel();

    /** Goes one level down from the unit, as LevelDownHandler. */
    default void onLevelUp(Unit selection) { new LevelDownHandler(getCommandPanel(), this).onClick(); }

    default void onViewNation(Unit selection, Tile tile) { viewNation(nationOf(selection, tile)); }
    default void onMoveToEngage(Unit selection, Tile tile) { moveEngage(selection); }
    default void onMoveNonEngage(Unit selection, Tile tile) { moveNoEngage(selection); }
    default void onAttackPosition(Unit selection, Tile tile) { attackPosition(selection); }
    default void onAttackUnit(Unit selection, Tile tile) { targetAttackUnit(selection); }
    default void onMoveDistant(Unit selection, Tile tile) { targetDistant(selection); }
    default void onExplore(Unit selection, Tile tile) { explore(selection); }
    default void onEncamp(Unit selection, Tile tile) { encamp(selection); }
    default void onViewTile(Unit selection, Tile tile) { new ViewSettlementHandler(getCommandPanel(), this).onClick(); }
    default void onUsePowers(Unit selection, Tile tile) { usePowers(selection); }
    default void onDoBuild(Unit selection, Tile tile) { build(selection); }
    default void onDoSettle(Unit selection, Tile tile) { settle(selection); }
    default void onChangeHost(Unit selection, Tile tile) { changeHost(selection); }
    default void onDisband(Unit selection, Tile tile) { new DisbandHandler(getCommandPanel(), this).onClick(); }
    default void onDestroy(Unit selection, Tile tile) { disband(selection); }
    default void onCreateUnit(Unit selection, Tile tile) { new CreateHandler(getCommandPanel(), this).onClick(); }
    default void onProvideEnhancements(Unit selection, Tile tile) { enhance(selection); }
    default void onHealAtSettlement(Unit selection, Tile tile) { heal(selection); }
    default void onDoDone(Unit selection, Tile tile) { markDone(selection); }
    default void onAddDefenses(Unit selection, Tile tile) { addDefenses(selection); }
    default void onAddOffenses(Unit selection, Tile tile) { new AddOffensesHandler(getCommandPanel(), this).onClick(); }
    default void onPillage(Unit selection, Tile tile) { pillage(selection); }
    default void onMessage(Unit selection, Tile tile) { addNation(nationOf(selection, tile)); }
    default void onCancelRelation(Unit selection, Tile tile) { cancelRelation(nationOf(selection, tile)); }
    default void onDeclareWar(Unit selection, Tile tile) { new DeclareWarHandler(getCommandPanel(), this).onClick(); }
    default void onDoConstruct(Unit selection, Tile tile) { new ConstructHandler(getCommandPanel(), this).onClick(); }
    /** With no selection the tile is inspected, as InspectHandler. */
    default void onInspect(Unit selection, Tile tile) { new InspectHandler(getCommandPanel(), this).onClick(); }
    /** The OK of the notice drops the pending action and closes the panel, as PromptCloseHandler. */
    default void onInfoSelect(Unit selection, Tile tile, Transmission content) { onInfoEmpty(selection, tile); }
    /** Closing the empty prompt drops the pending action and closes the panel. */
    default void onInfoEmpty(Unit selection, Tile tile) { new PromptCloseHandler(getCommandPanel(), this).onClose(); }
}
