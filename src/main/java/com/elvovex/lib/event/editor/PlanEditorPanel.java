/*
 * Builds and fills the on-screen summary of one plan. The first row holds a framed 40x40 map box,
 * the plan name, an icon with the player count, and an edit button. Below it, a block lists the
 * ware, mode and room, with the usage count in the room row. setContext must be called before
 * setPlan is given a non-null plan, because setPlan reads the menu and the connection from the
 * context. The map comes from the context menu when its pack key is listed there. Otherwise it is
 * loaded asynchronously through PlanMapImageCallback, and only the load held in mapLoad may paint.
 */
package com.elvovex.lib.event.editor;

import com.elvovex.lib.account.PackKey;
import com.elvovex.lib.module.content.download.bundle.BundleKey;
import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.markup.StringDecorated;
import com.elvovex.lib.match.pool.Player;
import com.elvovex.lib.match.pool.QuickJoin;
import com.elvovex.lib.chess.tournament.Room;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.editor.field.TextLine;
import com.elvovex.lib.tournament.ui.IconSet;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.ui.media.Picture;
import com.elvovex.lib.ui.widget2.ActionButton;
import com.elvovex.lib.ui.widget2.ActionButtonBase;
import com.elvovex.lib.ui.widget2.ButtonColor;
import com.elvovex.lib.view.layout.DualDrawableFrame;
import com.elvovex.lib.view.layout.WeightedLinearLayout;

public class PlanEditorPanel extends PlanWidgetBase {

	private Components context;
	
	/**
	 * PlanEditorSaveAction calls this without a null check, so it must be set before the edit
	 * button can be used.
	 */
	PlanEditorCallback callback;
	
	/**
	 * Returned by getKey as the panel's element; the constructor appends the header row and then
	 * the detail block.
	 */
	private WeightedLinearLayout root = Ui.createLinearLayout(8);
	
	/**
	 * Package-visible so that PlanMapImageCallback can set the loaded picture; the frame shows it
	 * sized 40 by 40.
	 */
	DualDrawableFrame map = Ui.createBox();
	
	/** The map image load for the plan shown now; earlier loads that finish late are ignored. */
	PlanMapImageCallback mapLoad;
	
	/**
	 * Header fields: the plan name, and the player count with an optional team count.
	 */
	private TextLine nameField;
	private TextLine countField;
	
	/**
	 * Detail fields filled from the Player, Room and plan in setPlan.
	 */
	private TextLine wareField;
	private TextLine modeField;
	private TextLine roomField;
	private TextLine usageField;
	
	public PlanEditorPanel(IconSet iconSet) {
		this(Registry.DEFAULT, iconSet);
	}
	
	/**
	 * The whole layout is built here, so every field exists before the first setPlan and setPlan
	 * only changes contents.
	 */
	public PlanEditorPanel(Resolver resolver, IconSet iconSet) {
		super(resolver);
		
		// Declared outside the first block because the room row in the second block sizes
		// usageField from this button's width.
		ActionButton editButton;
		{
			// The frame gets the desktop host window, the map box sized 40 by 40, padding 2,
			// margin 10 and no offset.
			PlanEditorFrame frame = new PlanEditorFrame(this, getEnvironment().getDesktopHost(), Ui.sized(map, 40, 40), 2, 10, 0, 0);
			
			nameField = new TextLine(getEnvironment().getTextStyle());
			countField = new TextLine(getEnvironment().getTextStyle());
			editButton = new ActionButton((ActionButtonBase) resolve(ActionButtonBase.FACTORY), ButtonColor.EDIT);
			// PlanEditorSaveAction reads callback only when the button runs, so a setCallback made
			// later still takes effect.
			editButton.setCallback(new PlanEditorSaveAction(this));
			
			// The row cells in order are: the frame, the name, a zero spacer, the icon, a strut of
			// 3, the count field fixed at 110 wide, a strut of 5, and the edit button.
			root.append2(Ui.createSpannedRow("..-.....", Ui.createCenter(frame), Ui.createCenter(nameField), Ui.createSpacer(0), 
					Ui.alignCenter(Ui.icon(iconSet.getFifthIcon())), Ui.strut(3), Ui.fixedWidth(Ui.alignCenter(countField), 110), Ui.strut(5), editButton));
		}
		
		{
			wareField = new TextLine(getEnvironment().getTextStyle());
			roomField = new TextLine(getEnvironment().getTextStyle());
			modeField = new TextLine(getEnvironment().getTextStyle());
			usageField = new TextLine(getEnvironment().getTextStyle());
			
			// Each row starts with a 52 spacer so the labels line up. Each label is the translated
			// text followed by a colon and a space. The room row's last cell holds usageField,
			// with a minimum width of the button's width at construction time plus 115.
			Element iotField = Ui.column("....", 
					Ui.createSpannedRow("...-.", Ui.createSpacer(52), Ui.createMiddleLeft(new TextLine(getEnvironment().getTextStyle(), Messages.translate("Ware[i18n]: Ware") + ": ")), Ui.createMiddleLeft(wareField), Ui.createSpacer(0), Ui.createSpacer(0)),
					Ui.createSpannedRow("...-.", Ui.createSpacer(52), Ui.createMiddleLeft(new TextLine(getEnvironment().getTextStyle(), Messages.translate("WareMode[i18n]: Ware Mode") + ": ")), Ui.createMiddleLeft(modeField), Ui.createSpacer(0), Ui.createSpacer(0)),
					Ui.createSpannedRow("...-.", Ui.createSpacer(52), Ui.createMiddleLeft(new TextLine(getEnvironment().getTextStyle(), Messages.translate("Room[i18n]: Room") + ": ")), Ui.createMiddleLeft(roomField), Ui.createSpacer(0), Ui.createMinSize(usageField, editButton.getWidth() + 115)), 
					Ui.verticalStrut(8));
			
			// Appended second, so the detail block sits below the header row.
			root.append2(Ui.margin(iotField, -8));
		}
	}
	
	@Override
	public Element getKey() {
		return root;
	}
	
	@Override
	public void setCallback(PlanEditorCallback callback) {
		this.callback = callback;
	}
	
	@Override
	public void setContext(Components context) {
		this.context = context;
	}

	@Override
	public void setPlan(QuickJoin plan, Player player, Room room) {
		// Cleared first so that a load still running for an earlier plan fails the identity check
		// in PlanMapImageCallback.setMapImage.
		mapLoad = null;
		if (plan != null) {
			// When plan is non-null, player and room must also be non-null; the map image is keyed
			// by the player's profile pack key.
			PackKey mapPackKey = player.getProfile().getPackKey();
			// A menu entry gives the image at once. Otherwise the box is emptied and a new load
			// starts. mapLoad is assigned before load is called, so the callback already matches
			// when its result arrives.
			if (context.getMenu().contains(mapPackKey)) {
				BundleKey mapBundleKey = context.getMenu().get(mapPackKey);
				map.setPrimaryDrawable(mapBundleKey.getInfo().getMapImage());
			} else {
				map.setPrimaryDrawable((Picture) null);
				mapLoad = new PlanMapImageCallback(this);
				context.getConnection().getImageLoader().load(mapLoad, mapPackKey);
			}
			
			String name = Messages.translate(plan.getAccount());
			// An inactive plan shows its translated account name struck through.
			nameField.setText(!plan.isActive() ? StringDecorated.strikethrough(name) : name);
			// For example, 8 players with team count 2 give "8 (2 Teams)", and a null team count
			// gives just "8".
			countField.setText(String.valueOf(player.getProfile().getPlayerCount()) + (player.getProfile().getTeamCount() != null ? " (" + player.getProfile().getTeamCount().longValue() + " Teams)" : ""));
			
			wareField.setText(Messages.translate(player.getName()));
			roomField.setText(Messages.translate(room.getName()));
			modeField.setText(player.getProfile().getWareMode().toText(true));
			// The text is parsed as markup. For example, a started-at value of 3 yields the source
			// {LINE}used{/LINE}: 3x.
			usageField.setText(StringDecorated.parse("{LINE}used{/LINE}: " + plan.getStartedAt() + "x"));
			
		} else {
			// A null plan blanks the map and every text field; player and room are not read on
			// this path, so they may be null.
			map.setPrimaryDrawable((Picture) null);
			
			nameField.setText((CharSequence) null);
			countField.setText((CharSequence) null);
			
			wareField.setText((CharSequence) null);
			roomField.setText((CharSequence) null);
			modeField.setText((CharSequence) null);
			usageField.setText((CharSequence) null);
		}
	}
	
}
