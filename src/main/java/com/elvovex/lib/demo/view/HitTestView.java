/*
 * Sized view that also answers a boolean query for an x,y point.
 */
package com.elvovex.lib.demo.view;

public interface HitTestView extends SizedView {
    
    boolean contains(int x, int y);

}
