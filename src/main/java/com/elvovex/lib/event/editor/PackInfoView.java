/*
 * Shows one pack in two rows: map image, name, team count and an edit button, then pack name,
 * version, size and a checksum slot. The constructor builds the fixed layout once, and setPack
 * only changes label texts and the image. The edit button forwards to the RefreshCallback given to
 * setListener. setContext must come before setPack with a non-null pack, because setPack reads the
 * menu and the connection from the context. Map images of packs not held locally load through
 * MapImageCallback, which checks mapLoad before it touches the frame.
 */
package com.elvovex.lib.event.editor;

import com.elvovex.lib.ui.widget2.ActionButton;
import com.elvovex.lib.ui.widget2.ActionButtonBase;
import com.elvovex.lib.ui.widget2.ButtonColor;
import com.elvovex.lib.ui.media.Picture;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.view.layout.DualDrawableFrame;
import com.elvovex.lib.view.layout.WeightedLinearLayout;
import com.elvovex.lib.text.editor.field.TextLine;
import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.account.PackKey;
import com.elvovex.lib.module.content.download.bundle.BundleKey;
import com.elvovex.lib.match.pool.Player;
import com.elvovex.lib.tournament.ui.IconSet;

public class PackInfoView extends PackInfoComponent {
  private Components context;

  /**
   * Root element returned by getKey; everything built in the constructor is appended here.
   */
  private WeightedLinearLayout content = Ui.layout(8);
  
  // pack info fields
  DualDrawableFrame mapImage = Ui.frame();
  /** The map image load for the pack shown now; earlier loads that finish late are ignored. */
  MapImageCallback mapLoad;
  private TextLine nameLabel;
  private TextLine teamsLabel;
  private TextLine authorLabel;
  private TextLine versionLabel;
  private TextLine sizeLabel;
  private TextLine checksumLabel;

  // callback for refresh requests
  RefreshCallback listener;

  public PackInfoView(IconSet iconSet) {
    // The default registry is used to resolve the edit button.
    this(Registry.DEFAULT, iconSet);
  }
  
  public PackInfoView(Resolver resolver, IconSet iconSet) {
    super(resolver);

    // put everything together
    
    // map icon and name
    MapImageView mapImageView = new MapImageView(this, getSkin().getWindow(), Ui.size(mapImage, 40, 40), 2, 10, 0, 0); 
    nameLabel = new TextLine(getSkin().labelStyle());
    
    // num teams
    teamsLabel = new TextLine(getSkin().labelStyle());
    
    // edit button
    ActionButton editButton = new ActionButton((ActionButtonBase)resolve(ActionButtonBase.FACTORY), ButtonColor.EDIT);
    // The button reads listener only when pressed, so setListener may come after construction.
    editButton.setCallback(new EditListener(this));
    
    // first row
    content.append2(Ui.row("..-.....",
      Ui.center(mapImageView),
      Ui.center(nameLabel),
      Ui.createSpacer(0),
      Ui.center(Ui.icon(iconSet.getTeamsIcon())),
      Ui.space(3),
      Ui.width(Ui.center(teamsLabel), 110),
      Ui.space(5),
      editButton
      ));
    
    // These four labels start empty and are filled by setPack; the rows below hold these same
    // instances.
    authorLabel = new TextLine(getSkin().labelStyle());
    versionLabel = new TextLine(getSkin().labelStyle());
    sizeLabel = new TextLine(getSkin().labelStyle());
    checksumLabel = new TextLine(getSkin().labelStyle());
    
    // second row
    content.append2(Ui.offset(
        Ui.column("...", 
            Ui.row("...-.",
                Ui.space(52),
                Ui.createMinimal(new TextLine(getSkin().labelStyle(), Messages.translate("Pack[i18n]: Pack") + ": ")),
                Ui.createMinimal(authorLabel), Ui.createSpacer(0),
                Ui.width(sizeLabel, editButton.getWidth() + 115)
            ),
            Ui.row("...-.",
                Ui.space(52),
                Ui.createMinimal(new TextLine(getSkin().labelStyle(), Messages.translate("PackVersion[i18n]: Pack Version") + ": ")),
                Ui.createMinimal(versionLabel), Ui.createSpacer(0),
                Ui.compact(Ui.width(checksumLabel, editButton.getWidth() + 115))
            ),
            Ui.verticalSpace(8)
        ),
        -8
    ));
  }
  
  /**
   * Returns the root layout as this host's element.
   */
  @Override
  public Element getKey() {
    return content;
  }
  
  @Override
  public void setListener(RefreshCallback listener) {
    this.listener = listener;
  }
  
  @Override
  public void setContext(Components context) {
    this.context = context;
  }

  @Override
  public void setPack(final Player pack) {
    // Cleared first so that a map load started for an earlier pack no longer matches and its
    // result is dropped.
    mapLoad = null;
    if (pack != null) {
      // map image and name
      final PackKey packKey = pack.getProfile().getPackKey();
      // A bundle held locally already carries its image, so no load is started.
      if (context.getMenu().hasBundle(packKey)) {
        BundleKey bundleKey = context.getMenu().getBundle(packKey);
        mapImage.setPrimaryDrawable(bundleKey.getInfo().getImage());
      } else {
        // Cleared before the load starts so the previous pack's image is not shown while waiting.
        mapImage.setPrimaryDrawable((Picture)null);
        // Assigned before loadImage is called, so this callback matches mapLoad whenever its
        // result arrives.
        mapLoad = new MapImageCallback(this);
        context.getConnection().getMapService().loadImage(mapLoad, packKey);
      }
      // The name goes through the translator. The team label below follows it: with 4 players and
      // 2 teams it reads "4 (2 Teams)", and with a null team count it reads just "4".
      nameLabel.setText(Messages.translate(pack.getName()));
      
      // num teams
      teamsLabel.setText(pack.getProfile().getPlayerCount() + (pack.getProfile().getTeamCount() != null ? " (" + pack.getProfile().getTeamCount() + " Teams)" : ""));
      
      // pack detail info
      
      // second row
      authorLabel.setText(Messages.translate(pack.getProfile().getPackName()));
      // getPackVersion must return a value here, since toString is called on it directly.
      versionLabel.setText(pack.getProfile().getPackVersion().toString());
      // Only a pack held on this device has a known file size; no checksum is known here.
      sizeLabel.setText(context.getMenu().hasBundle(packKey) ? (context.getMenu().getBundle(packKey).getStore().getSize() + " B") : null);
      checksumLabel.setText((CharSequence)null);
    } else {
        // With no pack every field is blanked, and mapLoad stays null so any pending image load is
        // ignored.
        mapImage.setPrimaryDrawable((Picture)null);
        nameLabel.setText((CharSequence)null);
        teamsLabel.setText((CharSequence)null);

        authorLabel.setText((CharSequence)null);
        versionLabel.setText((CharSequence)null);
        sizeLabel.setText((CharSequence)null);
        checksumLabel.setText((CharSequence)null);
      }
  }
  
}
