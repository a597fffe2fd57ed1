package de.elvivio.minecraftserver;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.elvivio.minecraftserver.timer.Timer;

import org.bukkit.potion.PotionEffectType;
import org.junit.jupiter.api.Test;

class TimerTest extends ConsoleTest {

    @Test
    void resumeWithoutArgumentsStartsAndKeepsTheSettings() {
        type("join Alice", "/timer resume true CREATIVE Wither ChallengeXSpeed", "/timer pause");
        assertEquals("[console] Timer started", type("/timer resume").trim());
        Main main = Main.getMain();
        assertTrue(main.getTimer().isRunning());
        assertTrue(main.isRespawn() && main.isZielWither() && main.isSpeedXChallange());
        assertTrue(type("status Alice").contains("CREATIVE"));
    }

    @Test
    void backtimerResumeAndStartUhcEventWithoutAllArguments() {
        Timer timer = Main.getMain().getTimer();
        type("/Backtimer time 3 0 0 0");
        assertEquals("[console] Timer started", type("/Backtimer resume").trim());
        assertTrue(timer.isBackrunning());
        type("/Backtimer reset", "join Alice");
        assertFalse(type("/Backtimer startuhcevent 100").contains("error"));
        assertTrue(timer.isBackrunning() && Main.getMain().isUhcEvent());
        assertEquals(PotionEffectType.DAMAGE_RESISTANCE, player("Alice").getActivePotionEffects().iterator().next().getType());
    }
}
