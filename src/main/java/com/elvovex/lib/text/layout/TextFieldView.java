/*
 * Measures and draws a single text field. Sizes are the model text's rendered size plus the border
 * insets, and paint draws the text inside those insets with a value picked from the advance slots
 * by state, selection and enabled state. The constructor copies TextFieldParams and creates the
 * text and attribute helpers, which read back through this view. setModel must run before any size
 * query, contains or paint. paint also applies the skin to the panel's resource loader while the
 * field is out of NORMAL, and resets it on the way back or on release.
 */
package com.elvovex.lib.text.layout;

import com.elvovex.lib.common.ui.widget.Surface;
import com.elvovex.lib.boot.capture.TimedMedia;
import com.elvovex.lib.boot.input.ResourceLoader;
import com.elvovex.lib.boot.input.Tickable;
import com.elvovex.lib.font.Alignment;
import com.elvovex.lib.font.TextLayout;
import com.elvovex.lib.gui.component.Component;
import com.elvovex.lib.core.gui.element.type.ButtonState;
import com.elvovex.lib.text.editor.field.LinkButton;
import com.elvovex.lib.text.editor.field.LinkState;
import com.elvovex.lib.skin.TextMetrics;
import com.elvovex.lib.skin.ViewSpecParser;
import com.elvovex.lib.panel.layout.Insets;
import com.elvovex.lib.ui.event.listener.Bolt;
import com.elvovex.lib.markup.CharAttributes;
import com.elvovex.lib.markup.DecoratedText;

public class TextFieldView implements Bolt {

	public static final TextMetrics factory = new TextMetrics();
	
	final CharAttributes value;
	LinkButton model;
	private LinkState state;
	/**
	 * Seven slots filled from the params' int fields: pairs for state ordinals 0, 1 and 2
	 * (unselected, then selected) in slots 0-5, and the disabled value in slot 6.
	 */
	private int[] advance = new int[7];
	private final DecoratedText content;
	private Tickable background;
	private ResourceLoader activeSkin = null;
	private TextLayout textRenderer;
	private Alignment model_emotion;
	private Alignment model_decoration;
	private Insets border;
	
	/**
	 * Looks up this view's params through the shared factory key and casts them, so the parser
	 * must hold TextFieldParams under it.
	 */
	public TextFieldView(ViewSpecParser style) {
		this((TextFieldParams) style.get(factory));
	}
	
	public TextFieldView(final TextFieldParams style) {
		this.value = new TextFieldInputBase(this);
		this.content = new TextFieldCharSequence(this);
		this.border = style.textParams;
		this.background = style.skin;
		this.textRenderer = style.textRenderer;
		this.advance[0] = style.insetLeft;
		this.advance[1] = style.insetRight;
		this.advance[2] = style.insetTop;
		this.advance[3] = style.insetBottom;
		this.advance[4] = style.stateOffsetA;
		this.advance[5] = style.stateOffsetB;
		this.advance[6] = style.stateOffsetC;
		this.model_emotion = style.fontColorStyle;
		this.model_decoration = style.fontColorFocus;
	}
	
	public void setNormalInset(int x) {
		this.advance[0] = x;
	}
	
	/** Same as setNormalInset: the slot holds the colour of the normal (unfocused) state. */
	public void setColor(int color) {
		setNormalInset(color);
	}
	
	@Override
	public void setContent(final Surface component) {
		this.setModel((LinkButton) component);
	}
	
	public void setModel(LinkButton button) {
		this.model = button;
	}
		
	/**
	 * Resets the loader that paint activated, if any, and forgets it so a later paint can activate
	 * it again.
	 */
	@Override
	public void release() {
		if (this.activeSkin != null) {
			this.activeSkin.reset();
			this.activeSkin = null;
		}	
	}
	
	@Override
	public int getPreferredWidth() {
		// Null text gives 0. Otherwise, for example, left inset 4, text width 50 and right inset 4
		// give 58.
		return (this.model.getText() != null ? this.border.getLeft() + this.textRenderer.getTextWidth(this.model.getText()) + this.border.getRight() : 0);
	}

	@Override
	public int getColumnWidth(final int height) {
		// The height left after the top and bottom insets goes to getPrefixWidth, and the
		// horizontal insets are added back to its result.
		return (this.model.getText() != null ? this.border.getLeft() + this.textRenderer.getPrefixWidth(this.model.getText(), height - this.border.getTop() - this.border.getBottom()) + this.border.getRight() : 0);
	}

	@Override
	public int getPreferredHeight() {
		return (this.model.getText() != null ? this.border.getTop() + this.textRenderer.getTextHeight(this.model.getText()) + this.border.getBottom() : 0);
	}

	@Override
	public int getRowHeight(final int width) {
		// Mirrors getColumnWidth: the width minus the horizontal insets bounds the text, and the
		// vertical insets are added back.
		return (this.model.getText() != null ? this.border.getTop() + this.textRenderer.getPrefixHeight(this.model.getText(), width - this.border.getLeft() - this.border.getRight()) + this.border.getBottom() : 0);
	}

	@Override
	public boolean contains(final int x, final int y) {
		// Hit test in local coordinates against the model's size: (0,0) is inside, (width,height)
		// is not.
		return (x >= 0) && (y >= 0) && (x < this.model.getWidth()) && (y < this.model.getHeight());
	}
	
	@Override
	public void paint(final TimedMedia media) {
		// Skin handling runs only when the state has changed since the last paint. The first
		// paint, with state still null, only records the state.
		if (this.model.getState() != this.state) {
			if (this.state != null) {
				final ResourceLoader skin = this.model.getPanel().getResourceLoader();
				if (skin != null) {
					// Returning to NORMAL resets the loader. Leaving NORMAL applies the background
					// skin once, and activeSkin keeps it from being applied again while the field
					// moves between other states.
					if (this.model.getState() == LinkState.NORMAL) {
						if (this.activeSkin != null) {
							skin.reset();
							this.activeSkin = null;
						}
					} else {
						if ((this.state == LinkState.NORMAL) && (this.activeSkin == null)) {
							skin.setState(this.background);
							this.activeSkin = skin;	
						}
					}
				}
			}
			this.state = this.model.getState();
		}
		if (this.model.getText() != null) {
			final int state = this.model.getState().ordinal();
			// A disabled field uses slot 6. Otherwise ordinal times two picks the pair and
			// selection adds one, so ordinal 1 reads slot 3 when selected and slot 2 when not.
			final int placement = (this.model.getEnabledState() != ButtonState.DISABLED ? (this.model.isSelected() ? this.advance[(state * 2) + 1] : this.advance[state * 2]) : this.advance[6]);
			final int width = this.model.getWidth() - this.border.getLeft() - this.border.getRight();
			final int height = this.model.getHeight() - this.border.getTop() - this.border.getBottom();
			// The text is laid out in the area inside the border, offset by the left and top
			// insets.
			this.textRenderer.drawText(media, this.content, placement, this.model_emotion, this.model_decoration, this.border.getLeft(), this.border.getTop(), width, height);
		}
	}

	@Override
	public void tick(final TimedMedia media) {
	}
	
}
