/*
 * Compact game tile: a 59 by 46 pane paints an icon strip as its background and stacks a wall feed
 * view and a toolbar button over it. The button's click opens the details dialog. The constructors
 * build the whole view tree once from the icon source. setDetails later stores the game and info,
 * which the button's action reads, and points the feed at either the member play view or the
 * channel details. getKey hands out the padded outer layout as this host's element.
 */
package com.elvovex.lib.tournament.ui;

import com.elvovex.lib.boot.graphics.Scalable;
import com.elvovex.lib.graphics.animation.Frame;
import com.elvovex.lib.graphics.animation.IndexedAnimation;
import com.elvovex.lib.font2.FontFactory;
import com.elvovex.lib.display.transform.AlignedWrapper;
import com.elvovex.lib.display.transform.EmptyDrawable;
import com.elvovex.lib.display.transform.ImageDrawable;
import com.elvovex.lib.display.transform.MarginWrapper;
import com.elvovex.lib.display.transform.ThreeColumnLayout;
import com.elvovex.lib.ui.media.Picture;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.skin.ViewSpecParser;
import com.elvovex.lib.text.layout.MenuItemLayout;
import com.elvovex.lib.text.layout.TextRenderer;
import com.elvovex.lib.panel.layout.Dimension;
import com.elvovex.lib.panel.layout.Indent;
import com.elvovex.lib.panel.layout.Insets;
import com.elvovex.lib.panel.layout.Padding;
import com.elvovex.lib.panel.layout.TextPlacement;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.text.editor.field.Button2;
import com.elvovex.lib.view.layout.FixedSizeLayout;
import com.elvovex.lib.view.layout.PaddedLayout2;
import com.elvovex.lib.account.access.MailResolver;
import com.elvovex.lib.account.avatar.AccountScreenHolder;
import com.elvovex.lib.b.e.d.refresh.AbstractWallFeed;
import com.elvovex.lib.b.e.d.refresh.WallFeedView;
import com.elvovex.lib.game.store.GameSession;

public class GameDetailsPanel extends GameDetailsBase {

	/**
	 * Set only by setDetails and read by DetailsButtonAction at click time; both are null until
	 * setDetails runs.
	 */
	GameSession game;
	MailResolver gameInfo;
	
	private WallFeedView detailsView;
	
	private PaddedLayout2 layout;
	
	public GameDetailsPanel() {
		this(Registry.DEFAULT);
	}
	public GameDetailsPanel(Icons service) {
		this(Registry.DEFAULT, service);
	}
	/**
	 * Passes the account screen's game icons, as the app's binding does. GameDetailsFactory uses
	 * this path.
	 */
	public GameDetailsPanel(Resolver host) {
		this(host, new Icons(AccountScreenHolder.getInstance().getGameIconSource()));
	}
	public GameDetailsPanel(Resolver host, Icons service) {
		super(host);
		
		// Styling source; its text alignment and font style feed the button's menu item layout
		// below.
		ViewSpecParser base = (ViewSpecParser)getBase();
		
		Scalable platform = service.getIcons();
		// Background for ContentPane, cut from the same icon source as the button pictures.
		ThreeColumnLayout pictureLayout = new ThreeColumnLayout(platform, 0, 12, 46, 59, 0, 46, false);

		// Waiting indicator: an animation with one appended frame built on the same 59, 35, 11, 11
		// values that turnIcon passes to ImageDrawable, so both indicators get the same border and
		// top-left wrapping.
		IndexedAnimation waitAnim = IndexedAnimation.createCounted(service.getIcons(), 11, 11, true, 4);
		waitAnim.appendFrame(new Frame(0, 700, 0, 0, 59, 35, 11, 11));
		waitAnim.setSize(700, 700);
		AlignedWrapper waitIcon = FontFactory.alignTopLeft(FontFactory.createBorder(waitAnim, 18, 0, 3, 0));

		AlignedWrapper turnIcon = FontFactory.alignTopLeft(FontFactory.createBorder(new ImageDrawable(service.getIcons(), 59, 35, 11, 11), 18, 0, 3, 0));
		
		// The button is drawn by a menu item layout holding six pictured rows in pairs, each row a
		// large icon at ImageDrawable offset 59, 97 or 135 plus the wait indicator (first pair) or
		// the turn indicator (the rest), with colours and paddings interleaved. Which argument
		// serves which button state is decided inside MenuItemLayout.
		Button2 toolbarButton = new Button2(new TextRenderer(new MenuItemLayout(
			Insets.of(0, 0, 0, 0), Dimension.of(46, 46), Indent.of(0), base.getTextAlignment(),
			base.getFontStyle(), base.getFontStyle(), TextPlacement.TEXT_C_VIEW_L, 0xFFD8D8D8, Padding.of(0,0),
			new MarginWrapper(FontFactory.createRow(new Picture[] {new ImageDrawable(platform, 59, 0, 38, 38), waitIcon}), 10, 11, 0, 8), 0xFFD8D8D8, Padding.of(0,0),
			new MarginWrapper(FontFactory.createRow(new Picture[] {new ImageDrawable(platform, 59, 0, 38, 38), waitIcon}), 10, 11, 0, 8), 0xFFD8D8D8, Padding.of(0,0),
			new MarginWrapper(FontFactory.createRow(new Picture[] {new ImageDrawable(platform, 97, 0, 38, 38), turnIcon}), 10, 11, 0, 8), 0xFFD8D8D8, Padding.of(0,0),
			new MarginWrapper(FontFactory.createRow(new Picture[] {new ImageDrawable(platform, 97, 0, 38, 38), turnIcon}), 10, 11, 0, 8), 0xFFD8D8D8, Padding.of(0, 1),
			new MarginWrapper(FontFactory.createRow(new Picture[] {new ImageDrawable(platform, 135, 0, 38, 38), turnIcon}), 10, 11, 0, 8), 0xFFD8D8D8, Padding.of(0, 1),
			new MarginWrapper(FontFactory.createRow(new Picture[] {new ImageDrawable(platform, 135, 0, 38, 38), turnIcon}), 10, 11, 0, 8), 0xFF606060, Padding.of(0, 0),
			EmptyDrawable.INSTANCE)));
		// The action keeps this panel, not the data, so it always opens the dialog with the latest
		// setDetails values, or with nulls if clicked before setDetails.
		toolbarButton.setListener(new DetailsButtonAction(this));

		// Feed view resolved through this host's resolver; setDetails swaps the wall it shows.
		detailsView = new WallFeedView((AbstractWallFeed)resolve(AbstractWallFeed.FACTORY));

		FixedSizeLayout contents = new ContentPane(this, 59, 46, pictureLayout);
		// The feed, inset by margins 49, 0, 34, 0, and the toolbar button are each wrapped
		// focusable, so both can take focus within the stack.
		contents.setChild(Ui.createStack(new Element[] { 
				Ui.createFocusable(Ui.createMargined(detailsView, 49, 0, 34, 0)),
				Ui.createFocusable(toolbarButton)
		}));

		// Outer layout with padding values 5, 0, 0, 0 around the pane; getKey returns it as the
		// element a container embeds.
		layout = new PaddedLayout2(contents, 5, 0, 0, 0);
	}
	
	@Override
	public Element getKey() {
		return layout;
	}

	@Override
	public void setDetails(GameSession game, MailResolver gameInfo) {
		this.game = game;
		this.gameInfo = gameInfo;
		// set data
		if (game.getManager().isMember()) {
			detailsView.setWall(game.getManager().createPlayView());
		}
		else {
			detailsView.setWall(game.getChannelDetails());
		}
	}

}
