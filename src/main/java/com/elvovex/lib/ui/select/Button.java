package com.elvovex.lib.ui.select;

import com.elvovex.lib.demo.AppContext;
import com.elvovex.lib.ui.form.control.ControlContainer;
import com.elvovex.lib.core.gui.element.type.ButtonState;
import com.elvovex.lib.core.gui.element.type.MessageType;

/**
 * A Widget with a label, a message type and an action listener. Its content is collected in a
 * ToolbarButton, which the widget's controller shows.
 */
public abstract class Button extends Widget {

	private MessageType messageType;
	private CharSequence label;
	Updatable action;

	private ToolbarButton renderer;

	protected Button(ControlContainer container) {
		super(container);
		this.renderer = new ToolbarButton(this, 8);
		renderer.append2(new ButtonItem(this));
		getController().setChild(renderer);
	}

	public ControlContainer getButtonModel() {
		return (ControlContainer)super.getWidget();
	}

	/**
	 * The part that holds the content, the items and the button that runs the action.
	 */
	public ToolbarButton getRenderer() {
		return renderer;
	}

	@Override
	public void setContext(AppContext context) {
		super.setContext(context);
		renderer.attach(context, this);
	}

	public MessageType getMessageType() {
		return messageType;
	}

	public void setMessageType(MessageType messageType) {
		this.messageType = messageType;
	}

	public CharSequence getLabel() {
		return label;
	}

	public void setLabel(CharSequence label) {
		this.label = label;
		relayout();
	}

	/**
	 * A disabled button passes the disabled state on to the content it holds at that time.
	 */
	public void setDisabled(boolean disabled) {
		ButtonState state = disabled ? ButtonState.DISABLED : ButtonState.ENABLED;
		updateEnabledState(state);
		getController().updateEnabledState(state);
	}

	public Updatable getAction() {
		return action;
	}

	public void setAction(Updatable action) {
		this.action = action;
	}

	/** Same as setAction. */
	public void setListener(Updatable action) {
		setAction(action);
	}

}
