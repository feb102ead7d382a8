/*
 * Carries out the map editor's menu commands. Creating a map first shows a confirmation dialog
 * whose confirm step, EditorOpenAction, opens the bundle file selector. Opening and save-as show
 * file selectors rooted at the configured map directory, and each hands its result to a separate
 * callback object that holds this one. Saving commits the editor's map and passes its bundle and
 * data to the bundle loader, and exit picks the next screen from the editor's mode.
 */
package com.elrefen.app.callback;

import com.elrefen.app.game.GameApp;
import com.elrefen.app.bundle.BundleLoader;
import com.elrefen.app.options.GameSettings;
import com.elrefen.app.menu.play.BundleScreen;
import com.elrefen.app.menu.play.ModdingScreen;
import com.elvovex.lib.ui.widget2.FileSelectorField;
import com.elvovex.lib.text.editor.field.TextField;
import com.elvovex.lib.software.release.DescriptorHolder;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.b.f.g.ordering.BundleConfirmDialog;

class MapEditorActions implements EditorListener {

    final MapEditor editor;

    MapEditorActions(MapEditor editor) {
        this.editor = editor;
    }

    //EDITOR LISTENER
    @Override
    public void newMap() {
        // The dialog's callback runs only on confirm. The dialog texts explain the template
        // download steps and that modding support must be purchased before uploading a map.
        BundleConfirmDialog.show(new EditorOpenAction(this), GameApp.getInstance(), Messages.translate("BundleMaker[i18n]: Bundle Maker"), 
                Messages.translate("Do you want to create a NEW map? You need to download the map-template first:\n\n 1. Download the latest bundle {LINK:"
                + DescriptorHolder.getInstance().getDownloadUrl()
                + "}template.zip{/LINK}.\n 2. Unzip the {BOLD}template.zip{/BOLD}.\n 3. Press [Continue] and select {BOLD}bundle.config{/BOLD}.\n\nNOTE: The {BOLD}template.zip{/BOLD} contains all the required base-assets such as town icons, troop icons etc. to build your new map. It also contains a set of sample nation flags & icons for your convenience."),
                Messages.translate("ModdingONLY[i18n]: Modding ONLY"),
                Messages.translate("NoModdingPurchasedETC[i18n]: You did not purchase modding support! You can use the editor without limitations. However, if you ever decide to upload the map and make it available for others to play, please be aware that you will need to purchase \"Modding\" in order to do so.\n\nWhen uploading maps please note that we will reject any maps that fall under copyright protection, unless you have written permission (please forward it to us). We will also reject maps that are offensive, generally low-quality maps or duplicates maps. Please have a look at the maps that we have approved so far. Feel free to contact the moderator team also if in doubt. Sorry for the inconvenience."));
    }

    //EDITOR LISTENER
    @Override
    public void openMap() {
        // Loading continues in DocumentLoadStarter once a file is chosen.
        FileSelectorField.create(new DocumentLoadStarter(this), ((GameSettings)GameApp.getInstance().getSettings()).getMapDirectory());
    }

    //EDITOR LISTENER
    @Override
    public void saveMap() {

        //show message
        TextField message = TextField.create(Messages.translate("savingDOT[i18n]: saving..."));

        //prepare and save as file
        editor.map.commit();
        // The commit comes before the bundle and data are read. The saving message goes to
        // DocumentSaveListener together with this object.
        BundleLoader.getInstance().save(new DocumentSaveListener(this, message), editor.map.getBundle(), editor.map.getData());
    }

    //EDITOR LISTENER
    @Override
    public void saveMapAs() {
        // Prefills the selector with the file name of the map's current location, so the existing
        // name is the default.
        FileSelectorField.createWithText(new DocumentSaveStarter(this), ((GameSettings)GameApp.getInstance().getSettings()).getMapDirectory(), BundleLoader.getInstance().getFileName(editor.map.getMap().getLocation()));
    }

    //EDITOR LISTENER
    @Override
    public void exit() {
        // EDIT_INSPECT returns to the modding screen; every other mode returns to the bundle
        // screen.
        switch(editor.mode) {
            case EDIT_INSPECT:
                editor.showScreen(new GameScreen(new ModdingScreen()));
                break;
            default:
                editor.showScreen(new GameScreen(new BundleScreen()));
                break;
        }
    }

}
