// Thin class over jsoup's Element, under the obfuscated name org.a.c.h.
package org.a.c;

import org.jsoup.nodes.Element;

/**
 * One element of a page.
 */
public final class h {
    private final Element element;

    public h(Element element) {
        this.element = element;
    }

    /** The attribute's value, or "" (attr). */
    public String c(String name) {
        return element.attr(name);
    }

    /** The element's text with whitespace normalised (text). */
    public String x() {
        return element.text();
    }
}
