/*
 * FilenameFilter that accepts a name only when the pattern matches all of it, not just part.
 */
package unnamed;

import java.io.File;
import java.io.FilenameFilter;
import java.util.regex.Pattern;

public final class PatternFilenameFilter implements FilenameFilter {
    public final Pattern pattern;

    public PatternFilenameFilter(Pattern pattern) {
        // getClass throws NullPointerException for a null pattern at construction rather than on
        // the first accept.
        pattern.getClass();
        this.pattern = pattern;
    }

    @Override
    public final boolean accept(File file, String name) {
        return pattern.matcher(name).matches();
    }
}
