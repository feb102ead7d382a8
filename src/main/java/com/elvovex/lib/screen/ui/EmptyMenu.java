/*
 * Dialog implementation that takes no space and draws nothing: all size queries return zero and
 * tick and paint are empty. EmptyMenuFactory serves this class's static cache; setContent only
 * casts.
 */
package com.elvovex.lib.screen.ui;

import com.elvovex.lib.common.ui.widget.Surface;
import com.elvovex.lib.boot.capture.TimedMedia;
import com.elvovex.lib.skin.TextMetrics;
import com.elvovex.lib.skin.ViewSpecParser;
import com.elvovex.lib.ui.widget.Dialog;
import com.elvovex.lib.view.layout.StrategyLayout;

/**
 * An empty menu renderer without any render objects.
 */

public class EmptyMenu implements Dialog {

  public static final EmptyMenu INSTANCE;

  static {
    // Executes ahead of the cache initializer below, so cache is still null; this constructor does
    // not touch it.
    INSTANCE = new EmptyMenu(new EmptyMenuFactory());
  }

  public static final TextMetrics cache = new TextMetrics();

  //---constructor

  public EmptyMenu(EmptyMenuFactory factory) {
    // no drawables to apply
  }
  public EmptyMenu(ViewSpecParser spec) {
    // Throws ClassCastException unless the parser yields an EmptyMenuFactory, which is then
    // ignored.
    this((EmptyMenuFactory)spec.get(cache));
  }

	//---methods

  @Override
  public void setContent(Surface panel) {
    // A Surface other than a StrategyLayout throws ClassCastException here; null passes the cast.
    apply((StrategyLayout)panel);
  }

  public void apply(StrategyLayout panel) {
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
