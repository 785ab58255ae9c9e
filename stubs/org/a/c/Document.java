// Thin class over jsoup's Document; the code never names its obfuscated class, only calls e().
package org.a.c;

/**
 * A parsed page; e(String) selects elements.
 */
public final class Document {
    private final org.jsoup.nodes.Document document;

    public Document(org.jsoup.nodes.Document document) {
        this.document = document;
    }

    /** The elements matching a CSS query, in page order (select). */
    public org.a.e.c_2 e(String query) {
        return new org.a.e.c_2(document.select(query));
    }
}
