/*
 * Plugin entry point that writes the default config on enable and gives the warn command to cmd.
 */
package me.valnolor;

import org.bukkit.plugin.java.JavaPlugin;

public class Warn
  extends JavaPlugin
{
  public void onEnable()
  {
    saveDefaultConfig();
    System.out.println("[Warn] v1.1 successfully enabled");
    getCommand("warn").setExecutor(new cmd(this));
  }
  
  public void onDisable()
  {
    System.out.println("[Warn] v1.1 successfully disabled");
  }
}
