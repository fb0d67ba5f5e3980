/*
 * Copies the default config if absent, registers a CraftListener for events, and prints a line on
 * enable and on disable.
 */
package me.valnolor;

import org.bukkit.plugin.java.JavaPlugin;

public class NoHopper extends JavaPlugin {

    public void onEnable() {
        saveDefaultConfig();
        getServer().getPluginManager().registerEvents(new CraftListener(this), this);
        System.out.println("[NoHopper] v1.0 has been enabled");
    }

    public void onDisable() {
        System.out.println("[NoHopper] v1.0 has been disabled");
    }
}
