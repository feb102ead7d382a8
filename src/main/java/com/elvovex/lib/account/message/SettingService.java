/*
 * Remote store client for account settings. Its channel comes from the service query under the
 * given name and the "setting" label, and it declares AccountDetails and Member as its item and
 * key formats. Its one request, setEmail, writes command 0x01 and the nullable address, then
 * attaches a SettingCallback so the server's boolean result reaches the caller.
 */
package com.elvovex.lib.account.message;

import com.elvovex.lib.boot.animation.Animation;
import com.elvovex.lib.boot.app.animation.order.OrderWriter;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.pairs.EmailAddress;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.account.access.AccountDetails;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.auth.key.Authentication;
import com.elvovex.lib.auth.key.SecretKey;
import com.elvovex.lib.remote.blockstore.AbstractRemoteBlockStore;
import com.elvovex.lib.b.a.cache.ServiceQuery;

public class SettingService extends AbstractRemoteBlockStore implements SettingHandler {

	public SettingService(Animation animation, SecretKey pairing, Authentication auth) {
		super(animation, pairing, auth);
	}

	public static SettingService create(ServiceQuery services, String name, SecretKey pairing, Authentication auth) {
        Animation animation = services.request(name, "setting");
        return new SettingService(animation, pairing, auth);
	}

	@Override
	protected ObjectSerializer itemSerializer() {
		return AccountDetails.SERIALIZER;       
	}     
                             
	@Override                                        
	protected ObjectSerializer keySerializer() {
		return Member.serializer;        
	}    
                           
	@Override               
	public void setEmail(Callback callback, EmailAddress email) {
		try {  
			if (false) throw new TaskException("");
			OrderWriter writer = this.newRequest();
			
			// get command and write
			byte command = 0x01; // set email request  
			writer.writeByte(command); 
			// A null address is handed to the nullable serializer as is; nothing checks it here.
			EmailAddress.serializer.writeNullable(writer, email);
			
			// create callback
			writer.write(new SettingCallback(this, callback));
			
		} catch (TaskException e) {
			// Build and send failures reach the callback, so the caller handles them the same way
			// as a server-reported error.
			callback.onError(e);
		}
	}
}
