/*
 * Scroll implementation with zero preferred size and zero size for every row and column; tick and
 * paint do nothing. setContent only type-checks, and EmptyListFactory hands out the static cache.
 */
package com.elvovex.lib.screen.ui;

import com.elvovex.lib.common.ui.widget.Surface;
import com.elvovex.lib.boot.capture.TimedMedia;
import com.elvovex.lib.skin.TextMetrics;
import com.elvovex.lib.skin.ViewSpecParser;
import com.elvovex.lib.ui.widget.Scroll;
import com.elvovex.lib.view.layout.AnimatedLayout;

/**
 * An empty list renderer without any render objects.
 */

public class EmptyList implements Scroll {

  public static final EmptyList INSTANCE;

  static {
    // Runs before the cache initializer below, leaving cache null at this point; the constructor
    // used ignores it.
    INSTANCE = new EmptyList(new EmptyListFactory());
  }

  public static final TextMetrics cache = new TextMetrics();

  //---constructor

  public EmptyList(EmptyListFactory factory) {
    // no drawables to apply
  }
  public EmptyList(ViewSpecParser spec) {
    // The cast throws ClassCastException unless the parser returns an EmptyListFactory; the
    // factory is discarded.
    this((EmptyListFactory)spec.get(cache));
  }

	//---methods

  @Override
  public void setContent(Surface panel) {
    // Any Surface that is not an AnimatedLayout throws ClassCastException; null passes.
    apply((AnimatedLayout)panel);
  }

  public void apply(AnimatedLayout panel) {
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
