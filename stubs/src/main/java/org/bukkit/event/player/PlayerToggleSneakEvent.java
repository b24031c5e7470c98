// Stand-in for the Bukkit API.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

/**
 * Cannot be cancelled, unlike Bukkit's.
 */
public class PlayerToggleSneakEvent extends PlayerEvent
{
	private final boolean sneaking;

	public PlayerToggleSneakEvent(Player player, boolean sneaking)
	{
		super(player);
		this.sneaking = sneaking;
	}

	public boolean isSneaking()
	{
		return sneaking;
	}
}
