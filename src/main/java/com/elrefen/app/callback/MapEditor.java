package com.elrefen.app.callback;

import com.elrefen.app.director.edit.DirectorEdit;
import com.elrefen.app.map.render.MapPanel;
import com.elrefen.app.menu.play.ModdingDownloadScreen;
import com.elvovex.lib.core.gui.element.type.MessageType;
import com.elvovex.lib.ai.training.runner.BaseScreen;
import com.elvovex.lib.ai.training.runner.TrainingRunnerPanel;
import com.elvovex.lib.client.screen.BaseState;
import com.elvovex.lib.ai.training.runner.EditHudScene;
import com.elvovex.lib.ai.training.runner.EditSceneHolder;
import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.config.PlatformCategory;
import com.elvovex.lib.boot.handle.Handle;
import com.elvovex.lib.boot.input.KeyListener;
import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.editor.field.TextField;
import com.elvovex.lib.ui.Ui;

/**
 * Editor screen that combines the file panel, bundle info, scenario status, side menu and map
 * view.
 */
public final class MapEditor extends BaseScreen {
    FileMenuPanel mapView;
    EditorMenu menu;
    BundleEditorPanel infoPanel;
    ScenarioEditPanel statusBar;
    DirectorEdit map;
    EditMode mode;
    private boolean readOnly;
    private KeyListener keyListener;

    public MapEditor() {
        // Opens a new, editable, empty map.
        this(null, EditMode.EDIT, false);
    }

    MapEditor(DirectorEdit map, EditMode mode, boolean readOnly) {
        super((EditHudScene)EditSceneHolder.getCurrent());
        this.map = map;
        this.mode = mode;
        this.readOnly = readOnly;

        // copy key listener
        keyListener = new TemplateClipboardCopier(this);
        // Registered in the constructor and removed in onDestroy; if those two get out of step the
        // listener outlives the screen.
        Ui.getScreen().getInput().addListener(keyListener);
        Log2.info("Key F1: Copy Bundle Names to Clipboard (Translation!)");
    }

    /**
     * Warns the user as a side effect when the platform is not a desktop.
     */
    private static boolean isDesktop() {
        boolean desktopPlatform = Services.getInstance().getInput().getCategory() == PlatformCategory.DESKTOP;
        if (!desktopPlatform) {
            Ui.showDialog(MessageType.WARNING, Messages.translate("Editor[i18n]: Editor"),
                    Messages.translate("EditorOnlyForDesktopETC[i18n]: The map editor is currently only supported on Desktop (Mac OSX, Windows or Linux) as you need a computer mouse."));
        }
        return desktopPlatform;
    }

    static EditMode modeFor(ThemedView panel) {
        EditMode mode = EditMode.EDIT;
        // Opening from ModdingDownloadScreen switches the editor to inspect mode.
        if (panel instanceof ModdingDownloadScreen) mode = EditMode.EDIT_INSPECT;
        return mode;
    }

    /**
     * Opens the map editor as a new empty map.
     * @param panel current screen
     */
    public static void openEditor(ThemedView panel) {
        if (isDesktop()) {
            panel.showScreen(new MapEditor(null, modeFor(panel), false));
        }
    }

    /**
     * Opens the map editor for an existing map.
     * @param panel current screen
     * @param callback handle passed on to the delayed loading action
     */
    public static void openEditorWithLoading(final ThemedView panel, final Handle callback) {
        if (isDesktop()) {
            TextField text = TextField.create(Messages.translate("loadingDOT[i18n]: loading..."));
            // Loading is delayed by 500 so the loading text can appear first.
            Services.getInstance().schedule(new DelayedAction(500, text, panel, callback));
        }
    }

    @Override
    protected void build() {
        // add content
        mapView = new FileMenuPanel(new MapEditorActions(this), readOnly);
        showPanel(mapView);
        infoPanel = new BundleEditorPanel(new ViewUpdateListener(this));
        showPanel(infoPanel);
        statusBar = new ScenarioEditPanel(new ViewRefreshListener(this));
        showPanel(statusBar);
        menu = new EditorMenu(new EditorActionListener(this), readOnly);
        showPanel(menu);

        // refresh screen
        refresh();
    }

    final void refresh() {
        // refresh map panel
        if (map != null) showPanel(new MapPanel(map, new EditorSelectionDispatcher(this)));
        // Called even when map is null, so the panels must accept a null map.
        mapView.addListener(map);
        menu.setMapData(map);
        infoPanel.setBundle(map);
        statusBar.setScenario(map);
        mapView.refresh();
        // Without a map the menu stays empty and is not refreshed.
        if (map != null) menu.refresh();
    }

    @Override
    public void onDestroy() {
        // Releases the rules of the loaded map data on close; a map still in use elsewhere would
        // lose them.
        super.onDestroy();

        // remove our key listener
        if (keyListener != null) Ui.getScreen().getInput().removeListener(keyListener);

        // release any scene we potentially loaded
        if (map != null) map.getRules().release();
    }

    /** Opens the screen (a game started from the editor) over the editor. */
    void openEditor(BaseState screen) {
        push(screen);
    }

    /** Runs the trainer in the editor's screen. */
    void openEditor(TrainingRunnerPanel trainer) {
        attach(trainer);
    }

    /** Shows the given screen next, as push: the editor is left for it. */
    void showScreen(com.elvovex.lib.boot.app.Scene screen) {
        push(screen);
    }
}
