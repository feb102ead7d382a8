/*
 * Shows one plan as a header row with picture, name, player and team counts and an edit button.
 * Below it are four rows: ware, ware mode, room and form on the left, and kind, iteration and cron
 * text on the right. The constructor builds the whole layout once; setData decides whether the
 * edit button shows, and update fills or clears every text. Pressing edit goes through
 * EditActionListener to the listener given to setListener.
 */
package com.elvovex.lib.event.editor;

import com.elvovex.lib.admin.access.AdminAccess;
import com.elvovex.lib.match.pool.Plan;
import com.elvovex.lib.match.pool.Player;
import com.elvovex.lib.tournament.ui.IconSet;
import com.elvovex.lib.chess.tournament.Room;
import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.ui.widget2.ActionButton;
import com.elvovex.lib.ui.widget2.ActionButtonBase;
import com.elvovex.lib.ui.widget2.ButtonColor;
import com.elvovex.lib.ui.media.Picture;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.markup.StringDecorated;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.text.editor.field.TextLine;
import com.elvovex.lib.view.layout.DualDrawableFrame;
import com.elvovex.lib.view.layout.WeightedLinearLayout;
import com.elvovex.lib.core.gui.element.type.Visibility;

public class JobDetailPanel extends JobDetailView
{
	private Components data;
	/**
	 * Read by EditActionListener when the edit button is pressed.
	 */
	DetailListener listener;
	
	/**
	 * Root element returned by getKey; both the header row and the detail column are appended to
	 * it.
	 */
	private WeightedLinearLayout panel = Ui.createList(8);
	
	/**
	 * Holds the plan picture; update swaps its primary drawable.
	 */
	private DualDrawableFrame headerPanel = Ui.createBox();
	private TextLine nameLabel;
	private TextLine teamLabel;
	private ActionButton editor;
	private TextLine wareLabel;
	private TextLine formLabel;
	private TextLine roomLabel;
	private TextLine wareModeLabel;
	private TextLine kindLabel;
	private TextLine iterLabel;
	private TextLine resultLabel;

	public JobDetailPanel(IconSet icons)
	{
		this(Registry.DEFAULT, icons);
	}

	public JobDetailPanel(Resolver delegate, IconSet icons)
	{
		super(delegate);

		// header
		GraphicBackground background = new GraphicBackground(this, getSkin().getWindow(), Ui.size(headerPanel, 40, 40), 2, 10, 0, 0);

		nameLabel = new TextLine(getSkin().getTextStyle());
		teamLabel = new TextLine(getSkin().getTextStyle());

		editor = new ActionButton((ActionButtonBase)resolve(ActionButtonBase.FACTORY), ButtonColor.EDIT);
		editor.setCallback(new EditActionListener(this));
		
		// The pattern string has one character for each of the eight children that follow, as the
		// five-character patterns below do for their five, so keep the counts equal when adding or
		// removing a child. The team label is fixed at 110 wide.
		panel.append2(Ui.row(".-......", Ui.middle(background), Ui.middle(Ui.wrap(nameLabel)), Ui.hgap(10), Ui.middle(Ui.wrap(icons.getFifthIcon())), Ui.hgap(3), Ui.width(Ui.middle(teamLabel), 110), 
				Ui.hgap(5), editor));
		
		wareLabel = new TextLine(getSkin().getTextStyle());
		formLabel = new TextLine(getSkin().getTextStyle());
		roomLabel = new TextLine(getSkin().getTextStyle());
		
		wareModeLabel = new TextLine(getSkin().getTextStyle());
		kindLabel = new TextLine(getSkin().getTextStyle());
		iterLabel = new TextLine(getSkin().getTextStyle());
		resultLabel = new TextLine(getSkin().getTextStyle());
		
		// Each row is a 52-wide indent, a caption, its value, an empty spacer and a right-hand
		// cell; each right cell keeps a minimum width of the edit button's preferred width plus
		// 115.
		panel.append2(Ui.inset(Ui.column(".....", 
				Ui.createSpannedRow("...-.", Ui.createSpacer(52), Ui.createMiddleLeft(new TextLine(getSkin().getTextStyle(), Messages.translate("Ware[i18n]: Ware") + ": ")), Ui.createMiddleLeft(wareLabel), Ui.createSpacer(0), Ui.createSpacer(0)),
				Ui.createSpannedRow("...-.", Ui.createSpacer(52), Ui.createMiddleLeft(new TextLine(getSkin().getTextStyle(), Messages.translate("WareMode[i18n]: Ware Mode") + ": ")), Ui.createMiddleLeft(wareModeLabel), Ui.createSpacer(0), Ui.createMinSize(kindLabel, editor.getPreferredWidth() + 115)), 
				Ui.createSpannedRow("...-.", Ui.createSpacer(52), Ui.createMiddleLeft(new TextLine(getSkin().getTextStyle(), Messages.translate("Room[i18n]: Room") + ": ")), Ui.createMiddleLeft(roomLabel), Ui.createSpacer(0), Ui.createMinSize(iterLabel, editor.getPreferredWidth() + 115)), 
				Ui.createSpannedRow("...-.", Ui.createSpacer(52), Ui.createMiddleLeft(new TextLine(getSkin().getTextStyle(), Messages.translate("Form[i18n]: Form") + ": ")), Ui.createMiddleLeft(formLabel), Ui.createSpacer(0), Ui.createMinSize(resultLabel, editor.getPreferredWidth() + 115)), Ui.createSpacer(8)), -8));
	}

	@Override
	public Element getKey()
	{
		return panel;
	}

	@Override
	public void setListener(DetailListener listener)
	{
		this.listener = listener;
	}
	
	@Override
	public void setData(Components data)
	{
		// data must be non-null, because its connection's user is read below to decide whether the
		// edit button is visible.
		this.data = data;
		
		// special rule for admins
		editor.setVisibility(AdminAccess.hasAccess(data.getConnection().getUser()) ? Visibility.VISIBLE : Visibility.INVISIBLE);
	}
	
	@Override
	public void update(Plan event, Player ware, Room room)
	{
		// With a plan, ware and room must be non-null too, since both are dereferenced below; a
		// null plan clears every field instead.
		if (event != null)
		{
			headerPanel.setPrimaryDrawable(event.getPict());
			
			String name = Messages.translate(event.getName());
			// A disabled plan keeps its name but shows it struck through.
			nameLabel.setText(event.isEnabled() ? name: StringDecorated.strikethrough(name));
			// Player count, plus the team count in parentheses when one is set: 8 players and 2
			// teams read "8 (2 Teams)", 8 players and no team count read "8".
			teamLabel.setText(ware.getProfile().getPlayerCount() + (ware.getProfile().getTeamCount() != null ? " (" + ware.getProfile().getTeamCount() + " Teams)" : ""));
			
			wareLabel.setText(Messages.translate(ware.getName()));
			// The form's detail is appended in parentheses only when the form type reports
			// hasDetail.
			formLabel.setText(event.getForm().getType().toString() + (event.getForm().getType().hasDetail() ? (" (" + event.getForm().getDetail() + ")") : ""));
			roomLabel.setText(Messages.translate(room.getName()));
			
			wareModeLabel.setText(ware.getProfile().getMode().toText(true));
			
			kindLabel.setText(StringDecorated.parse("{LINE}Kind{/LINE}: " + Messages.translate(Plan.EventTypeLabel.labelOf(event.getEventType()))));
			
			// An open-ended plan gets no text; otherwise start 3 and end 10 show "7 more", and a
			// start at or past the end shows "done".
			iterLabel.setText(!event.isOpenEnded() ? StringDecorated.parse("{LINE}Iter{/LINE}: " + (event.getStartTime() >= event.getEndTime() ? "done" : (event.getEndTime() - event.getStartTime()) + " more")) : null);
			
			resultLabel.setText(event.getCron().toString());
		}
		else
		{
			headerPanel.setPrimaryDrawable((Picture)null);
			
			// The casts state which setText overload each null goes to.
			nameLabel.setText((CharSequence)null);
			teamLabel.setText((CharSequence)null);
			wareLabel.setText((CharSequence)null);
			formLabel.setText((CharSequence)null);
			roomLabel.setText((CharSequence)null);
			
			wareModeLabel.setText((CharSequence)null);
			kindLabel.setText((CharSequence)null);
			iterLabel.setText((CharSequence)null);
			resultLabel.setText((CharSequence)null);
		}
	}
}
