/*
 * Reacts to a new pick in the diplomacy tab's nation drop-down: the entry button follows the pick
 * and hides when nothing is picked, the relations list is rebuilt, and the panel fires its
 * selection event.
 */
package com.elrefen.app.diplomacy2;

import com.elrefen.app.diplomacy.Province;
import com.elvovex.lib.text.editor.field.DropDownListener;
import com.elvovex.lib.core.gui.element.type.Visibility;

class NationSelectListener implements DropDownListener {

	final DiplomacyPanel p;

	NationSelectListener(DiplomacyPanel p) {
		this.p = p;
	}

	@Override
	public void onChanged() {
		Province nation = (Province)this.p.nationSelector.getSelected();
		p.clearSelectionButton.notifyChildRemoved(nation);
		p.clearSelectionButton.setVisibility(nation != null ? Visibility.VISIBLE : Visibility.INVISIBLE);
		p.relationsPanel.update(nation);
		p.fireSelection(); 
	}
}
