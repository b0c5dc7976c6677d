/*
 * Handles the "pl" and "inp" commands. "pl" shows the real plugin names to senders with inp.rpl,
 * and everyone else gets a count plus the configured fake list. "inp reload" reloads the shared
 * Main configuration.
 */
package me.galvenex.pluginhider;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;

public class plugins implements CommandExecutor{
  private Main main;
  
  public plugins(Main main) {
    this.main = main;
  }
  /**
   * Uses the same letter-run count as the listener. "Foo,Bar." gives 2, since the comma closes
   * "Foo" and the period closes "Bar".
   */
  public static int countWords(String s) {
	int counter = 0;
	boolean Word = false;
	int endOfLine = s.length()-1;
	for(int i = 0; i < s.length(); i++)
	{
		//Ef stafur er bokstafur og ekki enda á línu > wordinn er en til staðar
        if (Character.isLetter(s.charAt(i)) && i != endOfLine)
        {
            Word = true;
        }
        //Ef stafur er ekki bókstafur og word er til staðar þá er orðinu lokið > bætir við 1
        else if (!Character.isLetter(s.charAt(i)) && Word)
        {
        	counter++;
            Word = false;
        }
        //Ef þega kemur upp stafur og þetta er síðasta orðið í línunni > bætir við 1
        else if(Character.isLetter(s.charAt(i)) && i==endOfLine)
        {
        	counter++;
        }
	}
	return counter;
	}
  public boolean onCommand(CommandSender Sender, Command cmd, String label, String[] args) 
  {
    
    PluginManager pm = this.main.getServer().getPluginManager();
    if (cmd.getName().equalsIgnoreCase("pl"))
    {
      if (Sender.hasPermission("inp.rpl"))
      {
        // The count comes from the length of the plugin array, not from the names appended after
        // it.
        StringBuilder sb = new StringBuilder("§fPlugins (" + 
          pm.getPlugins().length + "): ");
        for (Plugin p : pm.getPlugins())
        {
          sb.append("§a" + p.getName()).append("§f, ");
        }
        // Removes the trailing ", " left by the loop. With no plugins, it trims the header's ": "
        // instead, giving "Plugins (0)".
        String list = sb.substring(0, sb.length() - 2);
        Sender.sendMessage(list);
      }
      else
      {
    	String rawlist = this.main.getConfig().getString("fakeplugins");
    	// Wraps commas and periods in white color codes so the surrounding names stay green.
    	String list = "§fPlugins (" + countWords(rawlist) + "): §a" + rawlist.replace(",", "§f,§a").replace(".", "§f.");
        Sender.sendMessage(list);
      }
    }
    else if (cmd.getName().equalsIgnoreCase("inp"))
    {
      if (Sender.hasPermission("inp.rl"))
      {
        // Only exactly one argument equal to reload or rl does anything; any other arguments get
        // no reply.
        if (args.length == 1) {
          if ((args[0].equalsIgnoreCase("reload")) || (args[0].equalsIgnoreCase("rl")))
          {
            this.main.reloadConfig();
            Sender.sendMessage("§b[InvisiblePlugins] §3The configuration has been reloaded.");
          }
        }
      }
      else {
        Sender.sendMessage("§b[InvisiblePlugins] §4You do not have permission to do this!");
      }
    }
    // Returning true in every case stops Bukkit from printing the command's usage text.
    return true;
  }
}
