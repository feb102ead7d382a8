/*
 * Holds one SwitchPanel, created in the constructor with a SlideAnimation built from the given
 * compass, for subclasses to fill. attach must come first: it stores the label, asks the subclass
 * for the handler, then lets it configure scaling, and returns that same panel each time. start
 * pushes the handler into the panel and stop resets its pages.
 */
package com.elvovex.lib.ai.training.runner;

import com.elvovex.lib.boot.graphics.Scalable;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.view.layout.SwitchPanel;
import com.elvovex.lib.gui.scroll.SkinBox;
import com.elvovex.lib.gui.scroll.TextLabel;
import com.elvovex.lib.ui.media.align.Compass;
import com.elvovex.lib.animation.ease.SlideAnimation;

public abstract class ServiceHost {
  private SkinBox handler;
  private TextLabel model;
  private SwitchPanel engine;


  protected ServiceHost(Compass compass) {
    // create engine
    engine = new SwitchPanel(new SlideAnimation(0.5, compass));
  }
  
  final SwitchPanel attach(BaseScreen screen, TextLabel model) {
    this.model = model;

    // create view content
    this.handler = createHandler(screen);
    configure(screen.getSettings().getScalable());
    return engine;
  }
  
  /** Same as attach. */
  final SwitchPanel build(BaseScreen screen, TextLabel model) {
    return attach(screen, model);
  }

  /**
   * handler is set only by attach, and whatever createHandler returns must also be an Element, or
   * the cast below throws ClassCastException.
   */
  public final void start() {
    // show handler
    engine.update((Element) handler);
  }
  
  public final void stop() {
    // forget all stuff
    engine.resetPages();
  }
  
  protected abstract SkinBox createHandler(BaseScreen screen);
  
  protected abstract void configure(Scalable scalable);
  

  /** Same as start: shows the handler. */
  public final void show() {
    start();
  }

  /** Same as stop. */
  public final void hide() {
    stop();
  }
}
