/*
 * Button implementation that takes no space and draws nothing; tick and paint are empty and
 * setContent only casts its surface. EmptySliderFactory serves the static cache.
 */
package com.elvovex.lib.screen.ui;

import com.elvovex.lib.common.ui.widget.Surface;
import com.elvovex.lib.boot.capture.TimedMedia;
import com.elvovex.lib.skin.TextMetrics;
import com.elvovex.lib.skin.ViewSpecParser;
import com.elvovex.lib.ui.widget.Button;
import com.elvovex.lib.view.layout.RotateLayout;

/**
 * An empty slider renderer without any media.
 */

public class EmptySlider implements Button {

  public static final EmptySlider INSTANCE;

  static {
    // Executes before cache is initialized below, so cache is null here; this constructor never
    // reads it.
    INSTANCE = new EmptySlider(new EmptySliderFactory());
  }

  public static final TextMetrics cache = new TextMetrics();

  //---constructor

  public EmptySlider(EmptySliderFactory factory) {
    // no drawables to apply
  }
  public EmptySlider(ViewSpecParser spec) {
    // Throws ClassCastException unless the parser returns an EmptySliderFactory, which is
    // otherwise unused.
    this((EmptySliderFactory)spec.get(cache));
  }

	//---methods

  @Override
  public void setContent(Surface panel) {
    // A Surface that is not a RotateLayout throws ClassCastException; null passes.
    apply((RotateLayout)panel);
  }

  public void apply(RotateLayout panel) {
    // nothing to do
  }

  @Override
  public final int getPreferredWidth() { return 0; }
	/**
	 * Delegates to getPreferredWidth, so every column, including negative indexes, reports 0.
	 */
	@Override
	public final int getColumnWidth(int column) { return getPreferredWidth(); }
  @Override
  public final int getPreferredHeight() { return 0; }
	/**
	 * Delegates to getPreferredHeight, so every row reports 0.
	 */
	@Override
	public final int getRowHeight(int row) { return getPreferredHeight(); }

	@Override
	public void paint(TimedMedia moment) {}
	@Override
	public void tick(TimedMedia moments) {}

}
