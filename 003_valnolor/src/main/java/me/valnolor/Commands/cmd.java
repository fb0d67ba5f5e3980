/*
 * Handles the reload subcommand: only the single argument reload, in any case, from a sender with
 * noswear.reload, makes the shared plugin reload its config and confirms in green.
 */
package me.valnolor.Commands;

import me.valnolor.NoSwear;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class cmd implements CommandExecutor
{
    /**
     * Static: each new cmd overwrites it for all instances.
     */
    public static NoSwear plugin;

    public cmd(NoSwear instance)
    {
        plugin = instance;
    }

    public boolean onCommand(CommandSender sender, Command command, String commandLabel, String[] args)
    {
        if ((args.length != 1) || (!args[0].equalsIgnoreCase("reload")))
        {
            // False makes the command framework send the usage text.
            return false;
        }
        if (!sender.hasPermission("noswear.reload"))
        {
            sender.sendMessage(ChatColor.RED + "You have no permission to do that");
            return true;
        }
        plugin.reloadConfig();
        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&aNoSwear config reloaded"));
        return true;
    }
}
