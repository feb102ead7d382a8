/*
 * Combo implementation with zero preferred size and zero for every row and column, and empty tick
 * and paint. setContent only checks its surface type, and EmptyTableFactory hands out the static
 * cache.
 */
package com.elvovex.lib.screen.ui;

import com.elvovex.lib.common.ui.widget.Surface;
import com.elvovex.lib.boot.capture.TimedMedia;
import com.elvovex.lib.skin.TextMetrics;
import com.elvovex.lib.skin.ViewSpecParser;
import com.elvovex.lib.ui.widget.Combo;
import com.elvovex.lib.view.layout.SwitchPanel;

/**
 * An empty table renderer without any render objects.
 */

public class EmptyTable implements Combo {

  public static final EmptyTable INSTANCE;

  static {
    // Runs before the cache initializer below, so cache is still null; this constructor leaves it
    // untouched.
    INSTANCE = new EmptyTable(new EmptyTableFactory());
  }

  public static final TextMetrics cache = new TextMetrics();

  //---constructor

  public EmptyTable(EmptyTableFactory factory) {
    // no drawables to apply
  }
  public EmptyTable(ViewSpecParser spec) {
    // The cast throws ClassCastException unless the parser returns an EmptyTableFactory; the
    // factory is unused.
    this((EmptyTableFactory)spec.get(cache));
  }

	//---methods

  @Override
  public void setContent(Surface panel) {
    // A Surface other than a SwitchPanel throws ClassCastException here; null passes.
    apply((SwitchPanel)panel);
  }

  public void apply(SwitchPanel panel) {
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
