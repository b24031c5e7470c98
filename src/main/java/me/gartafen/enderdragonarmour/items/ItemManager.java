/*
 * Builds four netherite armour pieces (helmet, chestplate, leggings, boots) and keeps them in
 * public static fields for other code to read. Each create method makes a fresh stack, sets its
 * display name and first lore line from Main's static fields, adds fixed lore text, and writes the
 * meta back. init must run after Main's name and lore fields are set; until then the four fields
 * stay null.
 */
package me.gartafen.enderdragonarmour.items;

import java.util.ArrayList;
import java.util.List;

import me.gartafen.enderdragonarmour.Main;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemManager {

    /**
     * Each create call replaces its field with a new stack rather than editing the previous one.
     */
    public static ItemStack dhelmet;
    public static ItemStack dleggings;
    public static ItemStack dboots;
    public static ItemStack dchestplate;


    /**
     * The four builders share no state, so their order here does not matter.
     */
    public static void init() {

        createHelmet();
        createLeggings();
        createBoots();
        createChestplate();

    }

    public static void createHelmet() {

        final ItemStack item = new ItemStack(Material.NETHERITE_HELMET);
        // Changes to meta reach the stack only once setItemMeta writes them back below.
        final ItemMeta meta = item.getItemMeta();

        meta.setDisplayName(Main.helmet_name);
        final List<String> lore = new ArrayList<>();
        // The configured lore comes first, followed by the fixed ability lines.
        lore.add(Main.helmet_lore);
        lore.add("Can Shoot Dragons Breath With");
        lore.add("SHIFT + LEFT CLICK");

        meta.setLore(lore);

        item.setItemMeta(meta);

        dhelmet = item;
    }

    public static void createChestplate() {

        final ItemStack item = new ItemStack(Material.NETHERITE_CHESTPLATE);
        final ItemMeta meta = item.getItemMeta();

        meta.setDisplayName(Main.chestplate_name);
        final List<String> lore = new ArrayList<>();
        lore.add(Main.chestplate_lore);
        lore.add("Can Teleport 8 Blocks Forward");
        lore.add("SHIFT + RCLICK + ANY SWORD IN HAND");
        meta.setLore(lore);

        item.setItemMeta(meta);

        dchestplate = item;
    }

    public static void createLeggings() {

        final ItemStack item = new ItemStack(Material.NETHERITE_LEGGINGS);
        final ItemMeta meta = item.getItemMeta();

        meta.setDisplayName(Main.leggings_name);
        final List<String> lore = new ArrayList<>();
        lore.add(Main.leggings_lore);
        lore.add("Gives Fire Resistance");

        meta.setLore(lore);

        item.setItemMeta(meta);

        dleggings = item;
    }

    public static void createBoots() {

        final ItemStack item = new ItemStack(Material.NETHERITE_BOOTS);
        final ItemMeta meta = item.getItemMeta();

        meta.setDisplayName(Main.boots_name);
        final List<String> lore = new ArrayList<>();
        lore.add(Main.boots_lore);
        lore.add("Gives Slow Falling On Player Shift");

        meta.setLore(lore);

        item.setItemMeta(meta);

        // Assigned last, so the field only ever holds a fully built stack.
        dboots = item;
    }
}
