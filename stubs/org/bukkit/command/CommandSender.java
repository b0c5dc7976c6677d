// Stand-in for Bukkit's API; prints what it is sent.
package org.bukkit.command;

import java.util.*;

public abstract class CommandSender {
  private final List<String> words;

  public CommandSender(String who) { words = Arrays.asList(who.split("[:,]")); }

  public boolean hasPermission(String permission) { return words.lastIndexOf(permission) > 0; }

  public void sendMessage(String message) { System.out.println(words.get(0) + ": " + message); }
}
