/*
 * Writes debug messages to the Android log under a fixed tag, prefixed by "[a,b] " built from any
 * extra tags. The level is fixed at construction, and log emits only when it is DEBUG or lower.
 */
package app.logging;

import android.text.TextUtils;
import android.util.Log;

import f3.h_2;

import java.util.ArrayList;
import java.util.Locale;

public final class TaggedLogger
{
    public final int level;
    public final String prefix;
    public final String tag;
    public final Object sink;

    public TaggedLogger(String tag, final String... tags)
    {
        if (tags.length == 0)
        {
            prefix = "";
        }
        else
        {
            final StringBuilder builder = new StringBuilder();
            builder.append('[');
            for (int index = 0; index < tags.length; ++index)
            {
                // A length above 1 means a tag already follows '[': tags "a" and "b" give "[a,b]
                // ".
                if (builder.length() > 1)
                {
                    builder.append(",");
                }
                builder.append(tags[index]);
            }
            builder.append("] ");
            prefix = builder.toString();
        }

        this.tag = tag;
        sink = new h_2(this.tag);

        // Find the lowest level, from VERBOSE up to ASSERT, that is loggable for the tag.
        int lowestLevel;
        // If no level is loggable, the loop ends at ASSERT + 1, so level stays above DEBUG and
        // log() prints nothing; likewise if INFO is the lowest loggable level.
        for (lowestLevel = Log.VERBOSE; lowestLevel <= Log.ASSERT && !Log.isLoggable(this.tag, lowestLevel); lowestLevel++) ;
        this.level = lowestLevel;
    }

    public TaggedLogger(final int level, String tag, ArrayList<String> prefixList, byte[] sink)
    {
        this.level = level;
        this.tag = tag;
        // The same "[tag1,tag2] " form as the tag constructor, so log() can prepend it.
        this.prefix = prefixList == null || prefixList.isEmpty() ? "" : "[" + TextUtils.join(",", prefixList) + "] ";
        // This constructor takes level as given, with no isLoggable check.
        this.sink = sink;
    }

    public final void log(String format, final Object... args)
    {
        // Checking first skips the String.format cost when debug output is off.
        if (level <= Log.DEBUG)
        {
            // Formats only when args are present, so a message with a literal '%' and no args is
            // logged as is; Locale.US keeps number formatting the same on every device.
            String message = prefix.concat(args.length > 0 ? String.format(Locale.US, format, args) : format);
            Log.d(tag, message);
        }
    }
}
