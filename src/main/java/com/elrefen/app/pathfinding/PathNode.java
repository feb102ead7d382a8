package com.elrefen.app.pathfinding;

/**
 * One tile of the search grid: the cost paid so far, the estimate to the target, the depth and the
 * parent it was reached from, plus the link used by NodeQueue.
 */
final class PathNode implements Position {

    int x;
    int y;
    int cost;
    int estimate;
    int depth;
    PathNode parent;
    PathNode next;

    PathNode() {
        this(-1, -1);
    }

    PathNode(int x, int y) {
        this.x = x;
        this.y = y;
    }

    /**
     * Cost so far plus the estimate to the target; the open list takes the lowest first.
     */
    final float getPriority() {
        return this.cost + this.estimate;
    }

    @Override
    public int getX() {
        return this.x;
    }

    @Override
    public int getY() {
        return this.y;
    }

    @Override
    public String toString() {
        return this.x + ":" + this.y;
    }
}
