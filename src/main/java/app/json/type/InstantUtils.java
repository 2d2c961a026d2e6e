/*
 * Converts a TemporalAccessor to an Instant; Instant.from throws DateTimeException when it cannot.
 */
package app.json.type;

import java.time.Instant;
import java.time.temporal.TemporalAccessor;

public final class InstantUtils {

    public static Instant toInstant(TemporalAccessor temporal) {
        return Instant.from(temporal);
    }
}
