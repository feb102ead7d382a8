/*
 * Measures and paints the plain text of a TextFieldHelper, using the font, colour and
 * justification of the owning PanelView. setContent must be called before any measure or paint. A
 * null text measures as zero and paints nothing. contains always answers false.
 */
package com.elvovex.lib.text.layout;

import com.elvovex.lib.common.ui.widget.Surface;
import com.elvovex.lib.boot.capture.TimedMedia;
import com.elvovex.lib.text.editor.field.TextFieldHelper;
import com.elvovex.lib.ui.event.listener.Branch;

public class PanelContentView implements Branch {

	final PanelView owner;
	
	private TextFieldHelper content;
	
	public PanelContentView(PanelView owner) {
		this.owner = owner;
	}
	
	@Override
	public void setContent(Surface content) {
		// The cast throws ClassCastException if the surface is not a TextFieldHelper.
		this.content = (TextFieldHelper) content;
	}
	
	@Override
	public int getPreferredWidth() {
		// The text is fetched twice, once for the null check and once to measure it.
		if (content.getText() != null) { 
			return owner.font.getTextWidth(content.getText());
		} else {
			return 0;
		}
	}

	@Override
	public int getColumnWidth(int height) {
		if (content.getText() != null) { 
			// The height is handed straight to the font's getPrefixWidth. This view adds no
			// padding of its own.
			return owner.font.getPrefixWidth(content.getText(), height);
		} else {
			return 0;
		}
	}

	@Override
	public int getPreferredHeight() {
		if (content.getText() != null) { 
			return owner.font.getTextHeight(content.getText());
		} else {
			return 0;
		}
	}

	@Override
	public int getRowHeight(int width) {
		if (content.getText() != null) { 
			return owner.font.getPrefixHeight(content.getText(), width);
		} else {
			return 0;
		}
	}

	@Override
	public int getFontWidth() {
		return owner.font.getWidth();
	}
	
	@Override
	public void paint(TimedMedia media) {
		// draw text
		CharSequence text = content.getText();
		if (text != null) {
			int x = 0;
			int y = 0;
			int width = content.getWidth();
			int height = content.getHeight();
			
			// The text fills the content's own box from its origin, and the owner's justifyX and
			// justifyY place it inside that box.
			owner.font.drawText(media, text, owner.fontColor, owner.justifyX, owner.justifyY, x, y, width, height);
		}
	}
	
	@Override
	public void tick(TimedMedia media) {
		// no code.
	}

	@Override
	public boolean contains(int x, int y) {
		// Always false, so this view never reports a point as inside it.
		return false;
	}

}
