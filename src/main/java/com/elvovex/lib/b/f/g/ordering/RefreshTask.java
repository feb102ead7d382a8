/*
 * Reapplies the owning page's filter on each key input in the attached field.
 */
package com.elvovex.lib.b.f.g.ordering;

import com.elvovex.lib.text.editor.field.KeyAdapter;

class RefreshTask extends KeyAdapter {
	
	final PackBrowserPage owner;
	
	RefreshTask(PackBrowserPage owner) {
		this.owner = owner;
	}

	@Override
	public void onInput() {
		owner.applyFilter();
	}

}
