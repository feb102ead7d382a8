/*
 * A Screen subtype that adds no members of its own.
 */
package com.elvovex.lib.client.screen;

public interface Displayable extends Screen {

}
