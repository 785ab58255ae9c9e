// Stand-in for Moxy's MvpAppCompatFragment: a support Fragment with an MvpDelegate, under the obfuscated name com.a.a.c_2.
package com.a.a;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.arellomobile.mvp.MvpDelegate;

/**
 * Thin name for the MVP support Fragment (MvpAppCompatFragment-like, over served moxy 1.5.5 and
 * support-fragment 28): a Fragment whose MvpDelegate gives it the presenters its binder lists.
 *
 * Obfuscated names, worked out from the fragments in ui/fragments:
 * <pre>
 * a(Bundle)                           onCreate            (reads arguments, d(true))
 * a(LayoutInflater, ViewGroup, Bundle) onCreateView       (inflates, binds ButterKnife)
 * d(Bundle)                           onActivityCreated   (StickersFragment loads with k() as owner)
 * a(Context)                          onAttach(Context)
 * w()                                 onResume            (sets the title and the editor tool)
 * y()                                 onPause
 * f()                                 onDestroyView       (unbinds ButterKnife)
 * c()                                 onDestroy           (cancels the download tasks, after f())
 * a(Menu)                             onPrepareOptionsMenu (removes items)
 * a(Menu, MenuInflater)               onCreateOptionsMenu  (inflates)
 * a(MenuItem)                         onOptionsItemSelected
 * d(boolean) setHasOptionsMenu, g(Bundle) setArguments, h() getArguments, j() getContext,
 * k() getActivity, b_(int) getString, o() getChildFragmentManager (the sticker pager inside
 * StickersSetFragment).
 * </pre>
 * Each real callback calls its obfuscated name, whose implementation here calls the real super,
 * so a subclass's super.a(bundle) reaches Fragment.onCreate.
 *
 * Presenters: made or found again in onCreate, attached in onStart/onResume (the view state
 * replays what the view lacks), detached in onStop/onSaveInstanceState, their record of the view
 * dropped in onDestroyView (so a rebuilt view gets every kept command), destroyed in onDestroy
 * when the fragment goes for good.
 */
public class c_2 extends Fragment {
    /** Holds this fragment's presenters. */
    private final MvpDelegate<c_2> mvpDelegate = new MvpDelegate<>(this);

    @Override
    public void onAttach(Context context) {
        a(context);
    }

    public void a(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        a(savedInstanceState);
    }

    public void a(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mvpDelegate.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return a(inflater, container, savedInstanceState);
    }

    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        d(savedInstanceState);
    }

    public void d(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        mvpDelegate.onAttach();
    }

    @Override
    public void onResume() {
        w();
    }

    public void w() {
        super.onResume();
        mvpDelegate.onAttach();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mvpDelegate.onSaveInstanceState(outState);
        mvpDelegate.onDetach();
    }

    @Override
    public void onPause() {
        y();
    }

    public void y() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        mvpDelegate.onDetach();
    }

    @Override
    public void onDestroyView() {
        f();
    }

    public void f() {
        super.onDestroyView();
        mvpDelegate.onDetach();
        mvpDelegate.onDestroyView();
    }

    @Override
    public void onDestroy() {
        c();
    }

    /**
     * Destroys the presenters when the activity finishes or this fragment (or a parent) is
     * removed; a fragment only rebuilt after its state was saved keeps them.
     */
    public void c() {
        super.onDestroy();
        boolean gone = k() != null && k().isFinishing();
        for (Fragment f = this; !gone && f != null && !isStateSaved(); f = f.getParentFragment()) {
            gone = f.isRemoving();
        }
        if (gone) {
            mvpDelegate.onDestroy();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        a(menu, inflater);
    }

    public void a(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        a(menu);
    }

    public void a(Menu menu) {
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return a(item);
    }

    public boolean a(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    public void d(boolean hasMenu) {
        setHasOptionsMenu(hasMenu);
    }

    public void g(Bundle args) {
        setArguments(args);
    }

    public Bundle h() {
        return getArguments();
    }

    public Context j() {
        return getContext();
    }

    public FragmentActivity k() {
        return getActivity();
    }

    public String b_(int resId) {
        return getString(resId);
    }

    public android.support.v4.app.FragmentManager o() {
        return getChildFragmentManager();
    }
}
