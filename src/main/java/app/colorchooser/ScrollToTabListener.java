/*
 * Layout listener that moves the chooser's pager to a requested tab after the view is laid out.
 */
package app.colorchooser;

import android.view.View;

import kotlin.collections.ArraysKt;

import runnables.PostRunnable;

import net.jaltavia.color.chooser.ColorChooserView;

/**
 * 最初のレイアウト後に一度だけ、
 * tabIndexの位置をColorChooserViewのViewPager2へpostするリスナー。
 */
public final class ScrollToTabListener implements View.OnLayoutChangeListener {
    public final ColorChooserView view;
    public final int tabIndex;

    public ScrollToTabListener(ColorChooserView colorChooserView, int tabIndex) {
        this.view = colorChooserView;
        this.tabIndex = tabIndex;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Removing itself first makes this one-shot, so later layout passes do not scroll again.
        view.removeOnLayoutChangeListener(this);
        ColorChooserView colorChooserView = this.view;
        // tabIndex is matched as a value in tabIds, not used as a position: tabIds {0, 2} with
        // tabIndex 2 gives position 1, and an absent value gives -1 and no post.
        int indexOf = ArraysKt.indexOf(colorChooserView.tabIds, this.tabIndex);
        if (indexOf >= 0) {
            colorChooserView.binding.pager.post(new PostRunnable(indexOf, 4, colorChooserView));
        }
    }
}
