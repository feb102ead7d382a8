/*
 * Holds the xui theme's images and fonts in 35 slots and starts the background loading that
 * produces them. createSkin asks a ResourceLoader to load each file it finds through the service
 * catalog. It hands the resulting holders, an empty skin holder and the caller's callback to an
 * AccountLayout, registers that layout as a loader result and returns the skin holder at once. The
 * slot fields are package-private and nothing in this class writes them, so a new instance reads
 * null everywhere until code in the same package fills the slots. Views read the slots through the
 * letter getters or the named getters, several of which share one slot, and release frees every
 * filled slot and clears it.
 */
package com.elvovex.lib.account.avatar;

import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.graphics.ScaleMode;
import com.elvovex.lib.boot.graphics.Scalable;
import com.elvovex.lib.boot.handle.Data;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.a.task.ResourceLoader;
import com.elvovex.lib.a.task.ValueHolder;
import com.elvovex.lib.font.TextLayout;

/**
 * Themed UI resources for the xui theme.
 */
public final class XuiTheme {

	Scalable slotUpA;
	Scalable slotUpB;
	Scalable slotUpC;
	Scalable slotUpD;
	Scalable slotUpE;
	Scalable slotUpF;
	Scalable slotUpG;
	Scalable slotUpH;
	Scalable slotUpI;
	
	/**
	 * The only two TextLayout slots: slotLowA backs getPrimary and getTimer, and slotLowB backs
	 * getSecondary and getFont.
	 */
	TextLayout slotLowA;
	TextLayout slotLowB;
	/**
	 * Twenty-four image slots, C to Z. Each has at least one named getter, while slotLowU and
	 * slotLowX have two and slotLowY has three; release clears all of them before the nine upper
	 * slots.
	 */
	Scalable slotLowC;
	Scalable slotLowD;
	Scalable slotLowE;
	Scalable slotLowF;
	Scalable slotLowG;
	Scalable slotLowH;
	Scalable slotLowI;
	Scalable slotLowJ;
	Scalable slotLowK;
	Scalable slotLowL;
	Scalable slotLowM;
	Scalable slotLowN;
	Scalable slotLowO;
	Scalable slotLowP;
	Scalable slotLowQ;
	Scalable slotLowR;
	Scalable slotLowS;
	Scalable slotLowT;
	Scalable slotLowU;
	Scalable slotLowV;
	Scalable slotLowW;
	Scalable slotLowX;
	Scalable slotLowY;
	Scalable slotLowZ;
	
	/**
	 * Package-private and empty, so instances come only from within this package and every slot
	 * starts out null.
	 */
	XuiTheme() {
	}
	
	/**
	 * Returns right away with the skin holder while the loads it starts run through the loader.
	 * The AccountLayout built here receives that holder first and the callback last, so what the
	 * holder ends up containing and when the callback fires depend on that layout and the loader,
	 * not on this method. Each call makes a new loader and fresh holders, so two calls repeat
	 * every catalog lookup and load request.
	 */
	public static ValueHolder createSkin(Callback callback) {
		// Created empty and handed to the AccountLayout below; it is the same object the caller
		// gets back.
		final ValueHolder skin = new ValueHolder();
		// One loader per call collects all 36 load requests below and, through addResult, the
		// layout that takes their holders.
		final ResourceLoader loader = new ResourceLoader();
		
		// start loading...
		final ValueHolder gfx_unit = loader.loadResourceDirect((Data) Services.getCatalog().find("xui/gfx_unit.png"));
		// Each font needs two catalog entries, the .fnt description and its .png page, which go to
		// loadTransformed together. The unit image above goes through loadResourceDirect instead
		// and must be a Data entry, or the cast throws ClassCastException.
		final ValueHolder fnt_digi = loader.loadTransformed(Services.getCatalog().find("xui/fnt_digi.fnt"), Services.getCatalog().find("xui/fnt_digi.png"));
		final ValueHolder fnt_digiLarge = loader.loadTransformed(Services.getCatalog().find("xui/fnt_digi_large.fnt"), Services.getCatalog().find("xui/fnt_digi_large.png"));
		// The remaining 33 images all load through loadResourceWithQuery with ScaleMode.SMOOTH,
		// and each path is looked up in the catalog again on every call.
		ValueHolder gfx_back = loader.loadResourceWithQuery(Services.getCatalog().find("xui/gfx_back.png"), ScaleMode.SMOOTH);
		ValueHolder gfx_tint = loader.loadResourceWithQuery(Services.getCatalog().find("xui/gfx_tint.png"), ScaleMode.SMOOTH);
		ValueHolder gfx_help = loader.loadResourceWithQuery(Services.getCatalog().find("xui/gfx_help.png"), ScaleMode.SMOOTH);
		ValueHolder gfx_helpButton = loader.loadResourceWithQuery(Services.getCatalog().find("xui/gfx_help_button.png"), ScaleMode.SMOOTH);
		ValueHolder gfx_knob = loader.loadResourceWithQuery(Services.getCatalog().find("xui/gfx_knob.png"), ScaleMode.SMOOTH);
		ValueHolder gfx_knobIcon = loader.loadResourceWithQuery(Services.getCatalog().find("xui/gfx_knob_icon.png"), ScaleMode.SMOOTH);
		ValueHolder gfx_blobIcon = loader.loadResourceWithQuery(Services.getCatalog().find("xui/gfx_blob_icon.png"), ScaleMode.SMOOTH);
		ValueHolder gfx_pict = loader.loadResourceWithQuery(Services.getCatalog().find("xui/gfx_pict.png"), ScaleMode.SMOOTH);
		ValueHolder gfx_tune = loader.loadResourceWithQuery(Services.getCatalog().find("xui/gfx_tune.png"), ScaleMode.SMOOTH);
		ValueHolder gfx_user = loader.loadResourceWithQuery(Services.getCatalog().find("xui/gfx_user.png"), ScaleMode.SMOOTH);
		ValueHolder gfx_mail = loader.loadResourceWithQuery(Services.getCatalog().find("xui/gfx_mail.png"), ScaleMode.SMOOTH);
		ValueHolder gfx_hint = loader.loadResourceWithQuery(Services.getCatalog().find("xui/gfx_hint.png"), ScaleMode.SMOOTH);
		ValueHolder gfx_shop = loader.loadResourceWithQuery(Services.getCatalog().find("xui/gfx_shop.png"), ScaleMode.SMOOTH);
		ValueHolder gfx_comm_cash = loader.loadResourceWithQuery(Services.getCatalog().find("xui/gfx_comm_cash.png"), ScaleMode.SMOOTH);
		ValueHolder gfx_comm_pack = loader.loadResourceWithQuery(Services.getCatalog().find("xui/gfx_comm_pack.png"), ScaleMode.SMOOTH);
		ValueHolder gfx_comm_chat = loader.loadResourceWithQuery(Services.getCatalog().find("xui/gfx_comm_chat.png"), ScaleMode.SMOOTH);
		ValueHolder gfx_comm_chatTabbed = loader.loadResourceWithQuery(Services.getCatalog().find("xui/gfx_comm_chat_tabbed.png"), ScaleMode.SMOOTH);
		ValueHolder gfx_comm_chatButton = loader.loadResourceWithQuery(Services.getCatalog().find("xui/gfx_comm_chat_button.png"), ScaleMode.SMOOTH);
		ValueHolder gfx_comm_chatButtonSub = loader.loadResourceWithQuery(Services.getCatalog().find("xui/gfx_comm_chat_button_sub.png"), ScaleMode.SMOOTH);
		ValueHolder gfx_comm_stat = loader.loadResourceWithQuery(Services.getCatalog().find("xui/gfx_comm_stat.png"), ScaleMode.SMOOTH);
		ValueHolder gfx_comm_pool = loader.loadResourceWithQuery(Services.getCatalog().find("xui/gfx_comm_pool.png"), ScaleMode.SMOOTH);
		ValueHolder gfx_comm_pict = loader.loadResourceWithQuery(Services.getCatalog().find("xui/gfx_comm_pict.png"), ScaleMode.SMOOTH);
		ValueHolder gfx_comm_lang = loader.loadResourceWithQuery(Services.getCatalog().find("xui/gfx_comm_lang.png"), ScaleMode.SMOOTH);
		ValueHolder gfx_time = loader.loadResourceWithQuery(Services.getCatalog().find("xui/gfx_time.png"), ScaleMode.SMOOTH);
		ValueHolder gfx_live = loader.loadResourceWithQuery(Services.getCatalog().find("xui/gfx_live.png"), ScaleMode.SMOOTH);
		ValueHolder gfx_info = loader.loadResourceWithQuery(Services.getCatalog().find("xui/gfx_info.png"), ScaleMode.SMOOTH);
		ValueHolder gfx_cash = loader.loadResourceWithQuery(Services.getCatalog().find("xui/gfx_cash.png"), ScaleMode.SMOOTH);
		ValueHolder gfx_cashIcon = loader.loadResourceWithQuery(Services.getCatalog().find("xui/gfx_cash_icon.png"), ScaleMode.SMOOTH);
		ValueHolder gfx_pack = loader.loadResourceWithQuery(Services.getCatalog().find("xui/gfx_pack.png"), ScaleMode.SMOOTH);
		ValueHolder gfx_play = loader.loadResourceWithQuery(Services.getCatalog().find("xui/gfx_play.png"), ScaleMode.SMOOTH);
		ValueHolder gfx_game = loader.loadResourceWithQuery(Services.getCatalog().find("xui/gfx_game.png"), ScaleMode.SMOOTH);
		ValueHolder gfx_emot = loader.loadResourceWithQuery(Services.getCatalog().find("xui/gfx_emot.png"), ScaleMode.SMOOTH);
		ValueHolder gfx_vote = loader.loadResourceWithQuery(Services.getCatalog().find("xui/gfx_vote.png"), ScaleMode.SMOOTH);
		
		// Arguments are positional, so the order of this list, not the load order above, decides
		// where the layout gets each holder: gfx_emot is loaded after gfx_game but passed between
		// gfx_info and gfx_cash. Adding or reordering an image must keep this list in step with
		// the AccountLayout constructor's parameters.
		final AccountLayout accountLayout = new AccountLayout(skin, gfx_unit, fnt_digi, fnt_digiLarge, gfx_back, gfx_tint, gfx_help, gfx_helpButton, gfx_knob, gfx_knobIcon, gfx_blobIcon, gfx_pict, gfx_tune, gfx_user, gfx_mail, gfx_hint, gfx_shop, gfx_comm_cash, gfx_comm_pack, gfx_comm_chat, gfx_comm_chatTabbed, gfx_comm_chatButton, gfx_comm_chatButtonSub, gfx_comm_stat, gfx_comm_pool, gfx_comm_pict, gfx_comm_lang, gfx_time, gfx_live, gfx_info, gfx_emot, gfx_cash, gfx_cashIcon, gfx_pack, gfx_play, gfx_game, gfx_vote, callback);
		
		// Registers the layout with the loader only after every load has been requested. Skipping
		// this call would leave the layout, and with it the skin holder and the callback, unknown
		// to the loader.
		loader.addResult(accountLayout);
	
		// return skin immediately
		return skin;
	}
	
	/**
	 * Plain reads of the slot fields: each returns null before its slot is filled and again after
	 * release. A reference kept from before release points to an object whose release method has
	 * already run.
	 */
	public Scalable getSlotUpA() {
		return slotUpA;
	}
	public Scalable getSlotUpB() {
		return slotUpB;
	}
	public Scalable getSlotUpC() {
		return slotUpC;
	}
	
	public Scalable getSlotUpD() {
		return slotUpD;
	}
	public Scalable getSlotUpE() {
		return slotUpE;
	}
	public Scalable getSlotUpF() {
		return slotUpF;
	}
	
	public Scalable getSlotUpG() {
		return slotUpG;
	}
	public Scalable getSlotUpH() {
		return slotUpH;
	}
	public Scalable getSlotUpI() {
		return slotUpI;
	}

	
	/**
	 * Only these two font getters return TextLayout; every other letter getter returns Scalable.
	 */
	public TextLayout getSlotLowA() {
		return slotLowA;
	}
	public TextLayout getSlotLowB() {
		return slotLowB;
	}
	public Scalable getSlotLowC() {
		return slotLowC;
	}
	
	public Scalable getSlotLowD() {
		return slotLowD;
	}
	public Scalable getSlotLowE() {
		return slotLowE;
	}
	public Scalable getSlotLowF() {
		return slotLowF;
	}
	
	public Scalable getSlotLowG() {
		return slotLowG;
	}
	public Scalable getSlotLowH() {
		return slotLowH;
	}
	public Scalable getSlotLowI() {
		return slotLowI;
	}
	public Scalable getSlotLowJ() {
		return slotLowJ;
	}
	
	public Scalable getSlotLowK() {
		return slotLowK;
	}
	public Scalable getSlotLowL() {
		return slotLowL;
	}
	public Scalable getSlotLowM() {
		return slotLowM;
	}
	public Scalable getSlotLowN() {
		return slotLowN;
	}
	
	public Scalable getSlotLowO() {
		return slotLowO;
	}
	public Scalable getSlotLowP() {
		return slotLowP;
	}
	public Scalable getSlotLowQ() {
		return slotLowQ;
	}
	public Scalable getSlotLowR() {
		return slotLowR;
	}
	
	public Scalable getSlotLowS() {
		return slotLowS;
	}
	public Scalable getSlotLowT() {
		return slotLowT;
	}
	public Scalable getSlotLowU() {
		return slotLowU;
	}
	public Scalable getSlotLowV() {
		return slotLowV;
	}
	
	public Scalable getSlotLowW() {
		return slotLowW;
	}
	public Scalable getSlotLowX() {
		return slotLowX;
	}
	public Scalable getSlotLowY() {
		return slotLowY;
	}
	public Scalable getSlotLowZ() {
		return slotLowZ;
	}
	
	// the slots under the names the views use; each returns the image loaded from the named file

	/** The small digit font (xui/fnt_digi). */
	public TextLayout getPrimary() {
		return slotLowA;
	}

	/** The large digit font (xui/fnt_digi_large). */
	public TextLayout getSecondary() {
		return slotLowB;
	}

	/** Same as getPrimary. */
	public TextLayout getTimer() {
		// Returns the same object as getPrimary, so anything that changes slotLowA affects both
		// getters.
		return slotLowA;
	}

	/** Same as getSecondary. */
	public TextLayout getFont() {
		return slotLowB;
	}

	/** The backgrounds (xui/gfx_back). */
	public Scalable getBackgroundImages() {
		return slotUpA;
	}

	/** The tinted frame (xui/gfx_tint). */
	public Scalable getFrameImage() {
		return slotUpB;
	}

	/** The help image of the tutorials (xui/gfx_help). */
	public Scalable getTutorials() {
		return slotUpC;
	}

	/** The knob (xui/gfx_knob). */
	public Scalable getBannerImage() {
		return slotUpE;
	}

	/** The picture frame (xui/gfx_pict). */
	public Scalable getDetailPanel() {
		return slotUpH;
	}

	/** The user image (xui/gfx_user). */
	public Scalable getAvatarIcon() {
		return slotLowC;
	}

	/** The shop (xui/gfx_shop). */
	public Scalable getStoreImage() {
		return slotLowF;
	}

	/** The coins bar (xui/gfx_comm_cash). */
	public Scalable getAnimations() {
		return slotLowG;
	}

	/** The downloads bar (xui/gfx_comm_pack). */
	public Scalable getSettingsImage() {
		return slotLowH;
	}

	/** The chat bar's frame (xui/gfx_comm_chat). */
	public Scalable getAvatarImage() {
		return slotLowI;
	}

	/** The chat bar's tabs (xui/gfx_comm_chat_tabbed). */
	public Scalable getDefaultAvatarImage() {
		return slotLowJ;
	}

	/** The chat bar's toggle button (xui/gfx_comm_chat_button). */
	public Scalable getAvatarFrameImage() {
		return slotLowK;
	}

	/** The chat bar's menu buttons (xui/gfx_comm_chat_button_sub). */
	public Scalable getAvatarBadgeImage() {
		return slotLowL;
	}

	/** The achievements bar (xui/gfx_comm_stat). */
	public Scalable getFallbackImage() {
		return slotLowM;
	}

	/** The pool countdown bar (xui/gfx_comm_pool). */
	public Scalable getTrayImage() {
		return slotLowN;
	}

	/** The screenshot bar (xui/gfx_comm_pict). */
	public Scalable getAssetImage() {
		return slotLowO;
	}

	/** The translation bar (xui/gfx_comm_lang). */
	public Scalable getTranslationImage() {
		return slotLowP;
	}

	/** The info image (xui/gfx_info). */
	public Scalable getNewsImage() {
		return slotLowS;
	}

	/** The emoticons (xui/gfx_emot). */
	public Scalable getEmoticonSet() {
		return slotLowT;
	}

	/** The cash images (xui/gfx_cash). */
	public Scalable getBargainImages() {
		return slotLowU;
	}

	/** Same as getBargainImages. */
	public Scalable getBargainIconSource() {
		return slotLowU;
	}

	/** The play buttons (xui/gfx_play). */
	public Scalable getTripleIconSource() {
		return slotLowX;
	}

	/** The game icons (xui/gfx_game). */
	public Scalable getGameIconSource() {
		return slotLowY;
	}

	/** The vote images (xui/gfx_vote). */
	public Scalable getRatingImages() {
		return slotLowZ;
	}

	/** The help button (xui/gfx_help_button): one cell per task state. */
	public Scalable getButtonImage() {
		return slotUpD;
	}

	/** The knob icons (xui/gfx_knob_icon): the action buttons' 4 by 2 sheet. */
	public Scalable getFolderImage() {
		return slotUpF;
	}

	/** The blob icons (xui/gfx_blob_icon): one slice per button colour. */
	public Scalable getEnumImages() {
		return slotUpG;
	}

	/** The tune image (xui/gfx_tune): the combo box's four edit cells. */
	public Scalable getEditImage() {
		return slotUpI;
	}

	/** The mail image (xui/gfx_mail): the small, medium and large message frames. */
	public Scalable getImageSet() {
		return slotLowD;
	}

	/** The hint image (xui/gfx_hint): the combo box's drop-down frame. */
	public Scalable getDialogImage() {
		return slotLowE;
	}

	/** The time image (xui/gfx_time). */
	public Scalable getJoinImage() {
		return slotLowQ;
	}

	/** The live image (xui/gfx_live): the playback button's frames. */
	public Scalable getLockImage() {
		return slotLowR;
	}

	/** The cash icon (xui/gfx_cash_icon). */
	public Scalable getKeyImage() {
		return slotLowV;
	}

	/** The pack image (xui/gfx_pack): the download view's box and content image. */
	public Scalable getProductSource() {
		return slotLowW;
	}

	/** Same as getTripleIconSource. */
	public Scalable getScoreImages() {
		return slotLowX;
	}

	/** Same as getGameIconSource: the game form icons. */
	public Scalable getIconSource() {
		// Three getters share slotLowY, so all three return the same image and all go null
		// together after release.
		return slotLowY;
	}

	/** Same as getGameIconSource. */
	public Scalable getIcons() {
		return slotLowY;
	}

	/**
	 * Releases all held resources.
	 */
	public void release() {
		// Each slot is released only if it is set, and then cleared. A second call, or a call on
		// an instance whose slots were never filled, does nothing. The lower slots go first, A to
		// Z, then the upper nine.
		if (slotLowA != null) {
			slotLowA.release();
			slotLowA = null;
		}
		if (slotLowB != null) {
			slotLowB.release();
			slotLowB = null;
		}
		if (slotLowC != null) {
			slotLowC.release();
			slotLowC = null;
		}
		if (slotLowD != null) {
			slotLowD.release();
			slotLowD = null;
		}
		if (slotLowE != null) {
			slotLowE.release();
			slotLowE = null;
		}
		if (slotLowF != null) {
			slotLowF.release();
			slotLowF = null;
		}
		if (slotLowG != null) {
			slotLowG.release();
			slotLowG = null;
		}
		if (slotLowH != null) {
			slotLowH.release();
			slotLowH = null;
		}
		if (slotLowI != null) {
			slotLowI.release();
			slotLowI = null;
		}
		if (slotLowJ != null) {
			slotLowJ.release();
			slotLowJ = null;
		}
		if (slotLowK != null) {
			slotLowK.release();
			slotLowK = null;
		}
		if (slotLowL != null) {
			slotLowL.release();
			slotLowL = null;
		}
		if (slotLowM != null) {
			slotLowM.release();
			slotLowM = null;
		}
		if (slotLowN != null) {
			slotLowN.release();
			slotLowN = null;
		}
		if (slotLowO != null) {
			slotLowO.release();
			slotLowO = null;
		}
		if (slotLowP != null) {
			slotLowP.release();
			slotLowP = null;
		}
		if (slotLowQ != null) {
			slotLowQ.release();
			slotLowQ = null;
		}
		if (slotLowR != null) {
			slotLowR.release();
			slotLowR = null;
		}
		if (slotLowS != null) {
			slotLowS.release();
			slotLowS = null;
		}
		if (slotLowT != null) {
			slotLowT.release();
			slotLowT = null;
		}
		if (slotLowU != null) {
			slotLowU.release();
			slotLowU = null;
		}
		if (slotLowV != null) {
			slotLowV.release();
			slotLowV = null;
		}
		if (slotLowW != null) {
			slotLowW.release();
			slotLowW = null;
		}
		if (slotLowX != null) {
			slotLowX.release();
			slotLowX = null;
		}
		if (slotLowY != null) {
			slotLowY.release();
			slotLowY = null;
		}
		if (slotLowZ != null) {
			slotLowZ.release();
			slotLowZ = null;
		}
		// The nine upper image slots follow the lower ones. Aliased getters need no extra
		// handling, because each one shares a field that is released once here.
		if (slotUpA != null) {
			slotUpA.release();
			slotUpA = null;
		}
		if (slotUpB != null) {
			slotUpB.release();
			slotUpB = null;
		}
		if (slotUpC != null) {
			slotUpC.release();
			slotUpC = null;
		}
		if (slotUpD != null) {
			slotUpD.release();
			slotUpD = null;
		}
		if (slotUpE != null) {
			slotUpE.release();
			slotUpE = null;
		}
		if (slotUpF != null) {
			slotUpF.release();
			slotUpF = null;
		}
		if (slotUpG != null) {
			slotUpG.release();
			slotUpG = null;
		}
		if (slotUpH != null) {
			slotUpH.release();
			slotUpH = null;
		}
		// Last slot; after this step every getter, lettered or named, returns null.
		if (slotUpI != null) {
			slotUpI.release();
			slotUpI = null;
		}
	}
	
}
