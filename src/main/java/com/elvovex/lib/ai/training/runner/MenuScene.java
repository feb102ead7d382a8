/*
 * Page that shows a menu tree as a scene: createScreen builds the subclass panel, attaches the
 * overlay controls, starts the menu music and then sets the node to the root menu, and each change
 * of node is passed to showMenu. Child nodes become sub-scenes through createSubScene. dispose
 * undoes createScreen by detaching the controls and releasing the music.
 */
package com.elvovex.lib.ai.training.runner;

import com.elvovex.lib.client.screen.Menu;
import com.elvovex.lib.client.screen.Node;
import com.elvovex.lib.client.screen.Page;
import com.elvovex.lib.client.screen.SettingsHolder;
import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.audio.music.BackgroundMusic;
import com.elvovex.lib.ui.media.AcousticHandle;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.view.layout.StackLayout;

/**
 * Base class for menu scenes.
 */
public abstract class MenuScene
extends Page {

	private MenuSceneState menuModel;

	/**
	 * Created in createScreen, then released and cleared in dispose; null before the screen is
	 * built and after disposal.
	 */
	private BackgroundMusic menuMusic;

	protected MenuScene(Menu menu, MenuSceneState menuModel) {
		super(menu);

		this.menuModel = menuModel;
	}

  @Override
  protected Node getNode() {
  	return getMenuRoot();
  }

  @Override
  protected Page createChild(Node node) {
  	return createChild2(node);
  }

	protected MenuSceneState getModel() {
		return menuModel;
	}

	protected Menu getMenuRoot() {
		return (Menu) super.getNode();
	}

	/**
	 * Casts the node to Menu, so every child node must be a Menu or a ClassCastException is
	 * thrown.
	 */
	protected final MenuScene createChild2(Node node) {
		return createSubScene((Menu) node);
	}

	@Override
	public final void onShow() {
		// nothing to do.
	}

	@Override
	public final void onBack() {
		// exit current screen:
		Menu menu = getMenuRoot();
		// The root may be null; backing out then does nothing.
		if (menu != null) {
			menu.onExit();
		}
	}

	@Override
	public final void onHide() {
		// nothing to do.
	}

  @Override
  public final Element createScreen() {
  	// create layout panel
  	StackLayout panel = createPanel();

  	// attach controls
		panel.append2(SettingsHolder.getCurrent().getOverlay().getControls().attach(this, 55, 81, false));

		// start menu music
		String menuMusicFile = "scn_menu.mp3";
		if (menuMusicFile != null) {
			menuMusic = BackgroundMusic.create(new AcousticHandle(Services.getCatalog().load(menuMusicFile, true)));
			menuMusic.setPaused(true);
			menuMusic.play();
		}

  	// return panel
  	setNode(getMenuRoot());
  	return panel;
  }

  protected abstract StackLayout createPanel();

  protected abstract void showMenu(Menu menu);

  @Override
  protected final void onNodeChanged(Node newSelection) {
  	showMenu((Menu) newSelection);
  }

  public final void playBeginSound() {
  	SettingsHolder.getSettings().play(Services.getCatalog().loadClip("scn_menu_begin.mp3"));
  }

  protected abstract MenuScene createSubScene(Menu node);

	@Override
	public void dispose() {
		SettingsHolder.getCurrent().getOverlay().getControls().detach(this);

		// The null check keeps dispose from failing on the music when none was created or it was
		// already released.
		if (menuMusic != null) {
			menuMusic.release();
			menuMusic = null;
		}
	}

}
