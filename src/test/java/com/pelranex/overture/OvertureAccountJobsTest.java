package com.pelranex.overture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.pelranex.Banner;
import com.pelranex.CoreScope;
import com.pelranex.R;
import com.pelranex.TestBackend;
import com.pelranex.account.LoginActivity;
import com.pelranex.account.StoreSelectorActivity;
import com.pelranex.controller.AccountController;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The Overture account jobs, run as the IGA banner. */
@RunWith(RobolectricTestRunner.class)
public class OvertureAccountJobsTest {

    @Before
    public void useIga() {
        OvertureBanner.use(Banner.IGA);
    }

    @After
    public void restore() {
        OvertureBanner.restore();
    }

    @Test
    public void emailLoginSignsInAndGoesOnToTheStoreSelector() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.login_user_edt)).setText("marie@example.com");
        ((EditText) login.findViewById(R.id.login_password_edt)).setText("secret1");
        login.findViewById(R.id.login_btn).performClick();

        TestBackend.waitFor(login::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(StoreSelectorActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(CoreScope.get().get(AccountController.class).isLoggedIn());
    }
}
