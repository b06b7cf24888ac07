/*
 * An ActionMode whose title, subtitle, custom view and title-optional hint live in an
 * ActionBarContextView, and whose menu is a MenuBuilder that reports back to this object. Item
 * selections go to the callback's onActionItemClicked. invalidate and menu-mode changes re-run
 * onPrepareActionMode on the same menu. finish calls onDestroyActionMode at most once, guarded by
 * the finished flag.
 */
package actionmode;

import android.content.Context;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import androidx.appcompat.view.ActionMode;
import androidx.appcompat.view.SupportMenuInflater;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.ActionBarContextView;

import java.lang.ref.WeakReference;

/**
 * Action mode that is shown in an {@link ActionBarContextView}.
 */
public class ContextActionMode extends ActionMode
    implements MenuBuilder.Callback {
    public Context context;
    public ActionBarContextView contextView;
    public ActionMode.Callback callback;
    public boolean finished;

    public MenuBuilder menu;

    /**
     * Held weakly, so getCustomView returns null when no view was set or once the view has been
     * collected, even if the context bar still shows it.
     */
    public WeakReference<View> customViewRef;

    public ContextActionMode(Context context, ActionBarContextView contextView,
        ActionMode.Callback callback, boolean isFloating) {
        this.context = context;
        this.contextView = contextView;
        this.callback = callback;

        MenuBuilder menu =
            new MenuBuilder(contextView.getContext());
        // 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, so items without their own setting go into the bar
        // when there is space.
        menu.setDefaultShowAsAction(1);
        this.menu = menu;
        // Routes menu item selections and mode changes into onMenuItemSelected and
        // onMenuModeChange below.
        menu.setCallback(this);
    }

    @Override public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
        return callback.onActionItemClicked(this, item);
    }

    @Override public void onMenuModeChange(MenuBuilder menu) {
        // Prepare runs before the overflow opens, so the callback can update items first.
        invalidate();

        // Opens the overflow menu of the context bar, if it has a menu presenter.
        contextView.showOverflowMenu();
    }

    @Override public void finish() {
        // The flag is never reset, so a second call sends no accessibility event and does not call
        // onDestroyActionMode again.
        if (finished) {
            return;
        }

        finished = true;
        contextView.sendAccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
        callback.onDestroyActionMode(this);
    }

    @Override public View getCustomView() {
        return customViewRef != null ? customViewRef.get() : null;
    }

    @Override public Menu getMenu() {
        return menu;
    }

    @Override public MenuInflater getMenuInflater() {
        // A new inflater on each call, using the context bar's context and theme rather than the
        // stored context.
        return new SupportMenuInflater(contextView.getContext());
    }

    @Override public CharSequence getSubtitle() {
        return contextView.getSubtitle();
    }

    @Override public CharSequence getTitle() {
        return contextView.getTitle();
    }

    @Override public void invalidate() {
        callback.onPrepareActionMode(this, menu);
    }

    @Override public boolean isTitleOptional() {
        return contextView.isTitleOptional();
    }

    @Override public void setCustomView(View view) {
        contextView.setCustomView(view);
        customViewRef = view != null ? new WeakReference<View>(view) : null;
    }

    @Override public void setSubtitle(int resId) {
        // Resource ids are resolved with the stored context, not the context bar's.
        contextView.setSubtitle(context.getString(resId));
    }

    @Override public void setSubtitle(CharSequence subtitle) {
        contextView.setSubtitle(subtitle);
    }

    @Override public void setTitle(int resId) {
        contextView.setTitle(context.getString(resId));
    }

    @Override public void setTitle(CharSequence title) {
        contextView.setTitle(title);
    }

    @Override public void setTitleOptionalHint(boolean titleOptional) {
        // The hint is kept in the base class and also pushed to the view, so both agree.
        super.setTitleOptionalHint(titleOptional);
        contextView.setTitleOptional(titleOptional);
    }
}
