/*
 * Getter-only contract: two string ids and a list of DeviceInfo entries, each with a token and a
 * type.
 */
package com.pelranex.model;

import java.util.List;

public interface CarmaInvalidateTokenRequest {

    String originalId();

    String listId();

    List<DeviceInfo> deviceInfo();


    interface DeviceInfo {

        String deviceToken();

        String invalidationType();

    }

}
