// Stand-in for the Bukkit API: the stacks a player holds, the armour slots (null when empty) and the main hand.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;

public class PlayerInventory
{
	public final List<ItemStack> contents = new ArrayList<>();
	public ItemStack helmet, chestplate, leggings, boots;
	public ItemStack mainHand = new ItemStack(Material.AIR);

	// Each stack is stored as a copy of its own, as an inventory does.
	public void addItem(ItemStack... items)
	{
		for (ItemStack item : items)
		{
			contents.add(new ItemStack(item));
		}
	}

	public ItemStack getHelmet()
	{
		return helmet;
	}

	public ItemStack getChestplate()
	{
		return chestplate;
	}

	public ItemStack getLeggings()
	{
		return leggings;
	}

	public ItemStack getBoots()
	{
		return boots;
	}

	public ItemStack getItemInMainHand()
	{
		return mainHand;
	}
}
