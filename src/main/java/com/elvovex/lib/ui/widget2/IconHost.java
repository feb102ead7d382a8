package com.elvovex.lib.ui.widget2;

import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.view.layout.DualDrawableFrame;
import com.elvovex.lib.icon.KeyIcon;

/**
 * A view that shows an icon at a given index.
 */
public class IconHost extends IndexedHost {

  // properties =============================================================================
  
  int index;
  /**
   * May be null: the default binding passes null, and drawing or sizing then throws.
   */
  KeyIcon icon;
  
  private IconPicture picture;
  private DualDrawableFrame frame;
  
  // constructors ===========================================================================

  public IconHost(KeyIcon icon) {
    this(Registry.DEFAULT, icon);
  }

  public IconHost(Resolver context, KeyIcon icon) {
    super(context);

    // store the icon we're going to show
    this.icon = icon;
    
    // create component
    picture = new IconPicture(this);
    // The picture reads icon and index from this host, so changes show on the next draw.
    frame = new DualDrawableFrame(picture);
  }
  
  // ViewHost implementation ================================================================

  @Override
  public Element getKey() {
    return frame;
  }

  // IndexedHost implementation =============================================================
  
  @Override
  public void setIndex(int index) {
    // Only stored; it takes effect the next time the picture draws.
    this.index = index;
  }

}
