package com.elrefen.app.pathfinding;

/**
 * Path and step queries over a board; reset must be called before any search, and setTarget before
 * getStepCost.
 */
public interface PathFinder {

    public int countSteps(Object mover, int sourceX, int sourceY, int targetX, int targetY, int maxMoney);
    
    public int countSteps(Object mover, Object target, int sourceX, int sourceY, int targetX, int targetY, int maxMoney);

    public Path findPath(Object mover, int sourceX, int sourceY, int targetX, int targetY, int maxMoney);
    
    public Path findPathShown(Object mover, int sourceX, int sourceY, int targetX, int targetY, int maxMoney);
    
    /**
     * Reallocates node tables only when the board size changes.
     */
    public void reset(MoveRules moveRules, int width, int height, boolean wrapHoriz);
    
    public void setTarget(int targetX, int targetY, boolean cutCorners);
    
    public int getStepCost(int x, int y);
    
}
