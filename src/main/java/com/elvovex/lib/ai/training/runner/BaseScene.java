package com.elvovex.lib.ai.training.runner;

import com.elvovex.lib.client.screen.Displayable;
import com.elvovex.lib.client.screen.SceneState;
import com.elvovex.lib.client.screen.Screen;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.view.layout.StackLayout;

/**
 * Base class for scenes backed by a load state.
 */
public abstract class BaseScene
extends SceneState {

	private LoadSceneState model;

	/**
	 * The model is stored as given; subclasses may narrow its type by overriding getModelBase.
	 */
	protected BaseScene(Displayable displayable, LoadSceneState model) {
		super(displayable);

		this.model = model;
	}

  @Override
  protected Screen createParent() {
  	return getRoot();
  }

	protected LoadSceneState getModelBase() {
		return model;
	}

	protected Displayable getRoot() {
		// Casts the inherited parent; a parent that is not a Displayable fails here with
		// ClassCastException.
		return (Displayable) super.createParent();
	}

	protected abstract StackLayout createLayout();

	@Override
	public final void onShow() {
		// nothing to do.
	}

	@Override
	public final void onBack() {
		// nothing to do.
	}

	@Override
	public void dispose() {
		// nothing to do.
	}

	@Override
	public final void onHide() {
		// nothing to do.
	}

  @Override
  public final Element createScreen() {
  	return createLayout();
  }

}
