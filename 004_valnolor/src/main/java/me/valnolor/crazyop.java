/*
 * Registers executors for "admin" and "setadmin", writes the bundled default config if none
 * exists, and logs a line on enable and disable.
 */
package me.valnolor;

import org.bukkit.plugin.java.JavaPlugin;

public class crazyop extends JavaPlugin {

    @Override
    public void onEnable() {
        System.out.println("[CrazyOP] v1.0 has been enabled");
        getCommand("admin").setExecutor(new cmd(this));
        getCommand("setadmin").setExecutor(new cmd2(this));
        saveDefaultConfig();
    }

    @Override
    public void onDisable() {
        System.out.println("[CrazyOP] v1.0 has been disabled");
    }
}
