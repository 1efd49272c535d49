/*
 * Converts CreateSocialCustomerRequest objects to and from SCRATCH JSON nodes, using one JSON key
 * per interface accessor with the same name. The static toObject and fromObject handle a single
 * object, and toList and fromList loop over them for arrays. The outer mapper and ListMapper
 * connect these methods to the HTTP bidirectional mapper base, one for a single object and one for
 * a list.
 */
package com.pelranex.model;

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

public class CreateSocialCustomerRequestMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<CreateSocialCustomerRequest> {
	@Override
	public CreateSocialCustomerRequest mapObject(SCRATCHJsonRootNode rootNode) {
		return toObject(rootNode.getObject());
	}

	@Override
	public String objectToString(CreateSocialCustomerRequest object) {
		// fromObject returns null for a null object, so calling toString on that result throws a
		// NullPointerException when the input is null.
		return fromObject(object).toString();
	}

	public static CreateSocialCustomerRequest toObject(SCRATCHJsonNode node) {
		// A null node maps to null, not to an empty request.
		if (node == null) return null;

		CreateSocialCustomerRequestImpl object = new CreateSocialCustomerRequestImpl();

		// Each key is read with getNullableString and passed straight to the matching setter, with
		// no check on the value.
		object.setFirstName(node.getNullableString("firstName"));
		object.setLastName(node.getNullableString("lastName"));
		object.setPostalCode(node.getNullableString("postalCode"));
		object.setEmail(node.getNullableString("email"));
		object.setGigyaUserId(node.getNullableString("gigyaUserId"));
		object.setTimestamp(node.getNullableString("timestamp"));
		object.setUserIdSignature(node.getNullableString("userIdSignature"));
		object.setPlatform(node.getNullableString("platform"));

		// Called after all the setters, in the same order that Builder.build uses.
		object.applyDefaults();

		return object;
	}

	public static List<CreateSocialCustomerRequest> toList(SCRATCHJsonArray arrayNode) {
		// A null array maps to null, while an empty array gives an empty list.
		if (arrayNode == null) return null;

		List<CreateSocialCustomerRequest> list = new ArrayList<CreateSocialCustomerRequest>();

		for (int i = 0; i < arrayNode.size(); i++) {
			CreateSocialCustomerRequest object = CreateSocialCustomerRequestMapper.toObject(arrayNode.getNode(i));
			list.add(object);
		}

		// A null returned by toObject is added to the list as is. The list handed back is
		// read-only.
		return Collections.unmodifiableList(list);
	}

	public static SCRATCHJsonNode fromObject(CreateSocialCustomerRequest dataContainer) {
		// Creates a new mutable node from the configured JSON factory on each call.
		return fromObject(dataContainer, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
	}

	public static SCRATCHJsonNode fromObject(CreateSocialCustomerRequest dataContainer, SCRATCHMutableJsonNode node) {
		// node is validated before the null check on dataContainer, so a null node is rejected
		// even when there is nothing to write.
		Validate.notNull(node);
		if (dataContainer == null) return null;

		node.setString("firstName", dataContainer.firstName());
		node.setString("lastName", dataContainer.lastName());
		node.setString("postalCode", dataContainer.postalCode());
		node.setString("email", dataContainer.email());
		node.setString("gigyaUserId", dataContainer.gigyaUserId());
		node.setString("timestamp", dataContainer.timestamp());
		node.setString("userIdSignature", dataContainer.userIdSignature());
		node.setString("platform", dataContainer.platform());

		return node;
	}

	public static SCRATCHJsonArray fromList(List<CreateSocialCustomerRequest> dataContainers) {
		// A null list maps to null, while an empty list gives an empty JSON array.
		if (dataContainers == null) return null;

		SCRATCHMutableJsonArray jsonArray = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();

		for (CreateSocialCustomerRequest item : dataContainers) {
			SCRATCHJsonNode node = CreateSocialCustomerRequestMapper.fromObject(item);
			jsonArray.addNode(node);
		}

		return jsonArray;
	}

	public static class ListMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<List<CreateSocialCustomerRequest>> {
		@Override
		public List<CreateSocialCustomerRequest> mapObject(SCRATCHJsonRootNode rootNode) {
			return toList(rootNode.getArray());
		}

		@Override
		public String objectToString(List<CreateSocialCustomerRequest> object) {
			// fromList returns null for a null list, so toString here throws a
			// NullPointerException on null input.
			return fromList(object).toString();
		}
	}
}
