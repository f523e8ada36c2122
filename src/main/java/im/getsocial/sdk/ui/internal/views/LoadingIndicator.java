/*
 * Lazily adds one ProgressBar, found again by its tag, to a root view and toggles its visibility.
 * The root must be a ViewGroup. The centring rule only takes effect when the root is a
 * RelativeLayout. show and hide may be called in any order: whichever comes first creates the
 * spinner.
 */
package im.getsocial.sdk.ui.internal.views;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

/** A progress spinner centred over a screen's root layout. */
public final class LoadingIndicator {
    /**
     * Tag used to find the spinner again, so repeated calls never add a second one.
     */
    private static final String TAG = "getsocial_loading_indicator";

    private LoadingIndicator() {
    }

    public static void show(final View root) {
        indicator(root).setVisibility(View.VISIBLE);
    }

    public static void hide(final View root) {
        indicator(root).setVisibility(View.GONE);
    }

    private static View indicator(final View root) {
        // findViewWithTag searches the root and all its descendants.
        View indicator = root.findViewWithTag(TAG);
        if (indicator == null) {
            indicator = new ProgressBar(root.getContext());
            indicator.setTag(TAG);
            // Wraps its content and is centred in the parent; a parent other than a RelativeLayout
            // ignores the rule.
            final RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            ((ViewGroup) root).addView(indicator, params);
        }
        return indicator;
    }
}
