package com.elvovex.lib.text.layout;

import com.elvovex.lib.boot.audio.Sound2;
import com.elvovex.lib.boot.capture.TimedMedia;
import com.elvovex.lib.font.TextLayout;
import com.elvovex.lib.common.ui.widget.Surface;
import com.elvovex.lib.panel.layout.Dimension;
import com.elvovex.lib.panel.layout.Indent;
import com.elvovex.lib.panel.layout.Insets;
import com.elvovex.lib.panel.layout.Padding;
import com.elvovex.lib.panel.layout.SizeLimit;
import com.elvovex.lib.panel.layout.TextPlacement;
import com.elvovex.lib.skin.TextMetrics;
import com.elvovex.lib.skin.ViewSpecParser;
import com.elvovex.lib.text.editor.field.ToggleGroup;
import com.elvovex.lib.ui.event.listener.Bay;
import com.elvovex.lib.ui.event.listener.Slot;
import com.elvovex.lib.ui.event.listener.ToggleItemModel;
import com.elvovex.lib.ui.media.Picture;
import com.elvovex.lib.ui.media.align.Orientation;

/**
 * Skin for option-style items that stores per-position settings from an OptionLayout; renderers it
 * creates read these arrays directly, so index layouts here must match OptionItemRenderer.
 */
public class TextSkin implements Bay {

	public static final TextMetrics defaultFactory = new TextMetrics();
	
	private ToggleGroup model;
	
	/**
	 * Position arrays are indexed 0 = left, 1 = center, 2 = right, matching the value returned by
	 * the item's getPosition().
	 */
	Insets[] paddings = new Insets[3]; // per position
	Dimension[] borders = new Dimension[3]; // minimum size per position
	Indent[] margins = new Indent[3]; // gap between icon and text per position
	TextPlacement[] alignments = new TextPlacement[3]; // per position
	/**
	 * Index = image state * 2, plus 1 when active; e.g. state 2 unfocused reads 4 and focused
	 * reads 5. The renderer reads 8 and 9 for disabled, not toggled and toggled.
	 */
	int[] fontIds = new int[10]; // per state, unfocused then focused; 8 and 9 are disabled
	Padding[] spacings = new Padding[10]; // text offsets, indexed like fontIds
	/**
	 * The second index is the state ordinal, with toggled states offset by the ButtonState4 count
	 * in the renderer, so this width of 4 must cover that offset.
	 */
	Picture[][] normalImages = new Picture[3][4]; // position & state
	Picture[][] activeImages = new Picture[3][4]; // position & state while active
	/**
	 * Second index is 1 when the item is selected and 0 otherwise.
	 */
	Picture[][] disabledImages = new Picture[3][2]; // position & state (normal, toggled)
	Orientation palette;
	private Insets maxBox;
	private Dimension textBox;
	private SizeLimit contentBox; // caps the reported size
	Sound2 repainter; // for asynchronous repaint() on animations
	TextLayout textPainter; // text drawing (includes text measuring)


	public TextSkin(OptionLayout layout) {

		palette = layout.orientation;
		maxBox = layout.padding;
		textBox = layout.minimumSize;
		contentBox = layout.maximumSize;
		repainter = layout.theme; 
		textPainter = layout.optionFont;
		
		// Image and text size
		paddings[0] = layout.optionPaddingLeft;
		paddings[1] = layout.optionPaddingCenter;
		paddings[2] = layout.optionPaddingRight;
		borders[0] = layout.optionMinimumLeft;
		borders[1] = layout.optionMinimumCenter;
		borders[2] = layout.optionMinimumRight;
		margins[0] = layout.optionGappingLeft;
		margins[1] = layout.optionGappingCenter;
		margins[2] = layout.optionGappingRight;
		alignments[0] = layout.optionAlignLeft;
		alignments[1] = layout.optionAlignCenter;
		alignments[2] = layout.optionAlignRight;
		
		// Font per state
		fontIds[0] = layout.fontColorNormal;
		fontIds[1] = layout.fontColorNormalFocused;
		fontIds[2] = layout.fontColorRollover;
		fontIds[3] = layout.fontColorRolloverFocused;
		fontIds[4] = layout.fontColorPressed;
		fontIds[5] = layout.fontColorPressedFocused;
		fontIds[6] = layout.fontColorToggledNormal;
		fontIds[7] = layout.fontColorToggledNormalFocused;
		fontIds[8] = layout.fontColorDisabled;
		fontIds[9] = layout.fontColorToggledDisabled;
		
		// Text offsets per state
		spacings[0] = layout.offsetNormal;
		spacings[1] = layout.offsetNormalFocused;
		spacings[2] = layout.offsetRollover;
		spacings[3] = layout.offsetRolloverFocused;
		spacings[4] = layout.offsetPressed;
		spacings[5] = layout.offsetPressedFocused;
		spacings[6] = layout.offsetToggledNormal;
		spacings[7] = layout.offsetToggledNormalFocused;
		spacings[8] = layout.offsetDisabled;
		spacings[9] = layout.offsetToggledDisabled;
		
		// Images per position and state
		normalImages[0][0] = layout.viewLeftNormal;
		normalImages[1][0] = layout.viewCenterNormal;
		normalImages[2][0] = layout.viewRightNormal;
		normalImages[0][1] = layout.viewLeftRollover;
		normalImages[1][1] = layout.viewCenterRollover;
		normalImages[2][1] = layout.viewRightRollover;
		normalImages[0][2] = layout.viewLeftPressed;
		normalImages[1][2] = layout.viewCenterPressed;
		normalImages[2][2] = layout.viewRightPressed;
		normalImages[0][3] = layout.viewLeftToggledNormal;
		normalImages[1][3] = layout.viewCenterToggledNormal;
		normalImages[2][3] = layout.viewRightToggledNormal;
		activeImages[0][0] = layout.viewLeftNormalFocused;
		activeImages[1][0] = layout.viewCenterNormalFocused;
		activeImages[2][0] = layout.viewRightNormalFocused;
		activeImages[0][1] = layout.viewLeftRolloverFocused;
		activeImages[1][1] = layout.viewCenterRolloverFocused;
		activeImages[2][1] = layout.viewRightRolloverFocused;
		activeImages[0][2] = layout.viewLeftPressedFocused;
		activeImages[1][2] = layout.viewCenterPressedFocused;
		activeImages[2][2] = layout.viewRightPressedFocused;
		activeImages[0][3] = layout.viewLeftToggledNormalFocused;
		activeImages[1][3] = layout.viewCenterToggledNormalFocused;
		activeImages[2][3] = layout.viewRightToggledNormalFocused;
		disabledImages[0][0] = layout.viewLeftDisabled;
		disabledImages[1][0] = layout.viewCenterDisabled;
		disabledImages[2][0] = layout.viewRightDisabled;
		disabledImages[0][1] = layout.viewLeftToggledDisabled;
		disabledImages[1][1] = layout.viewCenterToggledDisabled;
		disabledImages[2][1] = layout.viewRightToggledDisabled;
	}

	/**
	 * Creates the skin from the layout that the given parser builds.
	 * @param parser Required.
	 */
	public TextSkin(ViewSpecParser parser) {
		// The parser must produce an OptionLayout; any other layout type fails the cast with a
		// ClassCastException.
		this((OptionLayout)parser.get(defaultFactory));
	}
	
	// setup methods

	@Override
	public void setContent(Surface model) {
		// Only ToggleGroup models are accepted; another model type throws ClassCastException.
		setModel((ToggleGroup) model);
	}

	public void setModel(ToggleGroup model) {
		this.model = model;
	}

	@Override
	public ToggleItemModel getSecondSocket() {
		return new OptionItemRenderer(this);
	}

	@Override
	public Slot getSlot() {
		return new TextHeader(this);
	}
	
	@Override
	public void paint(TimedMedia media) {}

	@Override
	public void tick(TimedMedia media) {}
	
	@Override
	public int getPreferredWidth() {
		// The reported width is the configured text size capped at the size limit; e.g. 300 wide
		// with a limit of 200 gives 200.
		int result = textBox.getWidth();

		// Limit to the size limit.
		if (result > contentBox.getWidth()) {
			result = contentBox.getWidth();
		}
		return result;
	}

	@Override
	public int getColumnWidth(int minimumWidth) {
		// The minimum width is ignored; the size is fixed by the layout.
		return getPreferredWidth();
	}

	@Override
	public int getPreferredHeight() {
		int result = textBox.getHeight();

		// Limit to the size limit.
		if (result > contentBox.getHeight()) {
			result = contentBox.getHeight();
		}
		return result;
	}

	@Override
	public int getRowHeight(int minimumHeight) {
		// The minimum height is ignored, as with width.
		return getPreferredHeight();
	}

	@Override
	public boolean contains(int width, int height) {
		// Bounds come from the model, not from getWidth(), so a model must be set before this is
		// called or it throws NullPointerException.
		return (width >= 0) && (height >= 0)
				&& (width < model.getWidth())
				&& (height < model.getHeight());
	}

}
