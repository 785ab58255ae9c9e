// Thin class over Moxy's MvpViewState (served moxy 1.5.5), under the obfuscated name com.a.a.b.a_2 that the code calls.
package com.a.a.b;

import com.a.a.h;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;

import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Thin name for Moxy's viewstate.MvpViewState (served moxy 1.5.5). Subclasses keep their own
 * commands (a c_2), send each call to the views in {@link #a} and record in {@link #d} what each
 * view has received; a view that attaches again gets, through a(V, Set), the commands it lacks.
 */
public abstract class a_2<V extends h> extends MvpViewState<V> {

    /**
     * The attached views (the served set itself).
     */
    protected Set<V> a;

    /**
     * Per view, the commands it holds; forgotten when its view is destroyed.
     */
    private final Map<V, Set<b_2<V>>> received = new WeakHashMap<>();

    public a_2() {
        a = mViews;
    }

    /**
     * The commands the view holds; a command applied to the view is added here.
     */
    protected Set<b_2<V>> d(V view) {
        Set<b_2<V>> commands = received.get(view);
        if (commands == null) {
            commands = new HashSet<>();
            received.put(view, commands);
        }
        return commands;
    }

    /**
     * Replays to an attaching view the kept commands that are not in currentState.
     */
    public abstract void a(V view, Set<b_2<V>> currentState);

    @Override
    protected void restoreState(V view, Set<ViewCommand<V>> currentState) {
        a(view, d(view));
    }

    @Override
    public void destroyView(V view) {
        super.destroyView(view);
        received.remove(view);
    }
}
