/*
 * Tablet variant of the Air Miles delegate. It clears the window enter transition, prepares the
 * window before the shared onCreate runs, then binds the extra login_container view and animates
 * it in.
 */
package com.pelranex.account;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelranex.BaseActivity;
import com.pelranex.R;

public class AirMilesActivityDelegateTablet extends AirMilesActivityDelegate {
  @BindView(R.id.login_container)
  View container;

  public AirMilesActivityDelegateTablet(BaseActivity baseActivity, boolean shouldAskForStore) {
    super(baseActivity, shouldAskForStore);

    getWindow().setEnterTransition(null);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // prepareWindow runs before super.onCreate, so it happens before setContentView.
    LoginActivityDelegateHelper.prepareWindow(getBaseActivity());
    super.onCreate(savedInstanceState);
    
    // The container must be bound before animateIn, which receives it together with the root and
    // savedInstanceState.
    ButterKnife.bind(this, getContext());
    LoginActivityDelegateHelper.animateIn(container, root, savedInstanceState);
  }
}
