/*
 * Converts ResetPasswordRequest objects to and from SCRATCH JSON nodes under the single key email.
 * mapObject and objectToString delegate to the static toObject and fromObject, and the list
 * helpers loop over those element by element. ListMapper handles a JSON array root, and null input
 * gives null output at each static entry point.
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

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@SuppressWarnings("PMD.UseStringBufferForStringAppends")
public class ResetPasswordRequestMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<ResetPasswordRequest>
{
  public ResetPasswordRequest mapObject(@Nonnull final SCRATCHJsonRootNode node)
  {
    return ResetPasswordRequestMapper.toObject(node.getObject());
  }

  public String objectToString(@Nonnull final ResetPasswordRequest object)
  {
    return ResetPasswordRequestMapper.fromObject(object).toString();
  }

  /**
   * Reads email with the nullable getter and stores the result without checking it, then runs
   * applyDefaults.
   */
  public static ResetPasswordRequest toObject(@Nullable final SCRATCHJsonNode node)
  {
    if (node == null)
    {
      return null;
    }

    final ResetPasswordRequestImpl object = new ResetPasswordRequestImpl();
      object.setEmail(node.getNullableString("email"));
    object.applyDefaults();

    return object;
  }

  /**
   * Maps nodes in index order into an unmodifiable list; an empty array gives an empty list and a
   * null array gives null.
   */
  public static List<ResetPasswordRequest> toList(@Nullable final SCRATCHJsonArray array)
  {
    if (array == null)
    {
      return null;
    }

    final List<ResetPasswordRequest> list = new ArrayList<>();
    for (int i = 0; i < array.size(); i++)
    {
      list.add(ResetPasswordRequestMapper.toObject(array.getNode(i)));
    }
    return Collections.unmodifiableList(list);
  }

  public static SCRATCHJsonNode fromObject(@Nonnull final ResetPasswordRequest object)
  {
    return ResetPasswordRequestMapper.fromObject(object, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
  }

  /**
   * Validates the caller's node before the null-object check, writes email into it and returns
   * that same node.
   */
  public static SCRATCHJsonNode fromObject(@Nonnull final ResetPasswordRequest object, @Nonnull final SCRATCHMutableJsonNode node)
  {
    Validate.notNull(node);

    if (object == null)
    {
      return null;
    }

      node.setString("email", object.email());
    return node;
  }

  /**
   * Creates one new node per request, in list order; a null list gives null.
   */
  public static SCRATCHJsonArray fromList(@Nullable final List<ResetPasswordRequest> objects)
  {
    if (objects == null)
    {
      return null;
    }

    final SCRATCHMutableJsonArray array = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
    for (final ResetPasswordRequest object : objects)
    {
      array.addNode(ResetPasswordRequestMapper.fromObject(object));
    }
    return array;
  }

  /**
   * Array-root counterpart of the outer mapper, reusing its toList and fromList.
   */
  public static class ListMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<List<ResetPasswordRequest>>
  {
    public List<ResetPasswordRequest> mapObject(@Nonnull final SCRATCHJsonRootNode node)
    {
      return ResetPasswordRequestMapper.toList(node.getArray());
    }

    public String objectToString(@Nonnull final List<ResetPasswordRequest> object)
    {
      return ResetPasswordRequestMapper.fromList(object).toString();
    }
  }
}
