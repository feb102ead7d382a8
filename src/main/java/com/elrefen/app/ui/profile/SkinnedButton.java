/*
 * Text box with a caption and a content element, framed by a skin cut from SoundBank's cue slot 10
 * image; the one-argument constructor leaves the caption null.
 */
package com.elrefen.app.ui.profile;

import com.elrefen.app.sound.SoundBank;
import com.elvovex.lib.display.transform.ImageDrawable;
import com.elvovex.lib.font.Alignment;
import com.elvovex.lib.panel.layout.Dimension;
import com.elvovex.lib.panel.layout.Indent;
import com.elvovex.lib.panel.layout.Insets;
import com.elvovex.lib.scrollbar.FramedText;
import com.elvovex.lib.scrollbar.FramedTextStyle;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.gui.scroll.TextBox;
import com.elvovex.lib.boot.graphics.Scalable;

public class SkinnedButton extends TextBox {

	public SkinnedButton(Element content) {
		this(null, content);
	}

	public SkinnedButton(CharSequence label, Element content) {
		super(new FramedText(createStyle()), label, content);
	}

	/**
	 * The nine pieces go left to right, then top to bottom: 20-pixel corners at 0 and 27 on each
	 * axis, edges 9 pixels long starting at 20, and a 7-by-7 centre at (20, 20). The caption uses
	 * the label font with its own insets of 22, 22, 0 and 0.
	 */
	private static FramedTextStyle createStyle() {
		Scalable s = SoundBank.getCueSlot10();
		return new FramedTextStyle(Insets.of(8, 7, 19, 7), Dimension.none(),
				new ImageDrawable(s, 0, 0, 20, 20), new ImageDrawable(s, 20, 0, 9, 20), new ImageDrawable(s, 27, 0, 20, 20),
				new ImageDrawable(s, 0, 20, 20, 9), new ImageDrawable(s, 20, 20, 7, 7), new ImageDrawable(s, 27, 20, 20, 9),
				new ImageDrawable(s, 0, 27, 20, 20), new ImageDrawable(s, 20, 27, 9, 20), new ImageDrawable(s, 27, 27, 20, 20),
				SoundBank.getLabelFont(), -6250336, Alignment.POPULAR,
				Insets.of(22, 22, 0, 0), Indent.of(3));
	}

	/** The caption of the box, as setText. */
	public void setLabel(CharSequence label) {
		setText(label);
	}

}
