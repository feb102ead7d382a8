/*
 * Checks that the map editor's Edit Object dialog, applied without changes, leaves a placed town's
 * stored name exactly as it was. The test builds a 12x8 draft map straight through the editor
 * director, names one tile and places a town on it, then opens the dialog on that town twice in a
 * row. Each pass checks that the dialog's field shows only the text after the label, and that
 * Apply writes back the full stored name.
 */
package com.elrefen.app.user.rom.fhp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.elrefen.app.campaign.Campaign;
import com.elrefen.app.campaign.NewGameTest;
import com.elrefen.app.director.edit.DirectorEdit;
import com.elrefen.app.editor.EditObjectDialog;
import com.elrefen.app.formation.Unit;
import com.elrefen.app.map.Terrain;
import com.elvovex.lib.account.PackKey;
import com.elvovex.lib.math.Version;
import com.elvovex.lib.suid.Rank;
import com.elvovex.lib.text.editor.field.TextEditor2;
import com.elvovex.lib.ui.Ui;

import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The map editor's Edit Object dialog, as the objects tab's Edit opens it on a placed town: Apply keeps the town's
 * name as it was stored, label and all.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowGdxNativesLoader.class, ShadowAndroidGraphics.class, ShadowGdx2DPixmap.class},
        instrumentedPackages = {"com.badlogic.gdx.utils.GdxNativesLoader", "com.badlogic.gdx.backends.android.AndroidGraphics",
                "com.badlogic.gdx.graphics.g2d.Gdx2DPixmap"})
public class EditObjectDialogTest {

    // Starts the program and supplies its platform and frame loop, which the dialog is shown and
    // tapped on.
    final MultiplayerLoginTest program = new MultiplayerLoginTest();

    @Test
    public void applyKeepsTheTownsNameTranslatable() throws Exception {
        String tmp = System.getProperty("java.io.tmpdir");
        // The program's files go to a fresh directory for this run; finally puts the old value
        // back whatever fails.
        System.setProperty("java.io.tmpdir", Files.createTempDirectory("device").toString());
        try {
            program.start();
            Campaign map = Campaign.create(PackKey.create(), Version.DRAFT, "en", Rank.ZERO, NewGameTest.world(), null,
                    "My Map", "This is a map.", null, 12, 8, false);
            DirectorEdit edit = new DirectorEdit(map, null);
            edit.resetMap(false);
            edit.setTileType(3, 2, Terrain.EARTH_GRASS);
            // the name as the Edit Tile dialog stores it
            edit.setTileName(3, 2, "Rome[i18n]: Rome");
            // Places the active bundle's first schema on the named tile, column 3 and row 2; the
            // town takes the tile's name, as the next assertion checks.
            Unit town = edit.placeSchema(edit.getActiveBundle().getPosition(0), 3, 2);
            assertEquals("Rome[i18n]: Rome", town.getUpgrade().getName());

            // shown as its text, applied untouched, twice
            for (int edits = 0; edits < 2; edits++) {
                // A new dialog each pass, so the second Apply starts from whatever name the first
                // one left.
                EditObjectDialog dialog = new EditObjectDialog(edit, town);
                Ui.getScreen().show(dialog);
                assertTrue(MultiplayerLoginTest.find(dialog, TextEditor2.class).stream()
                        .anyMatch(field -> "Rome".equals(String.valueOf(field.getText()))));
                Finger.reachAndTap(program.platform, MultiplayerLoginTest.button(dialog, "Apply"));
                // Waiting for the dialog to close makes sure Apply has run before the name is
                // read.
                program.renderUntil(dialog::isClosed);
                assertEquals("Rome[i18n]: Rome", town.getUpgrade().getName());
            }
        } finally {
            // The platform exists only once start got far enough to create it.
            if (program.platform != null) program.platform.dispose();
            System.setProperty("java.io.tmpdir", tmp);
        }
    }
}
