// Thin class over jsoup's Jsoup, under the obfuscated name org.a.c_2.
package org.a;

import org.jsoup.Jsoup;

/**
 * Entry points: a(String) parses HTML, b(String) connects to a page.
 */
public final class c_2 {
    private c_2() {
    }

    /** Parses an HTML text (parse). */
    public static org.a.c.Document a(String html) {
        return new org.a.c.Document(Jsoup.parse(html));
    }

    /** A connection to the page at the URL (connect). */
    public static Connection b(String url) {
        return new Connection(Jsoup.connect(url));
    }
}
