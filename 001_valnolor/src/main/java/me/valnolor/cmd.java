/*
 * Handles the warn command: checks the simplewarn.command permission, resolves the online target
 * from the first argument, rejects self, op and bypass targets, then fills config templates with
 * target, sender and reason. The filled text is either broadcast to everyone or sent privately to
 * the target, depending on a config flag, and every reply is colour-translated from '&' codes.
 */
package me.valnolor;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class cmd
  implements CommandExecutor
{
  /**
   * Static, so each new executor replaces the instance that all executors read config from.
   */
  private static Warn plugin;
  
  public cmd(Warn instance)
  {
    plugin = instance;
  }
  
  public boolean onCommand(CommandSender sender, Command command, String commandLabel, String[] args)
  {
    // Returning true here suppresses Bukkit's usage message; only other labels fall through to
    // false.
    if (commandLabel.equalsIgnoreCase("warn"))
    {
      if (sender.hasPermission("simplewarn.command"))
      {
        String prefix = plugin.getConfig().getString("warn.Prefix");
        if (args.length < 1)
        {
          sender.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix + " &r&c/warn <player> <reason>"));
          return true;
        }
        if ((args.length != 0) || (args.length == 1))
        {
          Player target = Bukkit.getServer().getPlayer(args[0]);
          if (target == null)
          {
            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix + " &r&cPlayer &6" + args[0] + " &cis not online"));
            return true;
          }
          // Reference comparison; a console sender never matches a player.
          if (target == sender)
          {
            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix + " &r&cYou can't warn yourself"));
            return true;
          }
          if ((!target.isOp()) && (!target.hasPermission("warn.bypass")))
          {
            StringBuilder builder = new StringBuilder();
            // Joins the arguments after the target, each followed by a space: /warn Bob spam chat
            // gives the reason "spam chat " with a trailing space.
            for (int i = 1; i < args.length; i++) {
              builder.append(args[i] + " ");
            }
            String msg = builder.toString();
            String format = plugin.getConfig().getString("warn.Broadcast.BroadcastMessage");
            format = format.replace("%player%", target.getName());
            String admin;
            if ((sender instanceof Player)) {
              admin = sender.getName();
            } else {
              admin = "Console";
            }
            format = format.replace("%sender%", admin);
            format = format.replace("%reason%", msg);
            format = format.replace("%n", "\n");
            // With broadcasting enabled the private message below is skipped, so the target only
            // sees the broadcast.
            if (plugin.getConfig().getBoolean("warn.Broadcast.BroadcastWarn"))
            {
              Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', format));
              return true;
            }
            String warning = plugin.getConfig().getString("warn.Warn Player");
            warning = warning.replace("%reason%", msg);
            warning = warning.replace("%sender%", admin);
            warning = warning.replace("%player%", target.getName());
            warning = warning.replace("%n", "\n");
            target.sendMessage(ChatColor.translateAlternateColorCodes('&', warning));
            return true;
          }
          sender.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix + " &r&cYou can't warn that person"));
          return true;
        }
      }
      else
      {
        // The appended reset code ends any colour from the prefix before the error text.
        String prefix = plugin.getConfig().getString("warn.Prefix") + ChatColor.RESET;
        
        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix + " &r&cYou have no permission to do that"));
      }
      return true;
    }
    return false;
  }
}
