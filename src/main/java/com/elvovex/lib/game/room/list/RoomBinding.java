package com.elvovex.lib.game.room.list;

import com.elvovex.lib.chess.tournament.Room;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.delegate.ViewHost;

/**
 * Room editor.
 */
public class RoomBinding extends DelegatingView {
	
	Callback binding;
	
	@Override
	public ViewHost getDelegate() {
		return getBinding();
	}

	/**
	 * Creates a Room editor based on the display component in the system
	 * registry.
	 */
	public RoomBinding() {
		// Resolves the editor from the shared factory by RoomEditorBase.TYPE and starts with a
		// null room.
		this((RoomEditorBase) factory.resolve(RoomEditorBase.TYPE));
	}
	
	/**
	 * Creates a Room editor based on the display component.
	 * @param editor the display component.
	 */
	public RoomBinding(RoomEditorBase editor) {
		this(editor, null);
	}
	
	/**
	 * Creates a standard Room editor using the display component and the given Room.
	 * @param editor the display component.
	 * @param room the Room or 'null' for the default.
	 */
	public RoomBinding(RoomEditorBase editor, Room room) {
		super(editor);
		
		// listen for changes in the editor
		editor.setListener(new RoomBindingListener(this));
		
	  // setup
	  setRoom(room);
	}

	public RoomEditorBase getBinding() {
		return (RoomEditorBase) super.getDelegate(); 
	}
	
	// property...
  
  public void setBinding(Callback binding) {
  	this.binding = binding;
  }
  
  // general methods...
  
  public Room getRoom() throws TaskException {
    return getBinding().getRoom();
  }
  
  public void setRoom(Room room) {
    getBinding().setRoom(room);
  }
}
