/*
 * A slider view that draws nothing and reports zero for every size and offset. It only keeps a
 * SimpleSlider model, so that hit tests can compare a point against the model's width and height.
 * Its parser constructor looks up the SliderPeerFactory stored under the shared type key, and
 * accepts that factory without keeping it.
 */
package com.elvovex.lib.text.layout;

import com.elvovex.lib.boot.capture.TimedMedia;
import com.elvovex.lib.common.ui.widget.Surface;
import com.elvovex.lib.text.editor.field.SimpleSlider;
import com.elvovex.lib.ui.event.listener.Crank;
import com.elvovex.lib.skin.TextMetrics;
import com.elvovex.lib.skin.ViewSpecParser;

public class SliderPeer implements Crank {

	/** The style name of the type. */
	public static final TextMetrics type = new TextMetrics();
	
	private SimpleSlider model;

	@Override
	public void setContent(Surface model) {
		// Throws ClassCastException if the surface is not a SimpleSlider.
		setModel((SimpleSlider)model);
	}
	
	@Override
	public int getContentOffset() {
		return 0;
	}
	
	public SliderPeer(ViewSpecParser parser) {
		this((SliderPeerFactory)parser.get(type));
	}
	
	public SliderPeer(SliderPeerFactory style) {
	}
	
	public void setModel(SimpleSlider model) {
		this.model = model;
	}
	
	@Override
	public int getColumnWidth(int availableWidth) {
		return 0;
	}
	
	@Override
	public int getRowHeight(int availableHeight) {
		return 0;
	}
	
	@Override
	public int getPreferredWidth() {
		return 0;
	}
	
	@Override
	public int getPreferredHeight() {
		return 0;
	}
	
	@Override
	public boolean contains(int x, int y) {
		// The point is in the model's local coordinates, and a model must be set before this is
		// called.
		return x >= 0 && y >= 0 && x < model.getWidth() && y < model.getHeight();
	}

	@Override
	public void tick(TimedMedia graphics) {
	}

	@Override
	public void paint(TimedMedia graphics) {
	}
	
}
