package com.elvovex.lib.boot.config;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.properties.ObjectUtil;
import com.elvovex.lib.choice.LocaleSettings;
import com.elvovex.lib.math.HashUtil;

/**
 * The identity information of the calling party.
 */
public final class Identity {
	
	/**
	 * Writes and reads the Identity fields in a fixed order; see IdentitySerializer.
	 */
	public static final ObjectSerializer SERIALIZER = new IdentitySerializer();
	
	
	public static final String[] ANDROID_ID_KEYS = {
			"0123456789ABCDEF:android_id"
	};
	
	
	/**
	 * Built only by fromSerialized or the serializer inside this package.
	 */
	Identity() {
		// only this package can construct this class
	}
	
	/**
	 * Gets an identity instance from environment.
	 * @param environment the environment.
	 * @return the Identity instance.
	 */
	public static Identity fromSerialized(Environment environment) {
		// copy fields
		Identity response = new Identity();
		// Fields are copied one by one from the environment getters listed here, so the field
		// names do not always match the getter names.
		response.identifier = environment.getAppId();
		response.locale = environment.getLocale();
		response.environment = environment.getPlatform();
		response.model = environment.getVersion();
		response.product = environment.getBuild();
		response.device = environment.getVendor();
		response.manufacturer = environment.getUrl();
		response.brand = environment.getSecret();
		return response;
	}


	public String getIdentifier() {
	    return identifier;
    }

	/**
	 * A number derived from the identifier, the same on every run of this device.
	 */
	public long getSeed() {
		return HashUtil.hashString(String.valueOf(identifier));
	}

	public long getId() {
		return getSeed();
	}
	
	/** Same as isAndroidId: the identifier is a real one, not a placeholder shared by many devices. */
	public boolean isActive() {
		return isAndroidId();
	}

	public boolean isAndroidId() {
		// Compares against ANDROID_ID_KEYS by their index in the array.
		return ObjectUtil.indexOf(ANDROID_ID_KEYS, this.getIdentifier()) < 0;
	}
	
	public LocaleSettings getLocale() {
		return locale;
	}
	
	public Platform getEnvironment() {
	    return environment;
    }

	/** The category (desktop, mobile, ...) of the device's platform. */
	public PlatformCategory getCategory() {
		return environment.getCategory();
	}

	/** Console platforms open no external web links. */
	public boolean isExternalLinkBlocked() {
		return getCategory() == PlatformCategory.CONSOLE;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder(256);
		// One field per line; model, product and device share the Environment line.
		builder.append("Identifier: ").append(identifier).append("\n");
		builder.append("Locale: ").append(locale).append("\n");
		builder.append("Environment: "); 
		builder.append(environment).append(", ");
		builder.append(model).append(", ");
		builder.append(product).append(", ");
		builder.append(device).append("\n");
		// A null manufacturer prints as UNKNOWN, and a null brand is left out together with its
		// slash.
		builder.append("Manufacture: ").append((manufacturer != null) ? manufacturer : "UNKNOWN").append((brand != null) ? "/" + brand : ""); 
		return builder.toString();
	}

	Platform environment;
	
	LocaleSettings locale;
	
	String model;

	String product;
	
	String device;

	String manufacturer;
	
	String brand;
	
	String identifier;

}
