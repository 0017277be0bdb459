/*
 * Pairs a tag (first) with an event payload (second) so that EventBus can route posts by tag.
 */
package io.pritatec.rx.event;

import androidx.core.util.Pair;

public class EventEntry extends Pair<String, Object> {

    public EventEntry(String key, Object event) {
        super(key, event);
    }

}
