// Stand-in for a Bukkit server: loads the plug-ins, then runs typed commands.
package org.bukkit;

import java.net.URL;
import java.util.*;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
  private final PluginManager pluginManager = new PluginManager();
  public final Map<String, Command> commands = new HashMap<>();

  public Server() throws Exception {
    // Finds plug-ins by each plugin.yml on the classpath, not by jar files as Bukkit does.
    for (URL url : Collections.list(getClass().getClassLoader().getResources("plugin.yml"))) {
      Map<String, Object> description = new Yaml().load(url.openStream());
      for (Object name : ((Map<?, ?>) description.get("commands")).keySet()) {
        commands.put((String) name, new Command((String) name));
      }
      JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
      plugin.init(this, (String) description.get("name"));
      pluginManager.plugins.add(plugin);
      // Enables each plug-in right after loading it; Bukkit loads every plug-in first.
      plugin.onEnable();
    }
  }

  public PluginManager getPluginManager() { return pluginManager; }

  public void run(String line) throws Exception {
    String[] words = line.split(" ");
    Player player = new Player(words[0]);
    PlayerCommandPreprocessEvent event = new PlayerCommandPreprocessEvent(player, line.substring(line.indexOf(' ') + 1));
    pluginManager.callEvent(event);
    String label = words[1].substring(1);
    Command command = commands.get(label.toLowerCase());
    if (event.isCancelled()) {
      return;
    } else if (command == null) {
      System.out.println("Server runs /" + label);
    } else if (!command.execute(player, label, Arrays.copyOfRange(words, 2, words.length))) {
      player.sendMessage("/" + label); // the usage, as on a real server
    }
  }

  public static void main(String[] args) throws Exception {
    Server server = new Server();
    for (Scanner in = new Scanner(System.in); in.hasNextLine(); ) {
      server.run(in.nextLine());
    }
  }
}
