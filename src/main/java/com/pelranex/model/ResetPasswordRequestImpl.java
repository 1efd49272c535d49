/*
 * Mutable implementation of ResetPasswordRequest with value equality on email, copying through
 * copyFrom, and a Builder. The Builder wraps a single instance, and build returns it after
 * applyDefaults, which here changes nothing.
 */
package com.pelranex.model;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

@SuppressWarnings({"PMD.BooleanGetMethodName", "PMD.MethodNamingConventions", "PMD.AccessorMethodGeneration", "PMD.AvoidDeeplyNestedIfStmts"})
public class ResetPasswordRequestImpl implements ResetPasswordRequest, SCRATCHMutableCopyable<ResetPasswordRequest>
{
  // The field is package-private, so code in this package can set it without going through the
  // setter.
  @SuppressWarnings("TypeMayBeWeakened")
  String email;

  public ResetPasswordRequestImpl(@Nonnull final ResetPasswordRequest reference)
  {
    this();
    this.copyFrom(reference);
  }

  public ResetPasswordRequestImpl()
  {
    super();
  }

  @Nonnull
  public String email()
  {
    return email;
  }

  @ObjectiveCName("setEmail:")
  public void setEmail(@Nonnull final String email)
  {
    this.email = email;
  }

  @Override
  @SuppressWarnings("PMD.CyclomaticComplexity")
  public boolean equals(final Object obj)
  {
    if (this == obj)
    {
      return true;
    }

    // Because this compares getClass, an instance of a subclass never equals an instance of this
    // class, even when both hold the same email.
    if (obj == null || getClass() != obj.getClass())
    {
      return false;
    }

    final ResetPasswordRequest other = (ResetPasswordRequest) obj;

    if (this.email() != null ? !this.email().equals(other.email()) : other.email() != null)
    {
      return false;
    }

    return true;
  }

  @Override
  public int hashCode()
  {
    int result = 0;

    // Starting from 0, an email of "a" gives 31 * 0 + 97 = 97, and a null email gives 0.
    result = 31 * result + (this.email() != null ? this.email().hashCode() : 0);

    return result;
  }

  @Override
  public String toString()
  {
    // Reads the field directly, so a null email prints as null.
    return "ResetPasswordRequest" +
           "{email=" +
           this.email +
           "}";
  }

  @Nonnull
  public ResetPasswordRequest validateNonnull()
  {
    final List<String> errors = new ArrayList<String>();
    if (!errors.isEmpty())
    {
      throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(errors, ", "));
    }

    return this;
  }

  @Nonnull
  public ResetPasswordRequestImpl newCopy()
  {
    return new ResetPasswordRequestImpl(this);
  }

  // Copies only the email reference; Strings are immutable, so the copy shares no mutable state
  // with the source.
  public void copyFrom(@Nonnull final ResetPasswordRequest source)
  {
    this.email = source.email();
  }

  @Nonnull
  public static Builder builder()
  {
    return new Builder();
  }

  @Nonnull
  public static Builder builder(@Nonnull final ResetPasswordRequest source)
  {
    return new Builder(source);
  }

  public ResetPasswordRequestImpl applyDefaults()
  {

    return this;
  }

  // Holds one instance for its whole life, and build returns that same instance every time.
  // Setting email after build therefore changes objects that were already returned.
  public static class Builder
  {
    private final ResetPasswordRequestImpl instance;

    public Builder()
    {
      instance = new ResetPasswordRequestImpl();
    }

    @ObjectiveCName("builderFrom:")
    public Builder(@Nonnull final ResetPasswordRequest source)
    {
      instance = new ResetPasswordRequestImpl(source);
    }

    @ObjectiveCName("email:")
    public Builder email(@Nonnull final String email)
    {
      instance.setEmail(email);
      return this;
    }

    @Nonnull
    public ResetPasswordRequestImpl build()
    {
      return instance.applyDefaults();
    }
  }
}
