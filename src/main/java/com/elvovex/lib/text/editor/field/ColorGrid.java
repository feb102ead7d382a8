/*
 * Clickable grid of palette colors that turns a press and release over a nonzero cell into a
 * chosen color. Mouse and key events each map a position to a cell and run the same small state
 * machine over gridSelectionState and selectedIndex. On release they store the cell color and tell
 * the listener. A cell value of 0 counts as empty and is never chosen. The enabled checks use the
 * imported ButtonState, not this package's enum of the same name.
 */
package com.elvovex.lib.text.editor.field;

import com.elvovex.lib.boot.input.Measured;
import com.elvovex.lib.color.Palette;
import com.elvovex.lib.core.ui.element.component.ColorListener;
import com.elvovex.lib.gui.component.SliderElement;
import com.elvovex.lib.core.gui.element.type.ButtonState;
import com.elvovex.lib.demo.AppContext;
import com.elvovex.lib.demo.AppContextHolder;
import com.elvovex.lib.demo.view.HitTestView;
import com.elvovex.lib.demo.view.SliderView;
import com.elvovex.lib.ui.event.listener.Grid;

/**
 * Color grid element.
 */
public class ColorGrid extends SliderElement {
  
  @Override
  public SliderView getSliderView() {
    return getGridModel();
  }
  
  public HitTestView getHitView() {
    return getGridModel();
  }
  
  private ColorListener listener;
  
  private int selectedColor;
  
  private int[][] grid;
  
  private GridSelectionState gridSelectionState = null;
  private int selectedIndex = 0;
  
  public ColorGrid(Grid model, int color, int[][] grid) {
    super(model);
    setSelectedColor(color);
    setGrid(grid);
  }
  
  /**
   * Takes its model from the shared context's getLogger, so a context must be set up before this
   * runs.
   */
  public ColorGrid() {
    this(AppContextHolder.getContext().getLogger());
  }
  
  /**
   * Starts with color 0 and the default palette alias.
   */
  public ColorGrid(Grid model) {
    this(model, 0, Palette.PALETTE_ALIAS);
  }

  public Grid getGridModel() {
    return (Grid)super.getSliderView();
  }
  
  @Override
  public void setContext(AppContext context) {
    setView(context.getLogger());
  }
  
  public void setListener(ColorListener listener) {
    this.listener = listener;
  }

  public int getSelectedColor() {
    return selectedColor;
  }

  public void setSelectedColor(int selectedColor) {
    this.selectedColor = selectedColor;
  }

  public int[][] getGrid() {
    return grid;
  }

  public void setGrid(int[][] grid) {
    this.grid = grid;
  }

  public GridSelectionState getGridSelectionState() {
    return gridSelectionState;
  }
  
  public int getSelectedIndex() {
    return selectedIndex;
  }

  @Override
  public boolean isFocusable() {
    return getEnabledState() != ButtonState.DISABLED;
  }
  
  /**
   * Treats keyCode and modifiers as the x and y position, the way handleMouse uses its
   * coordinates. While not PRESSED, a non-pressed, non-repeat event over a cell sets ROLLOVER and
   * any other event sets PRESSED. A later non-pressed, non-repeat event while PRESSED commits the
   * cell. Returns true whenever the element is enabled.
   */
  @Override
  public boolean handleKey(boolean pressed, boolean repeat, int keyCode, int modifiers) {    
    boolean result = false;
    
    if (getEnabledState() != ButtonState.DISABLED) {
      // get grid position
      int x = keyCode / (getWidth() / grid[0].length);
      int y = modifiers / (getHeight() / grid.length);
      
      // get grid color
      int gridColor;
      if ( (x >= 0) && (x < grid[0].length) && (y >= 0) && (y < grid.length) ) {
        gridColor = grid[y][x];
      } else {
        gridColor = 0;
      }
      
      // update selection state
      if ( (contains(keyCode, modifiers)) && (gridColor != 0) ) {
        if (gridSelectionState != GridSelectionState.PRESSED) {
          if ( (!pressed) && (!repeat) ) {
            gridSelectionState = GridSelectionState.ROLLOVER;
          } else { 
            gridSelectionState = GridSelectionState.PRESSED;
          }
          // selectedIndex holds the cell's color value, not a position.
          selectedIndex = gridColor;
        } else {
          if ( (!pressed) && (!repeat) ) {
            gridSelectionState = null;
            selectedIndex = 0;
            
            // update target component
            selectedColor = gridColor;
            
            // tell the listener
            if (listener != null) {
              listener.colorChanged(gridColor);
            }
          }
        }
      } else {
        if (gridSelectionState == GridSelectionState.PRESSED) {
          gridSelectionState = null;
          selectedIndex = 0;
        }
      }
      result = true;
    } else {
      // clear grid selection state
      gridSelectionState = null;
      selectedIndex = 0;
    }
    
    return result;
  }
  
  @Override
  public boolean handleMouse(int button, boolean pressed, float wheelDelta, int x, int y, Measured time) {    
    boolean result = false;
    
    if (getEnabledState() != ButtonState.DISABLED) {
      // get grid position
      int gridX = x / (getWidth() / grid[0].length);
      int gridY = y / (getHeight() / grid.length);
      
      // get grid color
      int gridColor;
      if ( (gridX >= 0) && (gridX < grid[0].length) && (gridY >= 0) && (gridY < grid.length) ) {
        gridColor = grid[gridY][gridX];
      } else {
        gridColor = 0;
      }
      
      // update selection state
      if ( (contains(x, y)) && (gridColor != 0) ) {
        if (gridSelectionState != GridSelectionState.PRESSED) {
          // A positive time position starts a press on this cell; otherwise any rollover or
          // earlier state is cleared.
          if (time.getPosition() > 0) {
            gridSelectionState = GridSelectionState.PRESSED;
            selectedIndex = gridColor;
          } else {
            gridSelectionState = null;
            selectedIndex = 0;
          }
        } else {
          // The release can land on a different nonzero cell than the press, and the color under
          // the release is the one committed.
          if (time.getPosition() == 0) {            
            gridSelectionState = null;
            selectedIndex = 0;
            
            // update target component
            selectedColor = gridColor;
            
            // tell the listener
            if (listener != null) {
              listener.colorChanged(gridColor);
            }
          }
        }
      } else {
        // Leaving the grid or moving onto an empty cell cancels a press without choosing anything.
        if (gridSelectionState == GridSelectionState.PRESSED) {
          gridSelectionState = null;
          selectedIndex = 0;
        }
      }
      result = true;
    } else {
      // clear grid selection state
      gridSelectionState = null;
      selectedIndex = 0;
    }
    
    return result;
  }
  
  /**
   * Drops any press without telling the listener, so a press interrupted by focus loss chooses
   * nothing.
   */
  @Override
  public void onFocusLost() {
    // clear grid states
    gridSelectionState = null;
    selectedIndex = 0;
  }
 
}
