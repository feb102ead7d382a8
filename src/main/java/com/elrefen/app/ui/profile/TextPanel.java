/*
 * Builds a bordered panel around a column that holds a framed picture, a spacer and a one-line
 * label beneath them. The border comes from the account screen's frame image, and only the label
 * text can change after construction.
 */
package com.elrefen.app.ui.profile;

import com.elrefen.app.sound.SoundBank;
import com.elvovex.lib.display.transform.LayeredDrawable;
import com.elvovex.lib.display.transform.NineCellLayout;
import com.elvovex.lib.ui.media.Picture;
import com.elvovex.lib.font.Alignment;
import com.elvovex.lib.font.StyledTextLayout;
import com.elvovex.lib.font.TextStyle;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.panel.layout.Dimension;
import com.elvovex.lib.panel.layout.Insets;
import com.elvovex.lib.scrollbar.ViewPanel;
import com.elvovex.lib.scrollbar.ViewPanelStyle;
import com.elvovex.lib.text.layout.LabelSkin;
import com.elvovex.lib.text.layout.LabelSkinData;
import com.elvovex.lib.gui.scroll.SkinBox;
import com.elvovex.lib.text.editor.field.TextLine;
import com.elvovex.lib.view.layout.DualDrawableFrame;
import com.elvovex.lib.view.layout.WeightedLinearLayout;
import com.elvovex.lib.boot.graphics.Scalable;
import com.elvovex.lib.account.avatar.AccountScreenHolder;

public class TextPanel extends SkinBox {
	private DualDrawableFrame container;
	private TextLine label;

	public TextPanel() {
		this(null);
	}
	
	public TextPanel(CharSequence text) {
		this(text, null);
	}

	public TextPanel(CharSequence text, Picture pic) {
		super(new ViewPanel(createBorder()));

		WeightedLinearLayout panel = Ui.createColumn(4);
		setChild(Ui.wrap(panel));
		
		// The picture's frame is appended even when pic is null, as the shorter constructors pass
		// it, so the label always comes third in the column.
		this.container = new DualDrawableFrame();
		container.setPrimaryDrawable(pic);
	    panel.append(Ui.createFramed(container));
	    panel.append(Ui.createSpacer(3));
		
		this.label = new TextLine(new LabelSkin(new LabelSkinData(Insets.zero(), new StyledTextLayout(SoundBank.getTrackSlot1(), TextStyle.outline(0x20000000)), -5197648, Alignment.POPULAR, Alignment.CENTRED)));
		label.setText(text);
		panel.append(label);
	}

	/**
	 * The frame image is cut at 0, 7, 9 and 16 pixels on both axes and layered with a fixed color
	 * value; the panel's insets are 3, 3, 2 and 4.
	 */
	private static ViewPanelStyle createBorder() {
		Scalable d = AccountScreenHolder.getInstance().getFrameImage();
		return new ViewPanelStyle(Insets.of(3, 3, 2, 4), Dimension.of(0, 0), new LayeredDrawable(new NineCellLayout(d, 0, 7, 9, 16, 0, 7, 9, 16), 0x24FFFFFF));
	}

	public void setText(CharSequence text) {
		label.setText(text);
	}

}
