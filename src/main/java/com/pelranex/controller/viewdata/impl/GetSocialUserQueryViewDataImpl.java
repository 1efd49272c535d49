package com.pelranex.controller.viewdata.impl;

import com.pelranex.controller.viewdata.GetSocialUserQueryViewData;
import com.pelranex.util.StringUtils;

/**
 * Looks up the account of a social network user by e-mail.
 */
public class GetSocialUserQueryViewDataImpl extends BaseSocialUserQueryViewData implements GetSocialUserQueryViewData {

    @Override
    public boolean isEmailValid() {
        return StringUtils.isEmailValid(getEmail());
    }
}
