/*
 * Builds a text button whose look comes from two skins: the edit skin gives four icon cells and
 * the dialog skin gives four nine-cell backgrounds, all passed with fixed colours and sizes into
 * one ButtonStyle. setText forwards to that TextButton, which getKey returns as the element.
 */
package com.elvovex.lib.ui.widget2;

import com.elvovex.lib.icon.DialogIcon;
import com.elvovex.lib.icon.EditIcon;
import com.elvovex.lib.font2.FontFactory;
import com.elvovex.lib.display.transform.ImageDrawable;
import com.elvovex.lib.display.transform.NineCellLayout;
import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.text.editor.field.TextButton;
import com.elvovex.lib.skin.ViewSpecParser;
import com.elvovex.lib.text.layout.ButtonPainter;
import com.elvovex.lib.text.layout.ButtonStyle;
import com.elvovex.lib.boot.graphics.Scalable;

public class ComboBoxImpl extends ComboBoxBase {

	private TextButton model;
	
	public ComboBoxImpl(DialogIcon dialogIcon, EditIcon editIcon) {
		this(Registry.DEFAULT, dialogIcon, editIcon);
	}
	
	public ComboBoxImpl(Resolver resolver, DialogIcon dialogIcon, EditIcon editIcon) {
		super(resolver);
		// The base is cast to ViewSpecParser for the button colour; a base of any other type
		// throws ClassCastException.
		final ViewSpecParser spec = (ViewSpecParser)getBase();

		final Scalable dialogSkin = dialogIcon.getIcon();
		final Scalable editSkin = editIcon.getIcon();
		// The edit skin is cut into four equal columns at full height: a 120-pixel-wide skin gives
		// 30-pixel cells at x 0, 30, 60 and 90, and any remainder from the division is dropped.
		final int editWidth = editSkin.getWidth() / 4;
		final int editHeight = editSkin.getHeight();
		final ButtonPainter painter = new ButtonPainter(
		        new ButtonStyle(
		                // four cells cut side by side from the edit skin
		                FontFactory.alignMiddle(FontFactory.createBorder(new ImageDrawable(editSkin, 0 * editWidth, 0, editWidth, editHeight), 3, 0, 0, 0)),
		                FontFactory.alignMiddle(FontFactory.createBorder(new ImageDrawable(editSkin, 1 * editWidth, 0, editWidth, editHeight), 3, 0, 0, 0)),
		                FontFactory.alignMiddle(FontFactory.createBorder(new ImageDrawable(editSkin, 2 * editWidth, 0, editWidth, editHeight), 3, 0, 0, 0)),
		                FontFactory.alignMiddle(FontFactory.createBorder(new ImageDrawable(editSkin, 3 * editWidth, 0, editWidth, editHeight), 3, 0, 0, 0)),
		                
		                spec.getButtonColor(),
		                
		                0xFF202020,
		                
		                280, 1.0,

		                43, -26,
		                9, 9, 9, 20,
		                // parts cut from the dialog skin
		                new NineCellLayout(dialogSkin, 69, 83, 89, 138, 0, 14, 28, 53),
		                new NineCellLayout(dialogSkin, 69, 118, 124, 138, 0, 14, 28, 53),
		                new NineCellLayout(dialogSkin, 0, 14, 20, 69, 0, 25, 39, 53),
		                new NineCellLayout(dialogSkin, 0, 49, 55, 69, 0, 25, 39, 53)
		                ));
		// The painter and its cut-outs are fixed at construction; only the text changes
		// afterwards.
		model = new TextButton(painter);
	}
	
	@Override
	public Element getKey() {
		return model;
	}

	@Override
	public void setText(CharSequence text) {
		model.setText(text);
	}

}
