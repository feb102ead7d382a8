/*
 * Base for splash scenes whose content is appended to a StackLayout: buildScene stores the layout
 * and the TextLabel, then calls the subclass's build(), which adds parts through the final
 * helpers. Each helper has its part build itself against this screen and the stored label, so the
 * helpers work only once buildScene has run.
 */
package com.elvovex.lib.ai.training.runner;

import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.view.layout.StackLayout;
import com.elvovex.lib.gui.scroll.TextLabel;

public abstract class BaseScreen extends SplashScene {

	/**
	 * getModel and getSettings return the same object: the EditHudScene the constructor passed to
	 * the superclass, cast back to EditHudScene.
	 */
	@Override protected SceneState getModel() { return getSettings(); }

	protected BaseScreen(EditHudScene settings) {
		super(settings);
	}

	protected EditHudScene getSettings() {
		return (EditHudScene) super.getModel();
	}
	
	private TextLabel loop;
	private StackLayout display;
	private boolean started = false;
	
	@Override
	public final void buildScene(StackLayout display, TextLabel loop) {
		this.display = display;
		this.loop = loop;
		build();
	}
	
	protected final void addBanner(MenuScreen banner) {
		display.append2(Ui.centered(
				Ui.sized(
						banner.build(this, loop), 400, 0)));
	}

	
	protected final void addStatus(WestMenu status) {
		display.append2(Ui.wrap(
			Ui.row("-.---",
				Ui.createSpacer(0),
				status.build(this, loop),
				Ui.createSpacer(0),
				Ui.createSpacer(0),
				Ui.createSpacer(0)
			)
		));
	}

	protected final void addIcon(SouthBar icon) {
		display.append2(Ui.frame(icon.build(this, loop)));
	}
	
	/**
	 * The first call inserts at index 0 and later calls replace index 0, so one slot at the top of
	 * the layout holds the latest panel.
	 */
	protected final void showPanel(Element element) {
		if (!started) {
			display.insert(0, element);
			started = true;
		} else {
			display.replace(0, element);
		}
	}
	
	public final void attach(TrainingRunnerPanel panel) {
		panel.buildUi();
	}
	
	protected abstract void build();
	

	/** Same as addBanner. */
	protected final void showPanel(MenuScreen banner) {
		addBanner(banner);
	}

	/** Same as addStatus. */
	protected final void showPanel(WestMenu status) {
		addStatus(status);
	}

	/** Same as addIcon. */
	protected final void showPanel(SouthBar icon) {
		addIcon(icon);
	}
}
