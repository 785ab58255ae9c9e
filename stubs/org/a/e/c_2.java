// Thin class over jsoup's Elements, under the obfuscated name org.a.e.c_2.
package org.a.e;

import java.util.ArrayList;

import org.a.c.h;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * The elements a query selected, iterated as org.a.c.h.
 */
public final class c_2 extends ArrayList<h> {
    public c_2(Elements elements) {
        for (Element element : elements) {
            add(new h(element));
        }
    }
}
