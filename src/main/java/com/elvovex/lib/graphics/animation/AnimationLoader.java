/*
 * Loads an Animation for a bitmap and id through the resource registry.
 */
package com.elvovex.lib.graphics.animation;

import com.elvovex.lib.boot.graphics.Bitmap;

public final class AnimationLoader {

    public static Animation load(Bitmap source, String id) {
        // use the resource registry
        return (Animation)ResourceRegistry.load(source, id);
    }

}
