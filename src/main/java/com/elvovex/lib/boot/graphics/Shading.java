package com.elvovex.lib.boot.graphics;

/**
 * A general drawing fill instruction.
 */
public interface Shading {
}
