/*
 * Plugin entry point: enabling registers a listener and the noswear command executor, each given
 * this instance, writes the default config, then logs the version; disabling only logs.
 */
package me.valnolor;

import java.util.logging.Logger;

import me.valnolor.Commands.cmd;
import me.valnolor.Listeners.MainListener;

import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class NoSwear extends JavaPlugin
{
    
    public final Logger logger = Logger.getLogger("Minecraft");
    
    public static NoSwear plugin;
    
    public void onEnable()
    {
        // Runs first, so the enabled message is logged only if registration finishes without
        // throwing.
        setup();
        PluginDescriptionFile yml = this.getDescription();
        this.getLogger().info("[NoSwear] v" + yml.getVersion() + " successfully enabled");
    }

    public void onDisable()
    {
        PluginDescriptionFile yml = this.getDescription();
        this.getLogger().info("[NoSwear] v" + yml.getVersion() + " successfully disabled");
    }
    
    public void setup()
    {
        PluginManager pm = this.getServer().getPluginManager();
        pm.registerEvents(new MainListener(this), this);
        // getCommand finds the command only if it is declared in the plugin description.
        this.getCommand("noswear").setExecutor(new cmd(this));
        // Copies the bundled config only when none exists, so an edited config is kept.
        this.saveDefaultConfig();
    }
}
