/*
 * Keeps the shared list of radar events behind one lazily created instance. Producers call
 * addEvent or addOrRefresh and readers call getActiveEvents, which prunes expired entries and
 * returns a copy. Every access locks on the list, so callers can use the copy without holding the
 * lock.
 */
package com.obterix.radar;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class RadarEventManager {
    private static RadarEventManager INSTANCE;
    private final List<RadarEvent> events = new ArrayList<>();

    public static RadarEventManager getInstance() {
        if (INSTANCE == null) INSTANCE = new RadarEventManager();
        return INSTANCE;
    }

    public void addEvent(RadarEvent event) {
        synchronized (events) { events.add(event); }
    }

    /**
     * Add an event, or refresh the expiry of an existing one if a similar
     * event (same type, within 2 blocks) already exists.
     */
    public void addOrRefresh(RadarEvent.EventType type, double relX, double relZ,
                              long durationMs, float intensity) {
        synchronized (events) {
            for (RadarEvent ev : events) {
                // Similar means the same type and less than 2 blocks apart on each axis, which is
                // a square rather than a circle. Only the first match is refreshed and its
                // position and intensity stay, so a slowly moving entity keeps one marker until it
                // is 2 or more blocks away from it. An expired but unpruned match is revived, and
                // a shorter duration shortens the expiry.
                if (ev.getType() == type
                        && Math.abs(ev.getRelativeX() - relX) < 2.0
                        && Math.abs(ev.getRelativeZ() - relZ) < 2.0) {
                    ev.refreshExpiry(durationMs);
                    return;
                }
            }
            events.add(new RadarEvent(type, relX, relZ, durationMs, intensity));
        }
    }

    public List<RadarEvent> getActiveEvents() {
        synchronized (events) {
            Iterator<RadarEvent> it = events.iterator();
            while (it.hasNext()) {
                // Expired events are removed only here, so the list keeps growing while no one
                // reads it.
                if (it.next().isExpired()) it.remove();
            }
            return new ArrayList<>(events);
        }
    }

    public void clear() {
        synchronized (events) { events.clear(); }
    }
}
