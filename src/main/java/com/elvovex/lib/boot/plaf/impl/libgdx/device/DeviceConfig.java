/*
 * Gathers device and application facts for the rest of the library, mainly through buildConfig,
 * which turns package metadata, the signing certificate, the APK's dex entry and the installer
 * package into one Configuration. buildConfig runs in stages: package facts inside one try block
 * with a shared fall-back, then license data from the StoreConfig, then installer and class probes
 * that may each fail alone, and finally a branch chain that picks the store and its edition. The
 * remaining getters read Build fields, system properties or the default Locale directly, and the
 * static enabled flag is changed only through setEnabled.
 */
package com.elvovex.lib.boot.plaf.impl.libgdx.device;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;

import com.elvovex.lib.boot.config.Configuration;
import com.elvovex.lib.boot.config.Edition;
import com.elvovex.lib.boot.config.Store;
import com.elvovex.lib.boot.plaf.impl.libgdx.StoreConfig;
import com.elvovex.lib.boot.plaf.impl.libgdx.backend.AndroidLogger;
import com.elvovex.lib.server.setup.ServerDefaults;
import com.elvovex.lib.choice.LocaleSettings;
import com.elvovex.lib.country.Country;
import com.elvovex.lib.country.Language;
import com.elvovex.lib.time.Time;
import com.elvovex.lib.text.TextUtil;
import com.elvovex.lib.math.Version;

import java.io.ByteArrayInputStream;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import javax.security.auth.x500.X500Principal;

/**
 * A collection of some basic device information.
 */
public final class DeviceConfig {

	public static String getDeviceId() {
		// The serial is joined with a fixed literal suffix, so the result is not a separate
		// Android ID lookup.
		return Build.SERIAL + ":android_id";
	}
	
	public static Configuration buildConfig(Context context, StoreConfig storeConfig) {
		// determine application name and version:
		
		boolean enabled;
		Version version;
		Time buildTime;
		String name;
		String packageName;
		
		try {
			// get package info:
			PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
			
			// check for debug mode:
			X500Principal debugPrincipal = new X500Principal("CN=Android Debug,O=Android,C=US"); 
			// Only the first signing certificate is checked; a build is treated as debug exactly
			// when that certificate's subject equals the standard debug principal built above.
			Signature signature = packageInfo.signatures[0];
			CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
			X509Certificate certificate = (X509Certificate)certificateFactory.generateCertificate(new ByteArrayInputStream(signature.toByteArray()));
			enabled = certificate.getSubjectX500Principal().equals(debugPrincipal);
			
			// get version:
			String versionString = packageInfo.versionName;
			// A null parse result falls back to a default Version instead of aborting the whole
			// block.
			version = Version.parse(versionString);
			if (version == null) {
				System.err.println("Cannot determine version, i.e. was 'null'.");
				version = new Version();
			}
			
			// build time (from the time stamp of the classes in the APK):
		    ApplicationInfo ai = context.getPackageManager().getApplicationInfo(context.getPackageName(), 0);
		    // The build time is taken from the stored modification time of classes.dex inside the
		    // APK at sourceDir; if that entry is missing, ze is null and the resulting exception
		    // goes to the shared fall-back below.
		    ZipFile zf = new ZipFile(ai.sourceDir);
		    try {
		    	ZipEntry ze = zf.getEntry("classes.dex");
		    	long time = ze.getTime();
		    	buildTime = new Time(time);
		    } finally {
		    	zf.close();
		    }
		    
			// get name:
		    if (context instanceof Activity) {
		    	name = ((Activity)context).getTitle().toString();
		    } else {
		    	// assume daemon!
		    	name = "Daemon";
		    }
			
			// get package name:
			packageName = context.getPackageName();
		
		} catch (Throwable t) {
			// fall back
			System.err.println("Cannot determine application configuration." + t);
			// Any failure anywhere in the try block replaces all five values, including ones
			// already read, so the Configuration never mixes real and fall-back package data.
			t.printStackTrace();
			
			// set some details.
			enabled = false;
			version = new Version();
			buildTime = new Time(System.currentTimeMillis());
			name = "AppName (unset)";
			packageName = "unset.";
		}
		
		// determine license code and key:
		String licenseCode = storeConfig.getLicenseCode();
		String licenseKey = storeConfig.getLicenseKey();
		
		// determine if a usual store:
		String installerPackageName = null;
		try {
			// Left null if the lookup fails, which later leads to the default-store fall-back
			// unless this is a debug build.
			installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
			
		} catch (Throwable t) {
			System.err.println("Cannot determine installer package name." + t);
		}
		
		// check if Amazon libraries exist on the device:
		boolean amazonLibsExist = false;
		try {
			// Only the presence of this class is tested; when it is found, the matching store
			// branch below wins even if another installer is reported.
			context.getClassLoader().loadClass("com.amazon.android.Kiwi");
			amazonLibsExist = true;
		} catch(Throwable t) {
			System.err.println("Cannot determine if Amazon classes are present." + t);
		}
		
		// Lowercased so the model substring checks below match regardless of how the device
		// reports its case.
		String modelStr = TextUtil.toLowerCase(android.os.Build.MODEL);
		
		// for *debug* version: manually construct installerPackageName
		if ((enabled) && (installerPackageName == null)) installerPackageName = "com.android.vending";
		
		// for *debug* version: override host value to custom
		// (the "debug_host" string resource of the app, if it has one)
		int debugHostId = context.getResources().getIdentifier("debug_host", "string", context.getPackageName());
		// getIdentifier returns 0 when the app has no such string resource, so debugHost stays
		// null and the host is left unchanged.
		String debugHost = (debugHostId != 0) ? context.getString(debugHostId) : null;
	    // This changes the global server host, and only for debug-signed builds.
	    if ((enabled) && (debugHost != null)) ServerDefaults.setHost(debugHost); 
		
		// determine store and store url:
		Store store;
		Edition edition;
		
		// A debug build never takes this branch, because a null installer was already replaced
		// with the value that selects the Store.GOOGLE branch. Branch order matters: the class
		// probe is tested before the installer names, and the model check is reached only when an
		// installer name is present but unrecognised.
		if (installerPackageName == null) {
			// fall back scenario ...
			store = storeConfig.getDefaultStore();
			edition = storeConfig.getPurchaseType(store);
			// Here installerPackageName is null, so the message prints the text "null".
			AndroidLogger.instance.info("Market not detected for \"" + installerPackageName + "\". Fallback: " + store.getKey() + "/" + edition.getKey() + ".");
			
		} else if (installerPackageName.equals("com.amazon.venezia") || amazonLibsExist) {
			// amazon market ...
			store = Store.AMAZON;
			edition = storeConfig.getPurchaseType(store);
			AndroidLogger.instance.info("Market detected for \"" + installerPackageName + "\": " + store.getKey() + "/" + edition.getKey() + ".");
			
		} else if (installerPackageName.equals("com.android.vending")) {
			// google market ...
			store = Store.GOOGLE;
			edition = storeConfig.getPurchaseType(store);
			AndroidLogger.instance.info("Market detected for \"" + installerPackageName + "\": " + store.getKey() + "/" + edition.getKey() + ".");
			
		} else if (installerPackageName.equals("com.sec.android.app.samsungapps")) {
			// samsung market ...
			store = Store.SAMSUNG;
			edition = storeConfig.getPurchaseType(store);
			AndroidLogger.instance.info("Market detected for \"" + installerPackageName + "\": " + store.getKey() + "/" + edition.getKey() + ".");
				
		} else if (installerPackageName.equals("com.yandex.store")) {
			// yandex market ...
		    store = Store.YANDEX;
		    edition = storeConfig.getPurchaseType(store);
			AndroidLogger.instance.info("Market detected for \"" + installerPackageName + "\": " + store.getKey() + "/" + edition.getKey() + ".");
			
		} else if (modelStr.contains("ouya") || modelStr.contains("mojo") || modelStr.contains("m.o.j.o")) {
			// ouya market, detected by device model ...
			store = Store.OUYA;
			edition = storeConfig.getPurchaseType(store);
			AndroidLogger.instance.info("Market detected for \"" + installerPackageName + "\": " + store.getKey() + "/" + edition.getKey() + ".");
			
		} else {
			store = storeConfig.getDefaultStore();
			edition = storeConfig.getPurchaseType(store);
			AndroidLogger.instance.info("Market not detected for \"" + installerPackageName + "\". Fallback: " + store.getKey() + "/" + edition.getKey() + ".");
		}		
		
		// The local debug flag is passed into the Configuration; the static enabled field of this
		// class is not touched.
		return new Configuration(version, buildTime, enabled, name, packageName, licenseCode, licenseKey, store, edition);
	}

	public static LocaleSettings getLocale() {
        // Built from the default Locale's language and country codes at call time, so later Locale
        // changes are reflected.
        return LocaleSettings.of(Language.forCode(Locale.getDefault().getLanguage()), Country.parse(Locale.getDefault().getCountry()));
    }
    
	public static String getOsName() {
	    return "Android OS";
	}
	
	public static String getArch() {
		return System.getProperty("os.arch"); 
	}
	
	public static String getOsVersion() {
	    return Build.VERSION.RELEASE + " (" + Build.VERSION.SDK_INT + ")";
	}
	
	public static String getManufacturer() {
	    return TextUtil.capitalize(Build.MANUFACTURER);
	}
	
	public static String getModel() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        // Strips a leading manufacturer name: manufacturer "Acme" and model "Acme X1" give "X1".
        // The match is case-sensitive, so "acme X1" is returned unchanged.
        if (model.startsWith(manufacturer)) {
            return model.substring(manufacturer.length()).trim();
        } else {
            return model;
        }
    }
	
	/**
	 * Independent of the debug value computed in buildConfig; it holds whatever setEnabled last
	 * stored, false by default.
	 */
	private static boolean enabled;
	
	public static boolean isEnabled() {
		return enabled;
	}
	
	public static void setEnabled(boolean enabled) {
		DeviceConfig.enabled = enabled;
	}
	
}
