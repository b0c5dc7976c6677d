/*
 * Enabling writes the default config if absent, sends the pl and inp commands to one shared
 * executor, and registers a listener.
 */
package me.galvenex.pluginhider;

import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin{
  public void onEnable() {
    saveDefaultConfig();
    plugins executor = new plugins(this);
    getCommand("pl").setExecutor(executor);
    getCommand("inp").setExecutor(executor);
    getServer().getPluginManager().registerEvents(new override_plugins(this), this);
  }
}
