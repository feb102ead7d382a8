/*
 * Shows text in a label-styled TextLine nested inside padding, a PickerView and an outer padding.
 * getKey returns the outermost layer, while setText only updates the inner TextLine, so changing
 * the text leaves the nesting as it is.
 */
package com.elvovex.lib.ui.widget2;

import com.elvovex.lib.font.Alignment;
import com.elvovex.lib.font.StyledTextLayout;
import com.elvovex.lib.font.TextStyle;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.view.layout.PaddedLayout2;
import com.elvovex.lib.text.editor.field.TextLine;
import com.elvovex.lib.skin.ViewSpecParser;
import com.elvovex.lib.text.layout.LabelSkin;
import com.elvovex.lib.text.layout.LabelSkinData;
import com.elvovex.lib.panel.layout.Insets;

public class TextAreaImpl extends TextAreaBase {

	private TextLine textModel;
	private PaddedLayout2 view;
	
	public TextAreaImpl() {
		this(Registry.DEFAULT);
	}
	
	public TextAreaImpl(Resolver resolver) {
		super(resolver);
		// Assumes the base is a ViewSpecParser, the source of the label font.
		final ViewSpecParser spec = (ViewSpecParser)getBase();

		// create text line that looks like a label from this spec
		this.textModel = new TextLine(new LabelSkin(new LabelSkinData( 
		        Insets.empty(), new StyledTextLayout(spec.getLabelFont(), TextStyle.engrave(true, Integer.MIN_VALUE)),
		        0xFFFF9C19, Alignment.POPULAR, Alignment.CENTRED)));
		// wrap the padded text line in a picker view
		final PickerView picker = new PickerView((PageComponent)resolve(PageComponent.factory), 
				Ui.pad(textModel, 7, 0, 2, 0), 805306368);
		
		// A second padding (0, 0, 1, 0) wraps the picker, outside the inner (7, 0, 2, 0) padding
		// around the text line.
		view = Ui.pad(picker, 0, 0, 1, 0);
	}
	
	@Override
	public Element getKey() {
		return view;
	}

	@Override
	public void setText(CharSequence text) {
		textModel.setText(text);
	}
	
}
