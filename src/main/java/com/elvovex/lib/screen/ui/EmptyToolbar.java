/*
 * Menu implementation that takes no space and draws nothing: each size query returns zero and tick
 * and paint are empty. setContent only type-checks, and EmptyToolbarFactory serves this class's
 * static cache.
 */
package com.elvovex.lib.screen.ui;

import com.elvovex.lib.common.ui.widget.Surface;
import com.elvovex.lib.boot.capture.TimedMedia;
import com.elvovex.lib.skin.TextMetrics;
import com.elvovex.lib.skin.ViewSpecParser;
import com.elvovex.lib.ui.widget.Menu;
import com.elvovex.lib.view.layout.SizeLimitedView;

/**
 * An empty toolbar renderer without any render objects.
 */

public class EmptyToolbar implements Menu {

  public static final EmptyToolbar INSTANCE;

  static {
    // Executes ahead of the cache initializer below, so cache is null here; the constructor used
    // ignores it.
    INSTANCE = new EmptyToolbar(new EmptyToolbarFactory());
  }

  public static final TextMetrics cache = new TextMetrics();

  //---constructor

  public EmptyToolbar(EmptyToolbarFactory factory) {
    // no drawables to apply
  }
  public EmptyToolbar(ViewSpecParser spec) {
    // Throws ClassCastException unless the parser yields an EmptyToolbarFactory, which is
    // otherwise discarded.
    this((EmptyToolbarFactory)spec.get(cache));
  }

	//---methods

  @Override
  public void setContent(Surface panel) {
    // Surfaces that are not a SizeLimitedView throw ClassCastException; null passes the cast.
    apply((SizeLimitedView)panel);
  }

  public void apply(SizeLimitedView panel) {
    // nothing to do
  }

  @Override
  public final int getPreferredWidth() { return 0; }
	@Override
	public final int getColumnWidth(int column) { return 0; }
  @Override
  public final int getPreferredHeight() { return 0; }
	@Override
	public final int getRowHeight(int row) { return 0; }

	@Override
	public void tick(TimedMedia media) {}
	@Override
	public void paint(TimedMedia media) {}

}
