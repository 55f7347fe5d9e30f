/*
 * Spawns entities through Main, runs client ticks and reads what the listener added to
 * RadarEventManager as "TYPE x z" strings. Projectiles and hits are reported on the tick they
 * happen, while villagers come from a slow scan that runs at most once every 500 ms, so slow-scan
 * tests sleep 510 ms before ticking. Each test joins a fresh world and clears the events first.
 */
package com.obterix.client.sound;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.obterix.config.RadarConfig;
import com.obterix.radar.RadarEventManager;

import java.util.List;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1564;
import net.minecraft.class_1642;
import net.minecraft.class_1646;
import net.minecraft.class_1657;
import net.minecraft.class_1676;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.client.main.Main;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Ticks through ClientTickEvents.END_CLIENT_TICK, as ObteRixClient registered the listener. */
class AttackSoundListenerTest {

    @BeforeAll
    static void start() throws Exception {
        Main.load();
    }

    @BeforeEach
    void world() {
        Main.joinWorld();
        RadarEventManager.getInstance().clear();
    }

    /** The active events as "TYPE x z", in order of arrival. */
    private static List<String> events() {
        return RadarEventManager.getInstance().getActiveEvents().stream()
                .map(e -> e.getType() + " " + e.getRelativeX() + " " + e.getRelativeZ()).toList();
    }

    /** A tick after the 500 ms slow-scan gate has surely opened again. */
    private static void slowScanTick() throws InterruptedException {
        // 510 ms leaves a 10 ms margin past the 500 ms gate.
        Thread.sleep(510);
        Main.tick();
    }

    private static <T extends class_1297> T walking(T entity) {
        // On the ground and moving horizontally, with 0.2 squared giving a horizontal length
        // squared of 0.04: the two things a footstep needs.
        entity.onGround = true;
        entity.velocity = new class_243(0.2, 0, 0);
        return entity;
    }

    @Test
    void nearbyEntitiesBecomeRadarEvents() throws Exception {
        Main.spawn(new class_1646(), 0, 10);
        Main.spawn(new class_1642(), -10, 0);
        Main.spawn(walking(new class_1309()), 8, -8);
        // A walking player gives no footstep, so (4, 4) adds nothing.
        Main.spawn(walking(new class_1657()), 4, 4);
        Main.spawn(new class_1676(), 6, 6);
        Main.spawn(new class_1646(), 30, 20);          // 36 blocks away, beyond the 32 of range
        slowScanTick();
        // Six spawns give four events; the player and the far villager add none.
        assertEquals(List.of("VILLAGER 0.0 10.0", "DANGEROUS_MOB -10.0 0.0", "FOOTSTEP 8.0 -8.0",
                "PROJECTILE 6.0 6.0"), events());
    }

    @Test
    void projectileIsReportedOnceWhileInRangeAndAgainAfterLeavingIt() {
        class_1676 arrow = Main.spawn(new class_1676(), 5, 5);
        Main.tick();
        assertEquals(List.of("PROJECTILE 5.0 5.0"), events());
        RadarEventManager.getInstance().clear();
        // The arrow is still in range and was already reported, so even after clear() this tick
        // adds nothing.
        Main.tick();
        assertEquals(List.of(), events());
        // One tick at x 40, past the 32-block range, lets the arrow be reported again when it
        // comes back.
        arrow.x = 40;
        Main.tick();
        arrow.x = 5;
        Main.tick();
        assertEquals(List.of("PROJECTILE 5.0 5.0"), events());
    }

    @Test
    void hitIsARiseOfHurtTimeToTenNotItsFall() {
        class_1309 mob = Main.spawn(new class_1309(), 3, 3);
        Main.tick();
        mob.field_6235 = 10;
        class_310.method_1551().field_1724.field_6235 = 10;   // the player's own hit is no event
        Main.tick();                                    // 0 -> 10, then counted down to 9
        assertEquals(List.of("ATTACK 3.0 3.0"), events());
        RadarEventManager.getInstance().clear();
        Main.tick();                                    // 10 -> 9
        assertEquals(List.of(), events());
    }

    @Test
    void slowScanRunsAtMostOnceEvery500Ms() throws Exception {
        Main.spawn(new class_1646(), 2, 2);
        slowScanTick();
        RadarEventManager.getInstance().clear();
        // A tick right after a slow-scan tick falls inside the 500 ms gate, so the villager is not
        // reported again.
        Main.tick();
        assertEquals(List.of(), events());
        slowScanTick();
        assertEquals(List.of("VILLAGER 2.0 2.0"), events());
    }

    @Test
    void eachKindStopsWhenItsSettingIsOff() throws Exception {
        RadarConfig config = RadarConfig.getInstance();
        config.setShowProjectiles(false);
        config.setShowAttacks(false);
        config.setShowVillagers(false);
        config.setShowDangerousMobs(false);
        config.setShowFootsteps(false);
        Main.spawn(new class_1676(), 1, 1);
        Main.spawn(new class_1646(), 2, 2);
        // Hurt time 10 would give an attack event if attacks were shown.
        Main.spawn(new class_1642(), 4, 4).field_6235 = 10;
        Main.spawn(walking(new class_1309()), 8, 8);
        slowScanTick();
        assertEquals(List.of(), events());
        // Every kind is turned back on because RadarConfig is shared and later tests expect them
        // shown.
        config.setShowProjectiles(true);
        config.setShowAttacks(true);
        config.setShowVillagers(true);
        config.setShowDangerousMobs(true);
        config.setShowFootsteps(true);
    }

    @Test
    void footstepsOnlyForOtherWalkersOnTheGround() throws Exception {
        Main.spawn(walking(new class_1646()), 0, 10);
        Main.spawn(walking(new class_1564()), 10, 0);
        // Standing on the ground with zero velocity gives no footstep, and neither does moving in
        // the air.
        Main.spawn(new class_1309(), 5, 5).onGround = true;                   // standing
        Main.spawn(new class_1309(), 9, 9).velocity = new class_243(0.2, 0, 0);  // in the air
        slowScanTick();
        // The walking villager and class_1564 report only their own kind, never a footstep as
        // well.
        assertEquals(List.of("VILLAGER 0.0 10.0", "DANGEROUS_MOB 10.0 0.0"), events());
    }
}
