package com.elvovex.lib.account.avatar;

import com.elvovex.lib.text.editor.field.ButtonAdapter2;
import com.elvovex.lib.view.layout.StrategyLayout;

/**
 * Click handler of the chooser's top button, the tab at its edge: slides the chooser in, or out again, on the panel
 * that shows it (open while isReady, as the panel's peer first shows it).
 */
class ToggleAction extends ButtonAdapter2 {

	final AvatarChooser owner;

	ToggleAction(AvatarChooser owner) {
		this.owner = owner;
	}

	@Override
	public void onClick() {
		owner.compact = !owner.compact;
		Object slide = owner.getKey().getParent();
		if (slide instanceof StrategyLayout) {
			if (owner.compact) {
				((StrategyLayout) slide).stop();
			} else {
				((StrategyLayout) slide).start();
			}
		}
	}

}
