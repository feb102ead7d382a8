/*
 * Table view over a ColorPicker model that draws nothing itself and reports zero sizes. Each
 * getSheet call creates a new MenuGrid and each getBook call a new MenuArrow, and both keep this
 * menu as owner. Hit testing uses the model's bounds, so setModel or setContent must run before
 * contains. The factory passed to the constructor is not read.
 */
package com.elvovex.lib.text.layout;

import com.elvovex.lib.common.ui.widget.Surface;
import com.elvovex.lib.boot.capture.TimedMedia;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.skin.TextMetrics;
import com.elvovex.lib.skin.ViewSpecParser;
import com.elvovex.lib.text.editor.field.ColorPicker;
import com.elvovex.lib.ui.event.listener.Book;
import com.elvovex.lib.ui.event.listener.Sheet;
import com.elvovex.lib.ui.event.listener.Table;

public class Menu implements Table {

  public static final TextMetrics KEY = new TextMetrics();

  private ColorPicker model;
  
  @Override
  public void setContent(Surface element) {
    setModel((ColorPicker)element);
  }
  
  public Menu(ViewSpecParser parser) {
    this((MenuFactory)parser.get(KEY));
  }
  
  public Menu(MenuFactory factory) {
  }
  
  public void setModel(ColorPicker model) {
    this.model = model;
  }

    @Override
    public Sheet getSheet() {
      // A new instance on every call; callers that need a single sheet must keep the returned one.
      return new MenuGrid(this);
    }

    @Override
    public Book getBook() {
      return new MenuArrow(this);
    }

    @Override
    public int getPreferredWidth() {
      return 0;
    }

    @Override
    public int getColumnWidth(int i) {
      return 0;
    }

    @Override
    public int getPreferredHeight() {
      return 0;
    }

    @Override
    public int getRowHeight(int i) {
      return 0;
    }

    @Override
    public boolean contains(int x, int y) {
      // The edges at 0 are inside, and width and height are outside.
      return x >= 0 && y >= 0 && x < model.getWidth() && y < model.getHeight();
    }

    @Override
    public void paint(TimedMedia media) {
      
    }

    @Override
    public void tick(TimedMedia media) {
      
    }
}
