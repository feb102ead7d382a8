/*
 * Abstract page showing a vertical column of icon buttons framed by the bar background. Subclasses
 * call addButton in order, and each button's index equals the number of buttons added before it.
 * That index picks the button's icon and is the value the callback receives on click. buttonList
 * keeps the padded wrappers in index order, so setButtonVisible can find them.
 */
package com.elvovex.lib.ai.training.runner;

import java.util.ArrayList;
import java.util.List;

import com.elvovex.lib.boot.graphics.Scalable;
import com.elvovex.lib.display.transform.ImageDrawable;
import com.elvovex.lib.display.transform.ThreeColumnLayout;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.gui.scroll.SkinBox;
import com.elvovex.lib.panel.layout.Dimension;
import com.elvovex.lib.panel.layout.Insets;
import com.elvovex.lib.scrollbar.ViewPanel;
import com.elvovex.lib.scrollbar.ViewPanelStyle;
import com.elvovex.lib.text.editor.field.Button2;
import com.elvovex.lib.text.editor.field.ClickableLabel;
import com.elvovex.lib.core.gui.element.type.Visibility;
import com.elvovex.lib.tutor.core.ArgumentKey;
import com.elvovex.lib.tutor.core.ComponentKey;
import com.elvovex.lib.tutorial.Tutorials;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.view.layout.PaddedLayout2;
import com.elvovex.lib.view.layout.WeightedLinearLayout;

public abstract class ButtonBarPanel extends Page {

	ButtonBarCallback callback;

	private WeightedLinearLayout buttonBox;
	private List buttonList; // PaddedLayout2

	protected ButtonBarPanel(ButtonBarCallback callback) {
		this.callback = callback;
		// The box starts with two spacers, and every button is later inserted between them.
		this.buttonBox = Ui.verticalBox(16);
		this.buttonBox.append2(Ui.spacer(10));
		this.buttonBox.append2(Ui.spacer(10));
		this.buttonList = new ArrayList(10);
	}

	@Override
	protected final Element createContent() {
		// we get view size params
		Scalable scalable = getOwner().getResources().getBarBackground();

		SkinBox box = new ButtonBarLayer(this, new ViewPanel(new ViewPanelStyle(Insets.of(0, 0, 12, 0), Dimension.of(0, 0),
			new ThreeColumnLayout(scalable, 0, 10, 94, scalable.getWidth(), 0, scalable.getHeight(), true))));

		box.setChild(buttonBox);

		return box;
	}

	@Override
	public final void onShow() {
		super.onShow();
	}

	@Override
	public final void onHide() {
		super.onHide();
	}

	/** Adds a button to the box.
	 */
	protected final void addButton(CharSequence text, ComponentKey step, ArgumentKey pick) {
		// The two spacers count as children, so the first button gets index 0, the second index 1,
		// and so on.
		int index = buttonBox.getChildCount() - 2;
		// The icon is the 32x32 region at x = index * 32 of the icon image, so index 2 reads x 64
		// to 96.
		Button2 button = new SidebarLayout(getOwner().getResources().getButtonSkin(), new ImageDrawable(getOwner().getResources().getButtonIcons(), index * 32, 0, 32, 32));
		button.setListener(new ButtonBarAction(this, pick, index));
		PaddedLayout2 padded = Ui.padded(Ui.filled(Tutorials.wrap(step, new ClickableLabel(button, text))), 12, 11, 0, 0);
		// Position index + 1 follows the leading spacer and any earlier buttons. For index 1 the
		// children are spacer, button 0, spacer, so it lands at 2.
		buttonBox.insert(index + 1, padded); // magic + 1 puts not at the end (but before)
		buttonList.add(padded);
	}

	/** Sets a button visible/invisible (index starts at zero).
	 */
	protected final void setButtonVisible(int index, boolean visible) {
		// Indexes outside the list are ignored. Hiding uses INVISIBLE_GONE, not a plain invisible
		// state.
		if (index >= 0 && index < buttonList.size()) ((Element)buttonList.get(index)).setVisibility(visible ? Visibility.VISIBLE : Visibility.INVISIBLE_GONE);
	}

}
