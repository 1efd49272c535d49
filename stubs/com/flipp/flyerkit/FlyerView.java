// Stand-in for Flipp's FlyerKit (com.flipp.flyerkit), served only from Flipp's own repository.
// A plain stand-in: the view that renders a flyer shows nothing here.
package com.flipp.flyerkit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class FlyerView extends FrameLayout {

    public FlyerView(Context context) {
        super(context);
    }

    public FlyerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private FlyerViewListener listener;
    private int flyerId;

    /** Which flyer to show, and where FlyerKit fetches it. The stand-in only keeps the id. */
    public void setFlyerId(int flyerId, String accessToken, String rootUrl, String version) {
        this.flyerId = flyerId;
    }

    public int getFlyerId() {
        return flyerId;
    }

    public void setListener(FlyerViewListener listener) {
        this.listener = listener;
    }

    /** What the flyer view tells about loading and touches. */
    public interface FlyerViewListener {
        void onFlyerLoading(FlyerView flyerView);

        void onFlyerLoadError(FlyerView flyerView, Exception ex);

        void onSingleTap(FlyerView flyerView, TapAnnotation tapAnnotation, int x, int y);

        void onDoubleTap(FlyerView flyerView, TapAnnotation tapAnnotation, int x, int y);

        void onLongPress(FlyerView flyerView, TapAnnotation tapAnnotation, int x, int y);

        void onScroll(FlyerView flyerView);

        void onFlyerLoaded(FlyerView flyerView);
    }

    /** The annotated area of the flyer that a touch landed on. */
    public static class TapAnnotation {
    }
}
