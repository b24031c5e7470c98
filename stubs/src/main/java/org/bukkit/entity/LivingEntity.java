// Stand-in for the Bukkit API: a living entity in the stand-in server, with the player that killed it.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;

public class LivingEntity
{
	private final EntityType type;
	protected Location location;
	public Player killer;

	public LivingEntity(EntityType type, Location location)
	{
		this.type = type;
		this.location = location;
	}

	public EntityType getType()
	{
		return type;
	}

	public Player getKiller()
	{
		return killer;
	}

	public Location getLocation()
	{
		return location;
	}

	public World getWorld()
	{
		return location.getWorld();
	}
}
