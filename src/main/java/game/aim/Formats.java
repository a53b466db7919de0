/*
 * Shared formatter that groups integer digits with US commas, so 1234567 prints as 1,234,567.
 */
package game.aim;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/** Number formats */
public final class Formats {

    public static final DecimalFormat INTEGER_FORMAT = new DecimalFormat("###,###,###",
            new DecimalFormatSymbols(Locale.US));

}
