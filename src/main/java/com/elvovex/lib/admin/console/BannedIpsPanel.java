/*
 * Panel listing banned IPs and IDs inside a framed select view. The constructor builds a layout
 * with an action row and creates the list and its scroll view. The empty label and the scroll view
 * take turns in that layout. bindClient resets the panel to the empty label with hidden buttons
 * and starts an asynchronous load. BanListLoader then puts the sorted entries in the list and
 * swaps the scroll view in.
 */
package com.elvovex.lib.admin.console;

import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.ui.widget2.ActionButton;
import com.elvovex.lib.ui.widget2.ActionButtonBase;
import com.elvovex.lib.ui.widget2.ButtonColor;
import com.elvovex.lib.ui.media.align.Orientation;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.common.ui.widget.Surface;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.view.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.select.SingleSelect;
import com.elvovex.lib.text.editor.field.OrientedBox;
import com.elvovex.lib.text.editor.field.TextLabel;
import com.elvovex.lib.text.editor.field.TextLine;
import com.elvovex.lib.gui.scroll.ScrollBar;
import com.elvovex.lib.core.gui.element.type.Visibility;

public class BannedIpsPanel extends BannedIpsPanelBase {

  public BannedIpsPanel() {
    this(Registry.DEFAULT);
  }

  public BannedIpsPanel(Resolver res) {
    // create parent
    super(res);

    // create layout
    layout = Ui.createLayout(4);

    // create action panel
    buttons = Ui.createLayout(4);
    // The button row is appended here, while the empty label and the scroll view are added and
    // removed later by bindClient and the loader.
    layout.append2(buttons);
    ActionButton addButton = new ActionButton((ActionButtonBase)resolve(ActionButtonBase.FACTORY), ButtonColor.MAKE);
    addButton.setCallback(new BanAddAction(this));
    buttons.append2(Ui.createWrapped(536870912, Ui.createPadding(Ui.createGrid("-..", new Element[]{Ui.createSeparator(), Ui.createAligned(Ui.createBlock(new TextLine(getStyles().getTextStyle(), "Add IP & ID Ban:"))), addButton}), 24)));
    buttons.append2(new OrientedBox(getStyles().getBoxStyle(), Orientation.HORIZONTAL));

    // create empty and select panel (to change between the two)
    emptyLabel = new TextLabel(getStyles().getCrypto());
    // The list and the scroll view are created once and reused across bindClient calls; only their
    // place in the layout changes.
    list = new AdminPanel((RebootPage)resolve(RebootPage.pageType));
    scroll = new ScrollBar(getStyles().scrollStyle(), list);

    // The framed layout, 440 by 360, becomes the select view's content. onError adds this select
    // view as a frame to the given surface.
    selectView = new SingleSelect(getStyles().getSelectStyle());
    selectView.setLabel("Banned IPs & IDs");
    selectView.setContent(Ui.createFramed(layout, 440, 360));
  }

  Components components;
  WeightedLinearLayout layout;
  WeightedLinearLayout buttons;
  TextLabel emptyLabel;
  AdminPanel list;
  ScrollBar scroll;
  
  SingleSelect selectView;
  
  @Override
  public void onError(Surface source) {
    source.addFrame(selectView);
  }
  
  @Override
  public void bindClient(Components client) {
    // store session
    this.components = client;
    
    // no action buttons
    buttons.setVisibility(Visibility.INVISIBLE_GONE);
    
    // remove ban list
    list.setConnection(client);
    // The client must be non-null, because it is dereferenced below to start the load. The check
    // on emptyLabel keeps repeated binds from adding the label twice.
    list.refresh();
    layout.remove(scroll);
    if (!layout.containsChild(emptyLabel)) layout.addExpanding(emptyLabel);
    
    // load entries
    client.getConnection().getAccount().loadBans(new BanListLoader(this, client));
  }

}
