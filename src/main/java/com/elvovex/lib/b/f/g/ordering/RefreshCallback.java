/*
 * Reapplies the owning page's filter whenever the attached drop-down reports a change.
 */
package com.elvovex.lib.b.f.g.ordering;

import com.elvovex.lib.text.editor.field.DropDownListener;

class RefreshCallback implements DropDownListener {
	
	final PackBrowserPage owner;
	
	RefreshCallback(PackBrowserPage owner) {
		this.owner = owner;
	}

	@Override
	public void onChanged() {
		owner.applyFilter();
	}

}
