/*
 * Formats epoch milliseconds as a yyyy-MM-dd day in the default zone; 0 gives 1970-01-01 under
 * UTC.
 */
package idiom.dictionary.app.core.util.helper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtil {
    /** The day of a time in milliseconds, as yyyy-MM-dd. */
    public static String formatDate(long time) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(time));
    }
}
