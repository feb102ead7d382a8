/*
 * Default wall feed: a text label that wraps the feed's child view and shows the current page
 * value.
 */
package com.elvovex.lib.b.e.d.refresh;

import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.text.editor.field.TextLabel2;

public class WallFeedPanel extends AbstractWallFeed {
  
  private TextLabel2 model = new TextLabel2(getUi().getHub());
  
  public WallFeedPanel() {
    this(Registry.DEFAULT);
  }
  
  public WallFeedPanel(Resolver resolver) {
    super(resolver);
  }

  @Override
  public Element getKey() {
    return model;
  }

  @Override
  public void setView(Element view) {
    // set child view
    model.setChild(view);
  }
 
  @Override
  public void setPage(long page) {
    // A page of zero clears the label; any other value, e.g. 42, is passed to setText.
    if (page != 0) model.setText(page);
    else model.clear();
  }

}
