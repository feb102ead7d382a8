/*
 * Declares the route-finding operations. reset binds the rules and board size, setTarget builds a
 * step map that getStepCost reads, and countSteps and findPath search between two tiles. The
 * default methods forward to those members unchanged.
 */
package com.elrefen.app.pathfinding;

public interface PathFinder {

    public int countSteps(Object mover, int sourceX, int sourceY, int targetX, int targetY, int maxMoney);
    
    public int countSteps(Object mover, Object target, int sourceX, int sourceY, int targetX, int targetY, int maxMoney);

    public Path findPath(Object mover, int sourceX, int sourceY, int targetX, int targetY, int maxMoney);
    
    public Path findPathShown(Object mover, int sourceX, int sourceY, int targetX, int targetY, int maxMoney);
    
    /**
     * Must run before any search or step map, since it sizes the per-tile storage.
     */
    public void reset(MoveRules moveRules, int width, int height, boolean wrapHoriz);
    
    public void setTarget(int targetX, int targetY, boolean cutCorners);
    
    public int getStepCost(int x, int y);
    

    // The names the computer players use for the members above.

    public default void setMap(MoveRules moveRules, int width, int height, boolean wrapHoriz) {
        reset(moveRules, width, height, wrapHoriz);
    }

    public default void setup(MoveRules moveRules, int width, int height, boolean wrapHoriz) {
        reset(moveRules, width, height, wrapHoriz);
    }

    /**
     * estimateCost and pathCost both return the one-target countSteps result unchanged.
     */
    public default int estimateCost(Object mover, int sourceX, int sourceY, int targetX, int targetY, int maxMoney) {
        return countSteps(mover, sourceX, sourceY, targetX, targetY, maxMoney);
    }

    public default int pathCost(Object mover, int sourceX, int sourceY, int targetX, int targetY, int maxMoney) {
        return countSteps(mover, sourceX, sourceY, targetX, targetY, maxMoney);
    }

    public default Path findRoute(Object mover, int sourceX, int sourceY, int targetX, int targetY, int maxMoney) {
        return findPath(mover, sourceX, sourceY, targetX, targetY, maxMoney);
    }

    /**
     * Forwards to findPathShown, not to findPath.
     */
    public default Path findAlternateRoute(Object mover, int sourceX, int sourceY, int targetX, int targetY, int maxMoney) {
        return findPathShown(mover, sourceX, sourceY, targetX, targetY, maxMoney);
    }
}
