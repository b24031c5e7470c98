// Stand-in for the Bukkit API.
package org.bukkit.event.entity;

import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;

/**
 * Holds no drops list, unlike Bukkit's, whose getDrops lists the items to drop.
 */
public class EntityDeathEvent
{
	private final LivingEntity entity;

	public EntityDeathEvent(LivingEntity entity)
	{
		this.entity = entity;
	}

	public LivingEntity getEntity()
	{
		return entity;
	}

	public EntityType getEntityType()
	{
		return entity.getType();
	}
}
