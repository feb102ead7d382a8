/*
 * Fixed-size layout that resizes itself whenever its enabled state is set. Disabled uses the panel
 * background size and every other state uses the top-left background size, each with one added to
 * the height. For example, a 64x48 panel background gives 64x49 when disabled. The presenter calls
 * this after each rebuild.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.view.layout.FixedSizeLayout;
import com.elvovex.lib.core.gui.element.type.ButtonState;

class PanelStateHandler extends FixedSizeLayout {

	final CopyableSelectionPresenter owner;
	final Backgrounds options;

	PanelStateHandler(CopyableSelectionPresenter owner, Element element, Backgrounds options) {
		super(element);
		this.owner = owner;
		this.options = options;
	}

	@Override
	public void setEnabledState(ButtonState state) {
		super.setEnabledState(state);
		if (state == ButtonState.DISABLED) {
			// owner.panel is the object the presenter built from this class, so these calls resize
			// that panel.
			this.owner.panel.setWidth(this.options.getPanel().getWidth2());
			this.owner.panel.setHeight(this.options.getPanel().getHeight2() + 1);
		} else {
			this.owner.panel.setWidth(this.options.getTopLeft().getWidth2());
			this.owner.panel.setHeight(this.options.getTopLeft().getHeight2() + 1);
		}
	}

}
