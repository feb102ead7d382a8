/*
 * Loads an IndexedAnimation for a scalable source and id through the resource registry, casting
 * the result.
 */
package com.elvovex.lib.graphics.animation;

import com.elvovex.lib.boot.graphics.Scalable;

public final class IndexedAnimationLoader {

    public static IndexedAnimation load(Scalable source, String id) {
        // use the resource registry
        return (IndexedAnimation)ResourceRegistry.load(source, id);
    }

}
