// Thin class over jsoup's Connection; the code never names its obfuscated class, only calls a().
package org.a;

import java.io.IOException;

/**
 * A connection to one page; a() fetches it.
 */
public final class Connection {
    private final org.jsoup.Connection connection;

    Connection(org.jsoup.Connection connection) {
        this.connection = connection;
    }

    /** Fetches and parses the page; an error status throws (get). */
    public org.a.c.Document a() throws IOException {
        return new org.a.c.Document(connection.get());
    }
}
