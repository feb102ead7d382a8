/*
 * View element with an orientation set when it is built, horizontal unless one is given. Its Shelf
 * model also serves as the hit-test view. The constructors without a model take the shared
 * context's media, which setContext also rebinds to.
 */
package com.elvovex.lib.text.editor.field;

import com.elvovex.lib.ui.media.align.Orientation;
import com.elvovex.lib.gui.component.ViewElement;
import com.elvovex.lib.demo.AppContext;
import com.elvovex.lib.demo.AppContextHolder;
import com.elvovex.lib.demo.view.HitTestView;
import com.elvovex.lib.ui.event.listener.Shelf;

/**
 * A component that can be oriented horizontally or vertically.  
 */
public class OrientedBox extends ViewElement {
  
  public HitTestView getHitView() {
    return getOrientedBoxModel();
  }
  
  private Orientation orientation;

  public OrientedBox() {
    this(AppContextHolder.getContext().getMedia());
  }
  
  /**
   * Constructor.
   * 
   * @param orientation the orientation
   */
  public OrientedBox(Orientation orientation) {
    // Uses the shared context's media as the model, so a context must exist when this runs.
    this(AppContextHolder.getContext().getMedia(), orientation);
  }

  /**
   * Constructor.
   */
  public OrientedBox(Shelf model) {
    this(model, Orientation.HORIZONTAL);
  }
  
  /**
   * Constructor.
   */
  public OrientedBox(Shelf model, Orientation orientation) {
    super(model);
    this.orientation = orientation;
  }

  public Shelf getOrientedBoxModel() {
    // Casts the element's view, so any view bound through setContext must be a Shelf.
    return (Shelf)super.getView();
  }
  
  @Override
  public void setContext(AppContext context) {
    setView(context.getMedia());
  }

  public Orientation getOrientation() {
    return orientation;
  }
  
}
