/*
 * Exercises the shared RadarEventManager directly. addOrRefresh refreshes the first event of the
 * same type within 2 blocks instead of adding one, expired events drop out of getActiveEvents(),
 * and a RadarEvent's alpha is its intensity scaled by the time left within a fixed 3000 ms fade.
 */
package com.obterix.radar;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.obterix.radar.RadarEvent.EventType;

import java.util.List;

import org.junit.jupiter.api.Test;

class RadarEventManagerTest {
    private final RadarEventManager manager = RadarEventManager.getInstance();

    @Test
    void similarEventRefreshesTheFirstOneInsteadOfAddingOne() throws Exception {
        manager.clear();
        manager.addOrRefresh(EventType.FOOTSTEP, 0, 0, 100, 1.0f);
        // |dx| and |dz| are both 1.9, under 2, so this refreshes the first event's life to 3000 ms
        // and it outlives the sleep.
        manager.addOrRefresh(EventType.FOOTSTEP, 1.9, -1.9, 3000, 0.5f);   // within 2 blocks: refresh
        manager.addOrRefresh(EventType.FOOTSTEP, 2.0, 0, 3000, 1.0f);      // 2 blocks off: new
        manager.addOrRefresh(EventType.FOOTSTEP, 0, -2.0, 3000, 1.0f);     // the same on z
        manager.addOrRefresh(EventType.VILLAGER, 0, 0, 3000, 1.0f);        // other type: new
        Thread.sleep(150);                                                 // past the first 100 ms
        List<RadarEvent> events = manager.getActiveEvents();
        // Four of the five calls remain: the refreshed first event, the two at exactly 2 blocks,
        // and the villager.
        assertEquals(4, events.size());
        assertEquals(0.0, events.get(0).getRelativeX());
        // The refreshed event keeps its own position and intensity 1.0; the 0.5 passed with the
        // refresh is not taken.
        assertEquals(1.0f, events.get(0).getIntensity());
    }

    @Test
    void expiredEventsLeaveTheActiveList() throws Exception {
        manager.clear();
        manager.addEvent(new RadarEvent(EventType.ATTACK, 1, 1, 20, 1.0f));
        manager.addEvent(new RadarEvent(EventType.ATTACK, 9, 9, 3000, 1.0f));
        // 50 ms is past the 20 ms event's life and well within the 3000 ms one.
        Thread.sleep(50);
        List<RadarEvent> events = manager.getActiveEvents();
        assertEquals(1, events.size());
        assertEquals(9.0, events.get(0).getRelativeX());
    }

    @Test
    void alphaFadesOverAFixed3000MsTimesTheIntensity() {
        // 1500 ms left of the 3000 ms fade is half, so 0.8 x 0.5 = 0.4.
        assertEquals(0.4f, new RadarEvent(EventType.FOOTSTEP, 0, 0, 1500, 0.8f).getAlpha(), 0.01f);
        // 4000 ms left is more than the fade, so alpha stays at the full intensity 0.8.
        assertEquals(0.8f, new RadarEvent(EventType.FOOTSTEP, 0, 0, 4000, 0.8f).getAlpha(), 0.01f);
    }
}
