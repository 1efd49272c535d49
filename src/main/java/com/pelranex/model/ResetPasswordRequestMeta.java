/*
 * Supplies the single email property descriptor to the SCRATCH model base class for
 * ResetPasswordRequestImpl.
 */
package com.pelranex.model;

import com.dralanor.scratch.model.SCRATCHModelProperty;
import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.annotation.Nonnull;

@SuppressWarnings({"unchecked", "rawtypes", "deprecation", "PMD.FinalizeShouldBeProtected", "PMD.ShortClassName", "PMD.SimpleDateFormatNeedsLocale", "PMD.AvoidPrintStackTrace"})
public class ResetPasswordRequestMeta extends SCRATCHBaseModelMeta<ResetPasswordRequestImpl>
{
  // Gives the property name, the getter name and the setter name, matching email() and setEmail on
  // ResetPasswordRequestImpl.
  public static final SCRATCHModelProperty<String> email = new SCRATCHModelProperty<String>("email", "email", "setEmail", String.class);

  @SuppressWarnings("unchecked")
  public static final List<? extends SCRATCHModelProperty> propertyFields = Collections.unmodifiableList(Arrays.asList(
    ResetPasswordRequestMeta.email));

  // Passes the target, both tracking flags and the one-entry property list to the base class.
  public ResetPasswordRequestMeta(@Nonnull final ResetPasswordRequestImpl target, boolean trackModelChanges, boolean trackPropertyChanges)
  {
      super(target, trackModelChanges, trackPropertyChanges, ResetPasswordRequestMeta.propertyFields);
  }
}
