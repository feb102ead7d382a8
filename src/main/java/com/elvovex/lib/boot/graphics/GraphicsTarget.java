/*
 * Joins ImageSource and ScalableBitmap into one type, adding no methods.
 */
package com.elvovex.lib.boot.graphics;

public interface GraphicsTarget extends ImageSource, ScalableBitmap {

}
