/*
 * Checks that the enabled plugin answers a bare /timer with its usage line on the console.
 */
package de.elvivio.minecraftserver;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class StartTest extends ConsoleTest {

    @Test
    void enabledPluginAnswersTimerWithItsUsage() {
        assertTrue(type("/timer").contains("[console] Use: /timer resume, /timer pause"));
    }
}
