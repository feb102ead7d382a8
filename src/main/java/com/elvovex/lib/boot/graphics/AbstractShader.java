/*
 * Empty base class that Bitmap.fillRect takes for per-pixel shader fills.
 */
package com.elvovex.lib.boot.graphics;

public abstract class AbstractShader implements Shader {
}
