/*
 * Forwards the offset entered in the offset dialog, as given, to the editor's setBundleOffset
 * through the owning MapOffsetAction.
 */
package com.elrefen.app.editor;

import com.elvovex.lib.ui.widget2.OffsetListener;

class MapOffsetInputListener implements OffsetListener {

	final MapOffsetAction offsetAction;
	
	MapOffsetInputListener(MapOffsetAction offsetAction) {
		super();
		this.offsetAction = offsetAction;
	}
	
	@Override
	public void onOffset(int x, int y) {
		offsetAction.app.setBundleOffset(x, y);		
	}

}
