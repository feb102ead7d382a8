/*
 * Holds the skin values MenuItemPainter needs: a gap, a timer, one font, a text placement, and a
 * text color plus picture for each of fourteen looks. The fourteen looks are six unselected
 * enabled ones, six selected enabled ones, then disabled and selected disabled. load reads the
 * colors from font_color_ properties and cuts one picture sheet into fourteen equal slices in
 * constructor order. getRoot returns MenuItemPainter.TYPE, the key MenuItemPainter's
 * ViewSpecParser constructor uses to fetch this config before spreading its fields into arrays.
 */
package com.elvovex.lib.text.layout;

import com.elvovex.lib.boot.audio.Sound2;
import com.elvovex.lib.boot.graphics.Scalable;
import com.elvovex.lib.font.TextLayout;
import com.elvovex.lib.ui.media.Picture;
import com.elvovex.lib.skin.KeypadProvider;
import com.elvovex.lib.skin.TextMetrics;
import com.elvovex.lib.skin.ViewSpecParser;
import com.elvovex.lib.panel.layout.Indent;
import com.elvovex.lib.panel.layout.TextPlacement;
import com.elvovex.lib.properties.TypedProperties;

/**
 * Fields are package-private so MenuItemPainter, in the same package, reads them directly in its
 * constructor.
 */
public class MenuItemPainterConfig implements KeypadProvider {

	Indent gapping;
	/**
	 * In load this receives the value of util.getLabelAlignment().
	 */
	Sound2 timer;
	/**
	 * A single font serves every look, and only the color and picture change from look to look.
	 */
	TextLayout textRenderer;
	TextPlacement align;
	
	/**
	 * Looks come as color and picture pairs; the field order here and in the constructor follows
	 * the slice order in load, not the array order MenuItemPainter uses.
	 */
	int normalColor;
	Picture normalView;

	int normalFocusedColor;
	Picture normalFocusedView;

	int rolloverColor;
	Picture rolloverView;

	int rolloverFocusedColor;
	Picture rolloverFocusedView;

	int pressedColor;
	Picture pressedView;

	int pressedFocusedColor;
	Picture pressedFocusedView;

	int selectedColor;
	Picture selectedView;

	int selectedFocusedColor;
	Picture selectedFocusedView;

	int selectedRolloverColor;
	Picture selectedRolloverView;

	int selectedRolloverFocusedColor;
	Picture selectedRolloverFocusedView;

	int selectedPressedColor;
	Picture selectedPressedView;

	int selectedPressedFocusedColor;
	Picture selectedPressedFocusedView;

	int disabledColor;
	Picture disabledView;

	int selectedDisabledColor;
	Picture selectedDisabledView;

	/**
	 * Stores every argument as given with no checks, so a null picture causes a
	 * NullPointerException only when MenuItemPainter calls a method on it.
	 */
	public MenuItemPainterConfig(Indent gapping, Sound2 timer, TextLayout textRenderer, TextPlacement align, int normalColor, Picture normalView, int normalFocusedColor, Picture normalFocusedView, int rolloverColor, Picture rolloverView, int rolloverFocusedColor, Picture rolloverFocusedView, int pressedColor, Picture pressedView, int pressedFocusedColor, Picture pressedFocusedView, int selectedColor, Picture selectedView, int selectedFocusedColor, Picture selectedFocusedView, int selectedRolloverColor, Picture selectedRolloverView, int selectedRolloverFocusedColor, Picture selectedRolloverFocusedView, int selectedPressedColor, Picture selectedPressedView, int selectedPressedFocusedColor, Picture selectedPressedFocusedView, int disabledColor, Picture disabledView, int selectedDisabledColor, Picture selectedDisabledView) {
		this.gapping = gapping;
		this.timer = timer;
		this.textRenderer = textRenderer;
		this.align = align;
		
		this.normalColor = normalColor;
		this.normalView = normalView;
		
		this.normalFocusedColor = normalFocusedColor;
		this.normalFocusedView = normalFocusedView;
		
		this.rolloverColor = rolloverColor;
		this.rolloverView = rolloverView;
		
		this.rolloverFocusedColor = rolloverFocusedColor;
		this.rolloverFocusedView = rolloverFocusedView;
		
		this.pressedColor = pressedColor;
		this.pressedView = pressedView;
		
		this.pressedFocusedColor = pressedFocusedColor;
		this.pressedFocusedView = pressedFocusedView;
		
		this.selectedColor = selectedColor;
		this.selectedView = selectedView;
		
		this.selectedFocusedColor = selectedFocusedColor;
		this.selectedFocusedView = selectedFocusedView;
		
		this.selectedRolloverColor = selectedRolloverColor;
		this.selectedRolloverView = selectedRolloverView;
		
		this.selectedRolloverFocusedColor = selectedRolloverFocusedColor;
		this.selectedRolloverFocusedView = selectedRolloverFocusedView;
		
		this.selectedPressedColor = selectedPressedColor;
		this.selectedPressedView = selectedPressedView;
		
		this.selectedPressedFocusedColor = selectedPressedFocusedColor;
		this.selectedPressedFocusedView = selectedPressedFocusedView;
		
		this.disabledColor = disabledColor;
		this.disabledView = disabledView;
		
		this.selectedDisabledColor = selectedDisabledColor;
		this.selectedDisabledView = selectedDisabledView;
	}

	/**
	 * Each slice is view.getWidth() / 14 wide with integer division and the full sheet high,
	 * starting at x = width * i. A 448 px sheet gives 32 px slices, so the selected normal slice
	 * (i = 6) starts at x 192 and the selected disabled slice at x 416, and any remainder on the
	 * right is unused. Every slice reads the same view key, so the sheet must hold all fourteen
	 * looks in the order n, nf, r, rf, p, pf, then their selected forms, then d and selected d.
	 */
	public static MenuItemPainterConfig load(ViewSpecParser util, TypedProperties s, Scalable view) {
		int width = view.getWidth() / 14;
		int height = view.getHeight();

		// load the layout
		return new MenuItemPainterConfig(
				util.parseSpacing(s.getString("gapping")), 
				util.getLabelAlignment(), 
				util.createFont(s.getString("font"), s.getString("font_style")), 
				util.parseAlignment(s.getString("align")), 
				
				util.parseColor(s.getString("font_color_n")), 
				util.createBackground(view, s.getString("view"), width * 0, 0, width, height), 

				util.parseColor(s.getString("font_color_nf")), 
				util.createBackground(view, s.getString("view"), width * 1, 0, width, height), 

				util.parseColor(s.getString("font_color_r")), 
				util.createBackground(view, s.getString("view"), width * 2, 0, width, height), 

				util.parseColor(s.getString("font_color_rf")), 
				util.createBackground(view, s.getString("view"), width * 3, 0, width, height),

				util.parseColor(s.getString("font_color_p")), 
				util.createBackground(view, s.getString("view"), width * 4, 0, width, height),

				util.parseColor(s.getString("font_color_pf")), 
				util.createBackground(view, s.getString("view"), width * 5, 0, width, height), 

				util.parseColor(s.getString("font_color_selected_n")), 
				util.createBackground(view, s.getString("view"), width * 6, 0, width, height), 

				util.parseColor(s.getString("font_color_selected_nf")), 
				util.createBackground(view, s.getString("view"), width * 7, 0, width, height), 

				util.parseColor(s.getString("font_color_selected_r")), 
				util.createBackground(view, s.getString("view"), width * 8, 0, width, height), 

				util.parseColor(s.getString("font_color_selected_rf")), 
				util.createBackground(view, s.getString("view"), width * 9, 0, width, height), 

				util.parseColor(s.getString("font_color_selected_p")), 
				util.createBackground(view, s.getString("view"), width * 10, 0, width, height), 

				util.parseColor(s.getString("font_color_selected_pf")), 
				util.createBackground(view, s.getString("view"), width * 11, 0, width, height), 

				util.parseColor(s.getString("font_color_d")), 
				util.createBackground(view, s.getString("view"), width * 12, 0, width, height), 

				util.parseColor(s.getString("font_color_selected_d")), 
				util.createBackground(view, s.getString("view"), width * 13, 0, width, height));
	}
	
	@Override
	public final TextMetrics getRoot() {
		// Returns the key that MenuItemPainter passes to ViewSpecParser.get to find this config.
		return MenuItemPainter.TYPE;
	}

}
