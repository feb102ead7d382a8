/*
 * Frame implementation that takes no space and draws nothing: all four size queries return zero,
 * and tick and paint are empty. EmptyBoxFactory hands out this class's static cache.
 */
package com.elvovex.lib.screen.ui;

import com.elvovex.lib.common.ui.widget.Surface;
import com.elvovex.lib.boot.capture.TimedMedia;
import com.elvovex.lib.skin.TextMetrics;
import com.elvovex.lib.skin.ViewSpecParser;
import com.elvovex.lib.ui.widget.Frame;
import com.elvovex.lib.view.layout.PaddedLayout;

/**
 * An empty box renderer without any render objects.
 */

public class EmptyBox implements Frame {

  public static final EmptyBox INSTANCE;

  static {
    // Runs before the cache initializer below, so cache is still null at this point; the
    // constructor used here never reads it.
    INSTANCE = new EmptyBox(new EmptyBoxFactory());
  }

  public static final TextMetrics cache = new TextMetrics();

  //---constructor

  public EmptyBox(EmptyBoxFactory provider) {
    // no drawables to apply
  }
  public EmptyBox(ViewSpecParser spec) {
    // Throws ClassCastException unless the parser returns an EmptyBoxFactory, which is then
    // ignored.
    this((EmptyBoxFactory)spec.get(cache));
  }

	//---methods

  @Override
  public void setContent(Surface panel) {
    // Any Surface other than a PaddedLayout throws ClassCastException here; null passes the cast.
    apply((PaddedLayout)panel);
  }

  public void apply(PaddedLayout panel) {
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
