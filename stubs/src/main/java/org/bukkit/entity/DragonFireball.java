// Stand-in for the Bukkit API: a projectile that keeps its velocity.
package org.bukkit.entity;

import org.bukkit.util.Vector;

public class DragonFireball
{
	private Vector velocity;

	public DragonFireball(Vector velocity)
	{
		this.velocity = velocity;
	}

	public void setVelocity(Vector velocity)
	{
		this.velocity = velocity;
	}
}
