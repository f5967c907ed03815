// Framework stand-in: string utilities.
package com.codename1.j;

public class b_2 {
    /** Replaces every occurrence of find. */
    public static String a(String text, String find, String replacement) {
        return text.replace(find, replacement);
    }
}
