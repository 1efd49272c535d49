/*
 * Gives fragments one subscription manager per lifecycle span: create to destroy, view created to
 * view destroyed, start to stop, resume to pause, options menu creation to its destruction, and
 * each configuration change. The platform callbacks that open a span are final and call overloads
 * that take the span's manager; the closing callbacks cancel that manager and replace it with a
 * new one. As a result, a subscription registered in, say, onResume ends at the next onPause, and
 * the following onResume receives a fresh manager. Subclasses overriding a closing callback must
 * call super to keep this pairing.
 */
package com.pelranex

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.dralanor.scratch.core.event.SCRATCHCancelableUtil
import com.dralanor.scratch.core.event.SCRATCHSubscriptionManager

abstract class BaseSubscriptionFragment : Fragment() {
    /**
     * Fields are vars because every closing callback replaces its manager after cancelling it.
     */
    private var onCreateToOnDestroySubscriptionManager = SCRATCHSubscriptionManager()
    private var onCreateOptionsMenuToOnDestroyOptionsMenuSubscriptionManager =
        SCRATCHSubscriptionManager()
    private var onViewCreatedToOnDestroyViewSubscriptionManager = SCRATCHSubscriptionManager()
    private var onStartToOnStopSubscriptionManager = SCRATCHSubscriptionManager()
    private var onResumeToOnPauseSubscriptionManager = SCRATCHSubscriptionManager()
    private var onConfigurationChangeSubscriptionManager = SCRATCHSubscriptionManager()

    /**
     * Returns whichever resume-to-pause manager is current at the time of the read. A caller that
     * stores the result across onPause keeps the cancelled instance, while onPause has already
     * installed a new one; reading the property again after the next onResume gives that new
     * manager.
     */
    val legacySubscriptionManager: SCRATCHSubscriptionManager
        get() = onResumeToOnPauseSubscriptionManager

    open fun onCreate(
        savedInstanceState: Bundle?,
        subscriptionManager: SCRATCHSubscriptionManager
    ) {
    }

    open fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
        subscriptionManager: SCRATCHSubscriptionManager
    ): View? {
        return null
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

    open fun onCreateOptionsMenu(
        menu: Menu,
        inflater: MenuInflater,
        subscriptionManager: SCRATCHSubscriptionManager
    ) {
    }

    open fun onConfigurationChanged(
        newConfig: Configuration,
        subscriptionManager: SCRATCHSubscriptionManager
    ) {
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onCreate(savedInstanceState, onCreateToOnDestroySubscriptionManager)
    }

    /**
     * Does not call super; the fragment's view is whatever the overload returns, null by default.
     */
    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The same view-scoped manager is passed again to onViewCreated, so subscriptions from
        // both calls end together in onDestroyView.
        return onCreateView(inflater, container, savedInstanceState, onViewCreatedToOnDestroyViewSubscriptionManager)
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onViewCreated(view, savedInstanceState, onViewCreatedToOnDestroyViewSubscriptionManager)
    }

    final override fun onStart() {
        super.onStart()
        onStart(onStartToOnStopSubscriptionManager)
    }

    final override fun onResume() {
        super.onResume()
        onResume(onResumeToOnPauseSubscriptionManager)
    }

    /**
     * The manager handed over here is cancelled and renewed in onDestroyOptionsMenu.
     */
    final override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        onCreateOptionsMenu(menu, inflater, onCreateOptionsMenuToOnDestroyOptionsMenuSubscriptionManager)
    }

    final override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Each change first cancels the subscriptions made for the previous change, so only those
        // of the latest configuration stay active.
        SCRATCHCancelableUtil.safeCancel(onConfigurationChangeSubscriptionManager)
        onConfigurationChangeSubscriptionManager = SCRATCHSubscriptionManager()
        onConfigurationChanged(newConfig, onConfigurationChangeSubscriptionManager)
    }

    override fun onPause() {
        SCRATCHCancelableUtil.safeCancel(onResumeToOnPauseSubscriptionManager)
        onResumeToOnPauseSubscriptionManager = SCRATCHSubscriptionManager()
        super.onPause()
    }

    override fun onStop() {
        SCRATCHCancelableUtil.safeCancel(onStartToOnStopSubscriptionManager)
        onStartToOnStopSubscriptionManager = SCRATCHSubscriptionManager()
        super.onStop()
    }

    override fun onDestroyView() {
        SCRATCHCancelableUtil.safeCancel(onViewCreatedToOnDestroyViewSubscriptionManager)
        onViewCreatedToOnDestroyViewSubscriptionManager = SCRATCHSubscriptionManager()
        // Configuration subscriptions also end with the view, since they may refer to views that
        // are being destroyed.
        SCRATCHCancelableUtil.safeCancel(onConfigurationChangeSubscriptionManager)
        onConfigurationChangeSubscriptionManager = SCRATCHSubscriptionManager()
        super.onDestroyView()
    }

    override fun onDestroy() {
        SCRATCHCancelableUtil.safeCancel(onCreateToOnDestroySubscriptionManager)
        onCreateToOnDestroySubscriptionManager = SCRATCHSubscriptionManager()
        super.onDestroy()
    }

    override fun onDestroyOptionsMenu() {
        // Renewed after cancelling, so the next menu creation gets a live manager.
        SCRATCHCancelableUtil.safeCancel(
            onCreateOptionsMenuToOnDestroyOptionsMenuSubscriptionManager)
        onCreateOptionsMenuToOnDestroyOptionsMenuSubscriptionManager =
            SCRATCHSubscriptionManager()
        super.onDestroyOptionsMenu()
    }
}
