/*
 * Lists plans as stacked entries, each one a JobController over its own detail view followed by a
 * horizontal line. The data and lookup arrays set beforehand are read when an entry is added, so
 * setters called later leave existing entries unchanged.
 */
package com.elvovex.lib.event.editor;

import com.elvovex.lib.match.pool.Plan;
import com.elvovex.lib.match.pool.Player;
import com.elvovex.lib.chess.tournament.Room;
import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.award.Asset;
import com.elvovex.lib.ui.media.align.Orientation;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.text.editor.field.OrientedBox;
import com.elvovex.lib.view.layout.WeightedLinearLayout;

public class ProductionListView extends ScheduleViewBase
{
	Components data;
	Player[] wares;
	Room[] forms;
	Asset[] rooms;

	WeightedLinearLayout panel = Ui.createList(32);
	
	public ProductionListView()
	{
		this(Registry.DEFAULT);
	}

	public ProductionListView(Resolver delegate)
	{
		super(delegate);
	}

	@Override
	public Element getKey()
	{
		return panel;
	}

	@Override
	public void setData(Components data)
	{
		this.data = data;
	}
	
	@Override
	public void setWares(Player[] wares)
	{
		this.wares = wares;
	}
	
	/**
	 * Linear scan that returns the first ware whose state equals the plan's ware. It returns null
	 * when the plan or the array is null or nothing matches, and that null reaches the detail view
	 * as the ware.
	 */
	final Player findWare(Plan event)
	{
		if ((event != null) && (wares != null))
		{
			for (int i=0; i<wares.length; i++)
				if (event.getWare().equals(wares[i].getState()))
				{
					return wares[i];
				}
		}
		
		return null;
	}
	
	@Override
	public void setForms(Room[] forms)
	{
		this.forms = forms;
	}
	
	/**
	 * Same scan for forms, matching the plan's room against each form's id.
	 */
	final Room findForm(Plan event)
	{
		if ((event != null) && (forms != null))
		{
			for (int i=0; i<forms.length; i++)
				if (event.getRoom().equals(forms[i].getId()))
				{
					return forms[i];
				}
		}
		
		return null;
	}
	
	@Override
	public void setRooms(Asset[] rooms)
	{
		this.rooms = rooms;
	}
	
	@Override
	public void addEvent(Plan event)
	{
		WeightedLinearLayout layout = Ui.createList(2);
		
		// Each entry resolves a fresh detail view through this view's resolver.
		JobController entry = new JobController((JobDetailView)resolve(JobDetailView.FACTORY));
		ControllerListener listener = new SaveTask(this, entry, layout);
		entry.setControllerListener(listener);
		// data must already be set through setData, since JobDetailPanel reads its connection's
		// user.
		entry.setSource(data);
		entry.update(event, findWare(event), findForm(event));

		layout.append2(entry);
		layout.append2(new OrientedBox(getSkin().getLineStyle(), Orientation.HORIZONTAL));

		panel.append2(layout);
	}
	
	@Override
	public void clear()
	{
		panel.removeAll();
	}
}
