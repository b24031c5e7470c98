// Stand-in for the Bukkit API: a player in the stand-in server, who keeps the messages and sounds sent to them.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.util.Vector;

public class Player extends LivingEntity implements CommandSender
{
	private final String name;
	private final PlayerInventory inventory = new PlayerInventory();
	private final Map<PotionEffectType, PotionEffect> effects = new HashMap<>();
	public final Set<String> permissions = new HashSet<>();
	public final List<String> messages = new ArrayList<>();
	public final List<Sound> sounds = new ArrayList<>();
	public boolean op, sneaking;

	public Player(String name, Location location)
	{
		super(EntityType.PLAYER, location);
		this.name = name;
	}

	public String getName()
	{
		return name;
	}

	public PlayerInventory getInventory()
	{
		return inventory;
	}

	public boolean isOp()
	{
		return op;
	}

	public boolean isSneaking()
	{
		return sneaking;
	}

	// Operators hold every permission, as they do by default.
	@Override
	public boolean hasPermission(String permission)
	{
		return op || permissions.contains(permission);
	}

	@Override
	public void sendMessage(String message)
	{
		messages.add(message);
	}

	public void playSound(Location at, Sound sound, float volume, float pitch)
	{
		sounds.add(sound);
	}

	public boolean addPotionEffect(PotionEffect effect)
	{
		effects.put(effect.getType(), effect);
		return true;
	}

	public PotionEffect getPotionEffect(PotionEffectType type)
	{
		return effects.get(type);
	}

	// Only a dragon fireball can be launched; it flies where the player looks.
	public <T> T launchProjectile(Class<T> type)
	{
		DragonFireball fireball = new DragonFireball(location.getDirection());
		getWorld().entities.add(fireball);
		return type.cast(fireball);
	}

	// The world is all air, so the target is the last block in range along the look from the eyes.
	public Block getTargetBlock(Set<Material> transparent, int maxDistance)
	{
		Vector look = location.getDirection().multiply(maxDistance);
		return new Block((int) Math.floor(location.getX() + look.getX()), (int) Math.floor(location.getY() + 1.62 + look.getY()), (int) Math.floor(location.getZ() + look.getZ()));
	}

	public boolean teleport(Location to)
	{
		location = to;
		return true;
	}
}
