/*
 * Intercepts each typed command before it runs. For players without permission, it replaces the
 * plugin list with a configured fake list, or blocks the help commands with a configured message.
 * The configuration is read from the shared Main instance on every event, so a reload applies from
 * the next command onward.
 */
package me.galvenex.pluginhider;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

public class override_plugins implements Listener{
	private Main main;

	public override_plugins(Main main) {
		this.main = main;
	}
	/**
	 * Counts runs of letters that end at a non-letter or at the last character. For "a, b", the
	 * comma closes "a" (1), the space is skipped because no word is open, and the final "b" adds
	 * one (2). An empty string gives 0.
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
	/**
	 * LOWEST priority runs this handler before other handlers of the same event, so they see its
	 * cancellation.
	 */
	@EventHandler(priority = EventPriority.LOWEST)
	  public void onplayerpluginscmd(PlayerCommandPreprocessEvent event)
	  {
	    Player player = event.getPlayer();
	    String noaccess = ChatColor.translateAlternateColorCodes('&', this.main.getConfig().getString("DenyMessage"));
	    // This is a prefix match, so any message that begins with "/plugins" is caught, whatever
	    // follows it.
	    if (event.getMessage().toLowerCase().startsWith("/plugins")) {
	      if (!player.hasPermission("inp.rpl")){
	        event.setCancelled(true);
	        String rawlist = this.main.getConfig().getString("fakeplugins");
	    	String list = "§fPlugins (" + countWords(rawlist) + "): §a" + rawlist.replace(",", "§f,§a");
	        player.sendMessage(list);
	        
	      }
	    }
	    else if (event.getMessage().toLowerCase().startsWith("/?")) {
	      if (this.main.getConfig().getBoolean("DenyPluginhelp")) {
	        if (!player.hasPermission("inp.rl"))
	        {
	          event.setCancelled(true);
	          player.sendMessage(noaccess);
	        }
	      }
	    }
	    else if (event.getMessage().toLowerCase().startsWith("/help")) {
	      if (this.main.getConfig().getBoolean("denyhelp")) {
	        if (!player.hasPermission("inp.rl"))
	        {
	          event.setCancelled(true);
	          player.sendMessage(noaccess);
	        }
	      }
	    }
	  }
	}
