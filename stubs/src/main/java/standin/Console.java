/* Stand-in for a Minecraft server (not the real one): loads the plugin from its plugin.yml and runs it by typed lines. */
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.ScoreboardManager;
import org.yaml.snakeyaml.Yaml;

public class Console implements Server, PluginManager, BukkitScheduler, ScoreboardManager, CommandSender {

    private final PrintStream out;
    private final Map<String, ConsolePlayer> players = new LinkedHashMap<>();
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private final List<Object[]> handlers = new ArrayList<>();
    private final List<Task> tasks = new ArrayList<>();
    final Scoreboard mainScoreboard = new ConsoleScoreboard();
    private JavaPlugin plugin;
    private long now;

    public Console(PrintStream out) {
        this.out = out;
        Bukkit.setServer(this);
    }

    /** java -jar bukkit-standin-1.0.jar plugin.jar, then one input line each (see README). */
    public static void main(String[] args) throws Exception {
        Console console = new Console(System.out);
        console.load(new URLClassLoader(new URL[]{new File(args[0]).toURI().toURL()}, Console.class.getClassLoader()));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            if (!console.run(line)) {
                return;
            }
        }
        console.run("stop");
    }

    /** Reads plugin.yml from the loader, declares its commands, creates its main class and enables it. */
    public void load(ClassLoader loader) throws ReflectiveOperationException {
        Map<String, Object> description = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
        for (Object name : ((Map<?, ?>) description.get("commands")).keySet()) {
            commands.put(name.toString().toLowerCase(), new PluginCommand());
        }
        plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
        // Bukkit calls onLoad before onEnable; this stub calls only onEnable.
        plugin.onEnable();
    }

    /** Runs one input line; false after stop. */
    public boolean run(String line) {
        String[] words = line.trim().split("\\s+");
        ConsolePlayer player = players.get(words.length > 1 ? words[1] : "");
        try {
            switch (words[0]) {
                case "join": {
                    player = new ConsolePlayer(this, words[1], words.length > 2 && words[2].equals("op"));
                    players.put(words[1], player);
                    PlayerJoinEvent event = new PlayerJoinEvent(player, words[1] + " joined the game");
                    fire(event);
                    if (event.getJoinMessage() != null) {
                        broadcastMessage(event.getJoinMessage());
                    }
                    break;
                }
                case "tick":
                    for (int i = Integer.parseInt(words[1]); i > 0; i--) {
                        tick();
                    }
                    break;
                case "break":
                    fire(new BlockBreakEvent());
                    break;
                case "place":
                    fire(new BlockPlaceEvent());
                    break;
                case "kill":
                    player.kill(words.length > 2 ? players.get(words[2]) : null);
                    break;
                case "respawn":
                    player.respawn();
                    break;
                case "mob": {
                    EntityType type = EntityType.valueOf(words[1]);
                    fire(new EntityDeathEvent(() -> type));
                    break;
                }
                case "xp":
                    player.giveExp(Integer.parseInt(words[2]));
                    break;
                case "list":
                    for (ConsolePlayer each : players.values()) {
                        print(each.tabLine());
                    }
                    break;
                case "status":
                    print(player.status());
                    break;
                case "stop":
                    plugin.onDisable();
                    return false;
                default:
                    if (!words[0].startsWith("/")) {
                        throw new IllegalArgumentException("unknown input");
                    }
                    command(words[0].substring(1), Arrays.copyOfRange(words, 1, words.length));
            }
        } catch (RuntimeException e) {
            print("Cannot run '" + line + "': " + e);
        }
        return true;
    }

    private void command(String label, String[] args) {
        PluginCommand command = commands.get(label.toLowerCase());
        if (command == null) {
            sendMessage("Unknown command");
            return;
        }
        try {
            // The boolean result is ignored, so a false return does not print the command's usage
            // as Bukkit does.
            command.getExecutor().onCommand(this, command, label, args);
        } catch (RuntimeException e) {
            sendMessage("An internal error occurred while attempting to perform this command: " + e);
        }
    }

    /**
     * Time advances only when a "tick" line is typed, not twenty times a second as on a real
     * server.
     */
    private void tick() {
        now++;
        for (Task task : new ArrayList<>(tasks)) {
            if (task.due <= now) {
                task.due = now + task.period;
                task.runnable.run();
            }
        }
    }

    /** Hands the event to every handler whose parameter type it is an instance of, in registration order. */
    void fire(Object event) {
        // Unlike Bukkit, which runs handlers by event priority and logs a failing handler before
        // going on, this calls them in registration order, and the first exception stops the
        // remaining handlers and reaches run, which prints it.
        for (Object[] handler : handlers) {
            Method method = (Method) handler[1];
            if (method.getParameterTypes()[0].isInstance(event)) {
                try {
                    method.invoke(handler[0], event);
                } catch (InvocationTargetException e) {
                    throw new IllegalStateException("Could not pass " + event.getClass().getSimpleName(), e.getCause());
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }

    void print(String text) {
        out.println(text.replaceAll("\u00A7.", "").trim());
    }

    @Override
    public void registerEvents(Listener listener, Plugin plugin) {
        // Only public methods are scanned here, so a private @EventHandler method that Bukkit
        // would register is never called.
        for (Method method : listener.getClass().getMethods()) {
            if (method.isAnnotationPresent(EventHandler.class)) {
                handlers.add(new Object[]{listener, method});
            }
        }
    }

    @Override
    public void runTaskTimer(Plugin plugin, Runnable runnable, long delay, long period) {
        tasks.add(new Task(runnable, now + delay, period));
    }

    @Override
    public Scoreboard getNewScoreboard() {
        return new ConsoleScoreboard();
    }

    @Override
    public PluginManager getPluginManager() {
        return this;
    }

    @Override
    public BukkitScheduler getScheduler() {
        return this;
    }

    @Override
    public ScoreboardManager getScoreboardManager() {
        return this;
    }

    @Override
    public PluginCommand getPluginCommand(String name) {
        return commands.get(name.toLowerCase());
    }

    @Override
    public Player getPlayer(String name) {
        // Matching is exact and case-sensitive, unlike Bukkit, whose getPlayer also accepts a
        // unique name prefix in any case.
        return players.get(name);
    }

    @Override
    public Collection<? extends Player> getOnlinePlayers() {
        return players.values();
    }

    @Override
    public void broadcastMessage(String message) {
        print("[broadcast] " + message);
    }

    @Override
    public void sendMessage(String message) {
        print("[console] " + message);
    }

    private static class Task {

        private final Runnable runnable;
        private long due;
        private final long period;

        Task(Runnable runnable, long due, long period) {
            this.runnable = runnable;
            this.due = due;
            this.period = period;
        }
    }
}
