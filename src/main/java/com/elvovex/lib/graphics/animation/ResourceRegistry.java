package com.elvovex.lib.graphics.animation;

import com.elvovex.lib.boot.graphics.Bitmap;
import com.elvovex.lib.boot.graphics.Scalable;

/**
 * Builds the animation that a spec describes over its source image: a Bitmap gives an Animation,
 * a Scalable an IndexedAnimation. An empty spec (as a view line without mode words hands in) gives
 * the whole source as one still frame; other specs are not implemented yet and throw.
 */
final class ResourceRegistry {

    // a still frame lasts 1 ms and, played once, stays on its last frame
    private static final int STILL_DURATION = 1;

    static FrameContainer load(Bitmap source, String id) {
        checkSpec(id);
        Animation animation = Animation.create(source, source.getWidth(), source.getHeight(), false);
        animation.addFrame(new Frame(0, STILL_DURATION, 0, 0, 0, 0, source.getWidth(), source.getHeight()));
        return animation;
    }

    static FrameContainer load(Scalable source, String id) {
        checkSpec(id);
        IndexedAnimation animation = IndexedAnimation.create(source, source.getWidth(), source.getHeight(), false);
        animation.addFrame(new Frame(0, STILL_DURATION, 0, 0, 0, 0, source.getWidth(), source.getHeight()));
        return animation;
    }

    private static void checkSpec(String id) {
        if ((id != null) && !"".equals(id.trim())) {
            throw new RuntimeException("Animation not implemented: " + id);
        }
    }

}
