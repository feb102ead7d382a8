/*
 * A horizontal banner holding a DisabledPanel header, a gap of 4 and a single-line outlined title;
 * paint draws a stretched background image before it paints these children. setContent hands a
 * text surface to the header's layout, and setText replaces the title text.
 */
package com.elrefen.app.ui.profile;

import com.elrefen.app.sound.SoundBank;
import com.elvovex.lib.boot.capture.TimedMedia;
import com.elvovex.lib.font.Alignment;
import com.elvovex.lib.font.StyledTextLayout;
import com.elvovex.lib.font.TextStyle;
import com.elvovex.lib.font2.TextSurface;
import com.elvovex.lib.panel.layout.Insets;
import com.elvovex.lib.text.editor.field.TextLine;
import com.elvovex.lib.text.layout.LabelSkin;
import com.elvovex.lib.text.layout.LabelSkinData;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.ui.media.align.Orientation;
import com.elvovex.lib.view.layout.WeightedLinearLayout;

public class TitleBanner extends WeightedLinearLayout {

	private DisabledPanel header = new DisabledPanel();
	private TextLine title;

    public TitleBanner() {
	    super(Orientation.HORIZONTAL);
	    this.append2(header);
	    this.append2(Ui.createGap(4));
	    title = new TextLine(new LabelSkin(new LabelSkinData(Insets.empty(), new StyledTextLayout(SoundBank.getTrackSlot1(), TextStyle.outline(0x20000000)), 0xFFD0D0D0, Alignment.POPULAR, Alignment.POPULAR)));
		this.append2(Ui.createTextBox(title));
    }
    
    public void setContent(TextSurface contentView) {
    	header.applyLayout(contentView);
    }
    
    public void setText(CharSequence text) {
    	title.setText(text);
    }
    
    @Override
    public void paint(TimedMedia media) {
        int w = this.getWidth();
	    // A 2-pixel-wide source slice at x 111 is stretched over the middle from x 22 to w - 28,
	    // so the banner can take any width.
	    media.drawImage(SoundBank.getCueSlot13(), 22, 0, w - 22 - 28, 44, 111, 0, 2, 44);
	    // Right end cap: a 28-wide slice starting at source x 113, just after the stretched middle
	    // slice, drawn flush with the right edge.
	    media.drawImage(SoundBank.getCueSlot13(), w - 28, 0, 28, 44, 113, 0, 28, 44);
	    
	    // paint children
	    super.paint(media);
    }
    
}
