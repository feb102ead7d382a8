/*
 * An audio releasable that adds no behaviour of its own.
 */
package com.elvovex.lib.boot.plaf.impl.libgdx.backend;

import com.elvovex.lib.boot.audio.ReleasableBase;

public final class GdxEmptyAudio extends ReleasableBase {

}
