package com.elvovex.lib.boot.animation;

import com.elvovex.lib.math.MathUtil;

/**
 * This instance defines access to a fixed number of animations held in an array.
 */
public final class ArrayAnimations implements Animations {
	
    private Animation[] items;

    public ArrayAnimations(Animation[] items) {
        this.items = items;
    }
    
    /**
     * Any int index is valid: with 3 items, index -1 maps to 2 and index 4 maps to 1. An empty
     * array makes the length 0, so the result depends on how floorModInt handles a zero divisor.
     */
    @Override
    public Animation getAnimation(int index) {
        // wrap the index around the array length
        return items[MathUtil.floorModInt(index, items.length)];
    }

    @Override
    public int size() {
        return items.length;
    }

}
