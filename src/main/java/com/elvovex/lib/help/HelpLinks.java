package com.elvovex.lib.help;

import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.config.Store;
import com.elvovex.lib.choice.LocaleSettings;
import com.elvovex.lib.software.release.SoftwareDescriptor;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.doc.Document;
import com.elvovex.lib.i18n.context.ListType;

/**
 * Provides basic links for help screens.
 */
public final class HelpLinks {

  /**
   * Adds basic links to the given document in a "Further Information" section. If
   * a region setting network is active then nothing is added. 
   * @param document the document to which the section is to be added.
   * @param locale the locale to use for any messages translated.
   * @param descriptor the descriptor used to obtain the links.
   */
  public static void addFurtherInformation(Document document, LocaleSettings locale, SoftwareDescriptor descriptor) {
    // don't show if we are a regional network
    Store store = Services.getScreen().getSettings().getNetwork();
    // A missing network setting counts as non-regional, so the section is shown by default and is
    // only left out when a regional network is set.
    if ((store == null) || (!store.isRegional())) {    
      // add "Further Information" section
      document
        .addIcon(Messages.translateIn(locale, "FurtherInformation[i18n]: Further Information"))
        .addText(Messages.translateIn(locale, "VisitForFutherInformationETC[i18n]: Please visit those links for assistance and further information on the game."))
        .addList(new String[]{
          "{LINK:" + descriptor.getLink() + "}" + Messages.translateIn(locale, "OfficialHomepage[i18n]: Official Homepage") + "{/LINK}",
          "{LINK:" + descriptor.getTalk() + "}" + Messages.translateIn(locale, "OfficialGameForums[i18n]: Official Game Forums") + "{/LINK}",
          "{LINK:mailto:" + descriptor.getMail() + "}" + Messages.translateInFormat(locale, "EmailX[i18n]: Email: {0}", descriptor.getMail()) + "{/LINK}"
        }, ListType.BULLET)
        .addText(descriptor.getNotes());
    }
  }
}
