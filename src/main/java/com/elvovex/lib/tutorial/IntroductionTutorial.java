/*
 * Builds the tutorial introduction dialog: a SingleSelect whose item is a fixed 530x300 horizontal
 * layout, with a shaded column of tutorial buttons on the left and, after a separator, an
 * ask-later checkbox, a hints checkbox and an ignore button on the right. onError opens the dialog
 * on the given surface. Each tutorial button's StepAction reports its step through stepCallback
 * and closes content; IgnoreAction writes the checkboxes back into the settings and also closes
 * content. setStepCallback must be called before a tutorial button is clicked, because StepAction
 * reads stepCallback without a null check.
 */
package com.elvovex.lib.tutorial;

import com.elvovex.lib.b.b.b.login.GameBoard;
import com.elvovex.lib.b.b.b.login.ItemCatalog;
import com.elvovex.lib.tutor.core.StepId;
import com.elvovex.lib.ui.media.align.Orientation;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.common.ui.widget.Surface;
import com.elvovex.lib.view.layout.WeightedLinearLayout;
import com.elvovex.lib.text.editor.field.Button2;
import com.elvovex.lib.text.editor.field.OrientedBox;
import com.elvovex.lib.text.editor.field.TextLine;
import com.elvovex.lib.text.editor.field.ToggleButton3;
import com.elvovex.lib.ui.select.SingleSelect;
import com.elvovex.lib.core.gui.element.type.ButtonState;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.markup.StringDecorated;

/**
 * Screen with tutorial.
 * 
 */
public class IntroductionTutorial extends TutorialViewBase {

	/**
	 * Set through setStepCallback and read by StepAction on each click; package-visible for that
	 * reason.
	 */
	ScreenCallback stepCallback;
	
	private TutorialHolder holder;
	
	/**
	 * The dialog itself; package-visible so StepAction and IgnoreAction can close it after acting.
	 */
	SingleSelect content;
	
	public IntroductionTutorial(TutorialHolder holder) {
		this(Registry.DEFAULT, holder);
	}

	public IntroductionTutorial(Resolver delegate, TutorialHolder holder) {
		super(delegate);
		this.holder = holder;
		// Created in the constructor so the dialog exists before build fills it.
		this.content = new SingleSelect(getSkin().dialog());
		this.content.setLabel(Messages.translate("Introduction[i18n]: Introduction"));
	}
	
	@Override
	public void onError(Surface page) {
		page.open(content);
	}
	
	@Override
	public void setStepCallback(ScreenCallback callback) {
		this.stepCallback = callback;
	}

	@Override
	public void build(GameBoard settings, ItemCatalog items) {
		// content
		final WeightedLinearLayout layout = Ui.createHorizontal(8);
		// The dialog's item is the fixed-size wrapper around layout; the children below are added
		// to layout after this call.
		content.setSelectedItem(Ui.createFixedSize(layout, 530, 300));

		// create main layout
		final WeightedLinearLayout main = new ShadedBox(this, 4);
		final WeightedLinearLayout rightLayout = Ui.createVertical(4);
		// Both columns expand, separated by a vertical separator with a 5-unit gap on each side.
		layout.addExpanding(main);
		layout.append2(Ui.createHorizontalGap(5));
		layout.append2(new OrientedBox(getSkin().getSeparatorStyle(), Orientation.VERTICAL));
		layout.append2(Ui.createHorizontalGap(5));
		layout.addExpanding(rightLayout);
		
		// "ask later" checkbox
		ToggleButton3 privateBox = new ToggleButton3(getSkin().getCheckBoxStyle(), Messages.translate("TutorialAskLater[i18n]: Tutorial: Ask later."));
		// Starts checked when the settings are not read-only, the same flag IgnoreAction consults
		// before writing.
		privateBox.setSelected(!settings.isReadOnly());
		
		// gameplay hints checkbox
		ToggleButton3 authoringBox = new ToggleButton3(getSkin().getCheckBoxStyle(), Messages.translate("TutorGameplayHintsRecommended[i18n]: Tutor: Gameplay hints (recommended)."));
		// Starts from settings.isAnimating(); IgnoreAction later writes the box state through
		// setEditable.
		authoringBox.setSelected(settings.isAnimating());
		
		// info first
		main.append2(Ui.createVerticalGap(5));
		main.append2(Ui.withMargin(new TextLine(Messages.translate("PlayTutorialInfoETC[i18n]: Play the tutorial for a basic introduction to the game.")), 5));
		
		// add tutorials
		boolean first = false;
		// One button per catalog item, in catalog order.
		for (int i = 0; i < items.getItemCount(); i++) {
			// tutorial info
			final StepId step = items.getItem(i);
			// Numbering is 1-based, so item 0 reads Tutorial 1, bolded, followed by a newline and
			// the translated item name.
			CharSequence text = StringDecorated.parse("{BOLD}" + Messages.translateFormat("TutorialX[i18n]: Tutorial {0}", String.valueOf(i+1)) + "{/BOLD}:\n" + Messages.translate(items.getItemName(step)));

			// only the first matching tutorial gets highlighted
			boolean select = !first && (!settings.isValidIndex(i) || i==0 && settings.isReadOnly());
			
			Button2 tutorialButton = new Button2(getSkin().buttonStyle(), text);
			// A button is highlighted only if none was before it and either
			// settings.isValidIndex(i) is false or it is item 0 on read-only settings; if indices
			// 0 and 1 are both invalid, only button 0 is highlighted.
			tutorialButton.setEnabledState(select ? ButtonState.ENABLED_HIGHLIGHTED : ButtonState.ENABLED);
			// Once a button is highlighted, first stays true, so all later buttons get plain
			// ENABLED.
			if (!first) first = select;
			tutorialButton.setAllImages(holder.getIcon());
			tutorialButton.setListener(new StepAction(this, step));
			
			// add as an item
			main.append2(Ui.withPadding(Ui.withMinSize(tutorialButton, 0, 70), 20, 20, 20, 0));
		}
		
		rightLayout.append2(Ui.createVerticalGap(5));
		rightLayout.append2(new TextLine(getSkin().labelStyle(), Messages.translate("PlayTutorialIgnoreETC[i18n]: Already familiar with gameplay?")));
		rightLayout.addExpanding(Ui.createSpacer(0));
		rightLayout.append2(privateBox);
		rightLayout.append2(authoringBox);
		Button2 ignoreButton = new Button2(getSkin().buttonStyle(), Messages.translate("IgnoreTutorial[i18n]: Ignore Tutorial"));
		// IgnoreAction keeps references to both boxes, so it reads their states when clicked, not
		// when built.
		ignoreButton.setListener(new IgnoreAction(this, privateBox, settings, authoringBox));
		rightLayout.append2(ignoreButton);
	}
	
}
