/*
 * Container element that holds an optional child and stores text, alignments, an enabled flag and
 * padding. A single Source model serves as the host, the desktop host and the window host; the
 * constructors without a model take it from the shared context's notifier. Child offsets go to the
 * parent, which positions the child as it would position the label itself.
 */
package com.elvovex.lib.text.editor.field;

import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.gui.component.LayoutContainer;
import com.elvovex.lib.demo.AppContext;
import com.elvovex.lib.demo.AppContextHolder;

/**
 * Label element.
 */
public class Label extends LayoutContainer {
  
  @Override
  public com.elvovex.lib.demo.view.CompositeView getHost() {
    return getLabelModel();
  }
  
  @Override
  public com.elvovex.lib.demo.view.ExtendedCompositeView getDesktopHost() {
    return getLabelModel();
  }
  
  @Override
  public com.elvovex.lib.demo.view.FullCompositeView getWindowHost() {
    return getLabelModel();
  }  
  
  private CharSequence text;
  
  private com.elvovex.lib.ui.media.align.HorizontalAlign horizontalAlignment;
  private com.elvovex.lib.ui.media.align.VerticalAlign verticalAlignment;
  
  private boolean enabled;
  
  private int paddingX;
  private int paddingY;

  /**
   * Constructor.
   */
  public Label() {
    // These constructors read the notifier of the shared context as their model, so a context must
    // exist when they run.
    this(AppContextHolder.getContext().getNotifier(), null, null);
  }
  
  /**
   * Constructor.
   */
  public Label(CharSequence text) {
    this(AppContextHolder.getContext().getNotifier(), null, text);
  }
  
  /**
   * Constructor.
   */
  public Label(Element child, CharSequence text) {
    this(AppContextHolder.getContext().getNotifier(), child, text);
  }
  
  /**
   * Constructor.
   */
  public Label(com.elvovex.lib.ui.event.listener.Source model) {
    this(model, null, null);
  }
  
  /**
   * Constructor.
   */
  public Label(com.elvovex.lib.ui.event.listener.Source model, Element child, CharSequence text) {
    // Defaults: no text unless one is given, centered horizontally, aligned to the top, enabled
    // and with zero padding; the child is set only when it is non-null.
    super(model);
    
    if (text != null) {
      this.text = text;
    }
    
    this.horizontalAlignment = com.elvovex.lib.ui.media.align.HorizontalAlign.CENTER;
    this.verticalAlignment = com.elvovex.lib.ui.media.align.VerticalAlign.TOP;
    this.enabled = true;
    this.paddingX = 0;
    this.paddingY = 0;
    
    if (child != null) {
      setChild(child);
    } 
  }

  public com.elvovex.lib.ui.event.listener.Source getLabelModel() {
    // Casts the superclass window host, so the model must be a Source; the three host getters all
    // return this one object.
    return (com.elvovex.lib.ui.event.listener.Source)super.getWindowHost();
  }

  @Override
  public void setContext(AppContext context) {
    // Rebinds to the context's notifier, the same source that the default constructors use.
    setHost(context, context.getNotifier());
  }
  
  public CharSequence getText() {
    return text;
  }
  
  public void setText(CharSequence text) {
    this.text = text;
  }
  
  public com.elvovex.lib.ui.media.align.HorizontalAlign getHorizontalAlignment() {
    return horizontalAlignment;
  }
  
  public void setHorizontalAlignment(com.elvovex.lib.ui.media.align.HorizontalAlign alignment) {
    this.horizontalAlignment = alignment;
  }
 
  /** Same as setHorizontalAlignment. */
  public void setHorizontalAlign(com.elvovex.lib.ui.media.align.HorizontalAlign alignment) {
    setHorizontalAlignment(alignment);
  }
 
  public com.elvovex.lib.ui.media.align.VerticalAlign getVerticalAlignment() {
    return verticalAlignment;
  }
  
  public void setVerticalAlignment(com.elvovex.lib.ui.media.align.VerticalAlign alignment) {
    this.verticalAlignment = alignment;
  }

  /** Same as setVerticalAlignment. */
  public void setVerticalAlign(com.elvovex.lib.ui.media.align.VerticalAlign alignment) {
    setVerticalAlignment(alignment);
  }

  /** Makes the element the labelled child of this label, as the constructor's child. */
  public void setLabelFor(Element child) {
    setChild(child);
  }

  /** Same as setLabelFor: the label shows the element (e.g. an image chooser) as its child. */
  public void setIcon(Element child) {
    setLabelFor(child);
  }

  public boolean isEnabled() {
    return enabled;
  }
  
  public void setEnabled(boolean enabled) {
    this.enabled = enabled;
  }

  public int getPaddingX() {
    return paddingX;
  }
  
  public void setPaddingX(int paddingX) {
    // Padding is stored as given, and this setter accepts negative values.
    this.paddingX = paddingX;
  }
  
  public int getPaddingY() {
    return paddingY;
  }
  
  public void setPaddingY(int paddingY) {
    this.paddingY = paddingY;
  }

  @Override
  public int getOffsetX(Element child, int width, int childWidth) {
    // Passes this label rather than the child to the parent, so the child gets the offset the
    // parent would give the label; if getParent() returns null, the call throws
    // NullPointerException.
    return getParent().getOffsetX(this, width, childWidth);
  }
  
  @Override
  public int getOffsetY(Element child, int height, int childHeight) {
    return getParent().getOffsetY(this, height, childHeight);
  }
  
}
