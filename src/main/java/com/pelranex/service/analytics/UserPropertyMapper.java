/*
 * Converts between JSON nodes and UserProperty objects in both directions, for one object or a
 * list. The instance methods required by the HTTP JSON mapper base delegate to static helpers.
 * Reading goes from the root node to toObject, which fills a UserPropertyImpl from five keys.
 * Writing goes through fromObject into a mutable JSON node, whose string form is returned.
 * ListMapper does the same over arrays through toList and fromList, which reuse the single-object
 * helpers for each element.
 */
package com.pelranex.service.analytics;

import com.dralanor.scratch.SCRATCHConfiguration;
import com.dralanor.scratch.core.SCRATCHEnumUtils;
import com.dralanor.scratch.core.Validate;
import com.dralanor.scratch.core.http.SCRATCHHttpJsonBidirectionalMapperImpl;
import com.dralanor.scratch.core.json.SCRATCHJsonArray;
import com.dralanor.scratch.core.json.SCRATCHJsonNode;
import com.dralanor.scratch.core.json.SCRATCHJsonRootNode;
import com.dralanor.scratch.core.json.SCRATCHMutableJsonArray;
import com.dralanor.scratch.core.json.SCRATCHMutableJsonNode;
import com.pelranex.controller.viewdata.ProfileViewData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class UserPropertyMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<UserProperty> {

    @Override
    public UserProperty mapObject(SCRATCHJsonRootNode jsonRootNode) {
        return toObject(jsonRootNode.getObject());
    }

    @Override
    public String objectToString(UserProperty object) {
        return fromObject(object).toString();
    }

    /**
     * Returns null for a null node rather than an empty object. id is read as a nullable string.
     * gender and accountType are looked up with getEnum in their enum's values(), matched against
     * the string that fromObject writes using name().
     */
    public static UserProperty toObject(SCRATCHJsonNode jsonObject) {
        if (null == jsonObject) {
            return null;
        }

        final UserPropertyImpl impl = new UserPropertyImpl();
        impl.setId(jsonObject.getNullableString("id"));
        impl.setGender(SCRATCHEnumUtils.getEnum(ProfileViewData.Gender.values(), jsonObject.getString("gender")));
        impl.setHasAirMiles(jsonObject.getBoolean("hasAirMiles"));
        impl.setIsUserLoggedIn(jsonObject.getBoolean("isUserLoggedIn"));
        impl.setAccountType(SCRATCHEnumUtils.getEnum(ProfileViewData.AccountType.values(), jsonObject.getString("accountType")));
        // Defaults are applied before validateNonnull, so the check runs on the defaulted values
        // and not only on what the JSON held.
        impl.applyDefaults();

        return impl.validateNonnull();
    }

    public static List<UserProperty> toList(SCRATCHJsonArray jsonArray) {
        if (null == jsonArray) {
            return null;
        }

        List<UserProperty> result = new ArrayList<>();
        // Each element goes through toObject, so a null node at index i becomes a null entry
        // instead of being skipped. The returned list cannot be modified.
        for (int i = 0; i < jsonArray.size(); ++i) {
            result.add(toObject(jsonArray.getNode(i)));
        }
        return Collections.unmodifiableList(result);
    }


    public static SCRATCHJsonNode fromObject(UserProperty object) {
        return fromObject(object, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
    }

    @SuppressWarnings("checkstyle:JavaNCSS")
    public static SCRATCHJsonNode fromObject(UserProperty object, SCRATCHMutableJsonNode node) {
        // The target node is checked before the object, so a null node is rejected even when
        // object is null. A null object then yields null and leaves node untouched.
        Validate.notNull(node);
        if (null == object) {
            return null;
        }

        node.setString("id", object.id());
        // Enums are written by name(), and a null enum is written as a null string under its key
        // rather than leaving the key out.
        node.setString("gender", object.gender() != null ? object.gender().name() : null);
        node.setBoolean("hasAirMiles", object.hasAirMiles());
        node.setBoolean("isUserLoggedIn", object.isUserLoggedIn());
        node.setString("accountType", object.accountType() != null ? object.accountType().name() : null);
        return node;
    }

    public static SCRATCHJsonArray fromList(List<UserProperty> list) {
        if (null == list) {
            return null;
        }
        final SCRATCHMutableJsonArray jsonArray = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
        for (UserProperty item : list) {
            jsonArray.addNode(fromObject(item));
        }
        return jsonArray;
    }

    /**
     * Applies the same mapping to a top-level JSON array by reusing the static list helpers toList
     * and fromList.
     */
    public static class ListMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<List<UserProperty>> {

        @Override
        public List<UserProperty> mapObject(SCRATCHJsonRootNode jsonRootNode) {
            return UserPropertyMapper.toList(jsonRootNode.getArray());
        }

        @Override
        public String objectToString(List<UserProperty> object) {
            return UserPropertyMapper.fromList(object).toString();
        }
    }

}
