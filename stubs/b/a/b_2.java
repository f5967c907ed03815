// Framework stand-in: a regular expression, through java.util.regex.
package b.a;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class b_2 {
    private final Pattern pattern;
    private Matcher matcher;

    public b_2(String pattern) {
        this.pattern = Pattern.compile(pattern);
    }

    /** Finds the next match at or after the offset. */
    public boolean a(String text, int offset) {
        matcher = pattern.matcher(text);
        return matcher.find(offset);
    }

    public boolean b(String text) {
        return a(text, 0);
    }

    /** The text of a group of the last match. */
    public String b(int group) {
        return matcher.group(group);
    }

    /** Where a group of the last match ends. */
    public int d(int group) {
        return matcher.end(group);
    }
}
