/*
 * Holds one route as nodes stored target-first and read start-first. fill walks parent links from
 * its first argument until it meets the second. getNode reverses the index, so for a chain target,
 * middle, start, getNode(0) is the start.
 */
package com.elrefen.app.pathfinding;

import java.util.ArrayList;
import java.util.List;

final class NodePath implements Path {
    
    
    private List<PathNode> nodeList;

    
    
    
    NodePath(int initialCapacity) {
        this.nodeList = new ArrayList<PathNode>(initialCapacity);
    }
    
    
    final void fill(PathNode sourceNode, PathNode target) {
        this.nodeList.clear();
        PathNode node = sourceNode;
        while (node != target) {
            this.nodeList.add(node);
            node = node.parent;
        }
        this.nodeList.add(node);
    }
    
    
    public PathNode getNode(int i) {
        return this.nodeList.get(nodeList.size()-i-1);
    }
    
    
    @Override
    public int size() {
        return this.nodeList.size();
    }

    
    @Override
    public Position get(int i) {
        return this.getNode(i);
    }
    
}
