package app.colorchooser;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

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

    public ScrollToTabListener(ColorChooserView colorChooserView, int i) {
        this.view = colorChooserView;
        this.tabIndex = i;
    }

    @Override
    public final void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        // Unregisters before doing anything else, so this listener acts on one layout pass only.
        view.removeOnLayoutChangeListener(this);
        ColorChooserView colorChooserView = this.view;
        int indexOf = ArraysKt.indexOf(colorChooserView.N, this.tabIndex);
        // A post is made only for a non-negative result; a negative value means no scroll happens.
        if (indexOf >= 0) {
            ((ViewPager2) colorChooserView.M.y).post(new PostRunnable(indexOf, 4, colorChooserView));
        }
    }
}
