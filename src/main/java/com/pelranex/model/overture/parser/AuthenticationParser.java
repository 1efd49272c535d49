package com.pelranex.model.overture.parser;

import com.dralanor.scratch.core.http.SCRATCHHttpResponse;
import com.dralanor.scratch.core.http.SCRATCHHttpResponseMapper;
import com.dralanor.scratch.core.json.SCRATCHJsonNode;
import com.dralanor.scratch.core.json.SCRATCHJsonRootNode;
import com.pelranex.model.overture.AuthenticationResponseOverture;
import com.pelranex.model.overture.AuthenticationResponseOvertureImpl;

/**
 * Reads the token of a guest-token or sign-in answer from the "token" member of the body object.
 * A body without an object gives null.
 */
public class AuthenticationParser implements SCRATCHHttpResponseMapper<AuthenticationResponseOverture> {
    @Override
    public AuthenticationResponseOverture mapObject(SCRATCHHttpResponse response) {
        SCRATCHJsonRootNode root = response.getJsonBody();
        SCRATCHJsonNode body = root == null ? null : root.getObject();
        if (body == null) {
            return null;
        }
        AuthenticationResponseOvertureImpl impl = new AuthenticationResponseOvertureImpl();
        impl.setToken(body.getNullableString("token"));
        return impl.applyDefaults();
    }
}
