/*
 * Holds a trimmed source rectangle and its deduplicated index while an animation is packed.
 */
package com.elvovex.lib.graphics.animation;

class PackedFrame {
    
    final Animation owner;

    // frame data
    int index;

    int x;
    int y;
    int width;
    int height;

    PackedFrame(Animation owner) {
        this.owner = owner;
    }

}
