/*
 * Info dialog that shows either a bare map tile or a unit, together with its owning province.
 * setSettlement and draw each store one selection, clear the other, and call refreshView.
 * refreshView hides and empties every info frame, then shows only the frames that match the
 * current selection and its components. When there is no owner, the owner profile entry is swapped
 * for a grey no-owner label. A set of alias methods forward to setSettlement, draw or refreshView.
 */
package com.elrefen.app.ui.action;

import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.formation.Unit;
import com.elrefen.app.component.TownState;
import com.elrefen.app.map.Tile;
import com.elrefen.app.options.ActionIcon;
import com.elrefen.app.ai.MapView;
import com.elrefen.app.ui.ballot.TileInfoPanel;
import com.elrefen.app.management.EntityOutputPanel;
import com.elrefen.app.management.NoInfoPanel;
import com.elrefen.app.management.SettlementInfoPanel;
import com.elrefen.app.management.UnitDetailPanel;
import com.elrefen.app.management.UnitStatsPanel;
import com.elrefen.app.ui.profile.ColorLabel;
import com.elrefen.app.ui.profile.Frame;
import com.elrefen.app.ui.profile.ProfileEntry;
import com.elrefen.app.ui.profile.SkinnedButton;
import com.elvovex.lib.software.release.DescriptorHolder;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.view.layout.WeightedLinearLayout;
import com.elvovex.lib.core.gui.element.type.Visibility;
import com.elvovex.lib.tutorial.Tutorials;

public class SettlementDialog extends ReportDialog {

	// the current settlement or null if no unit selected
	private Unit unit = null;
	
	// the current tile description or null if no tile selected
	private Tile tile = null;
	
	// panel contents
	private ProfileEntry ownerPanel;
	private Frame noOwnerLabel;
	
	/**
	 * Each info panel sits in its own Frame, and refreshView toggles the frame's visibility while
	 * it sets or clears the panel's content.
	 */
	private TileInfoPanel descriptionPanel;
	private Element descriptionFrame;
	private Element noInfoFrame;
	private SettlementInfoPanel settlementInfoPanel;
	private Element settlementInfoFrame;
	private UnitStatsPanel unitStatsPanel;
	private Element unitStatsFrame;
	private EntityOutputPanel entityOutputPanel;
	private Element entityOutputFrame;
	private UnitDetailPanel unitDetailPanel;
	private Element unitDetailFrame;
	
	/**
	 * The editing flag only controls whether the owner profile entry is editable. The listener
	 * goes both to the close action and to the profile entry.
	 */
	public SettlementDialog(MapView game, SettlementListener listener, boolean editing) {
		super(game, new SettlementCloseAction(listener), null, 400, 450);

		// template layout
		WeightedLinearLayout layout = Ui.vertical();
		this.setContent(layout);
		
		// arrange game settlement area
		WeightedLinearLayout mainPanel = Ui.vertical();
		layout.addWeighted(new Frame(mainPanel));

		// owner
		WeightedLinearLayout ownerPanel2 = Ui.vertical();
		mainPanel.add(Ui.pad(ownerPanel2, 40, 40, 10, 10));

		// owner profile
		this.ownerPanel = new ProfileEntry(game, listener);
		this.ownerPanel.setEditable(editing);
		ownerPanel2.add(this.ownerPanel);

		// no owner
		this.noOwnerLabel = new Frame(Ui.pad(Ui.center(new ColorLabel(Messages.translate("NoOwner[i18n]: no owner"), 0xFF808080)), 12, 12, 10, 10));
		ownerPanel2.add(this.noOwnerLabel);

		// information
		WeightedLinearLayout infoPanel = Ui.vertical();
		mainPanel.add(new SkinnedButton(Messages.translate("Information[i18n]: Information"), Tutorials.wrapAt(ActionIcon.SETTLEMENT_INFO, infoPanel, 0, 31)));
		
		descriptionPanel = new TileInfoPanel(game, false);
		this.descriptionFrame = new Frame(descriptionPanel);
		infoPanel.add(this.descriptionFrame);
		this.noInfoFrame = new Frame(new NoInfoPanel(false));
		infoPanel.add(this.noInfoFrame);
		this.settlementInfoPanel = new SettlementInfoPanel(game, false);
		this.settlementInfoFrame = new Frame(this.settlementInfoPanel);
		infoPanel.add(this.settlementInfoFrame);
		this.unitStatsPanel = new UnitStatsPanel(game, false);
		this.unitStatsFrame = new Frame(this.unitStatsPanel);
		infoPanel.add(this.unitStatsFrame);
		this.entityOutputPanel = new EntityOutputPanel(game, false);
		this.entityOutputFrame = new Frame(this.entityOutputPanel);
		infoPanel.add(this.entityOutputFrame);
		this.unitDetailPanel = new UnitDetailPanel(game, false);
		this.unitDetailFrame = new Frame(this.unitDetailPanel);
		infoPanel.add(this.unitDetailFrame);
		
		// push remaining space down
		mainPanel.addWeighted(Ui.glue());
		
		// notice
		mainPanel.add(new ColorLabel(Messages.translate(DescriptorHolder.getDescriptor().getNotice()), 0xFF808080, true));

		// Neither a tile nor a unit is set yet, so this shows only the no-owner label, and every
		// info frame stays hidden.
		this.refreshView();
	}
	
	@Override
	public void hide() {
		super.hide();
		
		// remove selected settlement item
		this.setSettlement((Unit)null);
		
		// setSettlement(null) returns early when no unit is set, which would leave a tile in
		// place, so draw(null) is needed to clear a tile as well.
		this.draw((Tile)null);
	}

	/**
	 * Rebuilds the whole view from the current fields. Every frame is first hidden and its panel
	 * cleared, so nothing from a previous selection survives. At most one of tile and unit is set,
	 * because each setter clears the other, and the tile branch is checked first.
	 */
	public void refreshView() {
		// update owner
		Province owner = null; // let's assume not owned
		
		// reset descriptions
		boolean show = false;

		descriptionPanel.setTile((Tile)null);
		descriptionFrame.setVisibility(Visibility.INVISIBLE_GONE);
		noInfoFrame.setVisibility(Visibility.INVISIBLE_GONE);

		settlementInfoPanel.setSettlement((TownState)null);
		settlementInfoFrame.setVisibility(Visibility.INVISIBLE_GONE);
		unitStatsPanel.setTarget(null);
		unitStatsFrame.setVisibility(Visibility.INVISIBLE_GONE);
		entityOutputPanel.setTarget(null);
		entityOutputFrame.setVisibility(Visibility.INVISIBLE_GONE);
		unitDetailPanel.setSelected(null);
		unitDetailFrame.setVisibility(Visibility.INVISIBLE_GONE);

		// A bare tile shows only its description panel. noInfoFrame stays hidden here, because it
		// is shown only for a unit with no components.
		if (this.tile != null) {
			// tile
			owner = tile.getOwner();
			
			setTitle(tile.describe());
			
			descriptionPanel.setTile(tile);
			descriptionFrame.setVisibility(Visibility.VISIBLE);
		} else if (this.unit != null) {	
			// get owner
			if (unit.hasBattle()) {
				owner = unit.getBattle().getOwner();
			} else {
				owner = unit.getMovement().getTile().getOwner();
			}
			
			setTitle(Messages.translate(unit.getPosition().toString()));

			// now updated attachments according to component
			show = false;
			// The four component checks are independent, so several panels can show at once. For
			// example, a unit with an upgrade and cargo shows the settlement info and entity
			// output frames, and show becomes true, so the no-info frame stays hidden.
			if (unit.hasUpgrade()) {
				settlementInfoPanel.setSettlement(unit.getUpgrade());
				settlementInfoFrame.setVisibility(Visibility.VISIBLE);
				show = true;
			}
			if (unit.hasSupply()) {
				unitStatsPanel.setTarget(unit.getSupply());
				unitStatsFrame.setVisibility(Visibility.VISIBLE);
				show = true;
			}
			if (unit.hasCargo()) {
				entityOutputPanel.setTarget(unit.getCargo());
				entityOutputFrame.setVisibility(Visibility.VISIBLE);
				show = true;
			}
			if (unit.hasRepair()) {
				unitDetailPanel.setSelected(unit.getRepair());
				unitDetailFrame.setVisibility(Visibility.VISIBLE);
				show = true;
			}
			
			// show the empty info panel?
			if (!show) {
				this.noInfoFrame.setVisibility(Visibility.VISIBLE);
			}
		}
		
		// adjust view
		if (owner != null) {
			// Passes the owner to the profile entry before the entry is made visible.
			this.ownerPanel.notifyChildRemoved(owner);
			this.ownerPanel.setVisibility(Visibility.VISIBLE);
			this.noOwnerLabel.setVisibility(Visibility.INVISIBLE_GONE);
		} else {
			this.ownerPanel.setVisibility(Visibility.INVISIBLE_GONE);
			this.noOwnerLabel.setVisibility(Visibility.VISIBLE);			
		}
	}
	
	public void setSettlement(Unit unit) {
		// This is a reference comparison, so reselecting the same unit does nothing. Use update()
		// to redraw after the unit's own state changes.
		if (unit != this.unit) {
			// set new settlement
			this.unit = unit;
			// Clearing tile keeps the two selections exclusive; otherwise the tile branch in
			// refreshView would win and the unit would never show.
			this.tile = null;
			
			// update layout for new found settlement
			this.refreshView();
		}
	}

	public void draw(Tile tile) {
		// Tiles follow the same rule: an identical tile skips the refresh, and a new tile clears
		// unit.
		if (tile != this.tile) {
			// set new tile description
			this.unit = null;
			this.tile = tile;
			
			// update layout for new found tile
			this.refreshView();
		}
	}
	

	/** Same as setSettlement: the piece the panel acts on. */
	public void setPiece(Unit piece) {
		setSettlement(piece);
	}

	/** Same as setSettlement. */
	public void setTarget(Unit piece) {
		setSettlement(piece);
	}

	/** Shows the piece; same as setSettlement. */
	public void update(Unit piece) {
		setSettlement(piece);
	}

	/** Same as setSettlement: the unit the game screen opens the dialog for. */
	public void setItem(Unit unit) {
		setSettlement(unit);
	}

	/** Same as draw: the bare tile the game screen opens the dialog for. */
	public void setItem(Tile tile) {
		draw(tile);
	}

	/** Shows the current tile or unit again. */
	public void update() {
		refreshView();
	}
}
