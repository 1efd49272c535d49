/*
 * Routes the platform lifecycle callbacks of an activity through per-phase subscription managers,
 * so subclasses register subscriptions that end automatically with the matching closing callback.
 * The platform callbacks that open a phase are final and forward to overloads that also receive
 * that phase's manager. The closing callbacks cancel the manager and swap in a fresh one, so the
 * next start, resume or menu build gets a manager that has not been cancelled.
 */
package com.pelranex

import android.os.Bundle
import android.view.Menu
import android.view.View

import com.dralanor.scratch.core.event.SCRATCHCancelableUtil
import com.dralanor.scratch.core.event.SCRATCHSubscriptionManager

abstract class BaseSubscriptionActivity : BaseActivity() {
    /**
     * Each manager lives from its opening callback to its closing one and is replaced, not reused,
     * after cancellation.
     */
    private var onCreateToOnDestroySubscriptionManager = SCRATCHSubscriptionManager()
    private var onStartToOnStopSubscriptionManager = SCRATCHSubscriptionManager()
    private var onResumeToOnPauseSubscriptionManager = SCRATCHSubscriptionManager()
    private var onCreateOptionsMenuSubscriptionManager = SCRATCHSubscriptionManager()

    open fun onCreate(
        savedInstanceState: Bundle?,
        subscriptionManager: SCRATCHSubscriptionManager
    ) {
    }

    open fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
        subscriptionManager: SCRATCHSubscriptionManager
    ) {
    }

    open fun onStart(subscriptionManager: SCRATCHSubscriptionManager) {
    }

    open fun onResume(subscriptionManager: SCRATCHSubscriptionManager) {
    }

    open fun onCreateOptionsMenu(menu: Menu,
                                 subscriptionManager: SCRATCHSubscriptionManager): Boolean {
        return true
    }


    /**
     * Final, so subclasses must override the two-argument overload; the create manager's
     * subscriptions last until onDestroy.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onCreate(savedInstanceState, onCreateToOnDestroySubscriptionManager)
    }

    final override fun onStart() {
        super.onStart()
        onStart(onStartToOnStopSubscriptionManager)
    }

    final override fun onResume() {
        super.onResume()
        onResume(onResumeToOnPauseSubscriptionManager)
    }

    final override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Menu subscriptions last until the menu is rebuilt or the activity is destroyed.
        SCRATCHCancelableUtil.safeCancel(onCreateOptionsMenuSubscriptionManager)
        // A fresh manager each time, so a rebuilt menu never registers on the manager just
        // cancelled.
        onCreateOptionsMenuSubscriptionManager = SCRATCHSubscriptionManager()
        return onCreateOptionsMenu(menu, onCreateOptionsMenuSubscriptionManager)
    }


    override fun onPause() {
        // Cancellation happens before the platform callback runs. Subclasses overriding onPause,
        // onStop or onDestroy must call super, or subscriptions stay alive and the manager is not
        // renewed.
        SCRATCHCancelableUtil.safeCancel(onResumeToOnPauseSubscriptionManager)
        onResumeToOnPauseSubscriptionManager = SCRATCHSubscriptionManager()
        super.onPause()
    }

    override fun onStop() {
        SCRATCHCancelableUtil.safeCancel(onStartToOnStopSubscriptionManager)
        onStartToOnStopSubscriptionManager = SCRATCHSubscriptionManager()
        super.onStop()
    }

    override fun onDestroy() {
        SCRATCHCancelableUtil.safeCancel(onCreateToOnDestroySubscriptionManager)
        onCreateToOnDestroySubscriptionManager = SCRATCHSubscriptionManager()
        // Menu subscriptions end here too, for the case where the menu was never rebuilt.
        SCRATCHCancelableUtil.safeCancel(onCreateOptionsMenuSubscriptionManager)
        super.onDestroy()
    }
}
