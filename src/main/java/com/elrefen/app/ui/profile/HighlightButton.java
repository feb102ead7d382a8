package com.elrefen.app.ui.profile;

import com.elvovex.lib.ui.media.Picture;
import com.elvovex.lib.core.gui.element.type.ButtonState;
import com.elvovex.lib.text.editor.field.Button2;
import com.elvovex.lib.text.editor.field.ButtonListener3;
import com.elvovex.lib.text.editor.field.ButtonState5;

/**
 * Button that shows its enabled state as highlighted when built with highlight on.
 */
public class HighlightButton extends Button2 {
	private boolean highlight;
	
	public HighlightButton() {
	}

	@Override
	public void setState(ButtonState state) {
		// Only ENABLED is replaced; disabled and other states pass through unchanged.
		super.setState(highlight && state == ButtonState.ENABLED ? ButtonState.ENABLED_HIGHLIGHTED : state);
		if (disabledIcon != null) {
			setAllImages(state == ButtonState.DISABLED ? disabledIcon : enabledIcon);
		}
	}

	// the picture shown while the button is disabled, and the one it replaces
	private Picture disabledIcon;
	private Picture enabledIcon;

	/** The picture shown while the button is disabled; the icon set before comes back on enabling. */
	public void setDisabledIcon(Picture icon) {
		this.enabledIcon = getImage(ButtonState5.NORMAL);
		this.disabledIcon = icon;
	}
	
	public HighlightButton(boolean highlight) {
		this(null, null, highlight);
	}
	
	public HighlightButton(CharSequence label) {
		this(label, null, false);
	}

	public HighlightButton(CharSequence label, boolean highlight) {
		this(label, null, highlight);
	}

	public HighlightButton(Picture image) {
		this(null, image, false);
	}
	
	private HighlightButton(CharSequence label, Picture image, boolean highlight) {
		super(label, image);
		
		// The field is set before setState, so the override sees the highlight flag.
		this.highlight = highlight;
		if (highlight) {
			this.setState(ButtonState.ENABLED_HIGHLIGHTED);
		}
	}


	/** The click goes to the action. */
	public void setAction(ButtonListener3 action) {
		setListener(action);
	}

	/** The picture shown in every state. */
	public void setState(Picture image) {
		setAllImages(image);
	}

	/** The picture shown while the pointer is over the button. */
	public void setHoverState(Picture image) {
		setImage(ButtonState5.ROLLOVER, image);
	}

	/** Same as setAction. */
	public void setState(ButtonListener3 action) {
		setListener(action);
	}

	/** Same as setAction. */
	public void addClickListener(ButtonListener3 action) {
		setListener(action);
	}

	/** The picture shown on the button. */
	public void setIcon(Picture icon) {
		setAllImages(icon);
	}

	/** Same as setIcon. */
	public void setDrawable(Picture icon) {
		setAllImages(icon);
	}

	/** The container the button was placed in, which is shown and hidden with it. */
	public com.elvovex.lib.gui.component.Parent getContent() {
		return getParent();
	}

	/** Same as setAction. */
	public void addListener(ButtonListener3 action) {
		setListener(action);
	}

	/** The picture shown while the button is pressed. */
	public void setPressedImage(Picture image) {
		setImage(ButtonState5.PRESSED, image);
	}

	/** The picture shown while the button is highlighted (pointer over it). */
	public void setHighlightImage(Picture image) {
		setImage(ButtonState5.ROLLOVER, image);
	}
}
