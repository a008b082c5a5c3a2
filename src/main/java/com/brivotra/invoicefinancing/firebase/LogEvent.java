/*
 * Holds an event name with its optional parameter bundle and prints them for debugging.
 */
package com.brivotra.invoicefinancing.firebase;

import android.os.Bundle;

class LogEvent {
    private final String name;
    private final Bundle params;

    public LogEvent(final String name, final Bundle params) {
        this.name = name;
        this.params = params;
    }

    /**
     * A null bundle prints as "name : No parameters"; otherwise the bundle's own text follows the
     * colon.
     */
    @Override
    public String toString() {
        if (this.params == null)
            return name + " : " + "No parameters";
        else
            return name + " : " + params;
    }
}
