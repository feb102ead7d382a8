/*
 * Resolves a HandleType and a relative path to a libGDX FileHandle and carries out file operations
 * through that handle. The constructor asks the platform for a base path tagged with a prefix such
 * as {LOCAL}/ or {STORE}/, strips the tag, picks a libGDX file type per platform, and appends the
 * given path. Child and sibling handles come from newInstance, which keeps cacheEnabled, while
 * reading goes through LibgdxFileReader and writing goes through StreamWriter with a 64 KiB
 * buffer.
 */
package com.elvovex.lib.boot.plaf.impl.libgdx.backend;

import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.GdxRuntimeException;
import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.handle.ByteInput;
import com.elvovex.lib.boot.handle.ByteWriter;
import com.elvovex.lib.boot.handle.Handle;
import com.elvovex.lib.boot.handle.HandleType;
import com.elvovex.lib.boot.handle.Node;
import com.elvovex.lib.boot.config.Platform;
import com.elvovex.lib.boot.config.PlatformCategory;
import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.boot.plaf.impl.base.FileBase;
import com.elvovex.lib.boot.plaf.impl.base.StreamWriter;
import com.elvovex.lib.a.task.TaskException;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.Arrays;

public final class LibgdxFile extends FileBase {

	/**
	 * Built once in the constructor; every query and operation here delegates to it.
	 */
	FileHandle handle;
	
	private boolean cacheEnabled;
	
	@Override
	protected FileBase createFile(HandleType type, String path) {
		return newInstance(type, path);
	}

	public LibgdxFile(HandleType type, String path, boolean cacheEnabled) {
		// The first base-class flag is false only when the platform is MOBILE_IOS.
		super(Services.getScreen().getPlatform() != Platform.MOBILE_IOS, type, path);
		
		this.cacheEnabled = cacheEnabled;
		
		Platform platform = Services.getScreen().getPlatform();

		String appDir = Services.getScreen().getSettings().getAppPath();
		String userDir = Services.getScreen().getSettings().getAppName();
		String store = Services.getScreen().getSettings().getAppPack();
		
		String actualPath = Services.getScreen().getPlatform().getPath(type, Services.getScreen().getSettings().getMarket(), userDir, store);
		
		com.badlogic.gdx.Files.FileType actualType;
		// Each branch removes its tag before use, so a base of {LOCAL}/save/ with path a.dat
		// yields the Local handle save/a.dat.
		if (actualPath.startsWith("{LOCAL}/")) {
			actualType = Files.FileType.Local;
			actualPath = actualPath.substring("{LOCAL}/".length());
		} else if (actualPath.startsWith("{ASSET}/")) {
			if (platform.getCategory() == PlatformCategory.DESKTOP) {
				actualType = Files.FileType.Local;
				// On desktop, asset bases resolve as local paths with data/ appended, so {ASSET}/
				// becomes data/ before the path is added.
				actualPath = actualPath.substring("{ASSET}/".length()) + "data/";
			} else {
				actualType = Files.FileType.Internal;
				actualPath = actualPath.substring("{ASSET}/".length());
			}
		} else if (actualPath.startsWith("{SHARE}/")) {
			if (platform.getCategory() == PlatformCategory.DESKTOP) {
				actualType = Files.FileType.Absolute;
				// Desktop shared files live under the user's home folder, followed by the app path
				// from settings.
				actualPath = getHomePath() + appDir + "/" + actualPath.substring("{SHARE}/".length());
			} else if (platform == Platform.MOBILE_IOS) {
				actualType = Files.FileType.External;
				actualPath = actualPath.substring("{SHARE}/".length());
			} else {
				actualType = Files.FileType.External;
				actualPath = appDir + "/" + actualPath.substring("{SHARE}/".length());
			}
		} else if (actualPath.startsWith("{STORE}/")) {
			if (platform.getCategory() == PlatformCategory.DESKTOP) {
				actualType = Files.FileType.Absolute;
				// Desktop store files go under home/.config/<pack>/, built by getConfigPath.
				actualPath = getConfigPath(store) + actualPath.substring("{STORE}/".length());
			} else if (platform == Platform.BROWSER) {
				actualType = Files.FileType.External;
				actualPath = actualPath.substring("{STORE}/".length());
			} else if (platform == Platform.MOBILE_IOS) {
				actualType = Files.FileType.Absolute;
				// The iOS base is built only from the HOME environment variable and a fixed folder
				// name.
				actualPath = System.getenv("HOME") + "/" + "Library/Application Support/";
			} else {
				actualType = Files.FileType.Local;
				actualPath = actualPath.substring("{STORE}/".length());
			}
		} else if (actualPath.startsWith("{CACHE}/")) {
			if (platform.getCategory() == PlatformCategory.DESKTOP) {
				actualType = Files.FileType.Absolute;
				actualPath = getConfigPath(store) + "tmp/" + actualPath.substring("{CACHE}/".length());
			} else if (platform == Platform.BROWSER) {
				actualType = Files.FileType.External;
				actualPath = "tmp/" + actualPath.substring("{CACHE}/".length());
			} else if (platform == Platform.MOBILE_IOS) {
				actualType = Files.FileType.Absolute;
				actualPath = System.getenv("HOME") + "/" + "tmp/";
			} else {
				actualType = Files.FileType.Local;
				actualPath = "tmp/" + actualPath.substring("{CACHE}/".length());
			}
		} else if (actualPath.startsWith("{CLASS}/")) {
			actualType = Files.FileType.Classpath;
			actualPath = actualPath.substring("{CLASS}/".length());
		} else {
			// A base with no recognised tag is used unchanged as an absolute path.
			actualType = Files.FileType.Absolute;
		}
		this.handle = Gdx.files.getFileHandle(actualPath + path, actualType);
	}
	
	private String getConfigPath(String store) {
		return getHomePath() + ".config/" + store + "/";
	}
	
	private String getHomePath() {
		// returns home folder path with slash '/' as last character
		String home = System.getProperty("user.home");
		// Backslashes become slashes and a trailing slash is added, so C:\home turns into
		// C:/home/.
		home = home.replace('\\', '/');
		if (!home.endsWith("/")) {
			home = home + "/";
		}
		return home;
	}

	public FileHandle getHandle() {
		return handle;
	}

	protected LibgdxFile newInstance(HandleType type, String path) {
		return new LibgdxFile(type, path, cacheEnabled);
	}
	
	@Override
	protected String computeName() {
		return handle.name();
	}

	@Override
	protected String computeParentPath() {
		String path;
		try {
			// Returns this file's own absolute path, not its folder's; directories get a trailing
			// slash.
			path = handle.file().getAbsolutePath();

			// normalize to slashes
			path = path.replace('\\', '/');
			
			// add slash to end
			if (this.isDirectory2() && (path.charAt(path.length()-1) != '/')) {
				path = path + "/";
			}
		} catch (Exception e) { 
			// Any failure falls back to getPath2.
			Log2.error("Error during filePathAbsolute (we return getPath() instead).", e);
			
			path = this.getPath2();
		}
		return path;
	}

	@Override
	protected boolean makeFolder() {
		handle.mkdirs();
		return true;
	}

	@Override
	protected boolean renameTo(Handle handle) {
		// The target must be a LibgdxFile; other handle types throw ClassCastException.
		this.handle.moveTo(((LibgdxFile)handle).handle);
		return true;
	}

	@Override
	protected boolean deleteItem() {
		if (handle.isDirectory()) {
			return handle.deleteDirectory();
		} else {
			return handle.delete();
		}
	}

	@Override
	public void copyTo(Handle target) throws TaskException {
		if (target instanceof LibgdxFile) {
			// garbage collection if set to do so
			if (this.isCollectGarbage()) {
				// Optional collection runs before a direct handle-to-handle copy; targets of other
				// types go through the generic base copy instead.
				System.gc();
			}
			
	    	handle.copyTo(((LibgdxFile)target).handle);
		} else {
			// other handles
			super.copyTo(target);
		}
	}

	@Override
	public long getSize() {
		return handle.length();
	}

	@Override
	public boolean exists() {
		return this.handle.exists();
	}
	
	@Override
	protected InputStream openInputStream() throws FileNotFoundException {
		try {
			return this.handle.read();
		} catch (GdxRuntimeException e) {
			// Converts the unchecked libGDX error into the checked exception that callers of
			// openInputStream expect.
			throw new FileNotFoundException(e.getMessage());
		}
	}

	@Override
	public Handle[] getChildren() {
		Handle[] children;
		try {
			// On Windows, an untyped handle with an empty path lists the drive roots.
			if (Services.getScreen().getPlatform() == Platform.DESKTOP_WINDOWS && this.getType() == null && this.getPath2().equals("")) {
				// list all roots
				File[] roots = File.listRoots();
				
				// adapt to our current type
				children = new Handle[roots.length];
				for (int i=0; i<roots.length; i++) {
					children[i] = this.newInstance(this.getType(), roots[i].getAbsolutePath().replace('\\', '/'));
				}
				// Sorting requires Handle instances to be mutually comparable; a failure falls
				// into the catch and yields null.
				Arrays.sort(children);
			} else {
				// java.io returns null when listing a File with an empty path, so the working
				// folder is listed through its absolute form.
				if (this.getType() == HandleType.LOCAL && handle.file().getPath().equals("")) {
					// special case
					File[] files = handle.file().getAbsoluteFile().listFiles();
					
					// adapt to our current type
					children = new Handle[files.length];
					for (int i=0; i<files.length; i++) {
						// Directory names end in a slash, matching the form computeParentPath
						// gives directories.
						children[i] = this.newInstance(this.getType(), this.getPath2() + files[i].getName() + (files[i].isDirectory() ? '/' : ""));
					}
					Arrays.sort(children);
				} else {
					// normal case
					FileHandle[] list = handle.list();
					
					// adapt to our current type
					children = new Handle[list.length];
					for (int i=0; i<list.length; i++) {
						children[i] = this.newInstance(this.getType(), this.getPath2() + list[i].name() + (list[i].isDirectory() ? '/' : ""));
					}
					Arrays.sort(children);
				}
			}
		} catch (Exception e) {
			// Any failure, including a null listing, makes the result null rather than an empty
			// array.
			children = null;
		}
		return children;
	}


	@Override
	public ByteInput openStreamAt(int index) {
		// The reader receives this file's garbage-collection and cache flags.
		return new LibgdxFileReader(this, this.isCollectGarbage(), cacheEnabled, index, this.toString(), this.getTitle(), index);
	}


	@Override
	public ByteWriter openWriter(boolean append) throws TaskException {
		try {
			// Any failure opening the stream is rethrown as TaskException naming the file title.
			return new StreamWriter(this.isCollectGarbage(), handle.write(append, 64 * 1024), this.toString(), this.getTitle());
		} catch (Exception e) {
			throw new TaskException(e, "Error opening output stream for file: " + this.getTitle());
		}
	}

	
	
}
