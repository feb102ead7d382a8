/*
 * Marks a PictProvider as writable; it declares nothing beyond PictProvider.
 */
package com.elvovex.lib.core.pict;

public interface WritablePictProvider extends PictProvider {
	
}
