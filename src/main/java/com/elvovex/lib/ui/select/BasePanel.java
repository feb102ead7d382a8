/*
 * Base for a floating window drawn centred on (posX, posY). The constructor nests a SwitchPanel
 * inside a RootPanel as the window's child, and show() switches that panel to a fresh
 * createLayout() result. An attached flag, set by show() and cleared by prepare(), gates every
 * input handler, so input reaches the window only between show() and the next prepare(). prepare()
 * also drops focus and input and resets the layout's pages.
 */
package com.elvovex.lib.ui.select;

import com.elvovex.lib.boot.input.InputState;
import com.elvovex.lib.boot.input.Key;
import com.elvovex.lib.boot.input.Measured;
import com.elvovex.lib.boot.capture.Timing;
import com.elvovex.lib.ui.form.control.RootControl;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.gui.component.Window;
import com.elvovex.lib.ui.pane.Panel;
import com.elvovex.lib.view.layout.RootPanel;
import com.elvovex.lib.view.layout.SwitchPanel;

public abstract class BasePanel extends Window  {

	private Window parent;
	private int posX;
	private int posY;
	private boolean attached = false;
	/**
	 * True until the first show(); package-private so same-package code can read or reset it
	 * directly.
	 */
	boolean firstTime = true;

	private SwitchPanel layout;

	@Override
	public RootControl getHost() {
		return getRoot();
	}
	
	public BasePanel(RootControl root) {
		super(root);
		this.layout = new SwitchPanel(new PanelAdapter(this));
		layout.setSwitchPolicy(root.getBounds());
		layout.setListener(new ActivationListener(this));
		RootPanel rootPanel = new RootPanel(new EmptyListener(this));
		rootPanel.setChild(layout);
		super.setChild(rootPanel);
	}

	public RootControl getRoot() {
		// getHost() delegates here, and calling super.getHost() avoids recursing into that
		// override.
		return (RootControl)super.getHost();
	}

	public void setParent(Window parent) {
		this.parent = parent;
	}

	public int getPosX() {
		return posX;
	}

	public void setPosX(int posX) {
		this.posX = posX;
	}

	public int getPosY() {
		return posY;
	}

	public void setPosY(int posY) {
		this.posY = posY;
	}

	@Override
	public Panel getPanel() {
		// Returns null when no parent has been set.
		return parent!=null ? parent.getPanel() : null;
	}

	protected void prepare() {
		this.attached = false;

		Element focus = getFocus();
		if (focus!=null) clearFocus(focus);
		clearInput();
		layout.resetPages();
	}

	@Override
	public void show() {
		super.show();
		this.attached = true;
		this.firstTime = false;

		// Runs on every show(), after attached is set, so the subclass builds a new element each
		// time.
		this.layout.switchTo(createLayout());
	}

	public void onReady() {
		// nothing per default...
	}

	protected abstract Element createLayout();

	// input is only forwarded while the panel is shown
	@Override
	public void handleKey(boolean down, boolean repeat, int code, int flags) {
		if (attached) super.handleKey(down, repeat, code, flags);
	}

	@Override
	public void handleMouse(int action, boolean button, float power, int x, int y, Measured absolute) {
		if (attached) super.handleMouse(action, button, power, x, y, absolute);
	}

	@Override
	public void handleScroll(float power) {
		if (attached) super.handleScroll(power);
	}

	@Override
	public void handleKeyTyped(InputState input, char character) {
		if (attached) super.handleKeyTyped(input, character);
	}

	@Override
	public void handleKeyPressed(InputState input, Key key, boolean ctrlOrCmd) {
		if (attached) super.handleKeyPressed(input, key, ctrlOrCmd);
	}

	@Override
	public void draw(Timing time) {
		// center the panel on its position
		int x = posX - getWidth()/2;
		int y = posY - getHeight()/2;
		layout.getSwitchPolicy().setOffset(x, y);
		super.draw(time);
	}

	/**
	 * A panel counts as closed from prepare() until the next show(); the window drops closed
	 * frames on its next draw.
	 */
	public boolean isClosed() {
		return !attached;
	}

	public boolean isFirstTime() {
		return firstTime;
	}

}
