/*
 * Lays out a skinned screen with two columns. The content column holds a framed icon above an
 * expanding listener area; the menu column holds a heading, a filler and an exit button. The icon
 * holder and listener area are made in the constructor, so setCursor and addListener can be called
 * before or after createHandler. The menu column only exists once createHandler has run, so
 * addItem depends on it having been called first. Each button added by addItem is placed above the
 * filler.
 */
package com.elvovex.lib.ai.training.runner;

import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.gui.scroll.IconBox;
import com.elvovex.lib.gui.scroll.SkinBox;
import com.elvovex.lib.scrollbar.ViewPanel;
import com.elvovex.lib.scrollbar.ViewPanelStyle;
import com.elvovex.lib.panel.layout.Dimension;
import com.elvovex.lib.panel.layout.Insets;
import com.elvovex.lib.display.transform.NineCellLayout;
import com.elvovex.lib.view.layout.DualDrawableFrame;
import com.elvovex.lib.view.layout.WeightedLinearLayout;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.editor.field.Button2;
import com.elvovex.lib.text.editor.field.ButtonListener3;
import com.elvovex.lib.text.editor.field.TextLine;
import com.elvovex.lib.core.gui.element.type.ButtonState;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.ui.media.Picture;
import com.elvovex.lib.ui.media.align.Compass;
import com.elvovex.lib.boot.graphics.Scalable;

public abstract class MenuScreen extends ServiceHost {
	
	@Override
	protected final SkinBox createHandler(BaseScreen handler) {
		Scalable scalable = handler.getSettings().getScalable();
		// Both the panel size and the nine-cell layout follow the width and height taken from the
		// handler's Scalable settings.
		ViewPanelStyle style = new ViewPanelStyle(Insets.of(14, 28, 2, 24), Dimension.of(scalable.getWidth(), scalable.getHeight()), new NineCellLayout(scalable, 0, 34, 110, scalable.getWidth(), 0, 1, 29, scalable.getHeight(), false, true));
		SkinBox panel = new SkinBox(new ViewPanel(style));
		WeightedLinearLayout frame = Ui.createRow(4);
		WeightedLinearLayout content = Ui.createColumn(8);
		frame.addExpanding(content);
		panel.setChild(Ui.createSized(frame, 670));
		// The icon holder built in the constructor is centred and wrapped in a
		// RoundedBackgroundPanel with padding 5, so later setCursor calls show inside that frame.
		content.append2(new RoundedBackgroundPanel(this, Ui.createCentered(Ui.createIcon(cursorManager, 60, 60)), 5));
		content.addExpanding(actionListeners);
		menu = Ui.createColumn(16);
		frame.append2(menu);

        menu.append2(Ui.createWidth(Ui.createPadded(Ui.createWrapped(new TextLine(Messages.translate("Actions[i18n]: Actions") + ":"))), 95));

		// filler keeps the exit button at the bottom; menu items are inserted before it
		menu.addExpanding(Ui.createSpacer(0));
		Button2 button = new Button2(Messages.translate("Exit[i18n]: Exit"));
		button.setState(ButtonState.ENABLED_HIGHLIGHTED);
        button.setListener(new ExitEditorAction(this));
		menu.append2(Ui.createSized(button, 100));
		return panel;
	}
	
	Refreshable context;
	protected MenuScreen(Refreshable context) {
		super(Compass.NORTH);
		this.context = context;
		cursorManager = Ui.createBox();
		actionListeners = new IconBox();
	}
	
	private DualDrawableFrame cursorManager;
	public final void setCursor(Picture picture) {
		cursorManager.setPrimaryDrawable(picture);
	}

	private IconBox actionListeners;
	public final void addListener(Element element){
		// setChild puts the element into the single slot of the listener area that createHandler
		// placed in the content column.
		actionListeners.setChild(element);
	}

	private WeightedLinearLayout menu;
	
	public final SceneListener addItem(ButtonListener3 listener, CharSequence text) {
		return addItem(listener, text, false);
	}
	
	public final SceneListener addItem(ButtonListener3 listener, CharSequence text, boolean highlighted) {
		Button2 button = new Button2(text);
		button.setState(highlighted ? ButtonState.ENABLED_HIGHLIGHTED : ButtonState.ENABLED);
		button.setListener(listener);
		// Inserting at childCount minus two puts the item before the filler and after earlier
		// items; with only heading, filler and exit present, index 1 lands after the heading, so
		// items stack just below it.
		menu.insert(menu.getChildCount() - 2, Ui.createSized(button, 100));
		// Callers get a StateListener tied to this screen and the new button, not the button
		// itself.
		return new StateListener(this, button);
	}
	

	/** Same as addListener: the single element of the listener area. */
	protected final void setContent(Element element) {
		addListener(element);
	}

	/** Same as setCursor. */
	public final void setIcon(Picture picture) {
		setCursor(picture);
	}
}
