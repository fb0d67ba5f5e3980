/*
 * Stops players without a configured permission from crafting hoppers by cancelling the craft,
 * then sends either a configurable warning or an empty message. The constructor stores the plugin
 * in a static field, which the handler reads for its config values.
 */
package me.valnolor;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.CraftItemEvent;

public class CraftListener implements Listener {

    /**
     * Static, so each new listener replaces the instance every listener reads.
     */
    public static NoHopper plugin;

    public CraftListener(NoHopper instance) {

        plugin = instance;

    }

    @EventHandler(priority = EventPriority.HIGHEST)
    public void onCraft(CraftItemEvent e) {

        Player user = (Player) e.getWhoClicked();

        if (e.getRecipe().getResult().getType() == Material.HOPPER) {

            // The node is read from config on every hopper craft.
            if (!user.hasPermission(plugin.getConfig().getString("Permission Node"))) {

                e.setCancelled(true);

                if (plugin.getConfig().getBoolean("Warn If No Permission")) {

                    // Turns '&' into '§' so colour codes render, and substitutes the player's name
                    // for %player%.
                    user.sendMessage(plugin.getConfig().getString("NoPerm Message").replace("&", "§").replace("%player%", user.getName()));

                } else {

                    user.sendMessage("");

                }
            }
        }
    }
}
