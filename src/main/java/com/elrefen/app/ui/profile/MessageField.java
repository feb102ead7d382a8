/*
 * Builds a message box: a styled box around a column that holds a one-line label above a framed
 * picture. The label's color depends on the highlighted flag, and the rotated flag turns only the
 * label by 180 degrees; the shorter constructors pass null text, no picture and false flags. Only
 * the text can change later, through setText, while the picture stays as set at construction.
 */
package com.elrefen.app.ui.profile;

import com.elrefen.app.sound.SoundBank;
import com.elvovex.lib.ui.media.Picture;
import com.elvovex.lib.ui.media.align.Rotation;
import com.elvovex.lib.font.Alignment;
import com.elvovex.lib.font.StyledTextLayout;
import com.elvovex.lib.font.TextStyle;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.panel.layout.Insets;
import com.elvovex.lib.text.layout.LabelSkin;
import com.elvovex.lib.text.layout.LabelSkinData;
import com.elvovex.lib.text.editor.field.TextLine;
import com.elvovex.lib.view.layout.DualDrawableFrame;
import com.elvovex.lib.view.layout.PaddedLayout2;
import com.elvovex.lib.view.layout.WeightedLinearLayout;

public class MessageField extends PaddedLayout2 {
	private TextLine label;
	private DualDrawableFrame container;

	public MessageField() {
		this(null);
	}
	
	public MessageField(CharSequence text) {
		this(text, null);
	}
	
	public MessageField(CharSequence text, Picture pic) {
		this(text, pic, false);
	}
	
	public MessageField(CharSequence text, Picture pic, boolean rotated) {
		this(text, pic, rotated, false);
	}
	
	public MessageField(CharSequence text, Picture pic, boolean rotated, boolean highlighted) {
		super(0, 0, 1, 3);

		WeightedLinearLayout panel = Ui.createColumn(4);
		setChild(Ui.createStyledBox(1252867328, 4, 2, Ui.wrap(panel)));

		this.label = new TextLine(new LabelSkin(new LabelSkinData(Insets.zero(), new StyledTextLayout(SoundBank.getTrackSlot1(), TextStyle.outline(0x40000000)), (highlighted) ? -3838952 : -1341650, Alignment.POPULAR, Alignment.CENTRED)));
		label.setText(text);
		if (rotated) {
			panel.append(Ui.createMarginBox(Ui.createRotated(label, Rotation.DEG_180), 0, 0, 3, -3));
		} else {
			panel.append(label);
		}

		// The frame is appended even when pic is null, so the column always has two rows.
		this.container = new DualDrawableFrame();
		container.setPrimaryDrawable(pic);
	    panel.append(Ui.createFramed(container));
	}

	public void setText(CharSequence text) {
		label.setText(text);
	}

}
