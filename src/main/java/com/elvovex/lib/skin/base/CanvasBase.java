/*
 * Node that keeps a BaseLayout as its canvas and uses it only for hit testing; all size queries
 * return 0, and tick and paint do nothing.
 */
package com.elvovex.lib.skin.base;

import com.elvovex.lib.boot.capture.TimedMedia;
import com.elvovex.lib.common.ui.widget.Surface;
import com.elvovex.lib.ui.layout.BaseLayout;
import com.elvovex.lib.skin.TextMetrics;
import com.elvovex.lib.skin.ViewSpecParser;
import com.elvovex.lib.ui.model.Node;

public class CanvasBase implements Node {

	  public static final TextMetrics DEFAULT_PAINTER = new TextMetrics();

	  private BaseLayout canvas;

	  @Override
	  public void setContent(Surface content) {
		// The cast throws ClassCastException for content that is not a BaseLayout.
		setCanvas((BaseLayout) content);
	  }

	  public CanvasBase(ViewSpecParser parser) {
		    // Fetches the parser entry keyed by DEFAULT_PAINTER and casts it to
		    // DefaultThemeProvider.
		    this((DefaultThemeProvider)parser.get(DEFAULT_PAINTER));
		  }
	  
	  public CanvasBase(DefaultThemeProvider pi) {

	  }

	  public void setCanvas(BaseLayout canvas) {
	    this.canvas = canvas;
	  }

	  @Override
	  public int getPreferredWidth() {
	    return 0;
	  }

	  @Override
	  public int getColumnWidth(int column) {
	    return 0;
	  }

	  @Override
	  public int getPreferredHeight() {
	    return 0;
	  }

	  @Override
	  public int getRowHeight(int row) {
	    return 0;
	  }

	  @Override
	  public boolean contains(int x, int y) {
	    // Needs a canvas set through setContent or setCanvas first; coordinates are
	    // canvas-relative, so (0,0) is inside and (width,height) is not.
	    return (x >= 0) && (y >= 0) && (x < canvas.getWidth()) && (y < canvas.getHeight());
	  }

	  @Override
	  public void tick(TimedMedia media) {

	  }

	  @Override
	  public void paint(TimedMedia media) {

	  }
}
