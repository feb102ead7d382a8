package com.elvovex.lib.server.monitor;

import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.demo.AppContextHolder;
import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.skin.ViewSpecParser;
import com.elvovex.lib.panel.layout.Insets;
import com.elvovex.lib.text.layout.TextFieldParams;
import com.elvovex.lib.text.layout.TextFieldView;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.view.layout.WeightedLinearLayout;
import com.elvovex.lib.text.editor.field.LinkButton;
import com.elvovex.lib.text.editor.field.TextLine;
import com.elvovex.lib.core.gui.element.type.Visibility;
import com.elvovex.lib.font.Alignment;
import com.elvovex.lib.text.TextUtil;
import com.elvovex.lib.ui.widget2.ActionButton;
import com.elvovex.lib.ui.widget2.ActionButtonBase;
import com.elvovex.lib.ui.widget2.ButtonColor;
import com.elvovex.lib.ui.widget2.ImageToolbar;
import com.elvovex.lib.ui.widget2.MediaViewBase;
import com.elvovex.lib.ui.widget2.TaskState;
import com.elvovex.lib.b.a.async.AsyncTarget;
import com.elvovex.lib.b.a.cache.ServerList;
import com.elvovex.lib.account.access.AccountStatus;

public class LogsPanel extends LogPanelBase {

	// -- vars --
	
	AsyncTarget room;
	private WeightedLinearLayout layout;
	private TextLine roomTitle;
	private TextLine logText;
	private LogPanelView roomInfo;
	private InfoPanelView members;
	private LinkButton logsTab;

	
	Element playAgainPanel;
	Element loadingPanel;

	// -- construct --
	
	public LogsPanel() {
		this(Registry.DEFAULT);
	}
	
	public LogsPanel(Resolver resolver) {
		super(resolver);

		// app context
        ViewSpecParser c = (ViewSpecParser) AppContextHolder.getContext();
        
        // last refresh
        final long[] lastRefresh = { Long.MIN_VALUE };
			
		// Overall container and room info box ----
		layout = new LogRefreshTimer(this, 8, lastRefresh);
		roomTitle = new TextLine(getTheme().getAudio());
		logText = new TextLine(getTheme().getAudio());
		roomInfo = new LogPanelView((StatusPanelBase) resolve(StatusPanelBase.FACTORY));
		members = new InfoPanelView((RoomItemView) resolve(RoomItemView.DESCRIPTOR));

		// logs tab
		logsTab = new LinkButton(new TextFieldView(new TextFieldParams(Insets.none(), c.getLabelStyle(), c.getNormalFont(), 0xFF808080, 0xFF808080, 0xFF009FDB, 0xFF009FDB, 0xFFF26522, 0xFFF26522, 0xFF808080, Alignment.POPULAR, Alignment.POPULAR)), "Logs");
		logsTab.setListener(new LogDownloadAction(this));
		
		// reboot tab
		ActionButton playAgainAction = new ActionButton((ActionButtonBase) resolve(ActionButtonBase.FACTORY), ButtonColor.PLAY_AGAIN);
		playAgainAction.setCallback(new RebootAction(this, lastRefresh));
		// Both panels share the fixed height of 50 and are toggled by LogRefreshTimer, so only one
		// of them is ever visible.
		playAgainPanel = Ui.fixed(Ui.background(0x18000000, Ui.center(playAgainAction)), 50);
		// spinner panel
		loadingPanel = Ui.fixed(Ui.background(0x18000000, Ui.createCenter(Ui.createIndexed(new ImageToolbar((MediaViewBase) resolve(MediaViewBase.PROVIDER), TaskState.NONE), 0x40FFFFFF))), 50);
		
		// layout
		layout.addExpanding(Ui.fill(Ui.column("...", Ui.row("-..", new Element[] { 
				Ui.margin(Ui.background(0x08FFFFFF, Ui.margin(Ui.row("-....", 
						Ui.align(Ui.expand(Ui.wrap(roomTitle))), 
						Ui.spacer(10),
						Ui.limit(Ui.align(logsTab), 70),
						Ui.spacer(20),
						Ui.align(Ui.expand(Ui.fixed(logText, 130)))
				), 8)), -8),
				Ui.spacer(1),
				Ui.center(Ui.fixed(roomInfo, 100)) }),
				Ui.gap(5),
				members)));
		layout.append2(Ui.spacer(1));
		layout.append2(playAgainPanel);
		layout.append2(loadingPanel);
	}
	
	// -- ViewHost overrides --
	
	@Override
	public Element getKey() {
		return layout;
	}
	
	// -- RoomInfoPanel code
	
	@Override
	public void update(AsyncTarget room) {
		// store room
		this.room = room;
		
		if (room != null) {
			// update room title
			roomTitle.setText(room.getName());
			StringBuffer text = new StringBuffer();
			ServerList serverList = room.getPages();
			for (int i=0; i<serverList.getCount(); i++) {
				String server = serverList.getServer(i).getHost();
				
				// mask host names (those not ending in a digit)
				if (server != null && server.length() >= 1 && !TextUtil.isDigit(server.charAt(server.length()-1))) {
					int pos = server.indexOf('.');
					if (pos >= 0) {
						server = server.substring(0, pos) + ".*";
					}
				}
				
				// add to server list
				text.append(server);
				// Every entry, including the last one, ends with a newline.
				text.append('\n');
			}
			logText.setText(text.toString());
			// members list
			roomInfo.setServerInfo(room);
			// members is only set when a room is present; the null branch leaves it as it was.
			members.setServerInfo(room);
			
			// hide the logs tab for restricted rooms unless we are root
			if (room != null) {
				// Hidden only when the room is restricted and the account status is not
				// ENABLED_ROOT; getSession and getAccount must not be null for restricted rooms.
				logsTab.setVisibility(room.isRestricted() && room.getTarget().getUser().getStatus() != AccountStatus.ENABLED_ROOT
						? Visibility.INVISIBLE_GONE : Visibility.VISIBLE);
			}
		} else {
			// no room info
			roomTitle.setText((CharSequence) null);
			logText.setText((CharSequence) null);
			roomInfo.setServerInfo((AsyncTarget) null);
			// Without a room there are no logs to show.
			logsTab.setVisibility(Visibility.INVISIBLE_GONE);
		}
	}
	
}
