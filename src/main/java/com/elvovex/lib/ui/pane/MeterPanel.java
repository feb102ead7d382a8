/*
 * An element whose view is a Meter. getView returns getMeter, which casts the inherited view, and
 * setContext swaps that view for the context's config.
 */
package com.elvovex.lib.ui.pane;

import com.elvovex.lib.demo.AppContext;
import com.elvovex.lib.demo.AppContextHolder;
import com.elvovex.lib.demo.view.HitTestView;
import com.elvovex.lib.ui.event.Meter;
import com.elvovex.lib.gui.component.ViewElement;

public class MeterPanel extends ViewElement {

  @Override
  public HitTestView getView() {
    return getMeter();
  }

  public MeterPanel() {
    // Reads the global app context when the element is built.
    this(AppContextHolder.getContext().getConfig());
  }

  public MeterPanel(Meter gauge) {
    super(gauge);
  }

  // i N H E R I T E D

  public Meter getMeter() {
    return (Meter) super.getView();
  }

  @Override
  public void setContext(AppContext appContext) {
    setView(appContext.getConfig());
  }

}
