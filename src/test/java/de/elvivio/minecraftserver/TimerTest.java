/*
 * Checks the count-up timer and the countdown Backtimer through their commands: resuming with kept
 * settings, day rollover, pausing, resetting, the end of the countdown, and the finish of the UHC
 * event. Time arguments run seconds, minutes, hours, days, and twenty ticks make one second of
 * timer time.
 */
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
        // A bare resume reuses the respawn flag, mode, goal and challenge from the earlier full
        // resume.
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
        // Given only its first argument, startuhcevent prints no error and still starts the
        // countdown and the UHC event.
        assertFalse(type("/Backtimer startuhcevent 100").contains("error"));
        assertTrue(timer.isBackrunning() && Main.getMain().isUhcEvent());
        assertEquals(PotionEffectType.DAMAGE_RESISTANCE, player("Alice").getActivePotionEffects().iterator().next().getType());
    }

    @Test
    void countUpRollsOverToTheNextDayPausesAndResets() {
        type("join Alice", "/timer time 58 59 23 0", "/timer resume");
        // 23h 59m 58s plus 40 ticks (two seconds) rolls every field over to 1d 0h 0m 0s.
        assertTrue(type("tick 40").endsWith("[action bar Alice] 1d  0h  0m  0s\n"));
        Timer timer = Main.getMain().getTimer();
        type("/timer pause", "tick 40");
        // While paused, 40 more ticks leave the time at day 1, second 0.
        assertEquals(1, timer.getDayTime());
        assertEquals(0, timer.getTime());
        type("/timer reset");
        assertEquals(0, timer.getDayTime() + timer.getHourTime() + timer.getMinuteTime() + timer.getTime());
    }

    @Test
    void countdownBorrowsFromTheMinutesAndStopsAtZero() {
        type("join Alice", "/Backtimer time 2 1 0 0", "/Backtimer resume");
        // 2 1 0 0 is 62 seconds, or 1240 ticks: at 1220 the time is not over, twenty ticks later
        // it is, and further ticks print nothing more.
        assertFalse(type("tick 1220").contains("Zeit ist Vorbei"));
        assertTrue(type("tick 20").contains("[broadcast] Zeit ist Vorbei"));
        assertFalse(Main.getMain().getTimer().isBackrunning());
        assertFalse(type("tick 40").contains("Zeit ist Vorbei"));
    }

    @Test
    void timeWithOnlySecondsSetsTheRestToZero() {
        assertEquals("[console] Time set on :30 : 0 : 0 : 0", type("/Backtimer time 30").trim());
        assertEquals("[console] Time set on :5 : 0 : 0 : 0", type("/timer time 5").trim());
    }

    @Test
    void countdownKeepsItsOwnMinutesAndHours() {
        type("join Alice", "/timer time 0 1 0 0", "/Backtimer time 0 30 1 0", "/Backtimer resume");
        // One second into 1h 30m the display reads 1h 29m 60s; the count-up's one minute, set
        // first, does not show in it.
        assertEquals("[action bar Alice] 0d  1h  29m  60s", type("tick 20").trim());
        type("/Backtimer time 0 0 2 0", "/Backtimer resume");
        assertEquals("[action bar Alice] 0d  1h  59m  60s", type("tick 20").trim());
        type("/Backtimer time 0 0 5 1", "/Backtimer resume");
        // Days carry too: 1d 5h reads 1d 4h 59m 60s after one second.
        assertEquals("[action bar Alice] 1d  4h  59m  60s", type("tick 20").trim());
    }

    @Test
    void uhcEventEndsWithEveryoneSpectatingAndTheMostExperiencedWinning() {
        type("join Alice", "join Bob", "xp Bob 100", "xp Alice 30", "/Backtimer time 2 0 0 0");
        type("/Backtimer startuhcevent 0 true SURVIVAL false");
        String printed = type("tick 40");
        // A two-second countdown ends the event within 40 ticks; Bob's 100 points (level 7) beat
        // Alice's 30 (level 3), and Alice's title names Bob.
        assertTrue(printed.contains("[title Alice] Bob | hat gewonnen mit"), printed);
        assertTrue(type("status Alice").contains("SPECTATOR") && type("status Bob").contains("SPECTATOR"));
    }
}
