package com.elvovex.lib.boot.graphics;

import com.elvovex.lib.geometry.vertex.IndexedVertexSource;

/**
 * A graphical object that can be displayed or hidden.
 *  
 */
public interface Toggleable extends IndexedVertexSource {

    /**
     * Returns if this object is currently displayed or not.
     * @return
     */
    public boolean isEnabled();
}
