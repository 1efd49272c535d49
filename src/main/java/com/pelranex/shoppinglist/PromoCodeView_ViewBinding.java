/*
 * Fills a PromoCodeView's promo-code views by looking each one up by id under a source view, and
 * nulls all of them on unbind. The one-argument constructor searches the view's own children. The
 * two-argument form lets a caller search another hierarchy. Every lookup is required, so a missing
 * id stops binding.
 */
package com.pelranex.shoppinglist;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelranex.R;

import net.cachapa.expandablelayout.ExpandableLayout;

public final class PromoCodeView_ViewBinding implements Unbinder {
  private PromoCodeView target;

  @UiThread
  public PromoCodeView_ViewBinding(PromoCodeView target) {
    // Passes target twice, making the view both the object to fill and the root to search.
    this(target, target);
  }

  @UiThread
  public PromoCodeView_ViewBinding(PromoCodeView target, View source) {
    this.target = target;

    target.promoCode = Utils.findRequiredViewAsType(source, R.id.promo_code, "field 'promoCode'", EditText.class);
    target.applyPromo = Utils.findRequiredViewAsType(source, R.id.promo_apply, "field 'applyPromo'", Button.class);
    target.appliedPromoCode = Utils.findRequiredViewAsType(source, R.id.applied_promo_code, "field 'appliedPromoCode'", TextView.class);
    target.appliedPromoCodeDescription = Utils.findRequiredViewAsType(source, R.id.applied_promo_code_description, "field 'appliedPromoCodeDescription'", TextView.class);
    target.cancelPromo = Utils.findRequiredViewAsType(source, R.id.cancel_promo, "field 'cancelPromo'", ImageButton.class);
    target.infoButton = Utils.findRequiredView(source, R.id.info_button, "field 'infoButton'");
    // The view under promo_info must be an ExpandableLayout, or the typed lookup fails.
    target.promoInfo = Utils.findRequiredViewAsType(source, R.id.promo_info, "field 'promoInfo'", ExpandableLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PromoCodeView target = this.target;
    // The target is cleared before the fields, so a repeat unbind finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.promoCode = null;
    target.applyPromo = null;
    target.appliedPromoCode = null;
    target.appliedPromoCodeDescription = null;
    target.cancelPromo = null;
    target.infoButton = null;
    target.promoInfo = null;
    target.progressBar = null;
  }
}
