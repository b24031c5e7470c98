// Stand-in for the Bukkit API.
package org.bukkit.inventory;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack
{
	private final Material type;
	private ItemMeta meta = new ItemMeta();
	private final Map<Enchantment, Integer> enchantments = new HashMap<>();

	public ItemStack(Material type)
	{
		this.type = type;
	}

	public ItemStack(ItemStack stack)
	{
		this(stack.type);
		setItemMeta(stack.meta);
		enchantments.putAll(stack.enchantments);
	}

	public Material getType()
	{
		return type;
	}

	// A copy, as Bukkit hands it: a change counts once it is set back.
	public ItemMeta getItemMeta()
	{
		// Never null here, even for AIR, for which Bukkit gives null.
		return new ItemMeta(meta);
	}

	public boolean setItemMeta(ItemMeta itemMeta)
	{
		meta = new ItemMeta(itemMeta);
		return true;
	}

	public int getEnchantmentLevel(Enchantment enchantment)
	{
		return enchantments.getOrDefault(enchantment, 0);
	}

	public void addUnsafeEnchantment(Enchantment enchantment, int level)
	{
		enchantments.put(enchantment, level);
	}
}
