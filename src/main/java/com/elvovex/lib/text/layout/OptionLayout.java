/*
 * Builds the full description of an option row's look from a skin's typed properties. It covers
 * the row's orientation, padding and size bounds, and per-slot (left, center, right) padding,
 * minimum size, gap and alignment. It also holds a font and, for each of ten button states, a font
 * color, an offset and three background pictures. fromConfig is the entry point: it reads every
 * key through the ViewSpecParser and hands all values positionally to the constructor, which only
 * stores them. The state pictures come from one horizontal strip per slot, cut into equal columns
 * whose count depends on whether the skin marks options as focusable.
 */
package com.elvovex.lib.text.layout;

import com.elvovex.lib.boot.audio.Sound2;
import com.elvovex.lib.boot.graphics.Scalable;
import com.elvovex.lib.properties.TypedProperties;
import com.elvovex.lib.font.TextLayout;
import com.elvovex.lib.ui.media.Picture;
import com.elvovex.lib.ui.media.align.Orientation;
import com.elvovex.lib.skin.KeypadProvider;
import com.elvovex.lib.skin.TextMetrics;
import com.elvovex.lib.skin.ViewSpecParser;
import com.elvovex.lib.panel.layout.Dimension;
import com.elvovex.lib.panel.layout.Indent;
import com.elvovex.lib.panel.layout.Insets;
import com.elvovex.lib.panel.layout.Padding;
import com.elvovex.lib.panel.layout.SizeLimit;
import com.elvovex.lib.panel.layout.TextPlacement;

/**
 * Fields are package-private and are assigned only in the constructor; nothing in this class
 * writes them afterwards.
 */
public class OptionLayout implements KeypadProvider {

	/**
	 * These four bound the whole row; fromConfig parses the maximum as a point rather than a size.
	 */
	Orientation orientation;
	Insets padding;
	Dimension minimumSize;
	SizeLimit maximumSize;

	/**
	 * The next twelve fields come in left/center/right triples, one value per option slot, parsed
	 * from keys ending in _l, _c and _r.
	 */
	Insets optionPaddingLeft;
	Insets optionPaddingCenter;
	Insets optionPaddingRight;

	Dimension optionMinimumLeft;
	Dimension optionMinimumCenter;
	Dimension optionMinimumRight;

	Indent optionGappingLeft;
	Indent optionGappingCenter;
	Indent optionGappingRight;

	TextPlacement optionAlignLeft;
	TextPlacement optionAlignCenter;
	TextPlacement optionAlignRight;

	/**
	 * Not read from props: fromConfig fills it from parser.getTextAlignment().
	 */
	Sound2 theme;
	/**
	 * Built from two keys, the font name and its style.
	 */
	TextLayout optionFont;

	/**
	 * From here on, each of the ten states has five fields in the same order: font color, offset,
	 * then left, center and right pictures. The constructor's parameters and fromConfig's
	 * arguments follow that order, so adding a state means changing all three together.
	 */
	int fontColorNormal;
	Padding offsetNormal;
	Picture viewLeftNormal;
	Picture viewCenterNormal;
	Picture viewRightNormal;
	
	/**
	 * When options are not focusable, a focused variant gets the same strip column as its
	 * unfocused partner; see fromConfig.
	 */
	int fontColorNormalFocused;
	Padding offsetNormalFocused;
	Picture viewLeftNormalFocused;
	Picture viewCenterNormalFocused;
	Picture viewRightNormalFocused;

	int fontColorRollover;
	Padding offsetRollover;
	Picture viewLeftRollover;
	Picture viewCenterRollover;
	Picture viewRightRollover;
	
	int fontColorRolloverFocused;
	Padding offsetRolloverFocused;
	Picture viewLeftRolloverFocused;
	Picture viewCenterRolloverFocused;
	Picture viewRightRolloverFocused;

	int fontColorPressed;
	Padding offsetPressed;
	Picture viewLeftPressed;
	Picture viewCenterPressed;
	Picture viewRightPressed;
	
	int fontColorPressedFocused;
	Padding offsetPressedFocused;
	Picture viewLeftPressedFocused;
	Picture viewCenterPressedFocused;
	Picture viewRightPressedFocused;

	int fontColorToggledNormal;
	Padding offsetToggledNormal;
	Picture viewLeftToggledNormal;
	Picture viewCenterToggledNormal;
	Picture viewRightToggledNormal;
	
	int fontColorToggledNormalFocused;
	Padding offsetToggledNormalFocused;
	Picture viewLeftToggledNormalFocused;
	Picture viewCenterToggledNormalFocused;
	Picture viewRightToggledNormalFocused;

	/**
	 * Disabled and toggled-disabled end the list; toggled-disabled is the only state whose column
	 * fromConfig computes with a +1 instead of from its own position.
	 */
	int fontColorDisabled;
	Padding offsetDisabled;
	Picture viewLeftDisabled;
	Picture viewCenterDisabled;
	Picture viewRightDisabled;
	
	int fontColorToggledDisabled;
	Padding offsetToggledDisabled;
	Picture viewLeftToggledDisabled;
	Picture viewCenterToggledDisabled;
	Picture viewRightToggledDisabled;
	
	/**
	 * Stores every value unchanged with no null or range checks, so callers must pass all
	 * arguments in exactly this order; swapping two arguments of the same type still compiles.
	 */
	public OptionLayout(Orientation orientation, Insets padding, Dimension minimumSize, SizeLimit maximumSize,
			Insets optionPaddingLeft, Insets optionPaddingCenter, Insets optionPaddingRight,
			Dimension optionMinimumLeft, Dimension optionMinimumCenter, Dimension optionMinimumRight,
			Indent optionGappingLeft, Indent optionGappingCenter, Indent optionGappingRight,
			TextPlacement optionAlignLeft, TextPlacement optionAlignCenter, TextPlacement optionAlignRight,
			Sound2 theme, TextLayout optionFont,
			int fontColorNormal, Padding offsetNormal,
			Picture viewLeftNormal, Picture viewCenterNormal, Picture viewRightNormal,
			int fontColorNormalFocused, Padding offsetNormalFocused,
			Picture viewLeftNormalFocused, Picture viewCenterNormalFocused, Picture viewRightNormalFocused,
			int fontColorRollover, Padding offsetRollover,
			Picture viewLeftRollover, Picture viewCenterRollover, Picture viewRightRollover,
			int fontColorRolloverFocused, Padding offsetRolloverFocused,
			Picture viewLeftRolloverFocused, Picture viewCenterRolloverFocused, Picture viewRightRolloverFocused,
			int fontColorPressed, Padding offsetPressed,
			Picture viewLeftPressed, Picture viewCenterPressed, Picture viewRightPressed,
			int fontColorPressedFocused, Padding offsetPressedFocused,
			Picture viewLeftPressedFocused, Picture viewCenterPressedFocused, Picture viewRightPressedFocused,
			int fontColorToggledNormal, Padding offsetToggledNormal,
			Picture viewLeftToggledNormal, Picture viewCenterToggledNormal, Picture viewRightToggledNormal,
			int fontColorToggledNormalFocused, Padding offsetToggledNormalFocused,
			Picture viewLeftToggledNormalFocused, Picture viewCenterToggledNormalFocused, Picture viewRightToggledNormalFocused,
			int fontColorDisabled, Padding offsetDisabled,
			Picture viewLeftDisabled, Picture viewCenterDisabled, Picture viewRightDisabled,
			int fontColorToggledDisabled, Padding offsetToggledDisabled,
			Picture viewLeftToggledDisabled, Picture viewCenterToggledDisabled, Picture viewRightToggledDisabled) {
		this.orientation = orientation;
		
		this.padding = padding;
		this.minimumSize = minimumSize;
		this.maximumSize = maximumSize;

		this.optionPaddingLeft = optionPaddingLeft;
		this.optionPaddingCenter = optionPaddingCenter;
		this.optionPaddingRight = optionPaddingRight;

		this.optionMinimumLeft = optionMinimumLeft;
		this.optionMinimumCenter = optionMinimumCenter;
		this.optionMinimumRight = optionMinimumRight;

		this.optionGappingLeft = optionGappingLeft;
		this.optionGappingCenter = optionGappingCenter;
		this.optionGappingRight = optionGappingRight;

		this.optionAlignLeft = optionAlignLeft;
		this.optionAlignCenter = optionAlignCenter;
		this.optionAlignRight = optionAlignRight;
		
		this.theme = theme;
		this.optionFont = optionFont;
		
		this.fontColorNormal = fontColorNormal;
		this.offsetNormal = offsetNormal;
		this.viewLeftNormal = viewLeftNormal;
		this.viewCenterNormal = viewCenterNormal;
		this.viewRightNormal = viewRightNormal;
		
		this.fontColorNormalFocused = fontColorNormalFocused;
		this.offsetNormalFocused = offsetNormalFocused;
		this.viewLeftNormalFocused = viewLeftNormalFocused;
		this.viewCenterNormalFocused = viewCenterNormalFocused;
		this.viewRightNormalFocused = viewRightNormalFocused;

		this.fontColorRollover = fontColorRollover;
		this.offsetRollover = offsetRollover;
		this.viewLeftRollover = viewLeftRollover;
		this.viewCenterRollover = viewCenterRollover;
		this.viewRightRollover = viewRightRollover;

		this.fontColorRolloverFocused = fontColorRolloverFocused;
		this.offsetRolloverFocused = offsetRolloverFocused;
		this.viewLeftRolloverFocused = viewLeftRolloverFocused;
		this.viewCenterRolloverFocused = viewCenterRolloverFocused;
		this.viewRightRolloverFocused = viewRightRolloverFocused;

		this.fontColorPressed = fontColorPressed;
		this.offsetPressed = offsetPressed;
		this.viewLeftPressed = viewLeftPressed;
		this.viewCenterPressed = viewCenterPressed;
		this.viewRightPressed = viewRightPressed;

		this.fontColorPressedFocused = fontColorPressedFocused;
		this.offsetPressedFocused = offsetPressedFocused;
		this.viewLeftPressedFocused = viewLeftPressedFocused;
		this.viewCenterPressedFocused = viewCenterPressedFocused;
		this.viewRightPressedFocused = viewRightPressedFocused;

		this.fontColorToggledNormal = fontColorToggledNormal;
		this.offsetToggledNormal = offsetToggledNormal;
		this.viewLeftToggledNormal = viewLeftToggledNormal;
		this.viewCenterToggledNormal = viewCenterToggledNormal;
		this.viewRightToggledNormal = viewRightToggledNormal;

		this.fontColorToggledNormalFocused = fontColorToggledNormalFocused;
		this.offsetToggledNormalFocused = offsetToggledNormalFocused;
		this.viewLeftToggledNormalFocused = viewLeftToggledNormalFocused;
		this.viewCenterToggledNormalFocused = viewCenterToggledNormalFocused;
		this.viewRightToggledNormalFocused = viewRightToggledNormalFocused;

		this.fontColorDisabled = fontColorDisabled;
		this.offsetDisabled = offsetDisabled;
		this.viewLeftDisabled = viewLeftDisabled;
		this.viewCenterDisabled = viewCenterDisabled;
		this.viewRightDisabled = viewRightDisabled;

		this.fontColorToggledDisabled = fontColorToggledDisabled;
		this.offsetToggledDisabled = offsetToggledDisabled;
		this.viewLeftToggledDisabled = viewLeftToggledDisabled;
		this.viewCenterToggledDisabled = viewCenterToggledDisabled;
		this.viewRightToggledDisabled = viewRightToggledDisabled;
	}

	
	/**
	 * State k (0 to 8 in constructor order) takes strip column k / ROWS, and toggled-disabled
	 * takes 8 / ROWS + 1. With focus, ROWS is 1, so the columns run 0..9, matching COLS = 10.
	 * Without focus, ROWS is 2 and integer division pairs each state with its focused twin: normal
	 * pair 0, rollover pair 1, pressed pair 2, toggled-normal pair 3, disabled 4 (8 / 2),
	 * toggled-disabled 5 (8 / 2 + 1), matching COLS = 6.
	 */
	public static OptionLayout fromConfig(ViewSpecParser parser, TypedProperties props, Scalable scales) {
		final int COLS;
		// Decides the strip layout; every column index below depends on it.
		final boolean HAS_FOCUS = props.getBoolean("option_focusable");

		if (HAS_FOCUS) {
			// Ten columns, one for each state entry passed to the constructor.
			COLS = 10;
		} else {
			// Six columns: four shared by state pairs, then disabled and toggled-disabled.
			COLS = 6;
		}
		
		// states share a column when there is no separate focused image
		final int ROWS;
		// ROWS is the divisor applied to each state index, not a count of image rows; every
		// picture uses y 0 and the full strip height.
		if (HAS_FOCUS) {
			ROWS = 1;
		} else {
			ROWS = 2;
		}
		
		// determine sizing (assume consistent)
		final int P_WIDTH = (scales.getWidth() / COLS);
		// Each cell spans the strip's full height. The width above is an integer quotient, so a
		// width of 605 split into 10 columns gives cells 60 wide, and the last 5 pixels are never
		// used.
		final int P_HEIGHT = scales.getHeight(); 
		
		// Each state block is a color key, an offset key and three createBackground calls that
		// differ only in the image key. Each call gets the state's column x offset, y 0, and one
		// cell's width and height. For example, a focusable skin 600 wide gives P_WIDTH 60, so
		// rollover (index 2) starts at x 120; a non-focusable one gives P_WIDTH 100, so rollover
		// starts at x 100.
		return new OptionLayout(
				parser.parseOrientation(props.getString("orientation")),
				parser.parseBounds(props.getString("padding")),
				parser.parseSize(props.getString("minimum")),
				parser.parsePoint(props.getString("maximum")),

				parser.parseBounds(props.getString("option_padding_l")),
				parser.parseBounds(props.getString("option_padding_c")),
				parser.parseBounds(props.getString("option_padding_r")),
				
				parser.parseSize(props.getString("option_minimum_l")),
				parser.parseSize(props.getString("option_minimum_c")),
				parser.parseSize(props.getString("option_minimum_r")),

				parser.parseSpacing(props.getString("option_gapping_l")),
				parser.parseSpacing(props.getString("option_gapping_c")),
				parser.parseSpacing(props.getString("option_gapping_r")),

				parser.parseAlignment(props.getString("option_align_l")),
				parser.parseAlignment(props.getString("option_align_c")),
				parser.parseAlignment(props.getString("option_align_r")),
				
				parser.getTextAlignment(),
				parser.createFont(props.getString("option_font"), props.getString("option_font_style")),

				parser.parseColor(props.getString("option_font_color_n")),
				parser.parseRange(props.getString("option_offset_n")),
				parser.createBackground(scales, props.getString("option_view_l"), (0 / ROWS) * P_WIDTH, 0, P_WIDTH, P_HEIGHT),
				parser.createBackground(scales, props.getString("option_view_c"), (0 / ROWS) * P_WIDTH, 0, P_WIDTH, P_HEIGHT),
				parser.createBackground(scales, props.getString("option_view_r"), (0 / ROWS) * P_WIDTH, 0, P_WIDTH, P_HEIGHT),

				parser.parseColor(props.getString("option_font_color_nf")),
				parser.parseRange(props.getString("option_offset_nf")),
				parser.createBackground(scales, props.getString("option_view_l"), (1 / ROWS) * P_WIDTH, 0, P_WIDTH, P_HEIGHT),
				parser.createBackground(scales, props.getString("option_view_c"), (1 / ROWS) * P_WIDTH, 0, P_WIDTH, P_HEIGHT),
				parser.createBackground(scales, props.getString("option_view_r"), (1 / ROWS) * P_WIDTH, 0, P_WIDTH, P_HEIGHT),

				parser.parseColor(props.getString("option_font_color_r")),
				parser.parseRange(props.getString("option_offset_r")),
				parser.createBackground(scales, props.getString("option_view_l"), (2 / ROWS) * P_WIDTH, 0, P_WIDTH, P_HEIGHT),
				parser.createBackground(scales, props.getString("option_view_c"), (2 / ROWS) * P_WIDTH, 0, P_WIDTH, P_HEIGHT),
				parser.createBackground(scales, props.getString("option_view_r"), (2 / ROWS) * P_WIDTH, 0, P_WIDTH, P_HEIGHT),

				parser.parseColor(props.getString("option_font_color_rf")),
				parser.parseRange(props.getString("option_offset_rf")),
				parser.createBackground(scales, props.getString("option_view_l"), (3 / ROWS) * P_WIDTH, 0, P_WIDTH, P_HEIGHT),
				parser.createBackground(scales, props.getString("option_view_c"), (3 / ROWS) * P_WIDTH, 0, P_WIDTH, P_HEIGHT),
				parser.createBackground(scales, props.getString("option_view_r"), (3 / ROWS) * P_WIDTH, 0, P_WIDTH, P_HEIGHT),

				parser.parseColor(props.getString("option_font_color_p")),
				parser.parseRange(props.getString("option_offset_p")),
				parser.createBackground(scales, props.getString("option_view_l"), (4 / ROWS) * P_WIDTH, 0, P_WIDTH, P_HEIGHT),
				parser.createBackground(scales, props.getString("option_view_c"), (4 / ROWS) * P_WIDTH, 0, P_WIDTH, P_HEIGHT),
				parser.createBackground(scales, props.getString("option_view_r"), (4 / ROWS) * P_WIDTH, 0, P_WIDTH, P_HEIGHT),

				parser.parseColor(props.getString("option_font_color_pf")),
				parser.parseRange(props.getString("option_offset_pf")),
				parser.createBackground(scales, props.getString("option_view_l"), (5 / ROWS) * P_WIDTH, 0, P_WIDTH, P_HEIGHT),
				parser.createBackground(scales, props.getString("option_view_c"), (5 / ROWS) * P_WIDTH, 0, P_WIDTH, P_HEIGHT),
				parser.createBackground(scales, props.getString("option_view_r"), (5 / ROWS) * P_WIDTH, 0, P_WIDTH, P_HEIGHT),

				parser.parseColor(props.getString("option_font_color_toggled_n")),
				parser.parseRange(props.getString("option_offset_toggled_n")),
				parser.createBackground(scales, props.getString("option_view_l"), (6 / ROWS) * P_WIDTH, 0, P_WIDTH, P_HEIGHT),
				parser.createBackground(scales, props.getString("option_view_c"), (6 / ROWS) * P_WIDTH, 0, P_WIDTH, P_HEIGHT),
				parser.createBackground(scales, props.getString("option_view_r"), (6 / ROWS) * P_WIDTH, 0, P_WIDTH, P_HEIGHT),

				parser.parseColor(props.getString("option_font_color_toggled_nf")),
				parser.parseRange(props.getString("option_offset_toggled_nf")),
				parser.createBackground(scales, props.getString("option_view_l"), (7 / ROWS) * P_WIDTH, 0, P_WIDTH, P_HEIGHT),
				parser.createBackground(scales, props.getString("option_view_c"), (7 / ROWS) * P_WIDTH, 0, P_WIDTH, P_HEIGHT),
				parser.createBackground(scales, props.getString("option_view_r"), (7 / ROWS) * P_WIDTH, 0, P_WIDTH, P_HEIGHT),

				parser.parseColor(props.getString("option_font_color_d")),
				parser.parseRange(props.getString("option_offset_d")),
				parser.createBackground(scales, props.getString("option_view_l"), (8 / ROWS) * P_WIDTH, 0, P_WIDTH, P_HEIGHT),
				parser.createBackground(scales, props.getString("option_view_c"), (8 / ROWS) * P_WIDTH, 0, P_WIDTH, P_HEIGHT),
				parser.createBackground(scales, props.getString("option_view_r"), (8 / ROWS) * P_WIDTH, 0, P_WIDTH, P_HEIGHT),

				parser.parseColor(props.getString("option_font_color_toggled_d")),
				parser.parseRange(props.getString("option_offset_toggled_d")),
				parser.createBackground(scales, props.getString("option_view_l"), (8 / ROWS + 1) * P_WIDTH, 0, P_WIDTH, P_HEIGHT),
				parser.createBackground(scales, props.getString("option_view_c"), (8 / ROWS + 1) * P_WIDTH, 0, P_WIDTH, P_HEIGHT),
				parser.createBackground(scales, props.getString("option_view_r"), (8 / ROWS + 1) * P_WIDTH, 0, P_WIDTH, P_HEIGHT));
	}

	
	/**
	 * Returns the static TextSkin.defaultFactory field rather than anything built from this
	 * layout's fields.
	 */
	@Override
	public final TextMetrics getRoot() {
		return TextSkin.defaultFactory;
	}

}
