// Thin class over Moxy's ViewCommands (served moxy 1.5.5), under the obfuscated name com.a.a.b.c_2 that the code calls.
package com.a.a.b;

import com.a.a.h;
import com.arellomobile.mvp.viewstate.ViewCommands;

import java.util.Set;

/**
 * Thin name for Moxy's viewstate.ViewCommands (served moxy 1.5.5): the kept commands of a view
 * state, ordered by their strategies.
 */
public class c_2<V extends h> extends ViewCommands<V> {

    /**
     * Whether no command is kept.
     */
    public boolean a() {
        return isEmpty();
    }

    /**
     * Applies to the view every kept command that is not in currentState.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void a(V view, Set<b_2<V>> currentState) {
        reapply(view, (Set) currentState);
    }

    /**
     * Keeps the command (by its strategy) before it reaches the views.
     */
    public void a(b_2<V> command) {
        beforeApply(command);
    }

    /**
     * Lets the strategy drop or keep the command after it reached the views.
     */
    public void b(b_2<V> command) {
        afterApply(command);
    }
}
