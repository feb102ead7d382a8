/*
 * Copies a parsed alert skin's values into package-visible fields and passes itself to each handle
 * object it creates. The second constructor obtains that skin from a ViewSpecParser and then runs
 * the first. Each handle getter builds a new instance around this skin on every call. paint fills
 * the chosen menu's area with the background picture unless findSelection reports another Widget
 * after that menu in the window's frame order.
 */
package com.elvovex.lib.alert.skin;

import com.elvovex.lib.boot.capture.TimedMedia;
import com.elvovex.lib.common.ui.widget.Surface;
import com.elvovex.lib.animation.ease.Animation;
import com.elvovex.lib.ui.media.Picture;
import com.elvovex.lib.ui.form.control.BorderHandle;
import com.elvovex.lib.ui.form.control.CanvasHandle;
import com.elvovex.lib.ui.form.control.ControlHandle;
import com.elvovex.lib.ui.form.control.PainterHandle;
import com.elvovex.lib.ui.form.control.PanelContainer;
import com.elvovex.lib.ui.form.control.RendererHandle;
import com.elvovex.lib.ui.form.control.ScrollerHandle;
import com.elvovex.lib.skin.TextMetrics;
import com.elvovex.lib.skin.ViewSpecParser;

/**
 * Skin that holds the parsed skin values and creates the handles for the
 * individual parts of the user interface.
 */
public class ButtonSkin implements PanelContainer {

	/**
	 * Shared by every instance; it is the argument passed to parser.get when the parser
	 * constructor looks up the skin.
	 */
	public static final TextMetrics factory = new TextMetrics();
	
	// UI properties
	com.elvovex.lib.ui.media.Picture[] frames = new Picture[4];
	com.elvovex.lib.ui.media.Picture[] icons = new Picture[5];
	int[] sizes = new int[6];
	com.elvovex.lib.panel.layout.Padding[] labels = new com.elvovex.lib.panel.layout.Padding[3];
	com.elvovex.lib.panel.layout.Padding[] labelAlts = new com.elvovex.lib.panel.layout.Padding[3];
	com.elvovex.lib.ui.media.Picture[] backgrounds = new com.elvovex.lib.ui.media.Picture[3];
	com.elvovex.lib.ui.media.Picture[] borders = new com.elvovex.lib.ui.media.Picture[3];
	com.elvovex.lib.ui.media.Picture[] overlays = new com.elvovex.lib.ui.media.Picture[3];
	/**
	 * Factory behind getBounds; every call to getBounds asks it for a new Animation.
	 */
	private com.elvovex.lib.animation.ease.AnimationFactory theme;
	com.elvovex.lib.ui.media.Picture textures;
	com.elvovex.lib.panel.layout.Insets textStyle;
	com.elvovex.lib.panel.layout.Dimension ringStyle;
	com.elvovex.lib.panel.layout.SizeLimit margins;
	/**
	 * Background picture that paint stretches over the menu's whole width and height.
	 */
	private com.elvovex.lib.ui.media.Picture renderer;
	com.elvovex.lib.boot.audio.Sound2 timer;
	com.elvovex.lib.panel.layout.Anchor padding;
	com.elvovex.lib.panel.layout.Anchor paddingLeft;
	com.elvovex.lib.panel.layout.Anchor paddingRight;
	com.elvovex.lib.font.TextLayout fontStyle;
	int pressedOffset;
	com.elvovex.lib.panel.layout.Anchor borderInsets;
	com.elvovex.lib.panel.layout.Insets iconStyle;
	com.elvovex.lib.panel.layout.Dimension iconSize;
	com.elvovex.lib.panel.layout.Anchor shadow;
	com.elvovex.lib.panel.layout.Priority focus;
	com.elvovex.lib.font.TextLayout textColor;
	com.elvovex.lib.font.TextLayout textHover;
	com.elvovex.lib.boot.input.Tickable hoverState;
	boolean enabled;
	com.elvovex.lib.ui.media.Picture selected;
	com.elvovex.lib.panel.layout.Insets labelRight;
	com.elvovex.lib.panel.layout.Dimension frameStyle;
	com.elvovex.lib.boot.input.Tickable stateA;
	com.elvovex.lib.boot.input.Tickable stateB;
	com.elvovex.lib.panel.layout.Insets overlayStyle;
	com.elvovex.lib.font.TextLayout stateC;
	int stateD;
	com.elvovex.lib.panel.layout.Insets stateE;
	com.elvovex.lib.font.TextLayout stateF;
	int offsetA;
	com.elvovex.lib.panel.layout.Insets stateG;
	com.elvovex.lib.font.TextLayout stateH;
	int offsetB;
	com.elvovex.lib.panel.layout.Insets stateI;
	com.elvovex.lib.font.TextLayout stateJ;
	int offsetC;
	com.elvovex.lib.panel.layout.Insets stateK;
	com.elvovex.lib.font.TextLayout stateL;
	int offsetD;
	com.elvovex.lib.panel.layout.Insets stateM;
	com.elvovex.lib.panel.layout.Insets stateN;
	com.elvovex.lib.font.TextLayout stateO;
	int indexA;
	int indexB;
	int indexC;
	int indexD;
	
	// components
	com.elvovex.lib.ui.select.ChoiceMenu model;
	
	/**
	 * Only copies references, value by value, from the skin; it computes nothing. Those references
	 * are read later by this class and by the handles created below.
	 */
	public ButtonSkin(final AlertSkin skin) {
		theme = skin.transition;
		textures = skin.panelView;
		textStyle = skin.panelPadding;
		ringStyle = skin.panelMinimum;
		margins = skin.panelMaximum;
		renderer = skin.panelBackground;
		timer = skin.panelEffect;
		padding = skin.buttonPlacing;
		frames[0] = skin.buttonView0;
		frames[1] = skin.buttonView1;
		frames[2] = skin.buttonView2;
		frames[3] = skin.buttonView3;
		paddingLeft = skin.titlePlacing;
		paddingRight = skin.titleIconPlacing;
		fontStyle = skin.titleFont;
		pressedOffset = skin.titleFontColor;
		borderInsets = skin.iconPlacing;
		icons[0] = skin.iconView0;
		icons[1] = skin.iconView1;
		icons[2] = skin.iconView2;
		icons[3] = skin.iconView3;
		icons[4] = skin.iconView4;
		iconStyle = skin.optionPadding;
		iconSize = skin.optionMinimum;
		shadow = skin.optionPlacing;
		focus = skin.optionSpacing;
		textColor = skin.optionFont;
		textHover = skin.optionFontFocused;
		// Slots 0 to 5 of sizes hold the option font colors for normal, normal+focus, raised,
		// raised+focus, pressed and pressed+focus, in this order.
		sizes[0] = skin.optionFontColorNormal;
		sizes[1] = skin.optionFontColorNormalFocused;
		sizes[2] = skin.optionFontColorRaised;
		sizes[3] = skin.optionFontColorRaisedFocused;
		sizes[4] = skin.optionFontColorPressed;
		sizes[5] = skin.optionFontColorPressedFocused;
		backgrounds[0] = skin.optionViewNormal;
		backgrounds[1] = skin.optionViewRaised;
		backgrounds[2] = skin.optionViewPressed;
		borders[0] = skin.optionViewNormalFocused;
		borders[1] = skin.optionViewRaisedFocused;
		borders[2] = skin.optionViewPressedFocused;
		// labels and labelAlts are paired by index: slot 0 is the normal offset, slot 1 the raised
		// and slot 2 the pressed one; labelAlts hold the same states with focus.
		labels[0] = skin.optionOffsetNormal;
		labelAlts[0] = skin.optionOffsetNormalFocused;
		labels[1] = skin.optionOffsetRaised;
		labelAlts[1] = skin.optionOffsetRaisedFocused;
		labels[2] = skin.optionOffsetPressed;
		labelAlts[2] = skin.optionOffsetPressedFocused;
		hoverState = skin.scrollbarHideable;
		enabled = skin.scrollbarHideableFlag;
		selected = skin.scrollbarView;
		overlays[0] = skin.sliderView0;
		overlays[1] = skin.sliderView1;
		overlays[2] = skin.sliderView2;
		labelRight = skin.alertPadding;
		frameStyle = skin.alertMinimum;
		stateA = skin.alertHeadPlacing;
		stateB = skin.alertParaPlacing;
		overlayStyle = skin.alertHeadPadding;
		stateC = skin.alertHeadFont;
		stateD = skin.alertHeadTint;
		stateE = skin.alertParaPadding;
		stateF = skin.alertParaFont;
		offsetA = skin.alertParaTint;
		stateG = skin.alertBlocPadding;
		stateH = skin.alertBlocFont;
		offsetB = skin.alertBlocTint;
		stateI = skin.alertNotePadding;
		stateJ = skin.alertNoteFont;
		offsetC = skin.alertNoteTint;
		stateK = skin.alertPictPadding;
		stateL = skin.alertPictFont;
		offsetD = skin.alertPictTint;
		stateM = skin.alertListPadding;
		stateN = skin.alertItemPadding;
		stateO = skin.alertItemFont;
		indexA = skin.alertItemTint;
		indexB = skin.alertLinkTint;
		indexC = skin.alertLinkTintRollover;
		indexD = skin.alertLinkTintSelected;
	}
	
	/**
	 * The parser's result must be an AlertSkin; any other type fails the cast with a
	 * ClassCastException.
	 */
	public ButtonSkin(final ViewSpecParser parser) {
		this((AlertSkin)parser.get(factory));
	}
	
	@Override
	public void setContent(final Surface content) {
		// The content must be a ChoiceMenu; paint reads its size and its panel, so this must be
		// called before painting.
		setModel((com.elvovex.lib.ui.select.ChoiceMenu) content);
	}

	public void setModel(final com.elvovex.lib.ui.select.ChoiceMenu choice) {
		model = choice;
	}
	
	/**
	 * A new Animation is created on each call, so callers do not share animation state.
	 */
	@Override
	public Animation getBounds() {
		return theme.create();
	}
	
	/**
	 * This getter and the ones below all return a fresh handle constructed with this skin.
	 */
	@Override
	public BorderHandle getBorder() {
		return new MenuModel(this);
	}
	
	@Override
	public CanvasHandle getCanvas() {
		return new ScrollBarView(this);
	}
	
	@Override
	public ScrollerHandle getScrollerHandle() {
		return new ButtonView(this);
	}	

	@Override
	public RendererHandle getContent() {
		return new MenuRenderer(this);
	}
	
	@Override
	public PainterHandle getFooter() {
		return new ContainerLayout(this);
	}	
	
	@Override
	public ControlHandle getHandle() {
		return new CenteredPanel(this);
	}
	
	/**
	 * findSelection returns TRUE, null or FALSE. Only TRUE suppresses the background, so it is
	 * also painted when the menu is not found in the window at all.
	 */
	@Override
	public void paint(final TimedMedia media) {
		// the background is only painted if no other container follows this one in the window
		if (this.findSelection(model.getPanel(), false) != Boolean.TRUE) {
			int width = model.getWidth();
			int height = model.getHeight();
			// The absolute media time is used here, unlike ButtonContent, which measures from its
			// last state change.
			double time = media.getSeconds();
				
			this.renderer.drawScaledRotated(media, 0, 0, width, height, time);
		}	
	}
	
	/**
	 * Returns a three-way result: TRUE once a Widget frame appears after the model, null if the
	 * model was found with nothing after it, and FALSE if the model was not reached. The selected
	 * parameter carries "already passed the model" into nested calls. For example, frames [A,
	 * model, B] give TRUE at B, and frames [A, model] give null.
	 */
	private Boolean findSelection(com.elvovex.lib.gui.component.Window window, boolean selected) {
		Boolean result;
		
		// walk through the containers in order
		for (int i = 0; i < window.getFrameCount(); i++) {
			// Frames are visited in index order, and only Widget frames take part. Each of them is
			// also searched as a Window, depth first, before the next frame is looked at.
			com.elvovex.lib.ui.select.BasePanel panel = window.getFrame(i);
			
			if (panel instanceof com.elvovex.lib.ui.select.Widget) {
				// check if we came through to ourself
				if (panel == model) {
					// Reaching the model does not return; the search continues to see whether
					// anything follows it.
					selected = true;
				} else {
					// did we pass ourself?
					if (selected) {
						// another container follows us
						return Boolean.TRUE;
					}
				}
				
				// check recursively
				result = findSelection((com.elvovex.lib.gui.component.Window)panel, selected);
				// A nested null means the model was found inside that frame, or had already been
				// passed, with nothing after it there, so later frames at this level still count
				// as following it.
				if (result == null) {
					// we have found ourself
					selected = true;
				} else {
					// pass the result up
					if (result) return Boolean.TRUE;
				}			
			}
		}
		
		// Reached only when no later Widget was found, so a set flag means the model was seen but
		// nothing came after it.
		if (selected) {
			// we have found ourself, but nothing after us
			return null;
		} else {
			// we haven't even found ourself
			return Boolean.FALSE;
		}
	}
}
