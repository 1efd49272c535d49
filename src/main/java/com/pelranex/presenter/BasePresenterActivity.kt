/*
 * Manages presenter listeners across the activity lifecycle. onCreate sets the layout and, unless
 * content loads asynchronously, gathers the child presenter views and wires the presenters at
 * once. Listeners are attached and detached in pairs: on resume and pause below Nougat, and on
 * start and stop from Nougat on. Each pair covers the activity's own presenter listener and every
 * child view. With async loading, a subclass must call onAsyncContentInflated once its content
 * exists; until then no lifecycle callback touches listeners.
 */
package com.pelranex.presenter

import android.os.Bundle
import com.pelranex.BaseActivity
import com.pelranex.shared.PlatformUtil

abstract class BasePresenterActivity(private val loadContentAsync: Boolean = false) : BaseActivity() {
    protected var contentInflated: Boolean = false
    /**
     * Stays null until the child views are gathered; until then attach and detach reach only the
     * activity's own presenter listener.
     */
    private var views: List<ChildPresenterView<*>>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())
        if (!loadContentAsync) {
            views = getChildPresenterViews()
            setChildPresenters()
        }
    }

    abstract fun getLayoutId(): Int

    open fun getChildPresenterViews(): List<ChildPresenterView<*>> {
        return emptyList()
    }

    open fun setChildPresenters() {
        // no op
    }

    // Before Nougat, listeners follow resume/pause; from Nougat on, they follow start/stop
    override fun onResume() {
        super.onResume()
        if (!PlatformUtil.isNougatOrHigher() && shouldMutateListeners()) {
            attachListeners()
        }
    }

    override fun onPause() {
        super.onPause()
        if (!PlatformUtil.isNougatOrHigher() && shouldMutateListeners()) {
            detachListeners()
        }
    }

    override fun onStart() {
        super.onStart()
        if (PlatformUtil.isNougatOrHigher() && shouldMutateListeners()) {
            attachListeners()
        }
    }

    override fun onStop() {
        super.onStop()
        if (PlatformUtil.isNougatOrHigher() && shouldMutateListeners()) {
            detachListeners()
        }
    }

    /**
     * Listeners are attached right away because the matching start or resume callback has usually
     * already run and skipped them while contentInflated was false.
     */
    protected fun onAsyncContentInflated() {
        contentInflated = true
        views = getChildPresenterViews()
        setChildPresenters()
        attachListeners()
    }

    open fun attachListeners() {
        attachPresenterListener()
        views?.forEach { it.attachListener() }
    }

    abstract fun attachPresenterListener()

    private fun detachListeners() {
        detachPresenterListener()
        views?.forEach { it.detachListener() }
    }

    abstract fun detachPresenterListener()

    /**
     * With loadContentAsync false this is always true. With it true, an onStart before inflation
     * gets false, and the same call after onAsyncContentInflated gets true.
     */
    private fun shouldMutateListeners(): Boolean {
        return if (loadContentAsync && contentInflated) {
            true
        } else {
            !loadContentAsync
        }
    }
}
