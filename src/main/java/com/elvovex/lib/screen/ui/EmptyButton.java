/*
 * Radio implementation with zero size on every axis and no drawing: tick and paint are empty, and
 * setContent only checks its surface type. EmptyButtonFactory serves this class's static cache.
 */
package com.elvovex.lib.screen.ui;

import com.elvovex.lib.common.ui.widget.Surface;
import com.elvovex.lib.boot.capture.TimedMedia;
import com.elvovex.lib.skin.TextMetrics;
import com.elvovex.lib.skin.ViewSpecParser;
import com.elvovex.lib.ui.widget.Radio;
import com.elvovex.lib.view.layout.LinearLayout;

/**
 * An empty button renderer without any render objects.
 */

public class EmptyButton implements Radio {

  public static final EmptyButton INSTANCE;

  static {
    // Executes before the cache field below is assigned, so cache is null here; this constructor
    // leaves it untouched.
    INSTANCE = new EmptyButton(new EmptyButtonFactory());
  }

  public static final TextMetrics cache = new TextMetrics();

  //---constructor

  public EmptyButton(EmptyButtonFactory factory) {
    // no drawables to apply
  }
  public EmptyButton(ViewSpecParser spec) {
    // The parser's result must be an EmptyButtonFactory or the cast throws ClassCastException; the
    // factory is unused.
    this((EmptyButtonFactory)spec.get(cache));
  }

	//---methods

  @Override
  public void setContent(Surface panel) {
    // A Surface that is not a LinearLayout fails this cast with ClassCastException; null passes.
    apply((LinearLayout)panel);
  }

  public void apply(LinearLayout panel) {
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
	public void paint(TimedMedia media) {}
	@Override
	public void tick(TimedMedia media) {}

}
