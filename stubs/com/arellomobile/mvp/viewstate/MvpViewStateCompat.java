// Moxy's MvpViewState as the view states here use it (getCurrentState, the per-view record of older Moxy), over the served moxy 1.5.5, which no longer has that record.
package com.arellomobile.mvp.viewstate;

import com.arellomobile.mvp.MvpView;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Moxy's viewstate.MvpViewState (served moxy 1.5.5) with the per-view record the view states
 * here keep: they send each call to the views in mViews and record in getCurrentState(view) what
 * each view has received; a view that attaches again is given that record as restoreState's
 * currentState, so it gets only the commands it lacks.
 */
public abstract class MvpViewStateCompat<V extends MvpView> extends MvpViewState<V> {

    /**
     * Per view, the commands it holds; forgotten when its view is destroyed.
     */
    private final Map<V, Set<ViewCommand<V>>> received = new WeakHashMap<>();

    /**
     * The commands the view holds; a command applied to the view is added here.
     */
    protected Set<ViewCommand<V>> getCurrentState(V view) {
        Set<ViewCommand<V>> commands = received.get(view);
        if (commands == null) {
            commands = new HashSet<>();
            received.put(view, commands);
        }
        return commands;
    }

    /**
     * Detaches the view and leaves its record where the served attachView reads the state it
     * hands to restoreState.
     */
    @Override
    public void detachView(V view) {
        super.detachView(view);
        mViewStates.put(view, getCurrentState(view));
    }

    @Override
    public void destroyView(V view) {
        super.destroyView(view);
        received.remove(view);
    }
}
