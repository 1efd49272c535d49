/*
 * Checkout screen that adds nothing to BaseActivity; all its behavior comes from the parent.
 */
package com.pelranex.checkout;

import com.pelranex.BaseActivity;

public class CheckoutActivity extends BaseActivity {

}
