/*
 * Drives the build dialog. The game screen hands it either a unit or a bare tile, the entry list
 * reports a chosen build option, and the details column then shows only the panels that option
 * provides. setPiece and draw keep piece and tile mutually exclusive, and each resets the chooser
 * when the target changes. The Build button hands control to BuildAction, which ends in
 * NamingCallback calling the BuildListener.
 */
package com.elrefen.app.ui.action;

import com.elrefen.app.ai.MapView;
import com.elrefen.app.options.ActionIcon;
import com.elrefen.app.management.CostPanel;
import com.elrefen.app.management.EntityOutputPanel;
import com.elrefen.app.management.UnitDetailPanel;
import com.elrefen.app.management.UnitStatsPanel;
import com.elrefen.app.ui.profile.ChoiceList;
import com.elrefen.app.ui.profile.ColorLabel;
import com.elrefen.app.ui.profile.Frame;
import com.elrefen.app.ui.profile.HighlightButton;
import com.elrefen.app.ui.profile.TextPanel;
import com.elrefen.app.formation.ComputerPosition;
import com.elrefen.app.formation.Unit;
import com.elrefen.app.map.Tile;
import com.elvovex.lib.ui.media.align.Orientation;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.view.layout.WeightedLinearLayout;
import com.elvovex.lib.core.gui.element.type.ScaleMode;
import com.elvovex.lib.core.gui.element.type.Visibility;
import com.elvovex.lib.ui.widget2.Label;
import com.elvovex.lib.tutorial.Tutorials;

public class BuildScreen extends ReportDialog {

    /**
     * The unit being built for; whenever it is set, tile is null.
     */
    Unit piece;
    /**
     * The bare tile being built on; whenever it is set, piece is null.
     */
    Tile tile;
    /**
     * The option chosen in the list, or null before a choice is made; the Build button and naming
     * callbacks read it.
     */
    ComputerPosition selection;
    /**
     * Naming dialog created here; BuildAction shows it when the option carries an upgrade.
     */
    NamingScreen naming;

    private EntryList tileChooser;

    private Element selectButtonLabel;
    private WeightedLinearLayout detailsPanel;
    private TextPanel titleLabel;
    private ColorLabel descriptionLabel;

    private CostPanel tileDetail;
    private Frame tileDetailView;

    private UnitStatsPanel pieceDetail;
    private Frame pieceDetailView;

    private EntityOutputPanel costDetail;
    private Frame costDetailView;

    private UnitDetailPanel yieldDetail;
    private Frame yieldDetailView;

    /**
     * Package-visible so SelectionListener can enable or disable it for each choice.
     */
    HighlightButton buildButton;

    public BuildScreen(MapView session, final BuildListener handler) {
        super(session, new BuildCancelListener(handler), Messages.translate("Build[i18n]: Build"), 703, 450);

        WeightedLinearLayout root = Ui.createRow();
        setContent(Tutorials.wrapAt(ActionIcon.BUILD_PANEL, root, 344, -394));

        // The naming dialog shares this screen's handler, so a confirmed name ends in
        // handler.onBuildTile or handler.onBuildPiece.
        naming = new NamingScreen(session, new NamingCallback(this, handler));

        WeightedLinearLayout header = Ui.createLinearLayout();
        root.addWeighted(header, ScaleMode.EXP);

        // A choice in the list calls back into SelectionListener, which shows the choice and sets
        // the Build button's state.
        tileChooser = new EntryList(session, new SelectionListener(this, session));
        header.append2(Tutorials.wrapAt(ActionIcon.SELECT_LIST, tileChooser, -120, 0));
        root.append2(new ChoiceList(Orientation.VERTICAL));
        root.append2(Ui.createGap(3));
        selectButtonLabel = new Label(Messages.translate("SelectDOT[i18n]: Select..."));
        root.addExpanding(selectButtonLabel);

        detailsPanel = Ui.createLinearLayout();
        root.addExpanding(detailsPanel);
        titleLabel = new TextPanel();
        detailsPanel.append2(titleLabel);
        descriptionLabel = new ColorLabel();
        detailsPanel.addExpanding(new Frame(descriptionLabel));
        tileDetail = new CostPanel(session, false);
        tileDetailView = new Frame(tileDetail);
        detailsPanel.append2(tileDetailView);
        pieceDetail = new UnitStatsPanel(session, false);
        pieceDetailView = new Frame(pieceDetail);
        detailsPanel.append2(pieceDetailView);
        costDetail = new EntityOutputPanel(session, false);
        costDetailView = new Frame(costDetail);
        detailsPanel.append2(costDetailView);
        yieldDetail = new UnitDetailPanel(session, false);
        yieldDetailView = new Frame(yieldDetail);
        detailsPanel.append2(yieldDetailView);

        buildButton = new HighlightButton(Messages.translate("Build[i18n]: Build"), true);
        buildButton.setListener(new BuildAction(this));
        detailsPanel.append2(Tutorials.wrap(ActionIcon.BUILD_BUTTON, buildButton));

        // Starts with no choice, so only the "Select..." prompt is visible.
        resetChooser();
    }

    /**
     * Resolves the tile the build affects: the bare tile if one is set, else the unit's current
     * tile, else null when neither is set.
     */
    final Tile getTile() {
        return tile != null ? tile : piece != null ? piece.getMovement().getTile() : null;
    }

    void showSelection(ComputerPosition selection) {
        this.selection = selection;

        // Everything is first hidden and emptied, so panels from a previous choice never linger;
        // only the panels the new choice supports are then filled and shown.
        selectButtonLabel.setVisibility(Visibility.INVISIBLE_GONE);
        detailsPanel.setVisibility(Visibility.INVISIBLE_GONE);
        titleLabel.setText((CharSequence) null);
        descriptionLabel.setText((CharSequence) null);
        tileDetail.setCost(null, getTile());
        tileDetailView.setVisibility(Visibility.INVISIBLE_GONE);
        pieceDetail.setTarget(null);
        pieceDetailView.setVisibility(Visibility.INVISIBLE_GONE);
        costDetail.setTarget(null);
        costDetailView.setVisibility(Visibility.INVISIBLE_GONE);
        yieldDetail.setSelected(null);
        yieldDetailView.setVisibility(Visibility.INVISIBLE_GONE);

        if (selection != null) {
            detailsPanel.setVisibility(Visibility.VISIBLE);
            titleLabel.setText(selection.toString());
            descriptionLabel.setText(Messages.translate(selection.getDescription()));

            // Each panel appears independently. A choice with transport and cargo but no supply or
            // repair shows the cost and output panels and leaves the other two hidden.
            if (selection.hasTransport()) {
                tileDetail.setCost(selection.getTransport(), getTile());
                tileDetailView.setVisibility(Visibility.VISIBLE);
            }

            if (selection.hasSupply()) {
                pieceDetail.setTarget(selection.getSupply());
                pieceDetailView.setVisibility(Visibility.VISIBLE);
            }

            if (selection.hasCargo()) {
                costDetail.setTarget(selection.getCargo());
                costDetailView.setVisibility(Visibility.VISIBLE);
            }

            if (selection.hasRepair()) {
                yieldDetail.setSelected(selection.getRepair());
                yieldDetailView.setVisibility(Visibility.VISIBLE);
            }

        } else {
            selectButtonLabel.setVisibility(Visibility.VISIBLE);
        }
    }

    @Override
    public void hide() {
        super.hide();
        // setPiece(null) leaves tile untouched when piece was already null, so draw(null) is
        // needed as well to clear a bare tile. Each of the two resets the chooser only if its
        // value changed.
        setPiece(null);
        draw((Tile) null);
    }

    /**
     * Points the entry list at whichever target is set and clears the other side, then drops any
     * previous choice.
     */
    final void resetChooser() {
        if (piece != null) {
            tileChooser.setSelectedRegion(null);
            tileChooser.setSelectedProvince(piece);
        } else if (tile != null) {
            tileChooser.setSelectedProvince(null);
            tileChooser.setSelectedRegion(tile);
        } else {
            tileChooser.setSelectedProvince(null);
            tileChooser.setSelectedRegion(null);
        }
        showSelection(null);
    }

    /**
     * Switching to a unit clears the tile. Passing the same unit again keeps the current choice,
     * because nothing is reset.
     */
    public void setPiece(Unit piece) {
        if (piece != this.piece) {
            this.piece = piece;
            this.tile = null;
            resetChooser();
        }
    }

    /**
     * Records a bare tile as the target and clears the unit; passing an unchanged tile keeps the
     * current choice.
     */
    public void draw(Tile tile) {
        if (tile != this.tile) {
            this.piece = null;
            this.tile = tile;
            resetChooser();
        }
    }

	/** Same as setPiece: the unit the game screen opens the dialog for. */
	public void setItem(Unit unit) {
		setPiece(unit);
	}

	/** Same as draw: the bare tile the game screen opens the dialog for. */
	public void setItem(Tile tile) {
		draw(tile);
	}
}
