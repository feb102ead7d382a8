/*
 * Product listener that opens the avatar editor once its product, loaded by ModdingScreen,
 * completes.
 */
package com.elrefen.app.menu.play;

import com.elrefen.app.game.GameApp;
import com.elvovex.lib.store.product.editor.ProductListener;
import com.elvovex.lib.b.b.b.login.GameCoinStore;
import com.elvovex.lib.avatar.ui.CombinationsLoader;

class OpenAvatarGeneratorAction implements ProductListener {

	final ModdingScreen screen;

	OpenAvatarGeneratorAction(ModdingScreen screen) {
		this.screen = screen;
	}

	/**
	 * Uses the same coinSkuD constant that ModdingScreen passes to ProductLoader for this
	 * listener.
	 */
	@Override
	public void onComplete() {
		CombinationsLoader.showAvatarEditor(GameApp.get(), GameCoinStore.coinSkuD);
	}
}
