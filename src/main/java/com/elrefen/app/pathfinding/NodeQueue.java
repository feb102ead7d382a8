/*
 * Keeps path nodes in a singly linked list behind a sentinel head, sorted by ascending
 * getPriority, and peek returns the lowest. add inserts before the first node of equal or higher
 * priority, so among equal priorities the newest comes first.
 */
package com.elrefen.app.pathfinding;

final class NodeQueue {


    
    private int size;
    private PathNode head;
    
    
    
    
    
    public NodeQueue() {
        this.head = new PathNode();
    }
    
    
    
    public final PathNode peek() {
        return head.next;
    }
    
    public final void clear() {
        // Only the count is reset; add and remove walk at most size links, so stale links past it
        // are ignored.
        size = 0;
    }
    
    public final void add(PathNode newNode) {

        float cost = newNode.getPriority();
        PathNode last = head;
        PathNode next = last.next;
        
        for (int i = 0; i < size; i++) {
            if (cost <= next.getPriority()) {
                last.next = newNode;
                newNode.next = next;
                size++;
                return;
            }
            last = next;
            next = next.next;
        }
        last.next = newNode;
        size++;
    }
    
    public final void remove(PathNode target) {

        PathNode last = head;
        PathNode next = last.next;
        
        for (int i = 0; i < size; i++) {
            if (next == target) {
                last.next = target.next;
                size--;
                break;
            }
            last = next;
            next = next.next;
        }
    }
    
    public final int count() {
        return size;
    }
    
}
