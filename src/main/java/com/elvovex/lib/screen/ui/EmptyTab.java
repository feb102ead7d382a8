/*
 * Window implementation that occupies no space and paints nothing: all size queries return zero
 * and tick and paint are empty. EmptyTabFactory serves the static cache; setContent only casts.
 */
package com.elvovex.lib.screen.ui;

import com.elvovex.lib.common.ui.widget.Surface;
import com.elvovex.lib.boot.capture.TimedMedia;
import com.elvovex.lib.skin.TextMetrics;
import com.elvovex.lib.skin.ViewSpecParser;
import com.elvovex.lib.ui.widget.Window;
import com.elvovex.lib.view.layout.PaddedLayout2;

/**
 * An empty tab renderer without any media.
 */

public class EmptyTab implements Window {

  public static final EmptyTab INSTANCE;

  static {
    // Executes before cache is assigned below, so cache is null here; this constructor never reads
    // it.
    INSTANCE = new EmptyTab(new EmptyTabFactory());
  }

  public static final TextMetrics cache = new TextMetrics();

  //---constructor

  public EmptyTab(EmptyTabFactory factory) {
    // no drawables to apply
  }
  public EmptyTab(ViewSpecParser spec) {
    // Throws ClassCastException unless the parser returns an EmptyTabFactory, which is then
    // ignored.
    this((EmptyTabFactory)spec.get(cache));
  }

	//---methods

  @Override
  public void setContent(Surface panel) {
    // Any Surface that is not a PaddedLayout2 throws ClassCastException; null passes.
    apply((PaddedLayout2)panel);
  }

  public void apply(PaddedLayout2 panel) {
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
