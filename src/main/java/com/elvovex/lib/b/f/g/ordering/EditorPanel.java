/*
 * Builds a panel offering the map editor: an intro line beside an Editor button, followed by
 * information and discussion links unless the screen settings' getModules is true. A click goes
 * through EditButtonListener to the EditorListener set with setListener. getKey returns the
 * content assembled once in the constructor.
 */
package com.elvovex.lib.b.f.g.ordering;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.text.editor.field.Button2;
import com.elvovex.lib.text.editor.field.LinkButton;
import com.elvovex.lib.text.editor.field.TextLine;
import com.elvovex.lib.view.layout.WeightedLinearLayout;
import com.elvovex.lib.software.release.DescriptorHolder;
import com.elvovex.lib.boot.app.Services;

public class EditorPanel extends EditorProvider {

   /** Holds the content. */
   private WeightedLinearLayout content;

   /**
    * Read without a null check by EditButtonListener on every click, so it must be set before the
    * button is used.
    */
   EditorListener listener;

   public EditorPanel() {
      this(Registry.DEFAULT);
   }

   public EditorPanel(Resolver resolver) {
      super(resolver);
      // build the content
      Button2 editButton = new Button2(Messages.translate("Editor[i18n]: Editor") + "...");
      editButton.setListener(new EditButtonListener(this));
      Element intro = new TextLine(Messages.translate("EditorForModdingETC[" +
            "i18n]: Open the editor to create your very own map to " +
            "later upload for everyone to play :-D"));
      Element gap = Ui.createGap(5);
      // The button is fixed at 110 by 80, then padded.
      Element editButtonBox = Ui.createPadded(Ui.createFixed(editButton, 110, 80));
      // Row of the intro, a gap of 5 and the button. The pattern string has one character for each
      // of the three elements.
      Element editorRow = Ui.createGroup("-..", new Element[] { intro, gap, editButtonBox });

      // When getModules returns true, the links become an empty spacer. Otherwise they are a small
      // text gap and then two rows, Modding and Forums, whose links come from DescriptorHolder.
      Element links = Services.getScreen().getSettings().getModules() ? Ui.createSpacer(0)
            : Ui.createStack("...", Ui.createTextSized(5),
            Ui.createGroup("..", new TextLine(Messages.translate("Information[i18n]: Information") + ": "),
                  new LinkButton(Messages.translate("Modding[i18n]: Modding"),
                        DescriptorHolder.getInstance().getModdingLink())),
            Ui.createGroup("..", new TextLine(Messages.translate("Discussion[i18n]: Discussion") + ": "),
                  new LinkButton(Messages.translate("Forums[i18n]: Forums"),
                        DescriptorHolder.getInstance().getForumsLink())));

      // combine both parts into the content
      this.content = Ui.createStack("..", editorRow, links);
   }

   @Override
   public Element getKey() {
      // Always the same element, built in the constructor.
      return content;
   }

   @Override
   public void setListener(EditorListener listener) {
      // Replaces any earlier listener.
      this.listener = listener;
   }


}
