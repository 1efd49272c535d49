package com.pelranex.controller.viewdata.impl;

import com.pelranex.controller.viewdata.AuthorizeSocialUserQueryViewData;

/**
 * Asks whether a social network user may sign in.
 */
public class AuthorizeSocialUserQueryViewDataImpl extends BaseSocialUserQueryViewData implements AuthorizeSocialUserQueryViewData {
}
