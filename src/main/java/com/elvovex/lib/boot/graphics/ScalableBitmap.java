/*
 * Declares no members of its own beyond those inherited from Scalable.
 */
package com.elvovex.lib.boot.graphics;

public interface ScalableBitmap extends Scalable {
}
