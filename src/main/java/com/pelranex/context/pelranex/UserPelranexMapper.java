/*
 * Translates between UserPelranex objects and JSON nodes, one object or a list at a time. toObject
 * reads the eight strings as nullable values and the three flags as booleans into a new
 * UserPelranexImpl, then runs applyDefaults. fromObject writes the same eleven keys into a mutable
 * node. The instance methods mapObject and objectToString, and the matching pair on ListMapper,
 * let the HTTP mapper base class reach these static routines for a single object or for an array.
 */
package com.pelranex.context.pelranex;

import com.dralanor.scratch.SCRATCHConfiguration;
import com.dralanor.scratch.core.Validate;
import com.dralanor.scratch.core.http.SCRATCHHttpJsonBidirectionalMapperImpl;
import com.dralanor.scratch.core.json.SCRATCHJsonArray;
import com.dralanor.scratch.core.json.SCRATCHJsonNode;
import com.dralanor.scratch.core.json.SCRATCHJsonRootNode;
import com.dralanor.scratch.core.json.SCRATCHMutableJsonArray;
import com.dralanor.scratch.core.json.SCRATCHMutableJsonNode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Converts UserPelranex to and from JSON. The JSON keys match the accessor names exactly, so
 * renaming a field changes the wire format.
 */
public class UserPelranexMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<UserPelranex> {

    /**
     * A null node gives null rather than an empty user. When the node is present, the value
     * returned is a UserPelranexImpl.
     */
    public static UserPelranex toObject(SCRATCHJsonNode node) {
        if (node == null) return null;

        UserPelranexImpl user = new UserPelranexImpl();
        user.setPositionLatitude(node.getNullableString("positionLatitude"));
        user.setPositionLongitude(node.getNullableString("positionLongitude"));
        user.setAirMilesNumber(node.getNullableString("airMilesNumber"));
        user.setFavoriteStoreId(node.getNullableString("favoriteStoreId"));
        user.setPushToken(node.getNullableString("pushToken"));
        user.setWebGui(node.getNullableString("webGui"));
        user.setFavoriteStoreNumber(node.getNullableString("favoriteStoreNumber"));
        user.setFavoriteStoreName(node.getNullableString("favoriteStoreName"));
        user.setFlyerNotificationsEnabled(node.getBoolean("flyerNotificationsEnabled"));
        user.setOfferNotificationsEnabled(node.getBoolean("offerNotificationsEnabled"));
        user.setOtherNotificationsEnabled(node.getBoolean("otherNotificationsEnabled"));
        // applyDefaults runs last, so any default it sets can replace what the JSON held.
        user.applyDefaults();
        return user;
    }

    /**
     * Maps each element in index order through toObject. A null array gives null rather than an
     * empty list, and the list returned cannot be modified.
     */
    public static List<UserPelranex> toList(SCRATCHJsonArray array) {
        if (array == null) return null;
        List<UserPelranex> result = new ArrayList<>();
        for (int i = 0; i < array.size(); i++) {
            result.add(toObject(array.getNode(i)));
        }
        return Collections.unmodifiableList(result);
    }

    /**
     * Writes into a new mutable node from the configured JSON factory.
     */
    public static SCRATCHJsonNode fromObject(UserPelranex user) {
        return fromObject(user, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
    }

    public static SCRATCHJsonNode fromObject(UserPelranex user, SCRATCHMutableJsonNode result) {
        // result is checked before user, so a null result fails even when user is null. A null
        // user then gives null instead of result.
        Validate.notNull(result);
        if (user == null) return null;
        result.setString("positionLatitude", user.positionLatitude());
        result.setString("positionLongitude", user.positionLongitude());
        result.setString("airMilesNumber", user.airMilesNumber());
        result.setString("favoriteStoreId", user.favoriteStoreId());
        result.setString("pushToken", user.pushToken());
        result.setString("webGui", user.webGui());
        result.setString("favoriteStoreNumber", user.favoriteStoreNumber());
        result.setString("favoriteStoreName", user.favoriteStoreName());
        result.setBoolean("flyerNotificationsEnabled", user.flyerNotificationsEnabled());
        result.setBoolean("offerNotificationsEnabled", user.offerNotificationsEnabled());
        result.setBoolean("otherNotificationsEnabled", user.otherNotificationsEnabled());
        return result;
    }

    /**
     * Each element gets its own new node through the one-argument fromObject and is added in list
     * order. A null list gives null.
     */
    public static SCRATCHJsonArray fromList(List<UserPelranex> userPelranexList) {
        if (userPelranexList == null) return null;
        SCRATCHMutableJsonArray result = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
        for (UserPelranex userPelranex : userPelranexList) {
            result.addNode(fromObject(userPelranex));
        }
        return result;
    }

    @Override
    public UserPelranex mapObject(SCRATCHJsonRootNode rootNode) {
        return toObject(rootNode.getObject());
    }

    /**
     * user must be non-null: fromObject returns null for a null user, and calling toString on that
     * null throws NullPointerException.
     */
    @Override
    public String objectToString(UserPelranex user) {
        return fromObject(user).toString();
    }

    /**
     * Does the same job for a JSON array root. mapObject passes rootNode.getArray to toList, and
     * objectToString needs a non-null list for the same reason as the single-object mapper.
     */
    public static class ListMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<List<UserPelranex>> {
        @Override
        public List<UserPelranex> mapObject(SCRATCHJsonRootNode rootNode) {
            return UserPelranexMapper.toList(rootNode.getArray());
        }

        @Override
        public String objectToString(List<UserPelranex> userPelranexList) {
            return UserPelranexMapper.fromList(userPelranexList).toString();
        }
    }

}
