/*
 * Full game information window: a 680 by 400 scrolling column holding a left and a right row of
 * panels, shown inside a SingleSelect frame. The constructor builds only the empty frame. apply
 * fills it for one game with member panels (status, details button, play wall) or non-member
 * panels (information, invite form, channel wall), and always ends with a report panel. onError
 * adds the frame to a given surface.
 */
package com.elvovex.lib.tournament.ui;

import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.common.ui.widget.Surface;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.gui.scroll.IconBox;
import com.elvovex.lib.gui.scroll.ScrollBar;
import com.elvovex.lib.text.editor.field.Button2;
import com.elvovex.lib.text.editor.field.TextLine;
import com.elvovex.lib.view.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.select.SingleSelect;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.account.access.MailResolver;
import com.elvovex.lib.client.screen.SettingsHolder;
import com.elvovex.lib.b.e.d.refresh.AbstractWallPanel;
import com.elvovex.lib.b.e.d.refresh.WallRefresher;
import com.elvovex.lib.game.store.GameSession;

public class GameInfoWindow extends WorldAction {
	
	private WeightedLinearLayout leftPanel;
	private WeightedLinearLayout rightPanel;
	
	private SingleSelect scroll;
	
	public GameInfoWindow() {
		this(Registry.DEFAULT);
	}
	public GameInfoWindow(Resolver host) {
		super(host);
	
		WeightedLinearLayout layout = Ui.createColumn(4);

		leftPanel = Ui.createRow(8);
		rightPanel = Ui.createRow(8);
		// The two rows share one expanding line with a 3 gap between them.
		layout.addExpanding(Ui.createLayout("-.-", new Element[] { leftPanel, Ui.createGap(3), rightPanel }));

		scroll = new SingleSelect(getBase().getTouch());
		// The column scrolls inside a fixed 680 by 400 box, which becomes the select's item;
		// onError later puts this select on the surface.
		scroll.setSelectedItem(Ui.createFixedSize(new ScrollBar(layout), 680, 400));
	}
	
	@Override
	public void onError(Surface container) {
		container.addFrame(scroll);
	}
	
	@Override
	public void apply(GameSession game, MailResolver gameInfo) {
		// The room title is translated before it is formatted in. Panels below are appended, so a
		// second apply adds to what an earlier call placed rather than replacing it.
		scroll.setTitle(Messages.translateFormat("GameX[i18n]: Game: {0}", Messages.translate(game.getManager().getRoomInfo().getTitle())));

		// set data
		if (game.getManager().isMember()) {
			leftPanel.append(new IconBox(getBase().getBrushes(), Ui.createPadded(new GameStatusController(SettingsHolder.getCurrent(), game.getManager(), false), 12)));
			Button2 detailsButton = new Button2(getBase().getSettings(), Messages.translate("Details[i18n]: Details")+"...");
			// The details button's listener is a WorldTask on this window and game.
			detailsButton.setListener(new WorldTask(this, game));
			leftPanel.append(new IconBox(getBase().getBrushes(),
					Ui.createLayout(".-.", new Element[] { 
					Ui.createPadded(Ui.createCentered(Ui.createLabel(new TextLine(Messages.translate("GameInformation[i18n]: Game Information")+":"))), 12), 
					Ui.createSpacer(0),
					Ui.createScrollPaneWith(detailsButton, 120)
			})));
			// Member right side: a refreshing wall over the manager's play view; unlike the
			// non-member branch, it gets no gameInfo.
			rightPanel.append(new WallRefresher((AbstractWallPanel)resolve(AbstractWallPanel.FACTORY), game.getManager().createPlayView()));
		}
		else {
			// Non-member path: the information view and invite form come from this host's
			// resolver, and only this branch uses gameInfo.
			leftPanel.append(new IconBox(getBase().getBrushes(), new GameInformationController((GameInformationView)resolve(GameInformationView.factory), game.getManager())));
			leftPanel.append(new GameFormView((InviteHandlerBase)resolve(InviteHandlerBase.factory), game));
			rightPanel.append(new WallRefresher((AbstractWallPanel)resolve(AbstractWallPanel.FACTORY), game.getChannelDetails(), gameInfo));
		}
		// Added after both branches, so the report panel is always the last entry of the left row.
		leftPanel.append(new IconBox(getBase().getBrushes(), new ReportPanelHolder((AbstractReportPanel)resolve(AbstractReportPanel.TYPE), game)));
	}

}
