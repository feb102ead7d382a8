/*
 * Bundles a game session with a path finder, difficulty, genome and relations state, and keeps a
 * selection of units recorded by the UnsignedInt each unit's getTarget returns rather than by the
 * unit object. getSelected turns a stored identifier back into a piece through the session's
 * world, so the list holds only identifiers. The tactical planner overlay stays null until
 * initOverlay builds it from this object. The SetupScreen methods and the planning names near the
 * end forward to the getters and selection methods above.
 */
package com.elrefen.app.ai.budget;

import com.elrefen.app.campaign.GameState;
import com.elrefen.app.a.b.c.alteration.GameController;
import com.elrefen.app.a.b.c.alteration.GameSession;
import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.formation.Unit;
import com.elrefen.app.ai.genome.Genome;
import com.elrefen.app.diplomacy.state.RelationsState;
import com.elrefen.app.ai.tactical.planning.TacticalPlanner;
import com.elrefen.app.pathfinding.PathFinder;
import com.elvovex.lib.suid.UnsignedInt;
import com.elvovex.lib.players.AiDifficulty;

import java.util.ArrayList;
import java.util.List;

public class MapSelection implements SetupScreen {
    private GameSession world;
    private PathFinder view;
    private AiDifficulty cache;
    private Genome contacts;
    private RelationsState relations;
    /**
     * A list, not a set, so selecting the same unit twice stores its identifier twice, and
     * isSelected can stay true after a single deselect.
     */
    private List selected;
    private TacticalPlanner overlay;

    MapSelection(GameSession world, PathFinder view, AiDifficulty cache, Genome contacts,
            RelationsState relations) {
        this.world = world;
        this.view = view;
        this.cache = cache;
        this.contacts = contacts;
        this.relations = relations;
        this.selected = new ArrayList(64);
        this.overlay = null;
    }

    public GameController getMap() {
        return this.world.getController();
    }

    public Province getSettings() {
        return this.world.getWorldState();
    }

    public GameState getPlayer() {
        return this.world.getWorld();
    }

    public PathFinder getView() {
        return this.view;
    }

    public AiDifficulty getCache() {
        return this.cache;
    }

    public Genome getContacts() {
        return this.contacts;
    }

    public RelationsState getRelations() {
        return this.relations;
    }

    public boolean isSelected(Unit unit) {
        return this.selected.contains(unit.getTarget());
    }

    public Unit getSelected(int index) {
        // The index must lie in 0 to getSelectedCount() minus one, or ArrayList.get throws; the
        // unit is looked up afresh in the world on each call.
        return getPlayer().getPieceById((UnsignedInt) this.selected.get(index));
    }

    public int getSelectedCount() {
        return this.selected.size();
    }

    public void select(Unit unit) {
        this.selected.add(unit.getTarget());
    }

    public void deselect(Unit unit) {
        this.selected.remove(unit.getTarget());
    }

    public void clearSelection() {
        this.selected.clear();
    }

    public void initOverlay() {
        // The planner is handed this object, and calling again replaces any earlier overlay.
        this.overlay = TacticalPlanner.create(this);
    }

    public TacticalPlanner getOverlay() {
        return this.overlay;
    }

    /** Same as getPlayer. */
    @Override
    public GameState getState() {
        return getPlayer();
    }

    /** Same as getSettings. */
    @Override
    public Province getProvince() {
        return getSettings();
    }

    /** Offers a unit to the plans: same as select. */
    public void addFreeUnit(Unit unit) {
        // No duplicate check, since select appends unconditionally.
        select(unit);
    }

    /** Same as clearSelection. */
    public void clearFreeUnits() {
        clearSelection();
    }

    /** The nation whose stock pays for what the plans build, as getProvince. */
    public Province getBudget() {
        return getProvince();
    }
}
