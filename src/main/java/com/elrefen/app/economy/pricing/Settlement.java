package com.elrefen.app.economy.pricing;

import com.elvovex.lib.choice.LocaleSettings;
import com.elvovex.lib.suid.UnsignedInt;
import com.elvovex.lib.node.link.Ref;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.text.Messages;

/**
 * A settlement with an ID, name, size, level, flag and weight.
 */
public final class Settlement implements Ref {

    /** The codec characters. */
	public static final ObjectSerializer CODEC = new SettlementCodec();

    /**
     * Unique identifier.
     */
	UnsignedInt id;

    /**
     * Name, translated for display.
     */
    String name;

    /**
     * Size.
     */
    int size;

    /**
     * Level 0 if the settlement has not been built yet. Level 1 and above means that it is available.
     */
    int level;
    
    /**
     * True if flagged.
     */
    boolean flagged;

    /** Weight. */
    int weight;

    /**
     * Package-private so that the codec can build an instance before filling its fields.
     */
    Settlement() {
    	super();
    }
    
    /**
     * Creates a character.
     * @param name The character name.
     * @param size The character size.
     * @return character The character.
     */
    public static Settlement create(String name, int size) {
        return createWithId(name, size, null);
    }

    /**
     * Creates a settlement.
     * @param name The settlement name.
     * @param size The settlement size.
     * @param id The id.
     * @return The settlement.
     */
    public static Settlement createWithId(String name, int size, UnsignedInt id) {
    	// setId() throws once an ID has been set, so it is called on a fresh instance only.
    	Settlement target = new Settlement();
        target.setId(id);
        target.setName(name);
        target.setSize(size);
        target.setLevel(0);
        target.setFlagged(false);
        target.setWeight(0);
        return target;
    }

    /**
     * Copies data.
     * @param other The other to copy from.
     */
    public void copyFrom(Settlement other) {
        // The ID is left unchanged because it identifies the instance and may be set only once.
        this.name = other.name;
        this.size = other.size;
        this.level = other.level;
        this.flagged = other.flagged;
        this.weight = other.weight;
    }

    /**
     * Gets the unique identifier of an item.
     */
    @Override
    public UnsignedInt getTarget() {
        return this.id;
    }

    /**
     * Sets the unique identifier, and should only be set once.
     * @param id The identifier.
     */
    public void setId(UnsignedInt id) {
        // A null ID does not count as set, so a settlement created with a null ID can have its ID
        // set later.
        if (this.id != null) {
            throw new RuntimeException("ID already set.");
        }
        this.id = id;
    }

    /**
     * Returns the name ID.
     * @return The name ID.
     */
    public String getName() {
        return this.name;
    }

    /**
     * Sets the character name.
     * @param name The name of the character.
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * Gets the size of the character.
     * @return The size of the character.
     */
    public int getSize() {
        return this.size;
    }

    /**
     * Sets the size of the character.
     * @param size The size of the character.
     */
    public void setSize(int size) {
        this.size = size;
    }

    /**
     * Gets whether the character has been built or not.
     * @return True if the character has been built.
     */
    public boolean isBuilt() {
        // Level 0 means the settlement is not built; any level of 1 or above counts as built.
        return this.level >= 1;
    }

    /**
     * Gets the level of development.
     * @return The level of development. Returns zero for undeveloped character.
     */
    public int getLevel() {
        return this.level;
    }

    /**
     * Sets the level of development.
     * @param level The level of development.
     */
    public void setLevel(int level) {
        this.level = level;
    }

    /**
     * Returns true if the character has the default ID.
     * @return True if the default character.
     */
    public boolean isDefault() {
        // Throws if the ID is null.
        return this.id.equals(UnsignedInt.ZERO);
    }

    public boolean isFlagged() {
        return this.flagged;
    }

    public void setFlagged(boolean flagged) {
        this.flagged = flagged;
    }

    public int getWeight() {
        return this.weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    /**
     * Returns the hashcode for this character.
     */
    @Override
	public int hashCode() {
        // Hashing and equality use only the ID; a null ID makes both of them throw.
        return this.id.hashCode();
    }

    /**
     * Returns true if the given object is a settlement with the same ID.
     * @param ref The object to test with.
     * @return True if the object matches.
     */
    @Override
	public boolean equals(Object ref) {
        if (ref == null || !(ref instanceof Settlement)) {
            return false;
        }
        // Two settlements with the same ID are equal even when their names or levels differ.
        return this.id.equals(((Settlement)ref).id);
    }

    /**
     * Returns the name translated for the given locale.
     */
    public String getDisplayName(LocaleSettings loc) {
        // The name is a message key that is translated for the given locale.
        return Messages.translateIn(loc, this.name);
    }

    @Override
    public String toString() {
        // Uses the default locale, so the result can vary with the runtime settings.
        return this.getDisplayName(LocaleSettings.getDefault());
    }

    /**
     * Same as isFlagged: the one resource singled out in the match, of which nations start with a
     * larger stock.
     */
    public boolean isUnique() {
        return isFlagged();
    }

    // names the module parser (bundle.ModuleConfigParser) creates and sets a matter under

    /** Same as createWithId: the size is the matter's colour. */
    public static Settlement create(String name, int size, UnsignedInt id) {
        return createWithId(name, size, id);
    }

    /** Same as setLevel. */
    public void setDecay(int decay) {
        setLevel(decay);
    }

    /** Whether the matter is food; same as setFlagged. */
    public void setFood(boolean food) {
        setFlagged(food);
    }

    /** Same as setWeight. */
    public void setFoodPer1000000(int foodPer1000000) {
        setWeight(foodPer1000000);
    }

    /** Whether the matter is supplied as food, as isFlagged. */
    public boolean isActive() {
        return isFlagged();
    }

    /** The colour the matter is shown in: the size holds it, as the module parser reads it. */
    public int getColor() {
        return getSize();
    }

    /** The share (in %) of the stock that decays each turn; the level holds it (see setDecay). */
    public int getDecayPercent() {
        return getLevel();
    }
}
