/*
 * Maps classes to the objects Moxy asks for by class: presenter classes to view-state providers,
 * view classes to one-element lists of presenter binders, and strategy classes to shared strategy
 * instances. All three maps are static and are filled once in the static initializer, which the
 * JVM runs before any of the three public getters can return. After that, the maps are only read.
 * Each getter is a single lookup by the exact Class object, so a subclass that has no entry of its
 * own gets null even when its superclass has one.
 */
package com.arellomobile.mvp;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;

import photoeditor.tienich.com.photofilter.imageeditor.core.ImageEditorViewBinder;
import photoeditor.tienich.com.photofilter.imageeditor.core.ImageEditorState;
import photoeditor.tienich.com.photofilter.imageeditor.core.ImageEditorView;
import photoeditor.tienich.com.photofilter.imageeditor.core.ImageEditorStateProvider;
import photoeditor.tienich.com.photofilter.imageeditor.presenters.ColorPresenterBase;
import photoeditor.tienich.com.photofilter.imageeditor.presenters.EditorModel;
import photoeditor.tienich.com.photofilter.imageeditor.presenters.EditorModelProvider;
import photoeditor.tienich.com.photofilter.imageeditor.presenters.FontPresenterBase;
import photoeditor.tienich.com.photofilter.imageeditor.presenters.ColorPresenterBaseProvider;
import photoeditor.tienich.com.photofilter.imageeditor.presenters.PreviewPresenter;
import photoeditor.tienich.com.photofilter.imageeditor.presenters.FontPresenterBaseProvider;
import photoeditor.tienich.com.photofilter.imageeditor.presenters.PreviewPresenterProvider;
import photoeditor.tienich.com.photofilter.imageeditor.presenters2.TiltShiftPresenter;
import photoeditor.tienich.com.photofilter.imageeditor.presenters2.ArtEffectPresenter;
import photoeditor.tienich.com.photofilter.imageeditor.presenters2.ArtEffectPresenterFactory;
import photoeditor.tienich.com.photofilter.imageeditor.presenters2.TiltShiftPresenterFactory;
import photoeditor.tienich.com.photofilter.imageeditor.presenters2.StickerImagePresenterFactory;
import photoeditor.tienich.com.photofilter.imageeditor.presenters2.TextPresenterFactory;
import photoeditor.tienich.com.photofilter.imageeditor.presenters2.CategoryPresenter;
import photoeditor.tienich.com.photofilter.imageeditor.presenters2.CategoryPresenterFactory;
import photoeditor.tienich.com.photofilter.imageeditor.presenters2.ColorListPresenter;
import photoeditor.tienich.com.photofilter.imageeditor.presenters2.ColorListPresenterFactory;
import photoeditor.tienich.com.photofilter.imageeditor.presenters2.BrushPresenter;
import photoeditor.tienich.com.photofilter.imageeditor.presenters2.BrushPresenterFactory;
import photoeditor.tienich.com.photofilter.imageeditor.presenters2.FiltersPresenter;
import photoeditor.tienich.com.photofilter.imageeditor.presenters2.FiltersPresenterFactory;
import photoeditor.tienich.com.photofilter.imageeditor.presenters2.FontPresenter;
import photoeditor.tienich.com.photofilter.imageeditor.presenters2.FontPresenterFactory;
import photoeditor.tienich.com.photofilter.imageeditor.presenters2.PaintAlphaPresenter;
import photoeditor.tienich.com.photofilter.imageeditor.presenters2.PaintPresenterFactory;
import photoeditor.tienich.com.photofilter.imageeditor.presenters2.ToolsPresenter;
import photoeditor.tienich.com.photofilter.imageeditor.presenters2.ToolsPresenterFactory;
import photoeditor.tienich.com.photofilter.imageeditor.presenters2.SimplePresenter;
import photoeditor.tienich.com.photofilter.imageeditor.presenters2.SimplePresenterFactory;
import photoeditor.tienich.com.photofilter.imageeditor.presenters2.FramePresenter;
import photoeditor.tienich.com.photofilter.imageeditor.presenters2.AdjustPresenter;
import photoeditor.tienich.com.photofilter.imageeditor.presenters2.AdjustPresenterFactory;
import photoeditor.tienich.com.photofilter.imageeditor.presenters2.StickerImagePresenter;
import photoeditor.tienich.com.photofilter.imageeditor.presenters2.OverlayPresenter;
import photoeditor.tienich.com.photofilter.imageeditor.presenters2.OverlayPresenterProvider;
import photoeditor.tienich.com.photofilter.imageeditor.presenters2.FramePresenterFactory;
import photoeditor.tienich.com.photofilter.imageeditor.presenters2.TextPresenter;
import photoeditor.tienich.com.photofilter.imageeditor.presenters2.ToolPanelPresenter;
import photoeditor.tienich.com.photofilter.imageeditor.presenters2.ToolPanelPresenterProvider;
import photoeditor.tienich.com.photofilter.imageeditor.ui.activities.EditorActivity;
import photoeditor.tienich.com.photofilter.imageeditor.ui.activities.EditorFieldBindings;
import photoeditor.tienich.com.photofilter.imageeditor.ui.fragments.AdjustFragment;
import photoeditor.tienich.com.photofilter.imageeditor.ui.fragments.AdjustFragmentBinder;
import photoeditor.tienich.com.photofilter.imageeditor.ui.fragments.ArtEffectFragment;
import photoeditor.tienich.com.photofilter.imageeditor.ui.fragments.ArtEffectFragmentBinder;
import photoeditor.tienich.com.photofilter.imageeditor.ui.fragments.CropFragment;
import photoeditor.tienich.com.photofilter.imageeditor.ui.fragments.CropFragmentBinder;
import photoeditor.tienich.com.photofilter.imageeditor.ui.fragments.DrawingFragment;
import photoeditor.tienich.com.photofilter.imageeditor.ui.fragments.DrawingFragmentBinder;
import photoeditor.tienich.com.photofilter.imageeditor.ui.fragments.FiltersFragment;
import photoeditor.tienich.com.photofilter.imageeditor.ui.fragments.FiltersFragmentBinder;
import photoeditor.tienich.com.photofilter.imageeditor.ui.fragments.FontsFragment;
import photoeditor.tienich.com.photofilter.imageeditor.ui.fragments.FontsFragmentBinder;
import photoeditor.tienich.com.photofilter.imageeditor.ui.fragments.FramesFragment;
import photoeditor.tienich.com.photofilter.imageeditor.ui.fragments.FramesFragmentBinder;
import photoeditor.tienich.com.photofilter.imageeditor.ui.fragments.ImageAdjustmentFragment;
import photoeditor.tienich.com.photofilter.imageeditor.ui.fragments.ImageAdjustmentFragmentBinder;
import photoeditor.tienich.com.photofilter.imageeditor.ui.fragments.OverlaysFragment;
import photoeditor.tienich.com.photofilter.imageeditor.ui.fragments.OverlaysFragmentBinder;
import photoeditor.tienich.com.photofilter.imageeditor.ui.fragments.StickersFragment;
import photoeditor.tienich.com.photofilter.imageeditor.ui.fragments.StickersFragmentBindings;
import photoeditor.tienich.com.photofilter.imageeditor.ui.fragments.StickersSetFragment;
import photoeditor.tienich.com.photofilter.imageeditor.ui.fragments.StickersSetFragmentBindings;
import photoeditor.tienich.com.photofilter.imageeditor.ui.fragments.TextFragment;
import photoeditor.tienich.com.photofilter.imageeditor.ui.fragments.TextFragmentBindings;
import photoeditor.tienich.com.photofilter.imageeditor.ui.fragments.TiltShiftFragment;
import photoeditor.tienich.com.photofilter.imageeditor.ui.fragments.TiltShiftFragmentBindings;
import photoeditor.tienich.com.photofilter.imageeditor.ui.fragments.ToolsFragment;
import photoeditor.tienich.com.photofilter.imageeditor.ui.fragments.ToolsFragmentBindings;
import photoeditor.tienich.com.photofilter.imageeditor.ui.fragments.TransformFragment;
import photoeditor.tienich.com.photofilter.imageeditor.ui.fragments.TransformFragmentBindings;
import photoeditor.tienich.com.photofilter.imageeditor.ui.fragments.TransparencyFragment;
import photoeditor.tienich.com.photofilter.imageeditor.ui.fragments.TransparencyFragmentBindings;

/**
 * The registry served Moxy looks up (its annotation processor, which does not run here, would
 * generate it): presenter class -> its view-state provider, view class -> its presenter binder,
 * strategy class -> the strategy. One line a pair; a pair whose class is still missing gets its
 * line when the class lands.
 */
public final class MoxyReflector {
    /**
     * Keyed by presenter class; holds one provider per key, and the same provider object serves
     * every later lookup of that class.
     */
    private static final Map<Class<?>, ViewStateProvider> viewStates = new HashMap<>();
    /**
     * Keyed by view class; every value is a one-element list built in binder, with the binder's
     * type widened to Object.
     */
    private static final Map<Class<?>, List<Object>> binders = new HashMap<>();
    /**
     * Keyed by strategy class, and each value is an instance of that same class, so a caller can
     * cast the result of getStrategy to the class it passed in.
     */
    private static final Map<Class<?>, Object> strategies = new HashMap<>();

    static {
        // The 21 presenter keys below are all distinct, so their order does not matter; if a key
        // were repeated, HashMap.put would keep only the last provider given for it.
        viewState(AdjustPresenter.class, new AdjustPresenterFactory());
        viewState(ArtEffectPresenter.class, new ArtEffectPresenterFactory());
        viewState(BrushPresenter.class, new BrushPresenterFactory());
        viewState(CategoryPresenter.class, new CategoryPresenterFactory());
        viewState(FontPresenter.class, new FontPresenterFactory());
        viewState(SimplePresenter.class, new SimplePresenterFactory());
        viewState(FramePresenter.class, new FramePresenterFactory());
        viewState(ColorListPresenter.class, new ColorListPresenterFactory());
        viewState(OverlayPresenter.class, new OverlayPresenterProvider());
        viewState(ToolPanelPresenter.class, new ToolPanelPresenterProvider());
        viewState(FiltersPresenter.class, new FiltersPresenterFactory());
        viewState(StickerImagePresenter.class, new StickerImagePresenterFactory());
        viewState(TextPresenter.class, new TextPresenterFactory());
        viewState(TiltShiftPresenter.class, new TiltShiftPresenterFactory());
        viewState(ToolsPresenter.class, new ToolsPresenterFactory());
        viewState(PaintAlphaPresenter.class, new PaintPresenterFactory());
        viewState(PreviewPresenter.class, new PreviewPresenterProvider());
        viewState(ColorPresenterBase.class, new ColorPresenterBaseProvider());
        viewState(FontPresenterBase.class, new FontPresenterBaseProvider());
        viewState(EditorModel.class, new EditorModelProvider());
        viewState(ImageEditorState.class, new ImageEditorStateProvider());

        // The 18 view keys are distinct as well; each registration replaces any earlier list for
        // the same class rather than adding to it.
        binder(AdjustFragment.class, new AdjustFragmentBinder());
        binder(ArtEffectFragment.class, new ArtEffectFragmentBinder());
        binder(DrawingFragment.class, new DrawingFragmentBinder());
        binder(StickersSetFragment.class, new StickersSetFragmentBindings());
        binder(StickersFragment.class, new StickersFragmentBindings());
        binder(TiltShiftFragment.class, new TiltShiftFragmentBindings());
        binder(ToolsFragment.class, new ToolsFragmentBindings());
        binder(CropFragment.class, new CropFragmentBinder());
        binder(FiltersFragment.class, new FiltersFragmentBinder());
        binder(FontsFragment.class, new FontsFragmentBinder());
        binder(FramesFragment.class, new FramesFragmentBinder());
        binder(ImageAdjustmentFragment.class, new ImageAdjustmentFragmentBinder());
        binder(OverlaysFragment.class, new OverlaysFragmentBinder());
        binder(TextFragment.class, new TextFragmentBindings());
        binder(TransformFragment.class, new TransformFragmentBindings());
        binder(TransparencyFragment.class, new TransparencyFragmentBindings());
        binder(EditorActivity.class, new EditorFieldBindings());
        binder(ImageEditorView.class, new ImageEditorViewBinder());

        // Only these two strategies have shared instances; any other strategy class gets null from
        // getStrategy.
        strategies.put(AddToEndStrategy.class, new AddToEndStrategy());
        strategies.put(OneExecutionStateStrategy.class, new OneExecutionStateStrategy());
    }

    /**
     * A thin wrapper over put, so each registration stays on one line; the ViewStateProvider
     * parameter type rejects any other kind of object at compile time.
     */
    private static void viewState(Class<?> presenterClass, ViewStateProvider provider) {
        viewStates.put(presenterClass, provider);
    }

    /**
     * The PresenterBinder<?> parameter lets only binders in, and Collections.singletonList wraps
     * each one in a fixed-size list that callers cannot add to or remove from (both throw
     * UnsupportedOperationException).
     */
    private static void binder(Class<?> viewClass, PresenterBinder<?> binder) {
        binders.put(viewClass, Collections.<Object>singletonList(binder));
    }

    /**
     * A new view state for the presenter class, or null when it has none.
     */
    public static Object getViewState(Class<?> presenterClass) {
        // Lookup by exact class, with no walk up the class hierarchy.
        ViewStateProvider provider = viewStates.get(presenterClass);
        // Asks the provider on every call, so whether two callers get distinct view states depends
        // on the provider's getViewState; an unregistered class short-circuits to null without
        // calling anything.
        return provider == null ? null : provider.getViewState();
    }

    /**
     * The presenter binders of exactly this view class, or null (then its superclass is asked).
     */
    public static List<Object> getPresenterBinders(Class<?> viewClass) {
        // Returns the stored list itself rather than a copy; it is shared by every caller and
        // cannot be modified.
        return binders.get(viewClass);
    }

    /**
     * The shared strategy of the class, or null (then the served code makes one).
     */
    public static Object getStrategy(Class<?> strategyClass) {
        // Every call for a class returns the same instance, so that strategy object is shared by
        // everything that looks it up.
        return strategies.get(strategyClass);
    }
}
