/*
 * Read-only view of a password reset request that carries one non-null email.
 */
package com.pelranex.model;

import javax.annotation.Nonnull;

public interface ResetPasswordRequest
{
  @Nonnull String email();
}
