/*
 * Defines a child presenter for an order comment. The view's Listener is told to show loading or a
 * nullable comment, and the Parent is told, with a non-null message, when a comment update fails.
 * Callers set and read the comment, either of which may be null, and can ask needsCommentUpdate
 * whether an update is pending.
 */
package com.pelranex.presenter.checkout;

import com.google.j2objc.annotations.ObjectiveCName;
import com.pelranex.presenter.ChildPresenter;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

public interface CheckoutCommentPresenter extends ChildPresenter<CheckoutCommentPresenter.Listener, CheckoutCommentPresenter.Parent> {
	@ParametersAreNonnullByDefault
	public interface Listener {
		@ObjectiveCName("showLoading")
		void showLoading();

		@ObjectiveCName("displayComment:")
		void displayComment(@Nullable String comment);
	}

	@ParametersAreNonnullByDefault
	interface Parent extends ChildPresenter.Parent {
		@ObjectiveCName("commentUpdateFailedWithError:")
		void commentUpdateFailed(@Nonnull String errorMessage);
	}

	/**
	 * Accepts null, so a comment can be cleared as well as set.
	 */
	@ObjectiveCName("setComment:")
	void setComment(@Nullable String comment);
	boolean needsCommentUpdate();
	@Nullable String getComment();
}
