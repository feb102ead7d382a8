package com.elvovex.lib.boot.graphics;

public interface Shader extends Shading {

	/**
	 * Fragment or pixel shader that computes the color at the given position.
	 * @param x
	 * @param y
	 * @return
	 */
	public int getColor(float x, float y);
}
