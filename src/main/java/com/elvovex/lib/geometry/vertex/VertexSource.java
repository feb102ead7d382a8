package com.elvovex.lib.geometry.vertex;

import com.elvovex.lib.math2.Vector;

/**
 * Iterator interface for vertices.
 */
public interface VertexSource {


  /**
   * Method to receive a vertex.
   * @param index the index in the source list.
   * @return the vertex at the specified index.
   */
  public abstract Vector getVertex(int index);


  /**
   * Method which returns the number of vertices.
   * @return the number of vertices in the source.
   */
  public abstract int getCount();


}
