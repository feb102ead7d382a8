package com.elvovex.lib.text.layout;

import com.elvovex.lib.boot.capture.TimedMedia;
import com.elvovex.lib.common.ui.widget.Surface;
import com.elvovex.lib.text.editor.field.ToggleItemList;
import com.elvovex.lib.ui.event.listener.Slot;
import com.elvovex.lib.ui.media.align.Orientation;

/**
 * Header renderer that never draws and takes no space; it only exposes the owning skin's
 * orientation.
 */
public class TextHeader implements Slot {

    final TextSkin owner;

    public TextHeader(TextSkin skin) {
        owner = skin;
    }

    @Override
    public void setContent(Surface model) {
        // Non-ToggleItemList models throw ClassCastException even though the source is then
        // discarded.
        setSource((ToggleItemList) model);
    }

    public void setSource(ToggleItemList source) {
        // The header keeps no reference to its source.
    }

	// The header takes no space.
	@Override
	public final int getPreferredWidth() {
        return 0;
	}

	@Override
	public final int getColumnWidth(int rows) {
		return 0;
	}

	@Override
	public final int getPreferredHeight() {
		return 0;
	}

	@Override
	public final int getRowHeight(int width) {
		return 0;
	}

	@Override
	public void paint(TimedMedia target) {
	}

	/**
	 * Returns the orientation of the owning skin.
	 * @return the orientation
	 */
	@Override
	public Orientation getOrientation() {
		// Reads the skin's field on each call, so it reflects whatever orientation the skin holds
		// now.
		return owner.palette;
	}

	@Override
	public void tick(TimedMedia target) {
	}

}
