/*
 * Label implementation whose every size query returns zero and which draws nothing, with empty
 * tick and paint. setContent only type-checks the surface; EmptySpinnerFactory supplies this
 * class's static cache.
 */
package com.elvovex.lib.screen.ui;

import com.elvovex.lib.common.ui.widget.Surface;
import com.elvovex.lib.boot.capture.TimedMedia;
import com.elvovex.lib.skin.TextMetrics;
import com.elvovex.lib.skin.ViewSpecParser;
import com.elvovex.lib.ui.widget.Label;
import com.elvovex.lib.view.layout.FixedSizeLayout;

/**
 * An empty spinner renderer without any render objects.
 */

public class EmptySpinner implements Label {

  public static final EmptySpinner INSTANCE;

  static {
    // Runs ahead of the cache initializer below, so cache is still null; the constructor used does
    // not read it.
    INSTANCE = new EmptySpinner(new EmptySpinnerFactory());
  }

  public static final TextMetrics cache = new TextMetrics();

  //---constructor

  public EmptySpinner(EmptySpinnerFactory factory) {
    // no drawables to apply
  }
  public EmptySpinner(ViewSpecParser spec) {
    // Throws ClassCastException unless the parser yields an EmptySpinnerFactory; that factory is
    // then discarded.
    this((EmptySpinnerFactory)spec.get(cache));
  }

	//---methods

  @Override
  public void setContent(Surface panel) {
    // A Surface other than a FixedSizeLayout throws ClassCastException here; null passes the cast.
    apply((FixedSizeLayout)panel);
  }

  public void apply(FixedSizeLayout panel) {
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
