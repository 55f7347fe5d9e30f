/*
 * Turns the entities around the local player into radar events at the end of every client tick.
 * Each entity within the configured horizontal range is tested: projectile and attack checks run
 * every tick, while villager, dangerous-mob and footstep checks run only on ticks at least 500 ms
 * after the last such scan. Findings go to RadarEventManager.addOrRefresh as the entity's X/Z
 * offset from the player, and RadarConfig toggles decide which checks run. Two static collections
 * keyed by entity id persist across ticks so that only changes are reported: newly seen projectile
 * ids and rising field_6235 values.
 */
package com.obterix.client.sound;

import com.obterix.config.RadarConfig;
import com.obterix.radar.RadarEvent;
import com.obterix.radar.RadarEventManager;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1545;
import net.minecraft.class_1548;
import net.minecraft.class_1550;
import net.minecraft.class_1551;
import net.minecraft.class_1560;
import net.minecraft.class_1564;
import net.minecraft.class_1571;
import net.minecraft.class_1576;
import net.minecraft.class_1577;
import net.minecraft.class_1589;
import net.minecraft.class_1590;
import net.minecraft.class_1593;
import net.minecraft.class_1604;
import net.minecraft.class_1613;
import net.minecraft.class_1621;
import net.minecraft.class_1627;
import net.minecraft.class_1628;
import net.minecraft.class_1632;
import net.minecraft.class_1640;
import net.minecraft.class_1642;
import net.minecraft.class_1646;
import net.minecraft.class_1657;
import net.minecraft.class_1676;
import net.minecraft.class_746;

/**
 * All tracking state is static and shared, so register is meant to be called once; each call adds
 * another tick handler working on the same maps.
 */
@Environment(EnvType.CLIENT)
public class AttackSoundListener {

    // Track previous hurtTime per entity to detect damage
    private static final Map<Integer, Integer> prevHurtTime = new HashMap<>();

    // Track known projectile entity IDs to detect newly fired projectiles
    private static final Set<Integer> knownProjectileIds = new HashSet<>();

    // Throttle for non-critical scans
    private static long lastEntityScan = 0;

    /**
     * Nothing is scanned until the client fires END_CLIENT_TICK after this registration.
     */
    public static void register() {
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            long now = System.currentTimeMillis();
            // The throttle clock advances before the null check below, so a slow-scan slot can be
            // used up on a tick with no player or world.
            boolean doFullScan = (now - lastEntityScan) >= 500;
            if (doFullScan) lastEntityScan = now;

            // With no player or world, the tick returns before any cleanup, so both tracking
            // collections keep their old contents.
            if (client.field_1724 == null || client.field_1687 == null) return;

            class_746 player = client.field_1724;
            RadarConfig config = RadarConfig.getInstance();
            RadarEventManager manager = RadarEventManager.getInstance();

            double range = config.getRadarDetectionRange();
            Set<Integer> currentProjectiles = new HashSet<>();

            for (class_1297 entity : client.field_1687.method_18112()) {
                if (entity == player) continue;

                double dx = entity.method_23317() - player.method_23317();
                double dz = entity.method_23321() - player.method_23321();
                // Distance ignores height. For example, dx 3 and dz 4 give dist 5, which passes a
                // range of 32 whatever the vertical gap.
                double dist = Math.sqrt(dx * dx + dz * dz);
                if (dist > range) continue;

                // --- Projectiles: run every tick for instant response ---
                if (config.isShowProjectiles() && isProjectile(entity)) {
                    // Every in-range projectile is recorded for this tick, new or not, so the set
                    // update at the end keeps it known.
                    currentProjectiles.add(entity.method_5628());
                    // Only ids absent on the previous tick raise an event, so a flying projectile
                    // yields one 4000 ms PROJECTILE event rather than one per tick. One that
                    // leaves range and returns counts as new again.
                    if (!knownProjectileIds.contains(entity.method_5628())) {
                        // Newly seen projectile
                        manager.addOrRefresh(RadarEvent.EventType.PROJECTILE, dx, dz, 4000, 1.0f);
                    }
                }

                // --- Living entities: run every tick for reliable attack detection ---
                if (config.isShowAttacks() && entity instanceof class_1309 living) {
                    int curHurt = living.field_6235;
                    int prevHurt = prevHurtTime.getOrDefault(entity.method_5628(), 0);
                    // For example, going from 0 to 10 reports a hit. Going from 10 to 9 does not,
                    // because the value fell. Going from 5 to 8 fails the floor of 9.
                    boolean justHit = (curHurt > prevHurt) && (curHurt >= 9);
                    if (justHit) {
                        manager.addOrRefresh(RadarEvent.EventType.ATTACK, dx, dz, 3000, 1.0f);
                    }
                    // The value is stored on every tick, hit or not, so the next comparison uses
                    // last tick's value.
                    prevHurtTime.put(entity.method_5628(), curHurt);
                }

                // --- Slow scan: villagers, dangerous mobs, footsteps ---
                if (!doFullScan) continue;

                if (config.isShowVillagers() && entity instanceof class_1646) {
                    manager.addOrRefresh(RadarEvent.EventType.VILLAGER, dx, dz, 2000, 1.0f);
                } else if (config.isShowDangerousMobs() && isDangerousMob(entity)) {
                    manager.addOrRefresh(RadarEvent.EventType.DANGEROUS_MOB, dx, dz, 2000, 1.0f);
                } else if (config.isShowFootsteps() && entity instanceof class_1309 living
                        && !(entity instanceof class_1657)
                        && living.method_24828()
                        && living.method_18798().method_37267() > 0.01) {
                    // Footsteps use intensity 0.85, so their markers fade from a dimmer start than
                    // the other types.
                    manager.addOrRefresh(RadarEvent.EventType.FOOTSTEP, dx, dz, 3000, 0.85f);
                }
            }

            // Clean up hurt times for entities that no longer exist
            prevHurtTime.entrySet().removeIf(e -> {
                // Each stored id is checked against a fresh walk of every world entity, not just
                // those in range. Entities that are still loaded but out of range keep their old
                // value.
                for (class_1297 en : client.field_1687.method_18112())
                    if (en.method_5628() == e.getKey()) return false;
                return true;
            });

            // Clean up projectile IDs for despawned projectiles
            knownProjectileIds.retainAll(currentProjectiles);
            knownProjectileIds.addAll(currentProjectiles);
        });
    }

    private static boolean isProjectile(class_1297 e) {
        return e instanceof class_1676;
    }

    /**
     * Matches any of the 20 listed classes. A match is reported as DANGEROUS_MOB on full scans
     * unless the villager branch matched first.
     */
    private static boolean isDangerousMob(class_1297 e) {
        return e instanceof class_1642
                || e instanceof class_1613
                || e instanceof class_1548
                || e instanceof class_1628
                || e instanceof class_1560
                || e instanceof class_1640
                || e instanceof class_1593
                || e instanceof class_1551
                || e instanceof class_1576
                || e instanceof class_1627
                || e instanceof class_1577
                || e instanceof class_1550
                || e instanceof class_1545
                || e instanceof class_1571
                || e instanceof class_1621
                || e instanceof class_1589
                || e instanceof class_1590
                || e instanceof class_1604
                || e instanceof class_1632
                || e instanceof class_1564;
    }
}
