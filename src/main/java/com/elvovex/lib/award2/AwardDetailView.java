/*
 * Shows one award as a clickable label built around a 50 by 50 image button. The label text is the
 * translated title wrapped in LINE markup, then a colon and the translated description. setAward
 * also gives the button normal, rollover and pressed images built from the award's currency
 * picture. setValue ignores the count. A null award clears both the text and every image.
 */
package com.elvovex.lib.award2;

import com.elvovex.lib.award.Listing;
import com.elvovex.lib.font2.FontFactory;
import com.elvovex.lib.display.transform.EmptyDrawable;
import com.elvovex.lib.ui.media.Picture;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.markup.StringDecorated;
import com.elvovex.lib.skin.ViewSpecParser;
import com.elvovex.lib.panel.layout.Dimension;
import com.elvovex.lib.panel.layout.Indent;
import com.elvovex.lib.panel.layout.Insets;
import com.elvovex.lib.panel.layout.Padding;
import com.elvovex.lib.panel.layout.TextPlacement;
import com.elvovex.lib.text.layout.MenuItemLayout;
import com.elvovex.lib.text.layout.TextRenderer;
import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.text.editor.field.Button2;
import com.elvovex.lib.text.editor.field.ButtonState5;
import com.elvovex.lib.text.editor.field.ClickableLabel;

public class AwardDetailView extends AwardViewBase {

	private Listing award;
	ClickableLabel textView;
	private Button2 detailButton;
	
	public AwardDetailView() {
		super(Registry.DEFAULT);
		// The context is cast to ViewSpecParser to read the menu background and font styles. A
		// context of any other type throws ClassCastException here.
		ViewSpecParser parser = (ViewSpecParser) getContext();
		
		// image button; its press state highlights the text label
		detailButton = new Button2(new TextRenderer(new MenuItemLayout(Insets.of(0, 0, 0, 0), Dimension.of(50, 50), Indent.zero(), parser.getMenuItemBackground(), parser.getFontStyle(), parser.getFontStyleFocused(), TextPlacement.TEXT_C_VIEW_L, 0, Padding.zero(), EmptyDrawable.INSTANCE, 0, Padding.zero(), EmptyDrawable.INSTANCE, 0, Padding.zero(), EmptyDrawable.INSTANCE, 0, Padding.zero(), EmptyDrawable.INSTANCE, 0, Padding.zero(), EmptyDrawable.INSTANCE, 0, Padding.zero(), EmptyDrawable.INSTANCE, 0, Padding.zero(), EmptyDrawable.INSTANCE)));
		detailButton.setListener(new AwardDetailListener(this));

		// getKey returns this label, so the label, which is built with the button, is the element
		// placed on screen.
		textView = new ClickableLabel(getContext().getScheduler(), detailButton);
	}
	
	@Override
	public Element getKey() {
		return textView;
	}

	@Override
	public void setValue(long value) {
		// no value shown
	}	

	@Override
	public void setAward(Listing award) {
		this.award = award;
		if (award != null) {		
			textView.setText(StringDecorated.parse("{LINE}" + Messages.translate(award.getTitle()) + "{/LINE}: " + Messages.translate(award.getDescription())));
			detailButton.setImage(ButtonState5.NORMAL, award.getCurrency());
			// The rollover and pressed images both put the currency picture in a row with a
			// spacer. They differ only in the constant passed to createSpacer.
			detailButton.setImage(ButtonState5.ROLLOVER, FontFactory.createRow(new Picture[]{award.getCurrency(), FontFactory.createSpacer(0x20FFFFFF)}));
			detailButton.setImage(ButtonState5.PRESSED, FontFactory.createRow(new Picture[]{award.getCurrency(), FontFactory.createSpacer(0x30FFFFFF)}));
		} else {
			// The cast selects the CharSequence overload of setText for the null argument.
			textView.setText((CharSequence)null);
			detailButton.setAllImages((Picture)null);
		}
	}

}
