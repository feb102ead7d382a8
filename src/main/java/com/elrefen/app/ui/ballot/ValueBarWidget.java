/*
 * Minimum-size view holding a single ValueBarRenderer picture, which reads this widget's value
 * field whenever it draws. The constructor and setMarket store the value and make the bar
 * invisible while it is null.
 */
package com.elrefen.app.ui.ballot;

import com.elrefen.app.climate.Placeable;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.core.gui.element.type.Visibility;
import com.elvovex.lib.view.layout.DualDrawableFrame;
import com.elvovex.lib.view.layout.MinSizeView;
import com.elvovex.lib.view.layout.WeightedLinearLayout;

public class ValueBarWidget extends MinSizeView {
	
	/**
	 * Package-visible so ValueBarRenderer can read it during drawing.
	 */
	Placeable value;
	private DualDrawableFrame bar;
	
	public ValueBarWidget() {
		this(null);
	}

	public ValueBarWidget(Placeable value) {
		// The minimum size matches the renderer's fixed 33 by 43 picture.
		super(33, 43);
		
		WeightedLinearLayout row = Ui.createRow();
		setChild(row);
		bar = new DualDrawableFrame(new ValueBarRenderer(this));
		row.append2(bar);

		this.value = value;
		
		updateVisibility();
	}
	
	private void updateVisibility() {
		if (value != null) {
			bar.setVisibility(Visibility.VISIBLE);
		} else {
			bar.setVisibility(Visibility.INVISIBLE);
		}
	}

	public void setMarket(Placeable value) {
		// Reference check; only visibility is recomputed here, and the renderer picks up the new
		// value the next time it draws.
		if (value != this.value) {
			this.value = value;
			updateVisibility();
		}
	}

}
