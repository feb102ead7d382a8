/*
 * Holds one viewer's session on a game. It owns a PendingAlteration, which replays the event log
 * into a current GameState, and a MoveInput built on this session as its controller. The
 * constructor applies visibility rules once, stripping from the state the pieces and buildings the
 * viewing nation cannot see, then counts the pieces engaged against that nation. The alteration
 * must exist first: applyRules and updateCount read the state and nation through it, and
 * applyRules also asks the controller whether it is paused. The Result2 hooks return the
 * controller as marker, the viewing nation as summary and the current state as ranking.
 */
package com.elrefen.app.a.b.c.alteration;

import com.elrefen.app.campaign.GameState;
import com.elrefen.app.core.game.net.event.EventLog;
import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.diplomacy.VisibilityGrid;
import com.elrefen.app.diplomacy.state.RelationsState;
import com.elrefen.app.formation.Unit;
import com.elrefen.app.map.Tile;
import com.elrefen.app.map.WorldMap;
import com.elrefen.app.climate.ProvinceClimate;
import com.elvovex.lib.game.result.Marker;
import com.elvovex.lib.game.result.Ranking;
import com.elvovex.lib.game.result.Result2;
import com.elvovex.lib.game.result.Summary;

import java.util.List;
import java.util.Map;

public final class GameSession implements Result2 {
    
    //// MEMBERS ////
    
    Map<Province, RelationsState> counts;
    /**
     * Kept below total by updateCount, which resets it to 0 otherwise.
     */
    int index;
    /**
     * The number of pieces counted by the last updateCount.
     */
    int total;
    
    /**
     * When false, applyRules only marks the rules applied and removes nothing.
     */
    private boolean visibilityEnabled;
    
    //our main features
    PendingAlteration alteration;
    private GameController controller;
    
    //states, including init
    boolean started;
    boolean ended;
    boolean rulesApplied;
    /** True while an undo is being replayed; ApplyCallback clears it when the replay is installed. */
    boolean pending;
    /** True once the last input was applied; a new session has nothing to apply, so it starts true. */
    boolean applied = true;
    /** True when the last input was changed in place and processed already. */
    boolean dirty;
    

    //// OBJECT ////
    
    public GameSession(GameState world, EventLog source, boolean visibilityEnabled, boolean shared, List results) {
        this.visibilityEnabled = visibilityEnabled;
        
        this.alteration = new PendingAlteration(world, shared, source, results);
        this.controller = new MoveInput(this);

        this.started = true;
        this.ended = false;
        this.rulesApplied = false;
        
        applyRules();

        updateCount();
    }
    
    //// ORG FUNCTIONS ////
    
    @Override
    public Marker getMarker() {
        return getController();
    }
    
    @Override
    public Summary getSummary() {
        return getWorldState();
    }
    
    @Override
    public Ranking getRanking() {
        return getWorld();
    }
    
    //// FUNCTIONS ////
    
    // applied once, and only while the controller is not paused
    final void applyRules() {
        // While the controller is paused, rulesApplied stays false, so a later call can still
        // apply the rules. Once applied, they are not applied again.
        if (!rulesApplied && !controller.isPaused()) {
            if (visibilityEnabled) {
                //remove out-of vision stuff
                Province nation = getWorldState();
                // With no viewing nation nothing is removed, but the rules still count as applied.
                if (nation != null) {
                    VisibilityGrid visibleTiles = nation.getVisibility();
                    GameState state = getWorld();
                    WorldMap map = state.getBoard();
                    //remove units
                    for (int i = 0; i < state.getPieceCount(); ) {
                        Unit unit = state.getPieceAt(i);
                        if (!visibleTiles.isVisible(unit)) {
                            state.removePiece(unit);
                            //do not count up!!!
                        } else {
                            i++;
                        }
                    }

                    //remove buildings
                    int w = map.getWidth();
                    int h = map.getHeight();
                    for (int y = 0; y < h; y++) {
                        for (int x = 0; x < w; x++) {
                            Tile t = map.getTile(x, y);
                            //buildings on invisible tiles
                            if (t.hasBuilding()) {
                                // Reserved building types and buildings on the viewer's own tiles
                                // stay even when unseen. Only other owners' buildings on invisible
                                // tiles are cleared.
                                if (!t.getBuildingType().isReserved()) {
                                    if (!nation.equals(t.getOwner())) {
                                        if (!visibleTiles.isVisibleAt(x, y)) {
                                            t.setBuilding((ProvinceClimate) null);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            
            //mark applied
            this.rulesApplied = true;
        }
    }

    final void updateCount() {
        GameState nation = getWorld();
        int count = 0;
        for (int a = 0; a < nation.getPieceCount(); a++) {
            Unit unit = nation.getPieceAt(a);
            // A piece qualifies only when all of these hold: it is supplied, it is in an engaged
            // battle aimed at the viewing nation, its supply is neither depleted nor exhausted,
            // its cargo is not full, and its movement is unblocked or its path is clear.
            if (unit.hasSupply() && unit.hasBattle() && unit.getBattle().isEngaged() && unit.getBattle().getTarget().equals(getWorldState()) && !unit.getSupply().isDepleted() && !unit.getSupply().isExhausted() 
                    && (!unit.hasCargo() || !unit.getCargo().isFull())
                    && (!unit.getMovement().isBlocked() || unit.getMovement().getPath().isClear())
                    ) {
                if (!unit.hasRepair()) {
                    count++;
                } else {
                    // A piece with a repair counts when the repair's province has no governor.
                    // Otherwise it counts only if unblocked or its path is safe.
                    if (!unit.getRepair().getProvince().hasGovernor() || !unit.getRepair().getProvince().hasGovernor()) {
                        count++;
                    } else {
                        if (!unit.getMovement().isBlocked() || unit.getMovement().getPath().isSafe()) {
                            count++;
                        }
                    }
                }
            }
        }
        this.total = count;
        // Keeps index in range: index 5 with total 3 becomes 0, and with total 0 index is always
        // 0.
        if (index >= total) index = 0;
    }

    public Province getWorldState() {
        // The viewing nation is resolved from the event log against the current replayed state.
        return alteration.getTile();
    }
    
    public GameState getWorld() {
        return alteration.getTypeId();
    }
    
    public GameController getController() {
        return controller;
    }
}
