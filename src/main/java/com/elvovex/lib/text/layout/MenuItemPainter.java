/*
 * Paints a toggle button from a model, picking a picture and a text color by the model's
 * selection, state, enabled mode and highlight, and placing picture and label side by side
 * according to the skin's text placement. The skin values arrive as a MenuItemPainterConfig, found
 * in a ViewSpecParser under the TYPE key, and are regrouped into color and picture arrays indexed
 * by look. setModel or setContent must run before any size query or paint, since all of them read
 * the model. paint also records when the model last changed look and passes the elapsed seconds to
 * the picture.
 */
package com.elvovex.lib.text.layout;

import com.elvovex.lib.boot.audio.Sound2;
import com.elvovex.lib.boot.capture.TimedMedia;
import com.elvovex.lib.font.Alignment;
import com.elvovex.lib.font.TextLayout;
import com.elvovex.lib.ui.media.Picture;
import com.elvovex.lib.common.ui.widget.Surface;
import com.elvovex.lib.core.gui.element.type.ButtonState;
import com.elvovex.lib.text.editor.field.ToggleButton3;
import com.elvovex.lib.text.editor.field.ToggleState2;
import com.elvovex.lib.ui.event.listener.Dock;
import com.elvovex.lib.skin.TextMetrics;
import com.elvovex.lib.skin.ViewSpecParser;
import com.elvovex.lib.panel.layout.Indent;
import com.elvovex.lib.panel.layout.TextPlacement;

/**
 * Paints a toggle button with the colors and views loaded from the skin.
 * 
 */
public class MenuItemPainter implements Dock {

	/**
	 * Key under which a ViewSpecParser holds the MenuItemPainterConfig;
	 * MenuItemPainterConfig.getRoot returns this same object.
	 */
	public static final TextMetrics TYPE = new TextMetrics();

    private ToggleButton3 model;

    /**
     * Last state, selection and enabled mode seen by paint; they start as null, false and null, so
     * the first paint with a non-null state counts as a change and sets startTime.
     */
    private ToggleState2 state;
    private boolean selected;
    private ButtonState mode;
    /**
     * Seconds from TimedMedia.getSeconds at the latest change of any of the three fields above;
     * paint passes the time since then to drawRotated.
     */
    private double startTime;

	/**
	 * Colors come in pairs, unfocused at even and focused at odd slots, for six enabled looks in
	 * slots 0 to 11, then disabled at 12 and selected disabled at 13. views and focusedViews each
	 * hold the same six enabled looks: unselected normal, rollover and pressed, then the three
	 * selected ones. disabledViews holds unselected, then selected.
	 */
	private int[] colors;	
	private Picture[] views;
	private Picture[] focusedViews;
	private Picture[] disabledViews;

	private Indent gapping;
	private Sound2 timer;
	private TextLayout textRenderer;
    private TextPlacement align;
    
    @Override
    public void setContent(Surface model) {
    	// Casts to ToggleButton3; any other Surface ends in a ClassCastException.
    	setModel((ToggleButton3)model);
    }
    
    /**
     * Copies the config's values into the arrays slot by slot, so the slot order here must match
     * the indexing in paint; the config object itself is not kept.
     */
    public MenuItemPainter(MenuItemPainterConfig config) {
    	// create arrays with all the data
    	this.colors = new int[14];
    	this.views = new Picture[6];
    	this.focusedViews = new Picture[6];
    	this.disabledViews = new Picture[2];
    	
    	this.gapping = config.gapping;
    	this.timer = config.timer;
    	this.textRenderer = config.textRenderer;
    	this.align = config.align;
    	
    	this.colors[0] = config.normalColor;
    	this.colors[1] = config.normalFocusedColor;
    	this.colors[2] = config.rolloverColor;
    	this.colors[3] = config.rolloverFocusedColor;
    	this.colors[4] = config.pressedColor;
    	this.colors[5] = config.pressedFocusedColor;
    	
    	this.colors[6] = config.selectedColor;
    	this.colors[7] = config.selectedFocusedColor;
    	this.colors[8] = config.selectedRolloverColor;
    	this.colors[9] = config.selectedRolloverFocusedColor;
    	this.colors[10] = config.selectedPressedColor;
    	this.colors[11] = config.selectedPressedFocusedColor;
    	this.colors[12] = config.disabledColor;
    	this.colors[13] = config.selectedDisabledColor;

    	this.views[0] = config.normalView;
    	this.views[1] = config.rolloverView;
    	this.views[2] = config.pressedView;
    	this.views[3] = config.selectedView;
    	this.views[4] = config.selectedRolloverView;
    	this.views[5] = config.selectedPressedView;

    	this.focusedViews[0] = config.normalFocusedView;
    	this.focusedViews[1] = config.rolloverFocusedView;
    	this.focusedViews[2] = config.pressedFocusedView;
    	this.focusedViews[3] = config.selectedFocusedView;
    	this.focusedViews[4] = config.selectedRolloverFocusedView;
    	this.focusedViews[5] = config.selectedPressedFocusedView;
    	
    	this.disabledViews[0] = config.disabledView;
    	this.disabledViews[1] = config.selectedDisabledView;
    }
    
    public MenuItemPainter(ViewSpecParser util) {
    	// Fetches the value stored under TYPE and casts it, so that value must be a
    	// MenuItemPainterConfig.
    	this((MenuItemPainterConfig)util.get(TYPE));
    }
    
	public void setModel(ToggleButton3 model) {
		this.model = model;
	}

	@Override
	public void update() {
		// Only calls play on the timer from the config; it leaves startTime and the model alone.
		timer.play();
	}

	@Override
	public int getPreferredWidth() {
		// Measures with the unselected normal picture views[0], not the picture of the current
		// look. Example: a 16 px picture, a gap of 4 and 50 px of text give 70; without a label
		// the width is just 16.
		CharSequence text = model.getLabel();
		int width;
		if (text != null) {
		    width = views[0].getWidth2() + gapping.getValue() + textRenderer.getTextWidth(text);
		} else {
			width = views[0].getWidth2();
		}
		return width;
	}
	
	@Override
	public int getColumnWidth(int maximum) {
	    // Ignores maximum and returns the preferred width; getRowHeight below does the same with
	    // the height.
	    return getPreferredWidth();
	}
	
	@Override
	public int getPreferredHeight() {
		CharSequence text = model.getLabel();
		int height;
		if (text != null) {
		    // The height is the larger of the text height and the views[0] height, so 12 px text
		    // beside a 16 px picture gives 16.
		    height = textRenderer.getTextHeight(text);
		    if (views[0].getHeight2() > height) {
		        height = views[0].getHeight2();
		    }
		} else {
			height = views[0].getHeight2();
		}
		return height;
	}
	
	@Override
	public int getRowHeight(int maximum) {
	    return getPreferredHeight();
	}
	
    @Override
    public boolean contains(int x, int y) {
    	// Tests local coordinates against the model's size, half-open: for a 100-wide button x 99
    	// is inside and x 100 is not.
    	return x >= 0 && y >= 0 && x < model.getWidth() && y < model.getHeight();
    }

    @Override
    public void paint(TimedMedia g) {
        int width;
        int height;
        // Each of these three checks restarts the timing when the model's look changes, so
        // progress counts from the latest change of state, selection or enabled mode.
        if (model.getState() != state) {
            state = model.getState();
            startTime = g.getSeconds();
        }
        if (model.isSelected() != selected) {
            selected = model.isSelected();
            startTime = g.getSeconds();
        }
        if (model.getEnabledState() != mode) {
        	mode = model.getEnabledState();
            startTime = g.getSeconds();
        }
        // Selected looks sit after all unselected ones, so index = (selected ? number of
        // ToggleState2 constants : 0) + state ordinal, and it must stay below 6, the length of
        // views. With three constants, a selected button in state ordinal 1 gets index 4: views[4]
        // is selectedRolloverView, and colors[8], or colors[9] when highlighted, are the matching
        // selected rollover colors.
        int index = (selected ? ToggleState2.constants().length : 0) + state.ordinal();
        double progress = g.getSeconds() - startTime;

        width = model.getWidth();
        height = model.getHeight();

        Picture view;
        int color;
        // Disabled takes precedence over highlight and ignores state; otherwise
        // ENABLED_HIGHLIGHTED picks the focused picture and the odd color slot.
        if (mode == ButtonState.DISABLED) {
            view = disabledViews[selected ? 1 : 0];
            color = colors[selected ? 13 : 12];
        } else if (model.getEnabledState() == ButtonState.ENABLED_HIGHLIGHTED) {
            view = focusedViews[index];
            color = colors[index * 2 + 1];
        } else {
            view = views[index];
            color = colors[index * 2];
        }
        
        // text?
    	CharSequence text = model.getLabel();
        if (text != null) {
	        // Cases ending in VIEW_L draw the picture at x 0 and give the text the box to its
	        // right; cases ending in VIEW_R draw it flush right and give the text the box from x
	        // 0. Example: width 100, picture 16 and gap 4 give a text box at x 20, 80 wide, for
	        // VIEW_L, and a box at x 0, 80 wide, with the picture at x 84 for VIEW_R. The picture
	        // is centred vertically with integer division: height 24 and picture 16 put it at y 4.
	        switch (align) {
	        case TEXT_L_VIEW_L:
	        	view.drawRotated(g, 0, (height - view.getHeight2()) / 2, progress);
	            textRenderer.drawText(g, text, color, Alignment.POPULAR, Alignment.CENTRED, view.getWidth2() + gapping.getValue(), 0, width - view.getWidth2() - gapping.getValue(), height);
	            break;
	        case TEXT_C_VIEW_L:
	        	view.drawRotated(g, 0, (height - view.getHeight2()) / 2, progress);
	            textRenderer.drawText(g, text, color, Alignment.CENTRED, Alignment.CENTRED, view.getWidth2() + gapping.getValue(), 0, width - view.getWidth2() - gapping.getValue(), height);
	            break;
	        case TEXT_R_VIEW_L:
	        	view.drawRotated(g, 0, (height - view.getHeight2()) / 2, progress);
	            textRenderer.drawText(g, text, color, Alignment.POPULAR_OPPOSITE, Alignment.CENTRED, view.getWidth2() + gapping.getValue(), 0, width - view.getWidth2() - gapping.getValue(), height);
	            break;
	        case TEXT_L_VIEW_R:
	        	view.drawRotated(g, width - view.getWidth2(), (height - view.getHeight2()) / 2, progress);
	            textRenderer.drawText(g, text, color, Alignment.POPULAR, Alignment.CENTRED, 0, 0, width - view.getWidth2() - gapping.getValue(), height);
	            break;
	        case TEXT_C_VIEW_R:
	        	view.drawRotated(g, width - view.getWidth2(), (height - view.getHeight2()) / 2, progress);
	            textRenderer.drawText(g, text, color, Alignment.CENTRED, Alignment.CENTRED, 0, 0, width - view.getWidth2() - gapping.getValue(), height);
	            break;
	        case TEXT_R_VIEW_R:
	        	view.drawRotated(g, width - view.getWidth2(), (height - view.getHeight2()) / 2, progress);
	            textRenderer.drawText(g, text, color, Alignment.POPULAR_OPPOSITE, Alignment.CENTRED, 0, 0, width - view.getWidth2() - gapping.getValue(), height);
	            break;
	        case TEXT_T:
	            throw new RuntimeException("Alignment not implemented: " + align);
	        case TEXT_B:
	            throw new RuntimeException("Alignment not implemented: " + align);
	        default:
	            throw new RuntimeException("Alignment not implemented: " + align);
	        }
        } else {
        	// Without a label the picture is centred both ways in the button.
        	view.drawRotated(g, (width - view.getWidth2()) / 2, (height - view.getHeight2()) / 2, progress);
        }
    }

    @Override
    public void tick(TimedMedia g) {
    	// nothing to do
    }
    
}
