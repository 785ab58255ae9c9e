// Thin name for Moxy's AddToEndStrategy (served moxy 1.5.5), under the obfuscated name com.a.a.b.a.a_2.
package com.a.a.b.a;

import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;

/**
 * Thin name for Moxy's AddToEndStrategy (served moxy 1.5.5): a command is kept and replayed to
 * every view that attaches.
 */
public class a_2 extends AddToEndStrategy {
}
