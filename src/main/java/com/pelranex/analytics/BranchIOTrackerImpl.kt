/*
 * Sends the user id to the Branch singleton as its identity; a null id and logout both set an
 * empty string.
 */
package com.pelranex.analytics

import com.pelranex.movetoscratch.analytics.SCRATCHBranchIOTracker

import io.branch.referral.Branch

class BranchIOTrackerImpl : SCRATCHBranchIOTracker {

  override fun setIdentity(userId: String?) {
    Branch.getInstance().setIdentity(userId ?: "")
  }

  override fun logout() {
    Branch.getInstance().setIdentity("")
  }
}
