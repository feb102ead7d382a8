package com.elvovex.lib.file.listing;

import com.elvovex.lib.boot.animation.Animation;
import com.elvovex.lib.boot.app.animation.order.OrderWriter;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.auth.key.Authentication;
import com.elvovex.lib.auth.key.SecretKey;
import com.elvovex.lib.account.Group;
import com.elvovex.lib.account.PackEntry;
import com.elvovex.lib.b.a.cache.ServiceQuery;
import com.elvovex.lib.remote.blockstore.AbstractRemoteBlockStore;

/**
 * This is the client implementation for interaction with a remote file listing 
 * server.
 * 
 */
public final class FileListClient extends AbstractRemoteBlockStore implements FileListService {

	/**
	 * Constructs a file list client based on some already available 
	 * animation.
	 */
	public FileListClient(Animation animation, SecretKey secretKey, Authentication authentication) {
		super(animation, secretKey, authentication);
	}

	/**
	 * Performs a service query to create the remote file list object.
	 */
	public static FileListClient create(ServiceQuery query, String location, SecretKey secretKey, Authentication authentication) {
		// connect to remote service
		Animation animation = query.request(location, "sight");		
		
		// create remote object
		return new FileListClient(animation, secretKey, authentication);
	}

	@Override
	protected ObjectSerializer itemSerializer() {
		return Group.serializer;
	}
	
	@Override
	protected ObjectSerializer keySerializer() {
		return PackEntry.SERIALIZER;
	}
	
	@Override
	public void listFiles(Callback callback, PackEntry entry) {
		try {
			// open connection to service
			OrderWriter out = newFlaggedRequest();

			// write command
			out.writeByte((byte) 2);

			// entry
			PackEntry.SERIALIZER.writeNullable(out, entry);
			
			out.write(new FileArrayHandler(this, callback));
		} catch (TaskException error) {
			// notify via callback
			callback.onError(error);
		}

	}

	@Override
	public void listDirectories(Callback callback, PackEntry entry) {
		try {
			// open connection to service
			OrderWriter out = newFlaggedRequest();

			// write command
			out.writeByte((byte) 11);

			// entry
			PackEntry.SERIALIZER.writeNullable(out, entry);
			
			out.write(new DirectoryCountHandler(this, callback));
		} catch (TaskException error) {
			// notify via callback
			callback.onError(error);
		}
	}

}
