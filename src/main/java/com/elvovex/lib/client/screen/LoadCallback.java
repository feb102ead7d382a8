/*
 * Receives the loaded skin when resource loading finishes.
 */
package com.elvovex.lib.client.screen;

import com.elvovex.lib.skin.SkinDefault;

public interface LoadCallback {
	
	abstract void onFinished(SkinDefault skin);

}
