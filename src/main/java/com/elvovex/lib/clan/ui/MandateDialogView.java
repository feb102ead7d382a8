/*
 * Default dialog view: a window holding a scrolled layout, with a toolbar (a label plus a hint
 * button) above a MandateListView. Grant and revoke events from the list go through
 * MandateViewForwarder to the MemberSelectionListener as select and deselect, and the hint button
 * sends clear. The footer given to showMandatesDetailed becomes the hint button's label and
 * decides whether the toolbar is shown. setEnabled changes both the named row and the hint button.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.b.d.g.callback.UserManager;
import com.elvovex.lib.suid.Pair;
import com.elvovex.lib.ui.media.align.Orientation;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.common.ui.widget.Surface;
import com.elvovex.lib.text.editor.field.Button2;
import com.elvovex.lib.text.editor.field.OrientedBox;
import com.elvovex.lib.text.editor.field.TextLine;
import com.elvovex.lib.gui.scroll.ScrollBar;
import com.elvovex.lib.view.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.select.SingleSelect;
import com.elvovex.lib.core.gui.element.type.ButtonState;
import com.elvovex.lib.core.gui.element.type.Visibility;

/**
 * A dialog for selecting a user or a team.
 */
public class MandateDialogView extends MandateDialogViewBase {

	private WeightedLinearLayout content = Ui.linearLayout(4);

    private WeightedLinearLayout toolbar = Ui.linearLayout(4);
	/**
	 * Hint button: the footer text is its label, and a click asks for a refresh.
	 */
	private Button2 hint = new Button2(getSkin().buttonStyle());
	private MandateListView list;
	
    private SingleSelect frame;
	
    /**
     * Package-visible so MandateViewForwarder and MandateDialogRefreshHandler can read it. Both
     * call it without a null check, so it must be set before any list or button event.
     */
    MemberSelectionListener listener;

    
    public MandateDialogView() {
    	this(Registry.DEFAULT);
    }
    
    
    public MandateDialogView(Resolver scope) {
    	super(scope);
    	
		hint.setState(ButtonState.ENABLED);
		hint.setListener( new MandateDialogRefreshHandler(this));
		
		// The label cell expands with a minimum width of 54, and the hint button keeps a fixed
		// width of 120.
		toolbar.append2( Ui.arrange("-.", Ui.minWidth(Ui.expand( Ui.box(new TextLine(getSkin().labelStyle(), Messages.translate("ListedUsers[i18n]: Listed Users")))), 54), Ui.fixedWidth( hint, 120 ) ));
		toolbar.append2( new OrientedBox(getSkin().separatorStyle(), Orientation.HORIZONTAL) );
		
		content.append2(toolbar);
		
		// The list's view is resolved through this view's scope, so the registry binding for
		// MandateView decides the concrete panel.
		list = new MandateListView( (MandateView) resolve(MandateView.factory));
		list.setListener(new MandateViewForwarder(this));
		content.addExpanding(list);
		
		frame = new SingleSelect(getSkin().windowStyle());
        // The content sits in a ScrollBar inside a fixed 440 by 380 area, which becomes the
        // window's selected item.
        frame.setSelectedItem( Ui.createFixedSize( new ScrollBar(getSkin().scrollStyle(), content), 440, 380 ) );	
    }
    
    
    @Override
    public void setListener(MemberSelectionListener listener) {
    	this.listener = listener;
    }

    
    /**
     * Puts the window frame onto the given surface.
     */
    @Override
    public void onError(Surface source) {
        source.display(frame);
    }

    
    @Override
    public void reload() {
		frame.refresh();
    }
    
    
	@Override
	public void setTitle(CharSequence title) {
		frame.setLabel( title );
	}
	
	
	@Override
	public void showMandatesDetailed(boolean teamsOnly, Pair[] mandates, CharSequence selectionHeader, CharSequence footer) {
		list.showMandatesWithHeader(teamsOnly, mandates, selectionHeader);
		
		// A non-null footer labels the hint button and shows the toolbar; null hides the toolbar
		// with INVISIBLE_GONE.
		if (footer != null) {
			hint.setLabel(footer);
			toolbar.setVisibility(Visibility.VISIBLE);
		}
		else {
			toolbar.setVisibility(Visibility.INVISIBLE_GONE);
		}
	}
	
	
	@Override
	public void setEnabled(Member user, boolean enabled) {
		list.setEnabled(user, enabled);
		// The hint button follows the last call, whichever user was named, including null.
		hint.setState(enabled ? ButtonState.ENABLED : ButtonState.DISABLED );
	}
	
	
	@Override
	public void setFilter(UserManager callback) {
		list.setFilter(callback);
	}
	
	
}
