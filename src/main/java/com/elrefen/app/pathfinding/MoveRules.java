/*
 * Declares the board and mover queries the path finder needs; movers and teams are untyped Object
 * values, so the finder itself never names the unit classes.
 */
package com.elrefen.app.pathfinding;

public interface MoveRules {

    public int getTurnCost(int x1, int y1, int x2, int y2);
    
    public int getMoveCost(int x, int y, boolean cutCorners);
    
    public boolean canEnter(Object mover, int x, int y);

    public boolean canEnterProvince(Object mover, Object team, int x, int y);
    
    public int getProvinceCost(Object mover, Object team, int x, int y);
    
    public boolean canLeave(Object mover, int x, int y);
    
    public boolean canStop(Object mover, int x, int y);
    
    public int stepCost(Object mover, int x, int y);
    
}
