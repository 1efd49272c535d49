package com.pelranex.shared.views;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelranex.R;
import com.pelranex.controller.viewdata.ReachabilityStateViewData;

/**
 * Appears in red while the network is unreachable. On recovery it turns orange, then green after
 * 1500 ms, and hides 3000 ms after that, 4500 ms in all, unless the network is lost again meanwhile.
 */
public class ConnectivityBanner extends FrameLayout {

    private static final int CONNECTING_ANIM_DURATION_MS = 1500;
    private static final int CONNECTED_ANIM_DURATION_MS = 3000;
    private static final int BG_COLOR_TRANSITION_DURATION_MS = 300;
    private TransitionDrawable redToOrangeTransition;
    private TransitionDrawable orangeToGreenTransition;
    /**
     * Starts as reachable, so a first reachable update shows nothing.
     */
    private boolean currentReachability = true;
    /**
     * The recovery step still to come, removed when the network is lost again.
     */
    private Runnable pendingRecoveryStep;

    @BindView(R.id.connectivity_tv)
    TextView tvConnectivity;

    public ConnectivityBanner(Context context) {
        super(context);
    }

    public ConnectivityBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ConnectivityBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ConnectivityBanner(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Inflate before binding so connectivity_tv exists; setHiddenState() needs the bound view.
        inflate(getContext(), R.layout.view_connectivity_banner, this);
        ButterKnife.bind(this);
        setHiddenState();
    }

    /**
     * Hides the banner (GONE) and resets the transitions. It's only made visible when the state changes to not reachable.
     */
    private void setHiddenState() {
        currentReachability = true;
        tvConnectivity.setText(getContext().getString(R.string.connectivity_state_connected));
        setVisibility(View.GONE);
        // Both transitions are rebuilt each time the banner hides.
        Drawable[] redToOrangeTransitionArray = {new ColorDrawable(getResources().getColor(R.color.connectivity_none)), new ColorDrawable(getResources().getColor(R.color.connectivity_connecting))};
        Drawable[] orangeToGreenTransitionArray = {new ColorDrawable(getResources().getColor(R.color.connectivity_connecting)), new ColorDrawable(getResources().getColor(R.color.connectivity_connected))};
        redToOrangeTransition = new TransitionDrawable(redToOrangeTransitionArray);
        orangeToGreenTransition = new TransitionDrawable(orangeToGreenTransitionArray);
    }

    public void update(ReachabilityStateViewData reachabilityStateViewData) {
        if (reachabilityStateViewData.isReachable()) {
            setConnectedUI();
        } else {
            setNoConnectionUI();
        }
        // Updated after the UI call so setConnectedUI() sees the previous state.
        currentReachability = reachabilityStateViewData.isReachable();
    }

    private void setConnectedUI() {
        // If the banner has not just changed state from red (not reachable) to orange (connecting), then we should not show it at all
        if (currentReachability) {
            return;
        }
        setBackground(redToOrangeTransition);
        redToOrangeTransition.startTransition(BG_COLOR_TRANSITION_DURATION_MS);
        tvConnectivity.setText(getContext().getString(R.string.connectivity_state_connecting));
        // We wait CONNECTING_ANIM_DURATION_MS before we change to the next "color"(state)
        postDelayed(pendingRecoveryStep = new Runnable() {
            @Override
            public void run() {
                setBackground(orangeToGreenTransition);
                orangeToGreenTransition.startTransition(BG_COLOR_TRANSITION_DURATION_MS);
                tvConnectivity.setText(getContext().getString(R.string.connectivity_state_connected));
                postDelayed(pendingRecoveryStep = new Runnable() {
                    @Override
                    public void run() {
                        // Ends GONE, with currentReachability reset to true.
                        setHiddenState();
                    }
                }, CONNECTED_ANIM_DURATION_MS);
            }
        }, CONNECTING_ANIM_DURATION_MS);
    }

    private void setNoConnectionUI() {
        // Solid red with no transition, shown on every unreachable update; a recovery still under
        // way stops here.
        removeCallbacks(pendingRecoveryStep);
        setBackground(new ColorDrawable(getResources().getColor(R.color.connectivity_none)));
        setVisibility(View.VISIBLE);
        tvConnectivity.setText(getContext().getString(R.string.connectivity_state_none));
    }

    /**
     * The text stays until the next state change replaces it.
     */
    public void setText(int resId) {
        tvConnectivity.setText(resId);
    }
}
