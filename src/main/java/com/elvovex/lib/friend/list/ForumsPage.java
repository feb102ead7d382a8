/*
 * Builds a fixed forums panel and wraps it in an IconBox column. The panel holds a row with a
 * translated label and a link to the descriptor's link, then a box, then an info line. The whole
 * layout is assembled once in the constructor, and getKey returns that same IconBox.
 */
package com.elvovex.lib.friend.list;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.text.editor.field.LinkButton;
import com.elvovex.lib.text.editor.field.OrientedBox;
import com.elvovex.lib.text.editor.field.SimpleTextLine;
import com.elvovex.lib.text.editor.field.TextLine;
import com.elvovex.lib.gui.scroll.IconBox;
import com.elvovex.lib.software.release.DescriptorHolder;

public class ForumsPage extends ForumsModel {

  /**
   * Field initializers run after super(resolver) returns, so getUi() is already usable here, and
   * view exists before the constructor body fills it.
   */
  private IconBox view = new IconBox(this.getUi().createColumn());

  public ForumsPage() {
    this(Registry.DEFAULT);
  }

  public ForumsPage(Resolver resolver) {
    super(resolver);

    // title link
    LinkButton titleLink = new LinkButton(getUi().getLinkStyle());
    titleLink.setLink(DescriptorHolder.getDescriptor().getLink());
    titleLink.setText((CharSequence) Messages.translate("OfficialForums[i18n]: Official Forums"));

    // content
    view.setContent(Ui.createGroup("...",
      Ui.createPatternBox(".-.", new Element[] { 
        Ui.createCell(new TextLine(getUi().getTextStyle(), Messages.translate("Discussions[i18n]: Discussions") + ":")),
        Ui.createSpacer(0),
        titleLink
      }),
      new OrientedBox(this.getUi().getBoxModel()),
      Ui.createCell(new SimpleTextLine(this.getUi().getInfoStyle(), Messages.translate("DiscussionsInfoWhatForETC[i18n]: Use for gameplay feedback, bug-reports & misc. discussions.")))
    ));
  }

  @Override
  public Element getKey() {
    return this.view;
  }

}
