package com.elvovex.lib.alert.skin;

import com.elvovex.lib.boot.audio.Sound2;
import com.elvovex.lib.boot.capture.TimedMedia;
import com.elvovex.lib.animation.ease.Animation;
import com.elvovex.lib.animation.ease.AnimationFactory;
import com.elvovex.lib.font.TextLayout;
import com.elvovex.lib.ui.media.Picture;
import com.elvovex.lib.common.ui.widget.Surface;
import com.elvovex.lib.gui.component.Window;
import com.elvovex.lib.ui.select.BasePanel;
import com.elvovex.lib.ui.select.SelectGroup;
import com.elvovex.lib.ui.select.Widget;
import com.elvovex.lib.ui.form.control.ControlHandle;
import com.elvovex.lib.ui.form.control.PainterHandle;
import com.elvovex.lib.ui.form.control.RendererHandle;
import com.elvovex.lib.ui.form.control.SidebarContainer;
import com.elvovex.lib.ui.form.control.SidebarHandle;
import com.elvovex.lib.skin.TextMetrics;
import com.elvovex.lib.skin.ViewSpecParser;
import com.elvovex.lib.panel.layout.Anchor;
import com.elvovex.lib.panel.layout.Dimension;
import com.elvovex.lib.panel.layout.Insets;
import com.elvovex.lib.panel.layout.Padding;
import com.elvovex.lib.panel.layout.Priority;
import com.elvovex.lib.panel.layout.SizeLimit;

/**
 * View implementation for the alert skin.
 */
public class AlertView implements SidebarContainer {

	/**
	 * Shared lookup key; the parser constructor casts whatever the parser stores under it to
	 * MenuStyle, so anything else fails with a ClassCastException.
	 */
	public static final TextMetrics key = new TextMetrics();

	// the view this renderer belongs to
	SelectGroup view;
	
	// the button state frames
	Picture[] buttonViews = new Picture[4];
	
	// the icon frames
	Picture[] iconViews = new Picture[5];
	
	// the option font colors per state
	int[] optionFontColors = new int[7];
	
	// the option offsets per state, without and with focus
	Padding[] optionOffsets = new Padding[3]; 
	/**
	 * Index 0 is normal, 1 raised and 2 pressed; the focused arrays use the same index for the
	 * same state.
	 */
	Padding[] optionOffsetsFocused = new Padding[3];
	
	// the option views per state, without and with focus
	Picture[] optionViews = new Picture[3];
	Picture[] optionViewsFocused = new Picture[3];
	
	// the transition
	private AnimationFactory transition;
	
	// the panel
	Picture panel;
	Insets panelPadding;
	Dimension panelMinimum;
	SizeLimit panelMaximum;
	private Picture panelCorners;
	Sound2 panelBackground;

	// the button style
	Anchor buttonPlacing;
	// the title
	Anchor titlePlacing;
	Anchor titleIconPlacing;
	TextLayout titleFont;
	int titleFontColor;
	// the icon
	Anchor iconPlacing;
	// the option text
	Insets optionPadding;
	Dimension optionMinimum;
	Anchor optionPlacing;
	Priority optionSpacing;
	TextLayout optionFont;
	TextLayout optionFontFocused;
	// the disabled option view
	Picture optionViewDisabled;
	Padding optionOffsetDisabled;
	
	@Override
	public void setContent(Surface view) {
		this.setView((SelectGroup)view);
	}
	
	public AlertView(MenuStyle style) {
		// the transition
		this.transition = style.transition;
		
		// the panel
		this.panel = style.panel;
		this.panelPadding = style.panelPadding;
		this.panelMinimum = style.panelMinimum;
		this.panelMaximum = style.panelMaximum;
		this.panelCorners = style.panelCorners;
		this.panelBackground = style.panelBackground;
		
		// the button style
		this.buttonPlacing = style.buttonPlacing;
		this.buttonViews[0] = style.buttonView0;
		this.buttonViews[1] = style.buttonView1;
		this.buttonViews[2] = style.buttonView2;
		this.buttonViews[3] = style.buttonView3;
		
		// the title
		this.titlePlacing = style.titlePlacing;
		this.titleIconPlacing = style.titleIconPlacing;
		this.titleFont = style.titleFont;
		this.titleFontColor = style.titleFontColor;
		
		// the icon
		this.iconPlacing = style.iconPlacing;
		this.iconViews[0] = style.iconView0;
		this.iconViews[1] = style.iconView1;
		this.iconViews[2] = style.iconView2;
		this.iconViews[3] = style.iconView3;
		this.iconViews[4] = style.iconView4;
		
		// the option style
		this.optionPadding = style.optionPadding;
		this.optionMinimum = style.optionMinimum;
		this.optionPlacing = style.optionPlacing;
		this.optionSpacing = style.optionSpacing;
		this.optionFont = style.optionFont;
		this.optionFontFocused = style.optionFontFocused;
		// font colors
		this.optionFontColors[0] = style.optionFontColorNormal;
		this.optionFontColors[1] = style.optionFontColorNormalFocused;
		this.optionFontColors[2] = style.optionFontColorRaised;
		this.optionFontColors[3] = style.optionFontColorRaisedFocused;
		this.optionFontColors[4] = style.optionFontColorPressed;
		this.optionFontColors[5] = style.optionFontColorPressedFocused;
		this.optionFontColors[6] = style.optionFontColorDisabled;
		// state views
		this.optionViews[0] = style.optionViewNormal;
		this.optionViews[1] = style.optionViewRaised;
		this.optionViews[2] = style.optionViewPressed;
		this.optionViewsFocused[0] = style.optionViewNormalFocused;
		this.optionViewsFocused[1] = style.optionViewRaisedFocused;
		this.optionViewsFocused[2] = style.optionViewPressedFocused;
		// the disabled option view
		this.optionViewDisabled = style.optionViewDisabled;
		// state offsets
		this.optionOffsets[0] = style.optionOffsetNormal;
		this.optionOffsetsFocused[0] = style.optionOffsetNormalFocused;
		this.optionOffsets[1] = style.optionOffsetRaised;
		this.optionOffsetsFocused[1] = style.optionOffsetRaisedFocused;
		this.optionOffsets[2] = style.optionOffsetPressed;
		this.optionOffsetsFocused[2] = style.optionOffsetPressedFocused;
		// the disabled option
		this.optionOffsetDisabled = style.optionOffsetDisabled;
	}
	
	public AlertView(ViewSpecParser parser) {
		this((MenuStyle)parser.get(key));
	}

	/** Sets the view for this renderer. */
	public void setView(SelectGroup view) {
		// save the view
		this.view = view;
	}
	
	@Override
	public Animation getBounds() {
		// A fresh animation is created on every call, so callers never share playback state.
		return transition.create();
	}
	
	@Override
	public SidebarHandle getSidebar() {
		// Each of these getters returns a new helper bound to this view rather than a shared one.
		return new ButtonRenderer(this);
	}
	
	@Override
	public RendererHandle getContent() {
		return new PanelDrawer(this);
	}
	
	@Override
	public PainterHandle getFooter() {
		return new PanelLayout(this);
	}
	
	@Override
	public ControlHandle getHandle() {
		return new CenteredLayout(this);
	}
	
	// helpers
	
	/**
	 * Searches the widgets of the window tree in order: TRUE if a widget follows our view,
	 * null if our view was reached without one following, FALSE if our view was not reached.
	 */
	private Boolean hasSelection(Window window, boolean existing) {
		// The result is three-valued. TRUE means a widget appears after our view in tree order,
		// and the search stops at once. null means our view was met with nothing after it. FALSE
		// means our view was never met. The existing flag carries the "view already seen" state
		// into each sibling and child.
		for (int i = 0;i < window.getFrameCount();i++) {
			BasePanel frame = window.getFrame(i);
			if (frame instanceof Widget) {
				// check for our view
				if (frame == view) {
					existing = true;
				} else if (existing) {
					// a widget follows our view
					return Boolean.TRUE;
				}
				
				// (sub)-check
				Boolean hasSelection = hasSelection(frame, existing);
				// A null from a subtree means our view was found inside it, so later siblings at
				// this level now count as following it.
				if (hasSelection == null) {
					// our view was reached on a lower level
					existing = true;
				} else if (hasSelection) {
					// true on a lower level!
					return Boolean.TRUE;
				}
			}
		}
			
		// null for still in search mode; false if not found!
		return existing? null : Boolean.FALSE;		
	}
	
	@Override
	public void paint(TimedMedia media) {
		Window window = view.getPanel();
		
		// draw the background unless a widget follows our view
		if (hasSelection(window, false) != Boolean.TRUE) {
			int width = view.getWidth();
			int height = view.getHeight();
			double time = media.getSeconds();
			// The view is drawn stretched to its full size, starting at its own origin.
			this.panelCorners.drawScaledRotated(media, 0, 0, width, height, time);
		}
	}

}
