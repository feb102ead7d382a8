/*
 * A TextLine drawn through a LabelSkin built from a colour and a flag. The constructors fill in
 * whatever is not given, and all of them end in the three-argument one.
 */
package com.elrefen.app.ui.profile;

import com.elrefen.app.sound.SoundBank;
import com.elvovex.lib.font.Alignment;
import com.elvovex.lib.panel.layout.Insets;
import com.elvovex.lib.text.layout.LabelSkin;
import com.elvovex.lib.text.layout.LabelSkinData;
import com.elvovex.lib.text.editor.field.TextLine;

public class ColorLabel extends TextLine {
	
	public ColorLabel() {
		// These are the defaults used by every shorter constructor: colour 0xffd0d0d0 and flag
		// false.
		this(null, 0xffd0d0d0, false);
	}
	
	public ColorLabel(boolean b) {
		this(null, 0xffd0d0d0, b);
	}
	public ColorLabel(int color) {
		this(null, color, false);
	}
	
	public ColorLabel(int color, boolean pos) {
		this(null, color, pos);
	}
	
	public ColorLabel(CharSequence text) {
		this(text, 0xffd0d0d0, false);
	}
	
	public ColorLabel(CharSequence text, boolean pos) {
		this(text, 0xffd0d0d0, pos);
	}
	
	public ColorLabel(CharSequence text, int color) {
		this(text, color, false);
	}
	
	public ColorLabel(CharSequence text, int color, boolean pos) {
		super(new LabelSkin(createStyle(color, pos)), text);
	}
	
	/**
	 * The cast holds because every constructor installs a LabelSkin as the core.
	 */
	public void setTextColor(int color) {
		((LabelSkin) getCore()).setColor(color);
	}

	public void setAlignment(Alignment alignment) {
		((LabelSkin) getCore()).setAlignment(alignment);
	}

	private static LabelSkinData createStyle(int color, boolean pos) {
		// The flag picks track slot 3 over slot 2 from SoundBank; the insets are zero and both
		// alignments are POPULAR.
		return new LabelSkinData(
				Insets.zero(),
				pos ? SoundBank.getTrackSlot3() : SoundBank.getTrackSlot2(), color, Alignment.POPULAR, Alignment.POPULAR);
	}

}
