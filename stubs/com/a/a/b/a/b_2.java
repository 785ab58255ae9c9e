// Thin name for Moxy's OneExecutionStateStrategy (served moxy 1.5.5), under the obfuscated name com.a.a.b.a.b_2.
package com.a.a.b.a;

import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Thin name for Moxy's OneExecutionStateStrategy (served moxy 1.5.5): a command reaches a view
 * once (kept only until a view has received it). Used by one-shot calls (open a panel, add a
 * sticker).
 */
public class b_2 extends OneExecutionStateStrategy {
}
