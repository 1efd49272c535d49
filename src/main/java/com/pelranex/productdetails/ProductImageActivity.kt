/*
 * Shows one product's large image full-screen with zoom and pan through a PhotoViewAttacher. On a
 * fresh start, the shared-element enter transition is held back until the image load reports
 * success or failure. Once the element lands, a circular reveal of the overlay runs, and when it
 * ends the toolbar fades in and the attacher is attached. After recreation from saved state, the
 * image, toolbar, overlay and attacher are set up at once. Back presses and taps outside the photo
 * leave through the reverse transition.
 */
package com.pelranex.productdetails

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewAnimationUtils
import android.view.animation.AccelerateDecelerateInterpolator

import androidx.core.app.SharedElementCallback
import androidx.databinding.DataBindingUtil

import com.dralanor.coffeeshop.util.concurrent.ThreadUtil
import com.dralanor.coffeeshop.util.screen.DimenUtils
import com.dralanor.itch.core.ItchInjectable
import com.pelranex.BaseActivity
import com.pelranex.R
import com.pelranex.controller.viewdata.ProductViewData
import com.pelranex.databinding.ActivityProductImageBinding
import com.pelranex.shared.ImageHelper
import com.squareup.picasso.Callback

import uk.co.senab.photoview.PhotoViewAttacher

@ItchInjectable
class ProductImageActivity : BaseActivity() {

    private lateinit var binding: ActivityProductImageBinding
    /**
     * Both setup paths read largeImageUrl, so this must be assigned before onCreate runs; reading
     * it unassigned throws UninitializedPropertyAccessException.
     */
    lateinit var productViewData: ProductViewData
    @JvmField
    var transitionName: String? = null

    /**
     * Makes the reveal run only on the first onSharedElementEnd call, even if the callback fires
     * again later.
     */
    private var entered = false
    private var photoViewAttacher: PhotoViewAttacher? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_product_image)

        setSupportActionBar(binding.productImageToolbar)
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setHomeAsUpIndicator(R.drawable.ic_close_white_24dp)
            it.setDisplayShowTitleEnabled(false)
        }

        // A null bundle means a first launch with a transition to play; a recreated activity has
        // none, so its views are shown in their final state.
        if (savedInstanceState == null) {
            setupViewsWithAnimation()
        } else {
            setupViewsWithoutAnimation()
        }
    }

    private fun setupViewsWithAnimation() {
        val screenHeight = DimenUtils.getScreenHeight(this)
        val screenWidth = DimenUtils.getScreenWidth(this)

        binding.productImageImageView.transitionName = transitionName
        // The transition resumes only in the image callback; onError calls it too, so a failed
        // load still lets the screen appear.
        postponeEnterTransition()

        setEnterSharedElementCallback(object : SharedElementCallback() {
            override fun onSharedElementEnd(sharedElementNames: MutableList<String>?, sharedElements: MutableList<View>?, sharedElementSnapshots: MutableList<View>?) {
                if (!entered) {
                    entered = true

                    // Reveal the overlay from the screen center once the shared element has landed
                    val anim = ViewAnimationUtils.createCircularReveal(
                        binding.productImageOverlay,
                        (screenWidth / 2f).toInt(), (screenHeight / 2f).toInt(),
                        0f,
                        screenHeight.toFloat()
                    )
                    // The reveal grows from radius 0 at the screen center to the full screen
                    // height. For example, 1080x1920 gives center (540, 960) and end radius 1920,
                    // which is past the corner distance of about 1101, so the whole overlay is
                    // uncovered.
                    anim.interpolator = AccelerateDecelerateInterpolator()
                    anim.duration = 700
                    anim.addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            binding.productImageToolbar.visibility = View.VISIBLE
                            binding.productImageToolbar.alpha = 0f
                            binding.productImageToolbar.animate().alpha(1f).start()
                        }
                    })
                    // Zoom is attached only after the reveal ends, so gestures are not handled
                    // during the animation.
                    anim.addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            attachAttacher()
                        }
                    })

                    // The overlay becomes visible right before the animation starts, so it does
                    // not show unrevealed during the delay.
                    ThreadUtil.runOnUiThread(Runnable {
                        binding.productImageOverlay.visibility = View.VISIBLE
                        anim.start()
                    }, 150)
                }
            }
        })

        ImageHelper.loadImage(productViewData.largeImageUrl, R.drawable.icn_placeholder_photo, binding.productImageImageView, this, object : Callback {
            override fun onSuccess() {
                startPostponedEnterTransition()
            }

            override fun onError(e: Exception) {
                startPostponedEnterTransition()
            }
        })
    }

    private fun setupViewsWithoutAnimation() {
        ImageHelper.loadImage(productViewData.largeImageUrl, R.drawable.icn_placeholder_photo, binding.productImageImageView, this)
        attachAttacher()
        binding.productImageToolbar.visibility = View.VISIBLE
        binding.productImageOverlay.visibility = View.VISIBLE
    }

    private fun attachAttacher() {
        // The subclass logs and swallows IllegalStateException from layout passes and any
        // Exception from flings, instead of letting them propagate.
        photoViewAttacher = object : PhotoViewAttacher(binding.productImageImageView) {

            override fun onGlobalLayout() {
                try {
                    super.onGlobalLayout()
                } catch (e: IllegalStateException) {
                    Log.w(ProductImageActivity::class.java.name, "PhotoView unwanted crash, swallowing it.", e)
                }
            }

            override fun onFling(startX: Float, startY: Float, velocityX: Float, velocityY: Float) {
                try {
                    super.onFling(startX, startY, velocityX, velocityY)
                } catch (e: Exception) {
                    Log.w(ProductImageActivity::class.java.name, "PhotoView unwanted crash, swallowing it.", e)
                }
            }
        }
        photoViewAttacher?.setOnPhotoTapListener(object : PhotoViewAttacher.OnPhotoTapListener {
            override fun onPhotoTap(view: View, x: Float, y: Float) {
                // Taps on the photo itself are ignored
            }

            // A tap outside the image bounds closes the screen the same way as the back button.
            override fun onOutsidePhotoTap() {
                onBackPressed()
            }

        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // The attacher is still null if the reveal never finished, so cleanup is skipped in that
        // case.
        photoViewAttacher?.cleanup()
    }

    override fun onBackPressed() {
        // Plays the shared-element return transition before finishing, instead of closing at once.
        supportFinishAfterTransition()
    }
}
