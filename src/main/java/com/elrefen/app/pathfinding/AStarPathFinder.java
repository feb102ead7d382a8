/*
 * Finds routes over a hex board stored as width*height tiles, indexed y*width+x. reset sizes the
 * shared node grid, the open queue, the marker arrays and the reusable result path. Each findPath
 * or countSteps call runs an A* search with either the unit rules (canLeave, stepCost, canEnter)
 * or the province rules (canEnterProvince, getProvinceCost). The route is then rebuilt by walking
 * parent links back from the target. setTarget separately fills a breadth-first step map out from
 * one target, which getStepCost reads. All searches reuse the same nodes and arrays, so reset must
 * come first and one search runs at a time.
 */
package com.elrefen.app.pathfinding;

import com.elrefen.app.game.rules.Elevation;
import com.elrefen.app.game.rules.HexDirection;
import com.elrefen.app.climate.HexPosition;
import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.formation.ComputerPosition;
import com.elrefen.app.formation.Unit;
import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.properties.ObjectQueue;
import com.elvovex.lib.math.MathUtil;

import java.util.Arrays;

public final class AStarPathFinder implements PathFinder {

    
    /**
     * Board size; reset rebuilds the per-tile arrays only when one of these changes.
     */
    private int width;
    private int height;
    /**
     * When true, the A* searches wrap neighbour x positions around the board width; setTarget does
     * not read it.
     */
    private boolean wrap;
    private MoveRules rules;
    /**
     * One node per tile at index y*width+x, shared by all searches, so cost, parent and depth keep
     * the values the last search left.
     */
    private PathNode nodes[];
    /**
     * Open nodes ordered by priority; the head is expanded next.
     */
    private NodeQueue openList;
    private HexDirection[] directions;
    /**
     * True marks a tile whose node is currently in openList; the mark is cleared when the node is
     * taken out to be expanded.
     */
    private boolean[] closed;
    /**
     * Marks a tile that was expanded, or that was reached at maxMoney or more and so never queued;
     * such tiles are skipped unless a cheaper cost arrives.
     */
    private boolean[] pending;
    /**
     * Single result object refilled by findPath; every call returns this same instance, so a
     * caller must read it before the next search.
     */
    private NodePath path; 
    
    /**
     * Step map from setTarget: -1 means unreached or a differing move cost, -2 means queued, and 0
     * or more is the step count from the target; it is null until the first setTarget after a
     * resize.
     */
    private short[] steps;
    /**
     * Target and flag of the last step map, used to skip a rebuild; after a resize they hold
     * MIN_VALUE, which forces one.
     */
    private int lastX;
    private int lastY;
    private boolean cutCorners;
    /**
     * Breadth-first queue for setTarget, allocated together with the step map at half the tile
     * count.
     */
    private ObjectQueue queue;
    
    
    
    @Override
    public int countSteps(Object mover, int sourceX, int sourceY, int targetX, int targetY, int maxMoney) {
        return this.countSteps((Unit)mover, sourceX, sourceY, targetX, targetY, maxMoney);
    }
    
    @Override
    public int countSteps(Object mover, Object target, int sourceX, int sourceY, int targetX, int targetY, int maxMoney) {
        return this.countSteps((ComputerPosition)mover, (Province)target, sourceX, sourceY, targetX, targetY, maxMoney);
    }
    
    
    @Override
    public Path findPath(Object mover, int sourceX, int sourceY, int targetX, int targetY, int maxMoney) {
        return this.findPath((Unit)mover, sourceX, sourceY, targetX, targetY, maxMoney);
    }
    
    @Override
    public Path findPathShown(Object mover, int sourceX, int sourceY, int targetX, int targetY, int maxMoney) {
        return this.findPathShown((Unit)mover, sourceX, sourceY, targetX, targetY, maxMoney);
    }
    
    
    
    
    
    /**
     * rules and wrap are replaced on every call, but the grid, arrays and step map are rebuilt
     * only when the size changes. At the same size the old step map and last target stay, so a
     * later setTarget for the same target and flag keeps a map built under the earlier rules.
     */
    @Override
    public final void reset(MoveRules moveRules, int newWidth, int newHeight, boolean wrapAround) {
        this.rules = moveRules;
        this.wrap = wrapAround;
        if (newWidth != this.width || newHeight != this.height) {
            
            
            this.width = newWidth;
            this.height = newHeight;
            // Initial capacity of the path list; a 40 by 30 board, for example, starts at
            // 4*(40+30) = 280 entries.
            this.path = new NodePath( 4*(width+height) );
            this.lastX = Integer.MIN_VALUE;
            this.lastY = Integer.MIN_VALUE;
            // the step map is sized to the board and gets rebuilt on the next target
            this.steps = null;
            this.nodes = new PathNode[height*width];
            for (int i = 0; i < newHeight; i++) {
                for (int j = 0; j < newWidth; j++) {
                    // The node for row i, column j goes to index i*width+j and records its own
                    // coordinates x=j, y=i.
                    this.nodes[i*this.width+j] = new PathNode(j, i);
                }
            }
            this.openList = new NodeQueue();
            this.closed = new boolean[height*width];
            this.pending = new boolean[height*width];
            this.directions = HexDirection.getAll();
        }
    }
    
    
    @Override
    public void setTarget(int targetX, int targetY, boolean cutCorners) {
        
        
        // The map is rebuilt only when the target or cutCorners differs from the last call. The
        // fill walks out from the target over tiles whose getMoveCost equals the target's,
        // numbering each with its breadth-first distance.
        if (targetX != this.lastX || targetY != this.lastY || cutCorners != this.cutCorners) {
            this.lastX = targetX;
            this.lastY = targetY;
            this.cutCorners = cutCorners;
            if (this.steps == null) {
              this.steps = new short[height*width];
              Arrays.fill(this.steps, (short)-1);
              this.queue = new ObjectQueue(height*width/2);
            }
            else {
              Arrays.fill(this.steps, (short)-1);
              this.queue.clear();
            }
            
            
            // Tiles with another move cost stop the fill, so the map covers only the equal-cost
            // region joined to the target.
            int baseUsage = rules.getMoveCost(targetX, targetY, cutCorners);
            
            
            PathNode sourceNode = this.nodes[this.width * targetY + targetX];
            // The target gets count 0; its neighbours get 1, theirs 2, and so on as they are
            // reached.
            sourceNode.cost = 0;
            this.queue.add(sourceNode);
            
            // breadth-first fill of the step map over tiles with the same move cost as the target
            while (this.queue.isNotEmpty()) {
              
              
              
              
              PathNode currentNode = (PathNode) this.queue.peek();
              this.queue.removeFirst();
              int currentX = currentNode.getX();
              int currentY = currentNode.getY();
              // Already-numbered tiles keep their first count; tiles whose move cost differs from
              // the target's stay at -1 and stop the fill. A queued tile is marked -2, so it is
              // queued once, with the count of the first (shortest) way to it.
              if ( (this.steps[this.width * currentY + currentX] >= 0) || (baseUsage != rules.getMoveCost(currentX, currentY, cutCorners)) )
              {
                if (this.steps[this.width * currentY + currentX] == -2)
                  this.steps[this.width * currentY + currentX] = -1;
                continue;
              }
      
              
              // For example, a tile taken off the queue with cost 3 stores 3 here, and each
              // still-unnumbered neighbour is queued with cost 4.
              this.steps[this.width * currentY + currentX] = (short)currentNode.cost;
              
              
              for (int i = 0; i < HexDirection.getAll().length; i++) {
                HexDirection dir = HexDirection.getAll()[i];
                int potentialX = currentX + dir.getRowStep();
                int potentialY = currentY + dir.getParityShift(currentX);
                
                
                // No wrap is applied here, unlike in the A* loops, so neighbours past either side
                // of the board are skipped.
                if (potentialX < 0 || potentialY < 0 || potentialX >= this.width || potentialY >= this.height) {
                  continue;
                }
                
                
                int index = this.width * potentialY + potentialX;
                // Any value other than -1 means the tile is already numbered or queued, so it is
                // not queued again.
                if (this.steps[index] != -1) {
                  
                  continue;
                }
                else {
                  PathNode node = this.nodes[index];
                  node.cost = currentNode.cost + 1;
                  this.steps[index] = -2;
                  this.queue.add(node);
                }
              }
            }
        }
    }
    
    /**
     * Needs a prior setTarget, because steps is null before one. Negative entries, meaning tiles
     * the fill did not reach, report Integer.MAX_VALUE.
     */
    @Override
    public int getStepCost(int x, int y) {
      
      int cost = this.steps[width * y + x];
      return (cost < 0) ? Integer.MAX_VALUE : cost;
    }
    
    
    
    
    
    
    
    
    public int countSteps(Unit mover, int sourceX, int sourceY, int targetX, int targetY, int maxMoney) {
        // Uses the unit's position as the mover and its battle's province as the team, or null
        // when it has no battle, then runs the province-rule search.
        return this.countSteps(mover.getPosition(), mover.hasBattle() ? mover.getBattle().getProvince() : null, sourceX, sourceY, targetX, targetY, maxMoney);
    }
    
    /**
     * Sums getProvinceCost over every path node except the last: the start and each tile in
     * between, but not the target. For example, a start costing 2 and one middle tile costing 3
     * give 5. No path, including source equal to target, gives Integer.MAX_VALUE.
     */
    public int countSteps(ComputerPosition mover, Province target, int sourceX, int sourceY, int targetX, int targetY, int maxMoney) {
        
        int steps = 0;
        
        
        NodePath result = 
          this.findPath(mover, target, sourceX, sourceY, targetX, targetY, maxMoney);
        
        
        if (result != null) {
            
            for (int index = 0; index < result.size()-1; index++) { 
                PathNode node = result.getNode(index);
                steps += rules.getProvinceCost(mover, target, node.getX(), node.getY());
            }
        }
        else {
            steps = Integer.MAX_VALUE;
        }
        
        return steps;
    }
    
    
    
    /**
     * Returns null when source and target are the same tile or computePath finds no route;
     * otherwise fills the shared path so that getNode(0) is the source.
     */
    public NodePath findPath(Unit mover, int sourceX, int sourceY, int targetX, int targetY, int maxMoney) {
        
        NodePath result = null;
        if (sourceX != targetX || sourceY != targetY) {
            
            PathNode node = this.computePath(mover, sourceX, sourceY, targetX, targetY, maxMoney);
            
            if (node != null) {
                // fill walks parent links from the target node until it meets the source node.
                this.path.fill(node, this.nodes[sourceY*this.width+sourceX]);
                result = this.path;
            }
        }
        return result;
    }
    
    
    /**
     * Unlike findPath for a unit, this runs the province-rule search with the unit's position and
     * battle province, the same search countSteps uses.
     */
    public NodePath findPathShown(Unit mover, int sourceX, int sourceY, int targetX, int targetY, int maxMoney) {
      return this.findPath(mover.getPosition(), 
          mover.hasBattle() ? mover.getBattle().getProvince() : null, sourceX, sourceY, targetX, targetY, maxMoney);
    }
    
    
    
    public NodePath findPath(ComputerPosition mover, Province target, int sourceX, int sourceY, int targetX, int targetY, int maxMoney) {
        
        NodePath result = null;
        if (sourceX != targetX || sourceY != targetY) {
            
            // Same shape as the unit version, but the search is computePathFor.
            PathNode node = this.computePathFor(mover, target, sourceX, sourceY, targetX, targetY, maxMoney);
            
            if (node != null) {
                this.path.fill(node, this.nodes[sourceY*this.width+sourceX]);
                result = this.path;
            }
        }
        return result;
    }
    
    
    
    /**
     * Returns the target node with parent links back to the source, or null. The unit must be able
     * to leave or stop on the target. A neighbouring target is linked directly when the source's
     * stepCost fits maxMoney; a farther one goes through the A* loop.
     */
    private PathNode computePath(Unit mover, int sourceX, int sourceY, int targetX, int targetY, int maxMoney) {
        
        PathNode result = null;
        
        
        int distance = HexPosition.distance(sourceX, sourceY, targetX, targetY);
        
        if (this.rules.canLeave(mover, targetX, targetY) || this.rules.canStop(mover, targetX, targetY)) {
            if (distance == 1) {
                
                if (this.rules.stepCost(mover, sourceX, sourceY) <= maxMoney) {
                    
                    
                    
                    // Direct link from target to source; clearing the source's parent ends the
                    // chain there.
                    nodes[width*targetY+targetX].parent = nodes[width*sourceY+sourceX];
                    nodes[width*sourceY+sourceX].parent = null;
                    result = nodes[width*targetY+targetX];
                }
            }
            else {
                // For a target two or more tiles away, a unit not at UPPER elevation is refused at
                // once when the start and target tiles differ in move cost, with the amphibious
                // flag as cutCorners.
                if ( (distance >= 2) && (mover.getMovementData().getElevation() != Elevation.UPPER) ) {
                    
                    boolean cutCorners = mover.getMovement().getLimits().isAmphibious();
                    int baseUsage = this.rules.getMoveCost(sourceX, sourceY, cutCorners);
                    int targetUsage = this.rules.getMoveCost(targetX, targetY, cutCorners);
                    if (baseUsage != targetUsage) {
                        
                        return null;
                    }
                }
                
                
                // Clearing the target's parent lets the check after the loop tell whether the
                // search reached it.
                this.nodes[this.width*targetY+targetX].parent = null;
                this.nodes[width*sourceY+sourceX].cost = 0;
                this.nodes[width*sourceY+sourceX].depth = 0;
                Arrays.fill(this.closed, false);
                Arrays.fill(this.pending, false);
                this.openList.clear();
                this.openList.add(this.nodes[width*sourceY+sourceX]);
                // The source starts as the only open node.
                this.closed[width*sourceY+sourceX] = true;

                while (this.openList.count() > 0) {

                    PathNode current = this.openList.peek();
                    // The loop stops once the target is the cheapest open node, or when nothing is
                    // left open.
                    if (current == this.nodes[width*targetY+targetX]) {
                        
                        break;
                    }
                    
                    
                    this.openList.remove(current);
                    // Taking the node out moves its mark from closed (in the open list) to pending
                    // (expanded).
                    this.closed[current.y * width + current.x] = false; 
                    this.pending[current.y * width + current.x] = true; 

                    // only expand from the start or from tiles the mover may leave
                    if (!(current.x == sourceX && current.y == sourceY) && !this.rules.canLeave(mover, current.x, current.y)) {
                        continue;
                    }

                    for (int i = 0; i < this.directions.length; i++) {
                        HexDirection dir = this.directions[i];
                        int nextX = current.x + dir.getRowStep();
                        int nextY = current.y + dir.getParityShift(current.x);
                        if (wrap) {
                            // floorModInt keeps a wrapped x in 0..width-1, so -1 becomes width-1;
                            // y is never wrapped, so the bounds check below still drops rows off
                            // the board.
                            nextX = MathUtil.floorModInt(nextX, this.width); 
                        }

                        
                        if (nextX < 0 || nextX >= width ||
                                nextY < 0 || nextY >= height) {
                            continue;
                        }
                        
                        
                        
                        
                        // A step into a neighbour adds the stepCost of the tile being left to the
                        // current cost.
                        int nextGoodness = current.cost + this.rules.stepCost(mover, current.x, current.y);
                        
                        
                        if (this.rules.canEnter(mover, nextX, nextY)) {
                          // Where the unit can enter the neighbour, the cost rises to at least
                          // maxMoney minus that tile's stepCost. Example: maxMoney 10, current
                          // cost 2 and leaving cost 3 give 5; an entering stepCost of 4 gives
                          // max(5, 6) = 6.
                          nextGoodness = MathUtil.max(nextGoodness, maxMoney-this.rules.stepCost(mover, nextX, nextY));
                        }
                        
                        PathNode nextNode = nodes[width*nextY+nextX];
                        
                        boolean isClosed;
                        boolean isOpen;
                        // A cost lower than the one the node holds takes it out of the open list
                        // or clears its pending mark, so it is relaxed again below.
                        if (nextGoodness < nextNode.cost) {
                            
                            if (this.closed[width*nextY+nextX]) {
                                
                                this.openList.remove(nextNode);
                                this.closed[width*nextY+nextX] = false; 
                            }
                            
                            else if (this.pending[width*nextY+nextX]) {
                                
                                this.pending[width*nextY+nextX] = false; 
                            }
                            
                            isClosed = false;
                            isOpen = false;
                        }
                        else {
                            
                            
                            // Otherwise a node that is already open or pending is left as it is.
                            isClosed = closed[width*nextY+nextX];
                            isOpen = !isClosed && pending[width*nextY+nextX];
                        }
                        
                        if (isClosed || isOpen) {
                            continue;
                        }
                        
                        
                        
                        
                        nextNode.cost = nextGoodness;
                        // The estimate is getTurnCost to the target, which AbstractMoveRules makes
                        // ten per tile of distance.
                        nextNode.estimate = rules.getTurnCost(nextX, nextY, targetX, targetY);
                        nextNode.depth = current.depth + 1;
                        nextNode.parent = current;
                        
                        
                        // Only nodes still under maxMoney are queued. The rest keep their new cost
                        // and parent and are marked pending, so they are never expanded but can
                        // still be the target found after the loop.
                        if (nextGoodness < maxMoney) {
                            openList.add(nextNode);
                            closed[width*nextY+nextX] = true;
                        }
                        else {
                            pending[width*nextY+nextX] = true;
                        }
                    }
                }
                
                // A null parent means the target was never reached.
                if (nodes[width*targetY+targetX].parent == null) {
                    
                    
                    
                    
                    
                    // The message is logged only when the search had unlimited money and the debug
                    // setting is on.
                    if (maxMoney == Integer.MAX_VALUE && Services.getScreen().getSettings().isDebug()) {
                        // not even with infinite money?! should exit earlier!
                        Log2.debug("A* should exit earlier: " + sourceX + ":" + sourceY + " to " + targetX + ":" + targetY
                          + " (" + mover.getPosition() + ")");
                    }
                    
                    return null;
                }
                
                
                result = nodes[width*targetY+targetX];
            }
        }
        return result;
    }

    /**
     * Province-rule twin of computePath. canEnterProvince gates the target and every expanded
     * tile, and getProvinceCost prices each step. There is no canEnter raise, so a step costs
     * exactly the leaving tile's province cost.
     */
    private PathNode computePathFor(ComputerPosition mover, Province target, int sourceX, int sourceY, int targetX, int targetY, int maxMoney) {
        
        PathNode result = null;
        
        
        int distance = HexPosition.distance(sourceX, sourceY, targetX, targetY);
        
        if (this.rules.canEnterProvince(mover, target, targetX, targetY)) {
            if (distance == 1) {
                
                if (this.rules.getProvinceCost(mover, target, sourceX, sourceY) <= maxMoney) {
                    
                    
                    
                    nodes[width*targetY+targetX].parent = nodes[width*sourceY+sourceX];
                    nodes[width*sourceY+sourceX].parent = null;
                    result = nodes[width*targetY+targetX];
                }
            }
            else {
                if ( (distance >= 2) && (mover.getMovement().getElevation() != Elevation.UPPER) ) {
                    
                    // Here the amphibious flag comes from the movement itself, not from its
                    // limits.
                    boolean cutCorners = mover.getMovement().isAmphibious();
                    int baseUsage = this.rules.getMoveCost(sourceX, sourceY, cutCorners);
                    int targetUsage = this.rules.getMoveCost(targetX, targetY, cutCorners);
                    if (baseUsage != targetUsage) {
                        
                        return null;
                    }
                }
                
                
                this.nodes[this.width*targetY+targetX].parent = null;
                nodes[width*sourceY+sourceX].cost = 0;
                nodes[width*sourceY+sourceX].depth = 0;
                // Clears both marker arrays tile by tile, the same effect as the Arrays.fill calls
                // in computePath.
                for (int i = 0; i < this.height; i++) {
                    for (int j = 0; j < this.width; j++) {
                        this.closed[i*this.width+j] = false;
                        this.pending[i*this.width+j] = false;
                    }
                }
                this.openList.clear();
                this.openList.add(nodes[width*sourceY+sourceX]);
                closed[width*sourceY+sourceX] = true;

                while (this.openList.count() > 0) {

                    PathNode current = this.openList.peek();
                    if (current == this.nodes[width*targetY+targetX]) {
                        
                        break;
                    }
                    
                    
                    this.openList.remove(current);
                    closed[current.y * width + current.x] = false; 
                    pending[current.y * width + current.x] = true; 

                    // only expand from the start or from tiles the mover may enter
                    if (!(current.x == sourceX && current.y == sourceY) && !this.rules.canEnterProvince(mover, target, current.x, current.y)) {
                        continue;
                    }

                    for (int i = 0; i < directions.length; i++) {
                        HexDirection dir = directions[i];
                        int nextX = current.x + dir.getRowStep();
                        int nextY = current.y + dir.getParityShift(current.x);
                        if (wrap) {
                            nextX = MathUtil.floorModInt(nextX, width); 
                        }

                        
                        if (nextX < 0 || nextX >= width ||
                                nextY < 0 || nextY >= height) {
                            continue;
                        }
                        
                        
                        
                        
                        // Example: a current cost of 4 and a leaving-tile province cost of 2 give
                        // 6 for every neighbour.
                        int nextGoodness = current.cost + this.rules.getProvinceCost(mover, target, current.x, current.y);
                        
                        
                        
                        PathNode nextNode = nodes[width*nextY+nextX];
                        
                        boolean isClosed;
                        boolean isOpen;
                        if (nextGoodness < nextNode.cost) {
                            
                            if (closed[width*nextY+nextX]) {
                                
                                this.openList.remove(nextNode);
                                closed[width*nextY+nextX] = false; 
                            }
                            
                            else if (pending[width*nextY+nextX]) {
                                
                                pending[width*nextY+nextX] = false; 
                            }
                            
                            isClosed = false;
                            isOpen = false;
                        }
                        else {
                            
                            
                            isClosed = closed[width*nextY+nextX];
                            isOpen = !isClosed && pending[width*nextY+nextX];
                        }
                        
                        if (isClosed || isOpen) {
                            continue;
                        }
                        
                        
                        
                        
                        nextNode.cost = nextGoodness;
                        nextNode.estimate = rules.getTurnCost(nextX, nextY, targetX, targetY);
                        nextNode.depth = current.depth + 1;
                        nextNode.parent = current;
                        
                        
                        // As in computePath, nodes at or above maxMoney are marked pending instead
                        // of queued.
                        if (nextGoodness < maxMoney) {
                            openList.add(nextNode);
                            closed[width*nextY+nextX] = true;
                        }
                        else {
                            pending[width*nextY+nextX] = true;
                        }
                    }
                }
                
                if (nodes[width*targetY+targetX].parent == null) {
                    
                    
                    
                    
                    
                    if (maxMoney == Integer.MAX_VALUE && Services.getScreen().getSettings().isDebug()) {
                        // not even with infinite money?! should exit earlier!
                        Log2.debug("A* should exit earlier (show): " + sourceX + ":" + sourceY + " to " + targetX + ":" + targetY
                          + " (" + mover + ")");
                    }
                    
                    return null;
                }
                
                
                result = nodes[width*targetY+targetX];
            }
        }
        return result;
    }
    
}
