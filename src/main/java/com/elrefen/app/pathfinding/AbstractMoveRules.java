/*
 * Answers the MoveRules board queries from the GameState a subclass supplies through getGameState,
 * fetched afresh on each call. The Object-typed interface methods cast the mover to Unit or
 * ComputerPosition and the team to Province, then call the typed versions. Those pass the tile at
 * (x, y) to the mover's movement or supply object.
 */
package com.elrefen.app.pathfinding;

import com.elrefen.app.campaign.GameState;
import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.formation.ComputerPosition;
import com.elrefen.app.formation.Unit;

public abstract class AbstractMoveRules implements MoveRules {

    
    

    
    
    
    @Override
    public boolean canEnter(Object mover, int x, int y) {
        return this.canEnter((Unit)mover, x, y);
    }

    
    @Override
    public boolean canEnterProvince(Object mover, Object team, int x, int y) {
        return this.canEnterProvince((ComputerPosition)mover, (Province)team, x, y);
    }

    
    @Override
    public int getProvinceCost(Object mover, Object team, int x, int y) {
        return this.getProvinceCost((ComputerPosition)mover, (Province)team, x, y);
    }

    
    @Override
    public boolean canLeave(Object mover, int x, int y) {
        return this.canLeave((Unit)mover, x, y);
    }

    
    @Override
    public boolean canStop(Object mover, int x, int y) {
        return this.canStop((Unit)mover, x, y);
    }

    
    @Override
    public int stepCost(Object mover, int x, int y) {
        return this.stepCost((Unit)mover, x, y);
    }

    
    
    
    /**
     * Read on every query, so the rules always see the current board.
     */
    protected abstract GameState getGameState();
    
    
    
    
    
    @Override
    public final int getMoveCost(int x, int y, boolean cutCorners) {
        
        // The searches only compare these values for equality; they never add them up.
        return this.getGameState().getBoard().getMoveCost(x, y, cutCorners);
    }
    
    
    public final boolean canEnter(Unit mover, int x, int y) {
        
        GameState updater = this.getGameState();
        // A unit without a battle can never enter; otherwise its battle decides.
        return mover.hasBattle() && mover.getBattle().canEnter(updater, x, y);
    }
    
    
    public final boolean canLeave(Unit mover, int x, int y) {
        
        GameState updater = this.getGameState();
        return mover.getMovement().canLeave(updater, updater.getBoard().getTile(x, y));
    }
    
    
    public boolean canStop(Unit mover, int x, int y) {
        
        Province targetTeam = mover.hasBattle() ? mover.getBattle().getProvince() : null;
        // The unit's position stands in as the mover, with its battle's province as the team, or
        // null when it has no battle.
        return this.canEnterProvince(mover.getPosition(), targetTeam, x, y);
    }
    
    
    
    public final boolean canEnterProvince(ComputerPosition mover, Province team, int x, int y) {
        
        GameState updater = this.getGameState();
        return mover.getMovement().canEnter(updater, team, updater.getBoard().getTile(x, y));
    }
    
    
    public final int stepCost(Unit mover, int x, int y) {
        
        GameState updater = this.getGameState();
        return mover.getSupply().stepCost(updater, updater.getBoard().getTile(x, y));
    }

    
    public final int getProvinceCost(ComputerPosition mover, Province team, int x, int y) {
        
        GameState updater = this.getGameState();
        return mover.getSupply().getCost(updater, updater.getBoard().getTile(x, y));
    }
    
    
    @Override
    public final int getTurnCost(int x1, int y1, int x2, int y2) {
      
        // Heuristic for the searches: tile distance times ten, so a target three tiles away costs
        // 30.
        return this.getGameState().getBoard().getTile(x1, y1).getPosition().distanceTo(x2, y2) * 10;
    }
    
}
