package com.elvovex.lib.avatar.ui;

import com.elvovex.lib.b.d.g.callback.UserManager;
import com.elvovex.lib.boot.schedule.Action;
import com.elvovex.lib.boot.schedule.ThreadedCallback;
import com.elvovex.lib.boot.schedule.ThreadedListener;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.idol.animation.FrameSequence;
import com.elvovex.lib.idol.animation.Idol;
import com.elvovex.lib.idol.animation.IdolAnimation;
import com.elvovex.lib.feature.profile.avatar.source.AvatarSource;
import com.elvovex.lib.inventory.Product;
import com.elvovex.lib.inventory.ProductInfo;
import com.elvovex.lib.pict.Pict;
import com.elvovex.lib.core.pict.LazyPict;
import com.elvovex.lib.pict.PictFormat;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.editor.field.TextField;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.ui.select.SingleSelect;
import com.elvovex.lib.ui.select.SingleSelectListener;
import com.elvovex.lib.view.layout.WeightedLinearLayout;

/**
 * Shows the avatar editor and loads and returns the user's own avatar.
 */
public final class CombinationsLoader {
	
	/**
	 * Loads the given product and shows the avatar editor for it.
	 */
	public static void showAvatarEditor(final Components c, ProductInfo animation) {
		// centerpiece... (loading may take a while)
		final TextField centerpiece = TextField.create(Messages.translate("loadingDOT[i18n]: loading..."));
		
		// load from inventory
		c.getConnection().getInventory().load(new ThreadedCallback() {
			@Override
			public void doSuccess(Object result) {
				// Inventory results are always cast to Product; anything else fails here.
				onLoaded((Product)result);
			}
			@Override
			public void doProgress(float p) {}
			public void onLoaded(Product product) {
				// load own avatar...
				Idol idol = Idol.parse(product.getDescription());
				
				loadAvatarCombinations(c, idol, centerpiece);
			}
			@Override
			public void doError(TaskException error) {
				// remove centerpiece
				centerpiece.hide();
				// and show the error message
				Ui.showError(error);
			}
		}, animation);
	}
	
	/**
	 * Picks combinations for the user's own avatar and pushes the result to the server with no
	 * follow-up action.
	 */
	private static void loadAvatarCombinations(final Components c, Idol idol, final TextField centerpiece) {
		fetchCombinations(new CombinationsCallback() {
			@Override
			public void onLoaded(FrameSequence combinations) {
				updateCombinations(c.getConnection().getUserManager(), combinations, Action.NOOP);
			}
			@Override
			public void onCancel() {}
		}, c.getConnection().getIdolStore(), idol, centerpiece);
	}

	/**
	 * Public entry point: shows its own loading field and passes results or a cancel to the
	 * caller.
	 */
	public static void loadCombinations(final CombinationsCallback callback, AvatarSource avatarStore, Idol idol) {
		// centerpiece... (loading may take a while)
		final TextField centerpiece = TextField.create(Messages.translate("loadingDOT[i18n]: loading..."));
		fetchCombinations(callback, avatarStore, idol, centerpiece);
	}
	
	/**
	 * Loads the animation for the idol and opens the editor dialog; the centerpiece is hidden on
	 * both success and error.
	 */
	private static void fetchCombinations(final CombinationsCallback callback, AvatarSource store, final Idol idol, final TextField centerpiece) {
		// now load our animation from the avatar store...
		store.save(new ThreadedCallback() {
			@Override
			public void doSuccess(Object result) {
				onAvatarsLoaded((IdolAnimation)result);
			}
			@Override
			public void doProgress(float p) {}
			public void onAvatarsLoaded(IdolAnimation idolAnimation) {
				// remove centerpiece
				centerpiece.hide();

				final SingleSelect editor = new SingleSelect();
				editor.setAction(new SingleSelectListener() {
					@Override
					public void update() {
						callback.onCancel();
					}
				});
				editor.setLabel(Messages.translate("AvatarEditor[i18n]: Avatar Editor"));

				WeightedLinearLayout content = Ui.createRow(4);
				
				// avatars
				final AvatarPanel avatarPanel = new AvatarPanel(idolAnimation.getAnimation());
				avatarPanel.setListener(new CombinationsListener() {
					@Override
					public void onCombinations(FrameSequence combinations) {
						// The dialog is closed before the callback runs, so a callback that opens
						// another dialog is not covered by this one.
						editor.close();
						callback.onLoaded(combinations);
					}
				});
				content.addExpanding(avatarPanel);

				// show the editor
				editor.setSelectedItem(Ui.createFixedSize(content, 780, 460));
				Ui.getScreen().addFrame(editor);
			}
			@Override
			public void doError(TaskException error) {
				// remove centerpiece
				centerpiece.hide();

				// and show the error message
				Ui.showError(error);
			}
		}, idol);
	}
	
	/**
	 * Stores the rendered image locally first, then sends the settings to the server; on error the
	 * local change is not reverted.
	 */
	private static void updateCombinations(UserManager userManager, FrameSequence frames, final Action action) {
		// update the avatar
		userManager.getSettings().setPict(Pict.fromBitmap(frames.buildImage(), PictFormat.INT_SMOOTH));
		userManager.getUser().setContact(new LazyPict(userManager.getSettings().getPict()));

		// show centerpiece... (loading now)
		final TextField centerpiece = TextField.create(Messages.translate("updatingDOT[i18n]: updating..."));
		
		// now update the server
		userManager.updateItem(new ThreadedListener() {
			@Override
			public void doProgress(float percent) {}
			@Override
			public void doDone() {
				// notify and remove updating
				centerpiece.hide();
				// perform action
				action.run();
			}
			@Override
			public void doError(TaskException error) {
				// remove updating
				centerpiece.hide();
				// and show the error
				Ui.showError(error);
			}
		}, userManager.getSettings());
	}
	
}
