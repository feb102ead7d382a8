package com.elrefen.app.formation;

import com.elrefen.app.component.Armament;
import com.elrefen.app.component.CivComponent;
import com.elrefen.app.component.ComponentOutput;
import com.elrefen.app.component.ComponentPosition;
import com.elrefen.app.component.DetectionInfo;
import com.elrefen.app.component.GeneratorComponent;
import com.elrefen.app.component.Hosting;
import com.elrefen.app.component.MovementComponent;
import com.elvovex.lib.a.task.KeyValueCodec;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.choice.LocaleSettings;
import com.elvovex.lib.node.link.Ref;
import com.elvovex.lib.suid.UnsignedInt;
import com.elvovex.lib.text.Messages;

/**
 * The position a unit is created from, with its name, description and components.
 */
public final class ComputerPosition implements Ref {
	
	/**
	 * Shared codec. It writes the full position, including every component.
	 */
	public static final KeyValueCodec serializer = new ComputerPositionSerializer();

	UnsignedInt key;
	String name;
	String description;
	
	// components
	ComponentPosition movement;
	DetectionInfo battle;
	MovementComponent supply;
	Armament repair;
	GeneratorComponent transport;
	Hosting garrison;
	CivComponent upgrade;
	ComponentOutput cargo;
	
	// translate cache
	private String cachedName;
	private String cachedText;
	private LocaleSettings cachedLocale;	

	//--------------------------------------------------------------------------
	// component interface >
	//--------------------------------------------------------------------------

	public static ComputerPosition create(final String name, final String description) {
		return create(name, description, null);
	}	
	
	/**
	 * The key may be null. setKey refuses a second non-null assignment.
	 */
	public static ComputerPosition create(final String name, final String description, UnsignedInt key) {
		ComputerPosition unit = new ComputerPosition();
		unit.setName(name);
		unit.setDescription(description);
		unit.setKey(key);
		return unit;
	}
	
	/**
	 * Only movement is required. Every other component is validated only when it is present.
	 */
	public void validate() throws TaskException {
		//--- component: movement ---
		if (movement == null) {
			throw new TaskException("CompPos: cannot be null.");
		}
		movement.validate();
		
		//--- component: battle ---
		if (battle != null) {
			battle.validate();
		}

		//--- component: supply ---
		if (supply != null) {
			supply.validate();
		}

		//--- component: repair ---
		if (repair != null) {
			repair.validate();
		}

		//--- component: transport ---
		if (transport != null) {
			transport.validate();
		}

		//--- component: garrison ---
		if (garrison != null) {
			garrison.validate();
		}
		
		//--- component: upgrade ---
		if (upgrade != null) {
			upgrade.validate();
		}

		//--- component: cargo ---
		if (cargo != null) {
			cargo.validate();
		}
	}
	
	@Override
	public UnsignedInt getTarget() {
		return key;
	}
	
	/**
	 * Throws if a key is already set, so a key can be assigned only once. Assigning a key while
	 * the current key is still null is allowed.
	 */
	public void setKey(UnsignedInt key) {
		if (this.key != null) {
			throw new RuntimeException("ID already set.");
		}			
		this.key = key;
	}
	
	//--- base component interface ---
	
	public String getName() {
		return name;
	}
	
	public void setName(String name) {
		this.name = name;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	// --- movement component interface ---

	public boolean hasMovement() {
		return movement != null;
	}
	
	public ComponentPosition getMovement() {
		return movement;
	}
	
	/**
	 * The component must not be null, because it is bound to this position straight away.
	 */
	public void setMovement(ComponentPosition component) {
		movement = component;
		movement.bindHost(this); // component belongs to this unit
	}
	
	// --- battle component interface ---

	public boolean hasBattle() {
		return battle != null;
	}
	
	public DetectionInfo getBattle() {
		return battle;
	}

	public void setBattle(DetectionInfo component) {
		battle = component;
		battle.bindHost(this); // component belongs to this unit
	}

	// --- supply component interface ---

	public boolean hasSupply() {
		return supply != null;
	}
	
	public MovementComponent getSupply() {
		return supply;
	}

	public void setSupply(MovementComponent component) {
		supply = component;
		supply.bindHost(this); // component belongs to this unit
	}

	// --- repair component interface ---

	public boolean hasRepair() {
		return repair != null;
	}
	
	public Armament getRepair() {
		return repair;
	}

	public void setRepair(Armament component) {
		repair = component;
		repair.bindHost(this); // component belongs to this unit
	}

	// --- transported component interface ---

	public boolean hasTransport() {
		return transport != null;
	}
	
	public GeneratorComponent getTransport() {
		return transport;
	}

	public void setTransport(GeneratorComponent component) {
		transport = component;
		transport.bindHost(this); // component belongs to this unit
	}
	
	// --- garrison component interface ---

	public boolean hasGarrison() {
		return garrison != null;
	}
	
	public Hosting getGarrison() {
		return garrison;
	}

	public void setGarrison(Hosting component) {
		garrison = component;
		garrison.bindHost(this); // component belongs to this unit
	}

	// --- upgrade component interface ---

	public boolean hasUpgrade() {
		return upgrade != null;
	}
	
	public CivComponent getUpgrade() {
		return upgrade;
	}

	public void setUpgrade(CivComponent component) {
		upgrade = component;
		upgrade.bindHost(this); // component belongs to this unit
	}

	// --- cargo component interface ---

	public boolean hasCargo() {
		return cargo != null;
	}
	
	public ComponentOutput getCargo() {
		return cargo;
	}

	public void setCargo(ComponentOutput component) {
		cargo = component;
		cargo.bindHost(this); // component belongs to this unit
	}
	
	//--- base unit properties ---
	
	public String format(LocaleSettings locale) {
		// cache the translation while name and locale stay the same
		if (this.name != this.cachedName || locale != cachedLocale) {
			cachedLocale = locale;
			cachedName = this.name;
			cachedText = Messages.translateIn(locale, this.name);
		}
		return this.cachedText;
	}	
	
	//--------------------------------------------------------------------------
	// java interface >
	//--------------------------------------------------------------------------
	
	@Override
	public int hashCode() {
		// Identity is the key alone. Calling this with a null key throws.
		return key.hashCode();
	}
	
	@Override
	public boolean equals(Object object) {
		return object != null && object instanceof ComputerPosition ? key.equals(((ComputerPosition) object).key) : false;
	}
	
	@Override
	public String toString() {
		return format(LocaleSettings.getDefault());
	}
	

	/**
	 * The residents a settlement of this schema holds at most once it has the given number of
	 * residents: the limit of the size that many residents reach.
	 */
	public int computeLimit(int residents) {
		return com.elrefen.app.component.CivComponent.residentLimit(getUpgrade().largenessFor(residents));
	}

	// names the components read the schema's parts under

	/** Same as hasUpgrade: whether the schema has the civic (upgrade) part. */
	public boolean hasCivComponent() {
		return hasUpgrade();
	}

	/** The placement part, whose altitude and water, coast and land flags say where it may move; same as getMovement. */
	public ComponentPosition getAbility() {
		return getMovement();
	}

	/** Same as getMovement. */
	public ComponentPosition getPlacement() {
		return getMovement();
	}

	/** Whether a unit of this schema can have an owner: it has the battle part, which holds the owner. */
	public boolean hasOwner() {
		return hasBattle();
	}

	/** Same as getTransport: the part that says what the unit costs, needs and yields. */
	public GeneratorComponent getBuilding() {
		return getTransport();
	}

	/**
	 * Whether the unit stays where it is built: it has no movement part. Such a unit's output only
	 * applies on a tile of its building type.
	 */
	public boolean isEnabled() {
		return !hasSupply();
	}

	// names the module parser (bundle.ModuleConfigParser) sets the schema's parts under

	/** Same as setMovement: the placement part. */
	public void setPosition(ComponentPosition component) {
		setMovement(component);
	}

	/** Same as setBattle. */
	public void setOwnership(DetectionInfo component) {
		setBattle(component);
	}

	/** Same as setSupply: the movement part. */
	public void setMovement(MovementComponent component) {
		setSupply(component);
	}

	/** Same as setRepair. */
	public void setArmament(Armament component) {
		setRepair(component);
	}

	/** Same as setTransport. */
	public void setGenerator(GeneratorComponent component) {
		setTransport(component);
	}

	/** Same as setGarrison. */
	public void setHosting(Hosting component) {
		setGarrison(component);
	}

	/** Same as setUpgrade. */
	public void setCiv(CivComponent component) {
		setUpgrade(component);
	}

	/** Same as setCargo. */
	public void setOutput(ComponentOutput component) {
		setCargo(component);
	}

	/**
	 * Checks the schema given, as validate does for this one; the schema is its own verifier (see
	 * campaign.WorldData.getSchemaVerifier).
	 */
	public void verify(ComputerPosition schema) throws TaskException {
		schema.validate();
	}

	/** Whether the schema may have an area map (a settlement's view): it has the civic part. */
	public boolean hasArea() {
		return hasCivComponent();
	}

	// names the unit graphics, the AI and the command panel read the schema under

	/** The placement part, whose flags say whether the unit joins its neighbours; same as getMovement. */
	public ComponentPosition getCategory() {
		return getMovement();
	}

	/** Same as getCategory. */
	public ComponentPosition getKind() {
		return getMovement();
	}

	/** The name shown as title, as getName. */
	public String getTitle() {
		return getName();
	}

	/** The part that says what the unit costs to build, as getTransport. */
	public GeneratorComponent getBuildCost() {
		return getTransport();
	}

	/** Whether the schema produces an output, as hasCargo. */
	public boolean hasProduction() {
		return hasCargo();
	}

	/** The output part, as getCargo. */
	public ComponentOutput getProduction() {
		return getCargo();
	}

	/** The combat part, as getRepair. */
	public Armament getArmament() {
		return getRepair();
	}

	// names the commands (com.elrefen.app.command) and the AI read the schema under; as an attack
	// order's target, its engagement is its transport part

	/** Whether the schema has an active transport part, which attack orders are engaged with. */
	public boolean isActive() {
		return hasTransport() && getTransport().getActive();
	}

	/** Same as getTransport. */
	public GeneratorComponent getEngagement() {
		return getTransport();
	}

	/** The placement part, which says where the schema fits; same as getMovement. */
	public ComponentPosition getSite() {
		return getMovement();
	}

	/** The movement part, whose upkeep is the maintenance; same as getSupply. */
	public MovementComponent getMaintenance() {
		return getSupply();
	}

	/** The combat part, as getRepair. */
	public Armament getStats() {
		return getRepair();
	}

	/** Whether the schema is an outpost, as getMovement().hasOutpost(). */
	public boolean isOutpost() {
		return hasMovement() && getMovement().hasOutpost();
	}

	/** Whether the schema is a unit that moves: it has the supply (movement) part. */
	public boolean isUnit() {
		return hasSupply();
	}

	/** Whether units of the schema may be built, as getTransport().getBuildable(). */
	public boolean isRecruitable() {
		return hasTransport() && getTransport().getBuildable();
	}

	// the state of the schema's ground the combat component (component.Army) checks; the stored
	// schema does not carry it, so the ground is open and the combat factor is 100 percent

	boolean blocked;

	boolean flooded;

	boolean frozen;

	int combatFactor = 100;

	public boolean isBlocked() {
		return blocked;
	}

	public boolean isFlooded() {
		return flooded;
	}

	public boolean isFrozen() {
		return frozen;
	}

	/** The strength of the unit in combat, in percent. */
	public int getCombatFactor() {
		return combatFactor;
	}

	/** The detection part, whose range the unit's powers reach; as getBattle. */
	public DetectionInfo getRange() {
		return getBattle();
	}
}
