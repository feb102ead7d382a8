package com.elvovex.lib.ai.training.runner;

import com.elvovex.lib.boot.app.Scene;
import com.elvovex.lib.client.screen.Displayable;
import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.display.transform.ColorFillDrawable;
import com.elvovex.lib.font2.FontFactory;
import com.elvovex.lib.font.Alignment;
import com.elvovex.lib.font.ScaledTextLayout;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.demo.AppContextHolder;
import com.elvovex.lib.view.layout.StackLayout;
import com.elvovex.lib.skin.ViewSpecParser;
import com.elvovex.lib.text.layout.LabelSkin;
import com.elvovex.lib.text.layout.LabelSkinData;
import com.elvovex.lib.panel.layout.Insets;

/**
 * Scene for loading the content of a bundle.
 */
public abstract class LoadingScene
extends BaseScene {

	/**
	 * Latest load progress, written by the load callback and polled by the progress bar each
	 * update.
	 */
	float progress;

	/**
	 * Requires a LoadScene model so getLoadingModel's cast always succeeds.
	 */
	protected LoadingScene(Displayable displayable, LoadScene model) {
		super(displayable, model);
	}

	@Override
	protected LoadSceneState getModelBase() {
		return getLoadingModel();
	}

	protected LoadScene getLoadingModel() {
		return (LoadScene) super.getModelBase();
	}

	@Override
	protected StackLayout createLayout() {
		// The app context must be an ViewSpecParser, or this cast throws.
		ViewSpecParser parser = (ViewSpecParser) AppContextHolder.getContext();

		// create base layer system
		StackLayout layer = new LoadingLayer(this, parser);
		// Activating this child schedules the delayed load, so loading begins once the layer
		// becomes active.
		layer.append2(new LoadingFadeListener(this));

		// add background/screen
		layer.append2(Ui.center(new PleaseWaitView(this, parser)));

		// add content layer
		StackLayout content = new StackLayout();
		layer.append2(Ui.stretch(content));

		// app content
		content.append2(Ui.createBoxWith(new ColorFillDrawable(0xFF404040)));
		// The bar is centred at a fixed 512 by 54 size regardless of screen size.
		content.append2(Ui.center(Ui.withSize(
			new LoadingProgressBar(this,
  			new LabelSkin(
  				new LabelSkinData(Insets.none(),
    				new ScaledTextLayout(FontFactory.getFont(), 5.0f),
    				0xFF000000,
    				Alignment.CENTRED, Alignment.POPULAR_OPPOSITE))),
			512, 54)
		));

		return layer;
	}

	/**
	 * Logs the failure, then offers a retry through the error dialog.
	 */
	/**
	 * Moves on to the given scene; the scenes below it, this one included, are dropped once its
	 * screen is built.
	 */
	final void changeScene(Scene scene) {
		push(scene);
	}

	void showLoadError(TaskException error) {
		Log2.error("Error loading bundle.", error);
		Ui.showError(error, new LoadingRetryAction(this));
	}

}
