package io.pritatec.utils.util;

import android.os.Trace;

/**
 * Marks the span of a task in the system trace, so it shows in a trace capture.
 */
public final class RunnableTracer {

    private static final int MAX_SECTION_NAME_LENGTH = 127;

    private RunnableTracer() {
    }

    public static void begin(String name) {
        String section = name == null ? "runnable" : name;
        Trace.beginSection(section.length() > MAX_SECTION_NAME_LENGTH ? section.substring(0, MAX_SECTION_NAME_LENGTH) : section);
    }

    /**
     * Ends the section the matching begin opened.
     */
    public static void end(String name) {
        Trace.endSection();
    }
}
