/*
 * Forwards a button click to the listener with the owner's current province, read at click time; a
 * null listener ignores clicks.
 */
package com.elrefen.app.ui.profile;

import com.elvovex.lib.text.editor.field.ButtonAdapter2;

class SelectRelay extends ButtonAdapter2 {
	
	final ProfileEntry owner;
	final ProvinceSelectListener listener;
	
	SelectRelay(ProfileEntry owner, ProvinceSelectListener listener) {
		super();
		this.owner = owner;
		this.listener = listener;
	}
	
	@Override
	public void onClick() {
		if (listener != null) listener.onSelected(owner.province);
	}
	
}
