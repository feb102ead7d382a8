/*
 * Paints a ColorGrid model as a grid of colored cells. grid[row][col] holds the color value of
 * each cell. The preferred size comes from a fixed 25-pixel cell, while paint divides the model's
 * actual size by the row and column counts. When the model has no grid, both preferred sizes are 0
 * and paint draws nothing. The factory argument of the constructor is not read.
 */
package com.elvovex.lib.text.layout;

import com.elvovex.lib.common.ui.widget.Surface;
import com.elvovex.lib.boot.capture.TimedMedia;
import com.elvovex.lib.skin.TextMetrics;
import com.elvovex.lib.skin.ViewSpecParser;
import com.elvovex.lib.text.editor.field.ColorGrid;
import com.elvovex.lib.text.editor.field.GridSelectionState;
import com.elvovex.lib.ui.event.listener.Grid;

public class GridBoard implements Grid {
  
  public static final TextMetrics KEY = new TextMetrics();

  private ColorGrid model;
  /**
   * These fixed cell sizes feed only the preferred size: 8 columns by 4 rows ask for 200 by 100.
   */
  private int cellWidth = 25;
  private int cellHeight = 25;
  
  @Override
  public void setContent(Surface element) {
    setModel((ColorGrid)element);
  }

  public GridBoard(GridBoardFactory factory) {
  }

  public GridBoard(ViewSpecParser parser) {
    this((GridBoardFactory)parser.get(KEY));
  }
  
  public void setModel(ColorGrid model) {
    this.model = model;
  }

  @Override
  public int getPreferredWidth() {
    int width = 0;
    // A non-null grid must have at least one row, since the column count is read from grid[0].
    // Every row is taken to be as long as row 0.
    if (model.getGrid() != null) {
      int cellW = cellWidth;
      width = model.getGrid()[0].length * cellW;
    }
    return width;
  }

  @Override
  public int getColumnWidth(int i) {
    return model.getGrid() != null ? model.getGrid()[0].length * i / model.getGrid().length : 0;
  }

  @Override
  public int getPreferredHeight() {
    int height = 0;
    if (model.getGrid() != null) {
      int cellH = cellHeight;
      height = cellH * model.getGrid().length;
    }
    return height;
  }

  @Override
  public int getRowHeight(int i) {
    return model.getGrid() != null ? model.getGrid().length * i / model.getGrid()[0].length : 0;
  }

  @Override
  public boolean contains(int x, int y) {
    // Hit test against the model's own bounds: the edges at 0 are inside, and width and height are
    // outside.
    return x >= 0 && y >= 0 && x < model.getWidth() && y < model.getHeight();
  }

  @Override
  public void paint(TimedMedia media) {
    int selectedColor = model.getSelectedColor();
    int[][] grid = model.getGrid();
    GridSelectionState selectionState = model.getGridSelectionState();
    int selectedIndex = model.getSelectedIndex();
    if (grid != null) {
      int width = model.getWidth();
      int height = model.getHeight();
      // Integer division: a width of 265 over 10 columns gives 26-pixel cells and leaves 5 pixels
      // at the right unpainted.
      int cellW = width / grid[0].length;
      int cellH = height / grid.length;
      for (int row=0; row < grid.length; row++) {   // y
        for (int col=0; col < grid[0].length; col++) {   // x
          // draw selected color box
          if (selectedColor == grid[row][col]) {
            media.fillRectTint(col * cellW, row*cellH, cellW, cellH, 0xFFFFFFFF);
          }
          // highlight the selected index
          if (selectionState != null && selectedIndex == grid[row][col]) {
            media.fillRectTint(col * cellW, row*cellH, cellW, cellH, 0xA0FFFFFF);
          }
          
          // draw color
          media.fillRectTint(col * cellW + 1, row*cellH + 1, cellW-2, cellH-2, grid[row][col]);
        }
      }
    }
  }

  @Override
  public void tick(TimedMedia media) {
  }

}
