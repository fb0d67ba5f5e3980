// Bukkit API stand-in.
package org.bukkit.event.inventory;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;

/**
 * Bukkit's event extends InventoryClickEvent and is built from an inventory view and click
 * details; here only the crafter and the recipe are kept.
 */
public class CraftItemEvent extends Event {

    public record Recipe(ItemStack getResult) {}

    /**
     * Only a material, with no amount.
     */
    public record ItemStack(Material getType) {}

    private final Player whoClicked;
    private final Recipe recipe;

    public CraftItemEvent(Player whoClicked, Recipe recipe) { this.whoClicked = whoClicked; this.recipe = recipe; }

    public Player getWhoClicked() { return whoClicked; }

    public Recipe getRecipe() { return recipe; }
}
