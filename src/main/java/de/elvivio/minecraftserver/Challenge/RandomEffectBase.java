/*
 * When the timer reported by Main is running, picks one of thirty potion effect types and one of
 * three amplifiers at random, and gives that effect with a very long duration to every player
 * online at that moment. The type is chosen by a chain of thirty if blocks, all keyed on one roll.
 * Each block rolls a second number for the amplifier and stores the built effect in a field. The
 * final loop then reads that field, so the roll, the store and the broadcast must happen in that
 * order within one call.
 */
package de.elvivio.minecraftserver.Challenge;

import de.elvivio.minecraftserver.Main;

import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

/**
 * Each instance keeps only the effect it built most recently, so separate instances neither share
 * nor see each other's choices.
 */
public class RandomEffectBase {
    /**
     * Exactly one block below writes this on each call that gets past the timer check, and the
     * loop at the end of the same call reads it. It starts as null and keeps its value between
     * calls, so it holds the effect from the latest run that passed the timer check.
     */
    private PotionEffect potionEffect;

    /**
     * Returns nothing, and does nothing while the timer is not running. Otherwise the roll
     * EffectChance decides the effect type first, then that type's block decides the amplifier.
     * Every block tests for equality against a distinct value from 0 to 29, so exactly one block
     * runs per call.
     */
    public void RandomEfect()
    {
        // Main.getMain() supplies the shared plugin instance. Dice are rolled and effects applied
        // only when its timer reports running, so a paused or stopped timer leaves players
        // untouched.
        if(Main.getMain().getTimer().isRunning())
        {
            // A fresh generator is created on each call, seeded by the Random constructor, and it
            // supplies both the type roll and the amplifier roll.
            Random random = new Random();
            // nextInt(30) returns a value from 0 to 29 inclusive, which matches the thirty blocks
            // below one for one, so each type has a 1 in 30 chance. Adding a type means raising
            // this bound and adding a block for the new value, or the new block can never run.
            // Removing a block leaves a value that sets nothing, and the loop would then apply
            // whatever the field already held.
            int EffectChance = random.nextInt(30);
            if(EffectChance == 0)
            {
                //Speed
                int amplifierRandom = random.nextInt(3);
                // The duration 999999999 is counted in server ticks. At 20 ticks per second that
                // is about 50 million seconds, roughly 578 days, so the effect outlasts any normal
                // session. For example, a roll of 0 then 2 builds SPEED with amplifier 3, shown as
                // Speed IV.
                if(amplifierRandom==0){potionEffect = new PotionEffect(PotionEffectType.SPEED,999999999,1);}
                if(amplifierRandom==1){potionEffect = new PotionEffect(PotionEffectType.SPEED,999999999,2);}
                if(amplifierRandom==2){potionEffect = new PotionEffect(PotionEffectType.SPEED,999999999,3);}
            }
            // Value 1 gives the slowness type, and the same three-way amplifier mapping applies in
            // every remaining block.
            if(EffectChance == 1)
            {
                //Slow
                int amplifierRandom = random.nextInt(3);
                if(amplifierRandom==0){potionEffect = new PotionEffect(PotionEffectType.SLOW,999999999,1);}
                if(amplifierRandom==1){potionEffect = new PotionEffect(PotionEffectType.SLOW,999999999,2);}
                if(amplifierRandom==2){potionEffect = new PotionEffect(PotionEffectType.SLOW,999999999,3);}
            }
            // Only one of these equality tests can match a given roll, so the order of the blocks
            // does not change which effect is chosen.
            if(EffectChance == 2)
            {
                //Fast_Digging
                int amplifierRandom = random.nextInt(3);
                if(amplifierRandom==0){potionEffect = new PotionEffect(PotionEffectType.FAST_DIGGING,999999999,1);}
                if(amplifierRandom==1){potionEffect = new PotionEffect(PotionEffectType.FAST_DIGGING,999999999,2);}
                if(amplifierRandom==2){potionEffect = new PotionEffect(PotionEffectType.FAST_DIGGING,999999999,3);}
            }
            if(EffectChance == 3)
            {
                //Slow_Digging
                int amplifierRandom = random.nextInt(3);
                if(amplifierRandom==0){potionEffect = new PotionEffect(PotionEffectType.SLOW_DIGGING,999999999,1);}
                if(amplifierRandom==1){potionEffect = new PotionEffect(PotionEffectType.SLOW_DIGGING,999999999,2);}
                if(amplifierRandom==2){potionEffect = new PotionEffect(PotionEffectType.SLOW_DIGGING,999999999,3);}
            }
            if(EffectChance == 4)
            {
                //Increase_Damage
                int amplifierRandom = random.nextInt(3);
                if(amplifierRandom==0){potionEffect = new PotionEffect(PotionEffectType.INCREASE_DAMAGE,999999999,1);}
                if(amplifierRandom==1){potionEffect = new PotionEffect(PotionEffectType.INCREASE_DAMAGE,999999999,2);}
                if(amplifierRandom==2){potionEffect = new PotionEffect(PotionEffectType.INCREASE_DAMAGE,999999999,3);}
            }
            // Example: EffectChance 5 with amplifierRandom 0 gives JUMP at amplifier 1, that is
            // Jump Boost II.
            if(EffectChance == 5)
            {
                //Jump
                int amplifierRandom = random.nextInt(3);
                if(amplifierRandom==0){potionEffect = new PotionEffect(PotionEffectType.JUMP,999999999,1);}
                if(amplifierRandom==1){potionEffect = new PotionEffect(PotionEffectType.JUMP,999999999,2);}
                if(amplifierRandom==2){potionEffect = new PotionEffect(PotionEffectType.JUMP,999999999,3);}
            }
            if(EffectChance == 6)
            {
                //Confusion
                int amplifierRandom = random.nextInt(3);
                if(amplifierRandom==0){potionEffect = new PotionEffect(PotionEffectType.CONFUSION,999999999,1);}
                if(amplifierRandom==1){potionEffect = new PotionEffect(PotionEffectType.CONFUSION,999999999,2);}
                if(amplifierRandom==2){potionEffect = new PotionEffect(PotionEffectType.CONFUSION,999999999,3);}
            }
            if(EffectChance == 7)
            {
                //Regeneration
                int amplifierRandom = random.nextInt(3);
                if(amplifierRandom==0){potionEffect = new PotionEffect(PotionEffectType.REGENERATION,999999999,1);}
                if(amplifierRandom==1){potionEffect = new PotionEffect(PotionEffectType.REGENERATION,999999999,2);}
                if(amplifierRandom==2){potionEffect = new PotionEffect(PotionEffectType.REGENERATION,999999999,3);}
            }
            if(EffectChance == 8)
            {
                //Damage_Resistance
                int amplifierRandom = random.nextInt(3);
                if(amplifierRandom==0){potionEffect = new PotionEffect(PotionEffectType.DAMAGE_RESISTANCE,999999999,1);}
                if(amplifierRandom==1){potionEffect = new PotionEffect(PotionEffectType.DAMAGE_RESISTANCE,999999999,2);}
                if(amplifierRandom==2){potionEffect = new PotionEffect(PotionEffectType.DAMAGE_RESISTANCE,999999999,3);}
            }
            if(EffectChance == 9)
            {
                //Fire_Resistance
                int amplifierRandom = random.nextInt(3);
                if(amplifierRandom==0){potionEffect = new PotionEffect(PotionEffectType.FIRE_RESISTANCE,999999999,1);}
                if(amplifierRandom==1){potionEffect = new PotionEffect(PotionEffectType.FIRE_RESISTANCE,999999999,2);}
                if(amplifierRandom==2){potionEffect = new PotionEffect(PotionEffectType.FIRE_RESISTANCE,999999999,3);}
            }
            if(EffectChance == 10)
            {
                //Water_Breathing
                int amplifierRandom = random.nextInt(3);
                if(amplifierRandom==0){potionEffect = new PotionEffect(PotionEffectType.WATER_BREATHING,999999999,1);}
                if(amplifierRandom==1){potionEffect = new PotionEffect(PotionEffectType.WATER_BREATHING,999999999,2);}
                if(amplifierRandom==2){potionEffect = new PotionEffect(PotionEffectType.WATER_BREATHING,999999999,3);}
            }
            // The code treats every type alike: no block skips or adjusts the amplifier draw,
            // whatever the effect.
            if(EffectChance == 11)
            {
                //Invisibility
                int amplifierRandom = random.nextInt(3);
                if(amplifierRandom==0){potionEffect = new PotionEffect(PotionEffectType.INVISIBILITY,999999999,1);}
                if(amplifierRandom==1){potionEffect = new PotionEffect(PotionEffectType.INVISIBILITY,999999999,2);}
                if(amplifierRandom==2){potionEffect = new PotionEffect(PotionEffectType.INVISIBILITY,999999999,3);}
            }
            if(EffectChance == 12)
            {
                //Blindness
                int amplifierRandom = random.nextInt(3);
                if(amplifierRandom==0){potionEffect = new PotionEffect(PotionEffectType.BLINDNESS,999999999,1);}
                if(amplifierRandom==1){potionEffect = new PotionEffect(PotionEffectType.BLINDNESS,999999999,2);}
                if(amplifierRandom==2){potionEffect = new PotionEffect(PotionEffectType.BLINDNESS,999999999,3);}
            }
            if(EffectChance == 13)
            {
                //Night_Vision
                int amplifierRandom = random.nextInt(3);
                if(amplifierRandom==0){potionEffect = new PotionEffect(PotionEffectType.NIGHT_VISION,999999999,1);}
                if(amplifierRandom==1){potionEffect = new PotionEffect(PotionEffectType.NIGHT_VISION,999999999,2);}
                if(amplifierRandom==2){potionEffect = new PotionEffect(PotionEffectType.NIGHT_VISION,999999999,3);}
            }
            if(EffectChance == 14)
            {
                //Hunger
                int amplifierRandom = random.nextInt(3);
                if(amplifierRandom==0){potionEffect = new PotionEffect(PotionEffectType.HUNGER,999999999,1);}
                if(amplifierRandom==1){potionEffect = new PotionEffect(PotionEffectType.HUNGER,999999999,2);}
                if(amplifierRandom==2){potionEffect = new PotionEffect(PotionEffectType.HUNGER,999999999,3);}
            }
            if(EffectChance == 15)
            {
                //Weakness
                int amplifierRandom = random.nextInt(3);
                if(amplifierRandom==0){potionEffect = new PotionEffect(PotionEffectType.WEAKNESS,999999999,1);}
                if(amplifierRandom==1){potionEffect = new PotionEffect(PotionEffectType.WEAKNESS,999999999,2);}
                if(amplifierRandom==2){potionEffect = new PotionEffect(PotionEffectType.WEAKNESS,999999999,3);}
            }
            // Value 16 builds POISON, and like every other block it overwrites whatever the field
            // held from an earlier call.
            if(EffectChance == 16)
            {
                //Poison
                int amplifierRandom = random.nextInt(3);
                if(amplifierRandom==0){potionEffect = new PotionEffect(PotionEffectType.POISON,999999999,1);}
                if(amplifierRandom==1){potionEffect = new PotionEffect(PotionEffectType.POISON,999999999,2);}
                if(amplifierRandom==2){potionEffect = new PotionEffect(PotionEffectType.POISON,999999999,3);}
            }
            if(EffectChance == 17)
            {
                //Wither
                int amplifierRandom = random.nextInt(3);
                if(amplifierRandom==0){potionEffect = new PotionEffect(PotionEffectType.WITHER,999999999,1);}
                if(amplifierRandom==1){potionEffect = new PotionEffect(PotionEffectType.WITHER,999999999,2);}
                if(amplifierRandom==2){potionEffect = new PotionEffect(PotionEffectType.WITHER,999999999,3);}
            }
            if(EffectChance == 18)
            {
                //Health_Boost
                int amplifierRandom = random.nextInt(3);
                if(amplifierRandom==0){potionEffect = new PotionEffect(PotionEffectType.HEALTH_BOOST,999999999,1);}
                if(amplifierRandom==1){potionEffect = new PotionEffect(PotionEffectType.HEALTH_BOOST,999999999,2);}
                if(amplifierRandom==2){potionEffect = new PotionEffect(PotionEffectType.HEALTH_BOOST,999999999,3);}
            }
            if(EffectChance == 19)
            {
                //Absorption
                int amplifierRandom = random.nextInt(3);
                if(amplifierRandom==0){potionEffect = new PotionEffect(PotionEffectType.ABSORPTION,999999999,1);}
                if(amplifierRandom==1){potionEffect = new PotionEffect(PotionEffectType.ABSORPTION,999999999,2);}
                if(amplifierRandom==2){potionEffect = new PotionEffect(PotionEffectType.ABSORPTION,999999999,3);}
            }
            if(EffectChance == 20)
            {
                //Saturation
                int amplifierRandom = random.nextInt(3);
                if(amplifierRandom==0){potionEffect = new PotionEffect(PotionEffectType.SATURATION,999999999,1);}
                if(amplifierRandom==1){potionEffect = new PotionEffect(PotionEffectType.SATURATION,999999999,2);}
                if(amplifierRandom==2){potionEffect = new PotionEffect(PotionEffectType.SATURATION,999999999,3);}
            }
            if(EffectChance == 21)
            {
                //Glowing
                int amplifierRandom = random.nextInt(3);
                if(amplifierRandom==0){potionEffect = new PotionEffect(PotionEffectType.GLOWING,999999999,1);}
                if(amplifierRandom==1){potionEffect = new PotionEffect(PotionEffectType.GLOWING,999999999,2);}
                if(amplifierRandom==2){potionEffect = new PotionEffect(PotionEffectType.GLOWING,999999999,3);}
            }
            if(EffectChance == 22)
            {
                //Levitation
                int amplifierRandom = random.nextInt(3);
                if(amplifierRandom==0){potionEffect = new PotionEffect(PotionEffectType.LEVITATION,999999999,1);}
                if(amplifierRandom==1){potionEffect = new PotionEffect(PotionEffectType.LEVITATION,999999999,2);}
                if(amplifierRandom==2){potionEffect = new PotionEffect(PotionEffectType.LEVITATION,999999999,3);}
            }
            // Value 23 builds LUCK, again with amplifier 1, 2 or 3 drawn from the same generator
            // just after the type roll.
            if(EffectChance == 23)
            {
                //Luck
                int amplifierRandom = random.nextInt(3);
                if(amplifierRandom==0){potionEffect = new PotionEffect(PotionEffectType.LUCK,999999999,1);}
                if(amplifierRandom==1){potionEffect = new PotionEffect(PotionEffectType.LUCK,999999999,2);}
                if(amplifierRandom==2){potionEffect = new PotionEffect(PotionEffectType.LUCK,999999999,3);}
            }
            if(EffectChance == 24)
            {
                //Unluck
                int amplifierRandom = random.nextInt(3);
                if(amplifierRandom==0){potionEffect = new PotionEffect(PotionEffectType.UNLUCK,999999999,1);}
                if(amplifierRandom==1){potionEffect = new PotionEffect(PotionEffectType.UNLUCK,999999999,2);}
                if(amplifierRandom==2){potionEffect = new PotionEffect(PotionEffectType.UNLUCK,999999999,3);}
            }
            if(EffectChance == 25)
            {
                //Slow_Falling
                int amplifierRandom = random.nextInt(3);
                if(amplifierRandom==0){potionEffect = new PotionEffect(PotionEffectType.SLOW_FALLING,999999999,1);}
                if(amplifierRandom==1){potionEffect = new PotionEffect(PotionEffectType.SLOW_FALLING,999999999,2);}
                if(amplifierRandom==2){potionEffect = new PotionEffect(PotionEffectType.SLOW_FALLING,999999999,3);}
            }
            if(EffectChance == 26)
            {
                //Conduit_Power
                int amplifierRandom = random.nextInt(3);
                if(amplifierRandom==0){potionEffect = new PotionEffect(PotionEffectType.CONDUIT_POWER,999999999,1);}
                if(amplifierRandom==1){potionEffect = new PotionEffect(PotionEffectType.CONDUIT_POWER,999999999,2);}
                if(amplifierRandom==2){potionEffect = new PotionEffect(PotionEffectType.CONDUIT_POWER,999999999,3);}
            }
            if(EffectChance == 27)
            {
                //Dolphins_Grace
                int amplifierRandom = random.nextInt(3);
                if(amplifierRandom==0){potionEffect = new PotionEffect(PotionEffectType.DOLPHINS_GRACE,999999999,1);}
                if(amplifierRandom==1){potionEffect = new PotionEffect(PotionEffectType.DOLPHINS_GRACE,999999999,2);}
                if(amplifierRandom==2){potionEffect = new PotionEffect(PotionEffectType.DOLPHINS_GRACE,999999999,3);}
            }
            if(EffectChance == 28)
            {
                //Bad_Omen
                int amplifierRandom = random.nextInt(3);
                if(amplifierRandom==0){potionEffect = new PotionEffect(PotionEffectType.BAD_OMEN,999999999,1);}
                if(amplifierRandom==1){potionEffect = new PotionEffect(PotionEffectType.BAD_OMEN,999999999,2);}
                if(amplifierRandom==2){potionEffect = new PotionEffect(PotionEffectType.BAD_OMEN,999999999,3);}
            }
            // 29 is the highest value nextInt(30) can return, so this is the last reachable block;
            // a larger bound would leave the extra values without a block.
            if(EffectChance == 29)
            {
                //Hero_of_the_Village
                int amplifierRandom = random.nextInt(3);
                if(amplifierRandom==0){potionEffect = new PotionEffect(PotionEffectType.HERO_OF_THE_VILLAGE,999999999,1);}
                if(amplifierRandom==1){potionEffect = new PotionEffect(PotionEffectType.HERO_OF_THE_VILLAGE,999999999,2);}
                if(amplifierRandom==2){potionEffect = new PotionEffect(PotionEffectType.HERO_OF_THE_VILLAGE,999999999,3);}
            }
            // Bukkit.getOnlinePlayers() is read once at this point, so only players online now
            // receive the effect, and anyone joining later gets nothing from this call. With no
            // players online the loop does nothing, though the roll and the field update have
            // still happened.
            for(Player player : Bukkit.getOnlinePlayers())
            {
                // The same PotionEffect object is passed to every player, so all of them get an
                // identical type, amplifier and duration from one call.
                player.addPotionEffect(potionEffect);
            }
        }
    }
}
