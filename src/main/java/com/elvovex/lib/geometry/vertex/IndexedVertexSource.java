package com.elvovex.lib.geometry.vertex;

/**
 * Iterator interface for vertices that are accessed by index.
 */
public interface IndexedVertexSource extends VertexSource {

}
