/*
 * Holds the look of a button bar, taken from a ButtonBarLayout style, and serves as the Router
 * peer of a Menu component. The constructor copies the style's single settings into fields. It
 * spreads the per-cell and per-state settings into arrays indexed by cell (LL, LC, LR, RL, RC, RR)
 * and by state, so a reader can pick a value by index instead of by field name. The preferred size
 * depends only on the style, while contains reads the Menu's size, so setContent or setModel must
 * run before any hit test. getPlug, getJack and getPort each wrap this peer in a new cell object
 * on every call.
 */
package com.elvovex.lib.text.layout;

import com.elvovex.lib.common.ui.widget.Surface;
import com.elvovex.lib.boot.audio.Sound2;
import com.elvovex.lib.boot.capture.TimedMedia;
import com.elvovex.lib.font.Alignment;
import com.elvovex.lib.font.TextLayout;
import com.elvovex.lib.ui.media.Picture;
import com.elvovex.lib.ui.media.align.Orientation;
import com.elvovex.lib.text.editor.field.Menu;
import com.elvovex.lib.ui.event.listener.Jack;
import com.elvovex.lib.ui.event.listener.Plug;
import com.elvovex.lib.ui.event.listener.Port;
import com.elvovex.lib.ui.event.listener.Router;
import com.elvovex.lib.skin.TextMetrics;
import com.elvovex.lib.skin.ViewSpecParser;
import com.elvovex.lib.panel.layout.Dimension;
import com.elvovex.lib.panel.layout.Indent;
import com.elvovex.lib.panel.layout.Insets;
import com.elvovex.lib.panel.layout.Padding;
import com.elvovex.lib.panel.layout.SizeLimit;
import com.elvovex.lib.panel.layout.TextPlacement;

/**
 * Peer holding the look of a button bar: its label and the per-cell, per-state button styles.
 *
 */
public class Pager implements Router {
    
    /**
     * Key for this peer's ButtonBarLayout in a ViewSpecParser; the parser constructor looks the
     * style up with it.
     */
    public static final TextMetrics TYPE = new TextMetrics();
    
	//state
	Menu model;
	
	//look
	Orientation renderer;
	/**
	 * Image layout: spacing holds the style's padding, padding holds its minimum size and limit
	 * holds its maximum size; the preferred size clamps the second by the third.
	 */
	private Insets spacing;
	private Dimension padding;
	private SizeLimit limit;
	/**
	 * Label layout, copied from the style's label padding, minimum, maximum and view.
	 */
	Insets gap;
	Dimension border;
	private SizeLimit maximum;
	Picture indicator;
	
	TextLayout font;
	/**
	 * Holds the style's label font color as an int.
	 */
	int pageCount;
	/**
	 * Horizontal and vertical justification of the label text.
	 */
	Alignment firstView;
	Alignment lastView;

	/**
	 * Each of these four arrays is filled slot by slot from the matching Ll..Rr style field, so
	 * slot 0 is always the LL cell and slot 5 the RR cell.
	 */
	Insets[] paddings = new Insets[6]; //order is LL, LC, LR, RL, RC, RR
	Dimension[] images = new Dimension[6]; //order is LL, LC, LR, RL, RC, RR
	Indent[] captions = new Indent[6]; //order is LL, LC, LR, RL, RC, RR
	TextPlacement[] frames = new TextPlacement[6]; //order is LL, LC, LR, RL, RC, RR
	Sound2 frame;
	TextLayout labelFont;
	
	/**
	 * Font color per button state: 0 normal, 1 normal focused, 2 rollover, 3 rollover focused, 4
	 * pressed, 5 pressed focused, 6 disabled; offsets uses the same order.
	 */
	int[] lengths = new int[7];
	Padding[] offsets = new Padding[7];
	/**
	 * The second index is the state: 0 normal, 1 rollover, 2 pressed; focusIconGrid holds the
	 * focused view of each, and endIcons holds the disabled view per cell.
	 */
	Picture[][] normalIconGrid = new Picture[6][3]; //[cell][state]
	Picture[][] focusIconGrid = new Picture[6][3]; //[cell][state]
	Picture[] endIcons = new Picture[6];
	
	//behavior
	
	public Pager(ButtonBarLayout style) {
		//image layout
		this.renderer = style.orientation;
		this.spacing = style.padding;
		this.padding = style.minimum;
		this.limit = style.maximum;
		
		//label layout
		this.gap = style.labelPadding;
		this.border = style.labelMinimum;
		this.maximum = style.labelMaximum;
		this.indicator = style.labelView;
		
		//label text
		this.font = style.labelFont;
		this.pageCount = style.labelFontColor;
		this.firstView = style.labelJustifyX;
		this.lastView = style.labelJustifyY;
		
		//Cell style
		this.paddings[0] = style.buttonPaddingLl;
		this.paddings[1] = style.buttonPaddingLc;
		this.paddings[2] = style.buttonPaddingLr;
		this.paddings[3] = style.buttonPaddingRl;
		this.paddings[4] = style.buttonPaddingRc;
		this.paddings[5] = style.buttonPaddingRr;
    	
		this.images[0] = style.buttonMinimumLl;
		this.images[1] = style.buttonMinimumLc;
		this.images[2] = style.buttonMinimumLr;
		this.images[3] = style.buttonMinimumRl;
		this.images[4] = style.buttonMinimumRc;
		this.images[5] = style.buttonMinimumRr;
        
		this.captions[0] = style.buttonGappingLl;
		this.captions[1] = style.buttonGappingLc;
		this.captions[2] = style.buttonGappingLr;
		this.captions[3] = style.buttonGappingRl;
		this.captions[4] = style.buttonGappingRc;
		this.captions[5] = style.buttonGappingRr;
        
		this.frames[0] = style.buttonAlignLl;
		this.frames[1] = style.buttonAlignLc;
		this.frames[2] = style.buttonAlignLr;
		this.frames[3] = style.buttonAlignRl;
		this.frames[4] = style.buttonAlignRc;
		this.frames[5] = style.buttonAlignRr;
		this.frame = style.buttonTheme;
        
		//State style
		this.labelFont = style.buttonFont;
		this.lengths[0] = style.buttonNormalFontColor;
		this.lengths[1] = style.buttonNormalFocusedFontColor;
		this.lengths[2] = style.buttonRolloverFontColor;
		this.lengths[3] = style.buttonRolloverFocusedFontColor;
		this.lengths[4] = style.buttonPressedFontColor;
		this.lengths[5] = style.buttonPressedFocusedFontColor;
		this.lengths[6] = style.buttonDisabledFontColor;
		this.offsets[0] = style.buttonNormalOffset;
		this.offsets[1] = style.buttonNormalFocusedOffset;
		this.offsets[2] = style.buttonRolloverOffset;
		this.offsets[3] = style.buttonRolloverFocusedOffset;
		this.offsets[4] = style.buttonPressedOffset;
		this.offsets[5] = style.buttonPressedFocusedOffset;
		this.offsets[6] = style.buttonDisabledOffset;

		this.normalIconGrid[0][0] = style.buttonNormalViewLl;
		this.normalIconGrid[1][0] = style.buttonNormalViewLc;
		this.normalIconGrid[2][0] = style.buttonNormalViewLr;
		this.normalIconGrid[3][0] = style.buttonNormalViewRl;
		this.normalIconGrid[4][0] = style.buttonNormalViewRc;
		this.normalIconGrid[5][0] = style.buttonNormalViewRr;
		this.normalIconGrid[0][1] = style.buttonRolloverViewLl;
		this.normalIconGrid[1][1] = style.buttonRolloverViewLc;
		this.normalIconGrid[2][1] = style.buttonRolloverViewLr;
		this.normalIconGrid[3][1] = style.buttonRolloverViewRl;
		this.normalIconGrid[4][1] = style.buttonRolloverViewRc;
		this.normalIconGrid[5][1] = style.buttonRolloverViewRr;
		this.normalIconGrid[0][2] = style.buttonPressedViewLl;
		this.normalIconGrid[1][2] = style.buttonPressedViewLc;
		this.normalIconGrid[2][2] = style.buttonPressedViewLr;
		this.normalIconGrid[3][2] = style.buttonPressedViewRl;
		this.normalIconGrid[4][2] = style.buttonPressedViewRc;
		this.normalIconGrid[5][2] = style.buttonPressedViewRr;
        
		this.focusIconGrid[0][0] = style.buttonNormalFocusedViewLl;
		this.focusIconGrid[1][0] = style.buttonNormalFocusedViewLc;
		this.focusIconGrid[2][0] = style.buttonNormalFocusedViewLr;
		this.focusIconGrid[3][0] = style.buttonNormalFocusedViewRl;
		this.focusIconGrid[4][0] = style.buttonNormalFocusedViewRc;
		this.focusIconGrid[5][0] = style.buttonNormalFocusedViewRr;
		this.focusIconGrid[0][1] = style.buttonRolloverFocusedViewLl;
		this.focusIconGrid[1][1] = style.buttonRolloverFocusedViewLc;
		this.focusIconGrid[2][1] = style.buttonRolloverFocusedViewLr;
		this.focusIconGrid[3][1] = style.buttonRolloverFocusedViewRl;
		this.focusIconGrid[4][1] = style.buttonRolloverFocusedViewRc;
		this.focusIconGrid[5][1] = style.buttonRolloverFocusedViewRr;
		this.focusIconGrid[0][2] = style.buttonPressedFocusedViewLl;
		this.focusIconGrid[1][2] = style.buttonPressedFocusedViewLc;
		this.focusIconGrid[2][2] = style.buttonPressedFocusedViewLr;
		this.focusIconGrid[3][2] = style.buttonPressedFocusedViewRl;
		this.focusIconGrid[4][2] = style.buttonPressedFocusedViewRc;
		this.focusIconGrid[5][2] = style.buttonPressedFocusedViewRr;

		this.endIcons[0] = style.buttonDisabledViewLl;
		this.endIcons[1] = style.buttonDisabledViewLc;
		this.endIcons[2] = style.buttonDisabledViewLr;
		this.endIcons[3] = style.buttonDisabledViewRl;
		this.endIcons[4] = style.buttonDisabledViewRc;
		this.endIcons[5] = style.buttonDisabledViewRr;
	}

	/**
	 * Fetches the style stored under TYPE; if the parser returns another type, the cast throws
	 * ClassCastException.
	 */
	public Pager(ViewSpecParser parser) {
		this((ButtonBarLayout)parser.get(TYPE));
	}
	
	@Override
	public void setContent(Surface component) {
		// The component must be a Menu, or the cast throws.
		setModel((Menu)component);
	}
	
	public void setModel(Menu model) {
		this.model = model;
	}

	@Override
	public Plug getPlug() {
		// A new cell is built on each call; none of the three getters caches its result.
		return new TextLayoutCell(this);
	}

	@Override
	public Jack getJack() {
		return new TextLabelCell(this);
	}

	@Override
	public Port getPort() {
		return new EmptyLayoutCell(this);
	}

	@Override
	public void tick(TimedMedia context) {
	}

	@Override
	public int getPreferredWidth() {
		// Minimum width clamped to the maximum width. Example: minimum 120 and maximum 80 give 80,
		// while minimum 60 and maximum 80 give 60.
		int width = padding.getWidth();
		width = width > limit.getWidth() ? limit.getWidth() : width;
		return width;
	}

	@Override
	public int getColumnWidth(int width) {
		// The offered width is ignored and the preferred width is always returned.
		return getPreferredWidth();
	}

	@Override
	public int getPreferredHeight() {
		// Same clamp as the width. Example: minimum height 30 and maximum 24 give 24.
		int height = padding.getHeight();
		height = height > limit.getHeight() ? limit.getHeight() : height;
		return height;
	}

	@Override
	public int getRowHeight(int height) {
		// The offered height is ignored and the preferred height is always returned.
		return getPreferredHeight();
	}

	@Override
	public void paint(TimedMedia context) {
	}

	@Override
	public boolean contains(int x, int y) {
		// A point counts only inside [0, width) by [0, height) of the Menu, so x equal to the
		// width is outside. The model must be set first.
		return x >= 0 && y >= 0 && x < model.getWidth() && y < model.getHeight();
	}
	
}
