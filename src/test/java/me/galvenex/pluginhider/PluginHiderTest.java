/*
 * Boots the stub server, which enables this plug-in from its plugin.yml, then feeds it typed lines
 * and compares what it prints. All tests share one server, one output buffer and the config file
 * on disk; the one test that edits that file restores it before asserting.
 */
package me.galvenex.pluginhider;

import static org.junit.Assert.assertEquals;

import java.io.*;
import java.nio.file.*;
import org.bukkit.Server;
import org.junit.*;

public class PluginHiderTest {
  static final Path CONFIG = Paths.get("plugins/InvisiblePlugins/config.yml");
  static final ByteArrayOutputStream OUT = new ByteArrayOutputStream();
  static Server server;

  @BeforeClass
  public static void start() throws Exception {
    // Deleting it first makes startup copy the bundled default, which startWritesTheDefaultConfig
    // then compares with the build's copy.
    Files.deleteIfExists(CONFIG);
    System.setOut(new PrintStream(OUT, true, "UTF-8"));
    server = new Server();
  }

  /**
   * Each line reads name:permission,... /command args, and the sender holds every listed
   * permission. Returns only what these lines printed.
   */
  static String run(String... lines) throws Exception {
    OUT.reset();
    for (String line : lines) {
      server.run(line);
    }
    return OUT.toString("UTF-8");
  }

  @Test
  public void startWritesTheDefaultConfig() throws Exception {
    assertEquals(Files.readAllLines(Paths.get("target/classes/config.yml")), Files.readAllLines(CONFIG));
  }

  @Test
  public void plShowsTheFakeList() throws Exception {
    assertEquals("bob: §fPlugins (3): §aEssentials§f,§a WorldEdit§f,§a Vault\n", run("bob:inp.rl /pl"));
  }

  @Test
  public void plShowsTheRealListToInpRpl() throws Exception {
    assertEquals("op: §fPlugins (1): §aInvisiblePlugins§f\n", run("op:inp.rpl /pl"));
  }

  @Test
  public void pluginsShowsTheFakeListButToInpRpl() throws Exception {
    // Label case and an extra argument change nothing: /PlugINS x gives bob the same list as /pl.
    assertEquals(run("bob /pl"), run("bob:inp.rl /PlugINS x"));
    assertEquals("Server runs /plugins\n", run("op:inp.rpl /plugins"));
  }

  @Test
  public void helpIsDeniedButToInpRl() throws Exception {
    String denied = "bob: §cYou can not use this.\n";
    assertEquals(denied + denied + "Server runs /help\n", run("bob /?", "bob /help", "op:inp.rl /help"));
  }

  @Test
  public void inpReloadReadsTheConfigAgainForInpRl() throws Exception {
    byte[] config = Files.readAllBytes(CONFIG);
    Files.write(CONFIG, new String(config).replace("Essentials, WorldEdit, Vault", "Foo.Bar").replace("true", "false").getBytes());
    String edited = run("op:inp.rl /inp reload", "bob /pl", "bob /?", "bob /help");
    // Restoring before any assertion keeps a failure from leaving the edited file for later tests.
    Files.write(CONFIG, config);
    String reloaded = "op: §b[InvisiblePlugins] §3The configuration has been reloaded.\n";
    assertEquals(reloaded, run("op:inp.rl /inp rl"));
    // Foo.Bar counts as two words, hence Plugins (2).
    assertEquals(reloaded + "bob: §fPlugins (2): §aFoo§f.Bar\nServer runs /?\nServer runs /help\n", edited);
    // A bare /inp from an inp.rl holder prints nothing.
    assertEquals("bob: §b[InvisiblePlugins] §4You do not have permission to do this!\n", run("bob /inp reload", "op:inp.rl /inp"));
  }

  @Test
  public void countWordsCountsRunsOfLettersInBothCopies() {
    for (String text : new String[] {"", "A, B C", "World-Edit2x"}) {
      // Counts runs of letters: World-Edit2x gives World, Edit and x, so three.
      assertEquals(text.isEmpty() ? 0 : 3, plugins.countWords(text));
      assertEquals(plugins.countWords(text), override_plugins.countWords(text));
    }
  }
}
