package de.elvivio.minecraftserver;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.BeforeEach;

import standin.Console;

/** Starts the plugin on the stand-in console as a server does, from plugin.yml on the classpath. */
abstract class ConsoleTest {

    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
    private Console console;

    @BeforeEach
    void start() throws Exception {
        // Autoflush, so every print reaches the buffer before type reads it.
        console = new Console(new PrintStream(printed, true));
        console.load(getClass().getClassLoader());
    }

    /** Types the lines into the console and gives back what it printed. */
    String type(String... lines) {
        // Cleared first, so the result holds only what these lines printed.
        printed.reset();
        for (String line : lines) {
            console.run(line);
        }
        return printed.toString();
    }

    Player player(String name) {
        return Bukkit.getServer().getPlayer(name);
    }
}
