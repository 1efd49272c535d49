/*
 * Shows one offer as a card view. The card inflates myoffer_card into itself, and each update call
 * fills in the featured frame, reward circles, description, availability text, transactions,
 * image, store banners and new label from a MyOfferCardViewData. The last bound view data is kept
 * in a field that the click listeners and the middle-text styling read, so update stores it before
 * any other step runs. startLoading draws a separate grey placeholder look, and
 * startShimmerAnimation and stopLoading start and stop the shimmer on the loading container.
 */
package com.pelranex.myoffers

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.SuperscriptSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat

import com.facebook.shimmer.ShimmerFrameLayout
import com.flipp.picasso.Callback
import com.flipp.picasso.Picasso
import com.dralanor.coffeeshop.extensions.bindColor
import com.dralanor.coffeeshop.extensions.bindDimen
import com.dralanor.coffeeshop.extensions.bindDrawable
import com.dralanor.coffeeshop.util.StringUtil
import com.dralanor.coffeeshop.util.screen.DimenUtils
import com.dralanor.coffeeshop.util.view.ViewHelper
import com.pelranex.R
import com.pelranex.controller.viewdata.MyOfferCardIconTextStyleViewData
import com.pelranex.controller.viewdata.MyOfferCardIconViewData
import com.pelranex.controller.viewdata.MyOfferCardViewData
import com.pelranex.controller.viewdata.OfferAvailabilityViewData

class MyOffersCard @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet?,
    private val myOffersClickListener: MyOffersFragmentAdapter.MyOffersClickListener? = null
) : FrameLayout(context, attributeSet) {
    /**
     * Holds the view data from the latest update call, or null before the first one. Click
     * handlers and updateRewardMiddleText read it at the moment they run, not at bind time.
     */
    private var myOfferCardViewData: MyOfferCardViewData? = null
    /**
     * Pixel sizes from dimension resources, used as Int values directly in padding, span and text
     * size math below.
     */
    private val imagePlaceholderPadding by bindDimen(R.dimen.myoffer_card_image_placeholder_padding)
    private val imagePadding by bindDimen(R.dimen.myoffer_card_image_padding)
    private val smallTextSize by bindDimen(R.dimen.myoffer_card_reward_small_text_size)
    private val superscriptTextSize by bindDimen(R.dimen.myoffer_card_reward_superscript_text_size)
    private val middleTextSize by bindDimen(R.dimen.myoffer_card_reward_middle_text_size)
    private val imageLoadingWidth by bindDimen(R.dimen.myoffers_card_image_loading_width)
    private val borderWidth by bindDimen(R.dimen.myoffer_card_border_width)

    /**
     * Drawables from resources; one instance of each is shared across every update of this card.
     */
    private val placeholderImage by bindDrawable(R.drawable.placeholder_image)
    private val typeLoadingCircle by bindDrawable(R.drawable.myoffer_card_type_loading_circle)
    private val rewardLoadingCircle by bindDrawable(R.drawable.myoffer_card_reward_loading_circle)
    private val myOfferPlaceholder by bindDrawable(R.drawable.ic_myoffer_placeholder)
    private val featuredCardBackground by bindDrawable(R.drawable.myoffer_card_featured_background)
    private val cardBackground by bindDrawable(R.drawable.myoffer_card_background)

    private val typeAirMilesCircle by bindDrawable(R.drawable.myoffer_card_type_airmiles_circle)
    private val rewardAirMilesCircle by bindDrawable(R.drawable.myoffer_card_reward_airmiles_circle)

    private val typeSaveCircle by bindDrawable(R.drawable.myoffer_card_type_save_circle)
    private val rewardSaveCircle by bindDrawable(R.drawable.myoffer_card_reward_save_circle)

    private val logoFoodland by bindDrawable(R.drawable.ic_logo_foodland)
    private val logoFoodlandCoop by bindDrawable(R.drawable.ic_logo_foodland_coop)
    private val logoSafeway by bindDrawable(R.drawable.ic_logo_safeway)
    private val logoIGA by bindDrawable(R.drawable.ic_logo_iga)

    /**
     * Colors from resources, passed straight to setTextColor, setBackgroundColor and
     * setColorFilter.
     */
    private val myOfferLoadingMediumGrey by bindColor(R.color.myOfferLoadingMediumGrey)
    private val white by bindColor(R.color.white)
    private val yellowSave by bindColor(R.color.yellowSave)
    private val redSave by bindColor(R.color.redSave)
    private val daysLeftColor by bindColor(R.color.daysLeftColor)
    private val pelranexLogoColor by bindColor(R.color.pelranexLogo)

    init {
        // attachToRoot is true, so the layout's views become children of this FrameLayout and
        // every findViewById below searches them.
        LayoutInflater.from(context).inflate(R.layout.myoffer_card, this, true)
        layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // Runs after inflation, because the inflated views must exist by this point.
        MyOffersCardHelper.applyMinimumImageHeight(context, this)
        val cardView = findViewById<CardView>(R.id.cardView)
        cardView.background = null
        // Each listener looks up myOfferCardViewData when the click happens, so it always reports
        // the most recently bound offer. A click before the first update does nothing.
        findViewById<TextView>(R.id.termsAndConditions).setOnClickListener {
            myOfferCardViewData?.let { viewData ->
                myOffersClickListener?.onCardTermsAndConditionsClicked(viewData)
            }
        }

        findViewById<RelativeLayout>(R.id.descriptionContainer).setOnClickListener {
            myOfferCardViewData?.let { viewData ->
                myOffersClickListener?.onDescriptionClicked(viewData)
            }
        }

        // The more icon and the description container forward to the same callback, so either one
        // opens the description.
        findViewById<ImageButton>(R.id.descriptionMoreIcon).setOnClickListener {
            myOfferCardViewData?.let { viewData ->
                myOffersClickListener?.onDescriptionClicked(viewData)
            }
        }
    }

    /**
     * The order of steps matters. The field is set first because updateRewardMiddleText reads it,
     * and the transactions view is updated before the description's maxLines is chosen because
     * that choice reads the transactions container's visibility.
     */
    fun update(myOfferCardViewData: MyOfferCardViewData) {
        this.myOfferCardViewData = myOfferCardViewData
        updateFeatured(myOfferCardViewData.isFeatured)
        updateRewardCirclesUI(myOfferCardViewData)
        updateRewardCirclesText(myOfferCardViewData)
        updateTexts(myOfferCardViewData)
        findViewById<MyOffersTransactionsView>(R.id.transactionsView).update(
            context,
            myOfferCardViewData.myOfferTransactionViewData
        )
        // A visible transactions container limits the description to 2 lines; otherwise it gets 4.
        // This limit feeds the ellipsis check in updateTexts.
        findViewById<TextView>(R.id.description).maxLines =
            if (findViewById<MyOffersTransactionsView>(R.id.transactionsView).container.visibility == View.VISIBLE) 2 else 4

        updateImage(myOfferCardViewData)
        updateBanners(myOfferCardViewData)
        updateNewBanner(myOfferCardViewData)
    }

    /**
     * Replaces the card's content with neutral loading shapes. Nothing here resets
     * myOfferCardViewData, so click handlers keep reporting the previously bound offer, if there
     * is one.
     */
    fun startLoading() {
        updateFeatured(false)
        findViewById<ImageView>(R.id.myOfferTypeAirmilesImage).visibility = View.GONE
        findViewById<TextView>(R.id.myOfferTypeSaveText).visibility = View.VISIBLE
        findViewById<TextView>(R.id.myOfferTypeSaveText).background = typeLoadingCircle
        findViewById<TextView>(R.id.myOfferTypeSaveText).text = null
        findViewById<LinearLayout>(R.id.myOfferRewardContainer).background = rewardLoadingCircle
        findViewById<ImageView>(R.id.image).setImageDrawable(myOfferPlaceholder)
        findViewById<ImageView>(R.id.image).scaleType = ImageView.ScaleType.FIT_CENTER
        // The image is narrowed to imageLoadingWidth, and its height wraps the placeholder
        // drawable.
        val params = findViewById<ImageView>(R.id.image).layoutParams as RelativeLayout.LayoutParams
        params.width = imageLoadingWidth
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        findViewById<ImageView>(R.id.image).layoutParams = params
        // Reads the delegated color once into a local variable, which shadows the property for the
        // lines that follow.
        val myOfferLoadingMediumGrey = myOfferLoadingMediumGrey
        // Text and background share the same grey, so the text cannot be read. Its only role is to
        // give the availability bar the width of a typical label.
        findViewById<TextView>(R.id.availabilityText).text = "30 days left"
        findViewById<TextView>(R.id.availabilityText).setTextColor(myOfferLoadingMediumGrey)
        findViewById<TextView>(R.id.availabilityText).setBackgroundColor(myOfferLoadingMediumGrey)
        // The card's own params were set to MATCH_PARENT in init. Here they are mutated to
        // WRAP_CONTENT and then assigned back, because assigning layoutParams is what makes the
        // view lay itself out again.
        val cardViewParams = layoutParams
        cardViewParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
        cardViewParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        layoutParams = cardViewParams
    }

    fun startShimmerAnimation() {
        findViewById<ShimmerFrameLayout>(R.id.loadingContainer).startShimmerAnimation()
    }

    /**
     * Only stops the shimmer. The placeholder views set by startLoading stay as they are until
     * update overwrites them.
     */
    fun stopLoading() {
        findViewById<ShimmerFrameLayout>(R.id.loadingContainer).stopShimmerAnimation()
    }

    /**
     * Featured cards show the tab, use the featured background, and push the shadow down by the
     * value DimenUtils.getDensityPixels returns for 28. Non-featured cards hide the tab and reset
     * that margin using 0.
     */
    private fun updateFeatured(isFeatured: Boolean) {
        if (isFeatured) {
            findViewById<FrameLayout>(R.id.featuredTab).visibility = View.VISIBLE
            findViewById<FrameLayout>(R.id.cardContent).background = featuredCardBackground
            ViewHelper.setViewTopMargin(
                findViewById<FrameLayout>(R.id.shadow),
                DimenUtils.getDensityPixels(
                    context,
                    28
                )
            )
        } else {
            findViewById<FrameLayout>(R.id.featuredTab).visibility = View.GONE
            findViewById<FrameLayout>(R.id.cardContent).background = cardBackground
            ViewHelper.setViewTopMargin(
                findViewById<FrameLayout>(R.id.shadow),
                DimenUtils.getDensityPixels(
                    context,
                    0
                )
            )
        }
    }

    /**
     * Only AIR_MILES and SAVE change the circle views. A null icon or any other type leaves the
     * circle backgrounds and top text color exactly as they were before this call.
     */
    private fun updateRewardCirclesUI(myOfferCardViewData: MyOfferCardViewData) {
        myOfferCardViewData.myOfferCardIconViewData?.let { iconViewData ->

            when (iconViewData.type) {
                MyOfferCardIconViewData.MyOfferIconType.AIR_MILES -> {
                    updateRewardCirclesUIForAirMiles()
                }
                MyOfferCardIconViewData.MyOfferIconType.SAVE -> {
                    updateRewardCirclesUIForSave()
                }
                else -> {
                }
            }
        }
    }

    /**
     * The air miles type shows an image in the type circle and hides the save text.
     */
    private fun updateRewardCirclesUIForAirMiles() {
        findViewById<ImageView>(R.id.myOfferTypeAirmilesImage).visibility = View.VISIBLE
        findViewById<TextView>(R.id.myOfferTypeSaveText).visibility = View.GONE
        findViewById<FrameLayout>(R.id.myOfferTypeContainer).background = typeAirMilesCircle
        findViewById<LinearLayout>(R.id.myOfferRewardContainer).background = rewardAirMilesCircle
        findViewById<TextView>(R.id.rewardTopText).setTextColor(white)
    }

    /**
     * The save type shows the text in the type circle and hides the air miles image. The top
     * reward text is colored yellowSave instead of white.
     */
    private fun updateRewardCirclesUIForSave() {
        findViewById<ImageView>(R.id.myOfferTypeAirmilesImage).visibility = View.GONE
        findViewById<TextView>(R.id.myOfferTypeSaveText).visibility = View.VISIBLE
        findViewById<FrameLayout>(R.id.myOfferTypeContainer).background = typeSaveCircle
        findViewById<LinearLayout>(R.id.myOfferRewardContainer).background = rewardSaveCircle
        findViewById<TextView>(R.id.rewardTopText).setTextColor(yellowSave)
    }

    /**
     * Sets the description and availability text. It then schedules a one-shot check, run just
     * before the next draw, that decides whether the description was cut off.
     */
    private fun updateTexts(myOfferCardViewData: MyOfferCardViewData) {
        findViewById<TextView>(R.id.description).text = myOfferCardViewData.description
        findViewById<TextView>(R.id.availabilityText).text =
            myOfferCardViewData.availabilityViewData.text.toString()
        // Only center and right change the gravity. Any other alignment leaves the gravity that
        // was last set on this view, either from the layout or from an earlier update.
        when (myOfferCardViewData.availabilityViewData.textAlignment) {
            OfferAvailabilityViewData.TextAlignment.center -> findViewById<TextView>(R.id.availabilityText).gravity =
                Gravity.CENTER_HORIZONTAL

            OfferAvailabilityViewData.TextAlignment.right -> findViewById<TextView>(R.id.availabilityText).gravity =
                Gravity.END

            else -> {
            }
        }

        if (myOfferCardViewData.availabilityViewData.isRedText) {
            findViewById<TextView>(R.id.availabilityText).setTextColor(redSave)
        } else {
            findViewById<TextView>(R.id.availabilityText).setTextColor(daysLeftColor)
        }

        // Shows the "more" button only when the description gets ellipsized
        findViewById<TextView>(R.id.description).viewTreeObserver.addOnPreDrawListener(object :
                                                                                            ViewTreeObserver.OnPreDrawListener {
            // The listener first removes itself, so it runs once for each updateTexts call. By the
            // time it runs, the TextView has been measured with the new maxLines.
            override fun onPreDraw(): Boolean {
                findViewById<TextView>(R.id.description).viewTreeObserver.removeOnPreDrawListener(
                    this
                )
                findViewById<TextView>(R.id.description).layout?.let { layout ->
                    val lines = layout.lineCount
                    // The description counts as truncated when its last laid-out line has
                    // ellipsized characters. For example, a 6-line text capped at 4 lines shows an
                    // ellipsis count above 0 on line index 3, which shows the more icon and
                    // enables the container's click.
                    if (lines > 0 && layout.getEllipsisCount(lines - 1) > 0) {
                        findViewById<ImageButton>(R.id.descriptionMoreIcon).visibility =
                            View.VISIBLE
                        findViewById<RelativeLayout>(R.id.descriptionContainer).isEnabled = true
                    } else {
                        findViewById<ImageButton>(R.id.descriptionMoreIcon).visibility = View.GONE
                        findViewById<RelativeLayout>(R.id.descriptionContainer).isEnabled = false
                    }
                } ?: kotlin.run {
                    findViewById<ImageButton>(R.id.descriptionMoreIcon).visibility = View.GONE
                    findViewById<RelativeLayout>(R.id.descriptionContainer).isEnabled = false
                }
                // Returning false cancels this drawing pass, so the frame that would show the old
                // icon visibility is skipped and a fresh pass draws the new one.
                return false
            }
        })
    }

    /**
     * A CUSTOM icon type makes the circles INVISIBLE, so they still take up their space. A null
     * icon gives a null type, which is not CUSTOM, so the circles stay visible, with their top and
     * bottom texts hidden.
     */
    private fun updateRewardCirclesText(myOfferCardViewData: MyOfferCardViewData) {
        findViewById<FrameLayout>(R.id.circlesContainer).visibility =
            if ((myOfferCardViewData.myOfferCardIconViewData?.type == MyOfferCardIconViewData.MyOfferIconType.CUSTOM)) {
                View.INVISIBLE
            } else {
                View.VISIBLE
            }

        // Force Description to show
        findViewById<TextView>(R.id.description).visibility =
            View.VISIBLE

        val topText = myOfferCardViewData.myOfferCardIconViewData?.topText
        val bottomText = myOfferCardViewData.myOfferCardIconViewData?.bottomText

        findViewById<TextView>(R.id.rewardTopText).text = topText
        findViewById<TextView>(R.id.rewardBottomText).text = bottomText

        // A null text hides its TextView with GONE, so the remaining reward lines close up around
        // the gap.
        findViewById<TextView>(R.id.rewardTopText).visibility =
            if (topText == null) View.GONE else View.VISIBLE
        findViewById<TextView>(R.id.rewardBottomText).visibility =
            if (bottomText != null) View.VISIBLE else View.GONE

        updateRewardMiddleText()
    }

    private fun updateRewardMiddleText() {
        // This reads the stored field rather than a parameter, so it relies on update having
        // assigned myOfferCardViewData first. With a null icon nothing here runs, and the middle
        // text and its margin keep their previous values.
        myOfferCardViewData?.myOfferCardIconViewData?.let { iconViewData ->
            var applySuperscript =
                false
            if (iconViewData.middleText != null) {
                val spannableString = SpannableString(iconViewData.middleText)
                // When the bigger size is requested, the value from getDensityPixels for 3 is
                // added to both the base size and any SMALL span. For example, if middleTextSize
                // is 40 and that value is 9, the text is set to 49 px and a SMALL span of 20
                // becomes 29.
                val mediumExtraTextSizePadding = if (iconViewData.displayBiggerMiddleTextSize()) DimenUtils.getDensityPixels(
                    context,
                    3
                ) else 0
                findViewById<TextView>(R.id.rewardMiddleText).setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    (middleTextSize + mediumExtraTextSizePadding).toFloat()
                )
                // Each style covers the characters from start to start plus length. For example,
                // start 2 and length 3 styles indices 2 to 4, with an exclusive end of 5.
                // SPAN_INCLUSIVE_EXCLUSIVE makes text inserted at the span's start part of the
                // span and text inserted at its end not part of it.
                for (middleTextStyleViewData in iconViewData.middleTextStyleList) {
                    val startText = middleTextStyleViewData.start
                    val stopText = middleTextStyleViewData.start + middleTextStyleViewData.length
                    when (middleTextStyleViewData.textAttribute) {
                        MyOfferCardIconTextStyleViewData.TextAttribute.SMALL -> spannableString.setSpan(
                            AbsoluteSizeSpan(
                                smallTextSize + mediumExtraTextSizePadding
                            ), startText, stopText, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                        // SUPERSCRIPT raises the characters and also gives them a fixed
                        // superscriptTextSize, which ignores the bigger-size padding. It flags the
                        // top margin applied after the loop.
                        MyOfferCardIconTextStyleViewData.TextAttribute.SUPERSCRIPT -> {
                            spannableString.setSpan(SuperscriptSpan(), startText, stopText, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                            spannableString.setSpan(AbsoluteSizeSpan(superscriptTextSize), startText, stopText, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                            applySuperscript = true
                        }
                        else -> {
                        }
                    }
                }
                findViewById<TextView>(R.id.rewardMiddleText).text = spannableString
                // When offsetMiddleTextRight is true, a left padding from getDensityPixels for 6
                // shifts the text right; otherwise the padding is reset to 0 on all sides.
                findViewById<TextView>(R.id.rewardMiddleText).setPadding(
                    if (iconViewData.offsetMiddleTextRight()) DimenUtils.getDensityPixels(
                        context,
                        6
                    ) else 0, 0, 0, 0
                )
            } else {
                findViewById<TextView>(R.id.rewardMiddleText).text = null
            }
            (findViewById<TextView>(R.id.rewardMiddleText).layoutParams as LinearLayout.LayoutParams)
                .setMargins(0, if (applySuperscript) DimenUtils.getDensityPixels(context, 4) else 0, 0, 0)
        }
    }

    /**
     * A non-empty URL loads into the image view. Success sets imagePadding, and failure falls back
     * to the placeholder with its own padding.
     */
    private fun updateImage(myOfferCardViewData: MyOfferCardViewData) {
        if (!StringUtil.isNullOrEmpty(myOfferCardViewData.imageUrl)) {
            Picasso.with(context).load(myOfferCardViewData.imageUrl)
                .into(findViewById<ImageView>(R.id.image), object : Callback {
                    override fun onSuccess() {
                        findViewById<ImageView>(R.id.image).setPadding(
                            imagePadding,
                            imagePadding,
                            imagePadding,
                            imagePadding
                        )
                    }

                    override fun onError() {
                        setImagePlaceholder()
                    }
                })
        } else {
            // With no URL, any request still pending for this image view is cancelled first, so an
            // earlier load cannot replace the placeholder once it lands.
            Picasso.with(context).cancelRequest(findViewById<ImageView>(R.id.image))
            setImagePlaceholder()
        }
    }

    /**
     * The placeholder drawable gets its own padding, which is imagePlaceholderPadding on all four
     * sides.
     */
    private fun setImagePlaceholder() {
        findViewById<ImageView>(R.id.image).setImageDrawable(placeholderImage)
        findViewById<ImageView>(R.id.image).setPadding(
            imagePlaceholderPadding,
            imagePlaceholderPadding,
            imagePlaceholderPadding,
            imagePlaceholderPadding
        )
    }

    /**
     * Clears the container first, so repeated updates rebuild the banners instead of adding to
     * them. Views are added in bannerList order; for example, [SAFEWAY, FOODLAND] gives a Safeway
     * view followed by a Foodland view.
     */
    private fun updateBanners(myOfferCardViewData: MyOfferCardViewData) {
        findViewById<LinearLayout>(R.id.bannerContainer).removeAllViews()
        for (banner in myOfferCardViewData.bannerList) {
            var drawable: Drawable? = null
            var padding = 0
            when (banner) {
                MyOfferCardViewData.Banner.PELRANEX -> {
                    // The Pelranex logo is created per banner and tinted with MULTIPLY. If create
                    // returns null, the banner view is still added, with no image.
                    drawable = VectorDrawableCompat.create(
                        context.resources,
                        R.drawable.ic_logo_pelranex,
                        context.theme
                    )
                    drawable?.setColorFilter(pelranexLogoColor, PorterDuff.Mode.MULTIPLY)
                    padding = 0
                }
                // Only the Foodland logo gets inner padding, from getDensityPixels for 3.
                // FOODLAND_COOP, SAFEWAY and IGA keep 0.
                MyOfferCardViewData.Banner.FOODLAND -> {
                    drawable = logoFoodland
                    padding = DimenUtils.getDensityPixels(context, 3)
                }
                MyOfferCardViewData.Banner.FOODLAND_COOP -> drawable = logoFoodlandCoop
                MyOfferCardViewData.Banner.SAFEWAY -> drawable = logoSafeway
                MyOfferCardViewData.Banner.IGA -> drawable = logoIGA
                else -> {
                }
            }
            // The banner is inflated against the container so it gets the right layout params, but
            // with attachToRoot false, and is then added explicitly. A banner with no matching
            // case is still added, showing no image.
            val imageView =
                LayoutInflater.from(context).inflate(
                    R.layout.myoffer_banner,
                    findViewById<LinearLayout>(R.id.bannerContainer),
                    false
                ) as ImageView
            imageView.setImageDrawable(drawable)
            imageView.setPadding(padding, padding, padding, padding)
            findViewById<LinearLayout>(R.id.bannerContainer).addView(imageView)
        }
    }

    /**
     * Featured cards put the new label further in, by borderWidth plus the value for 14. Other
     * cards use the value for 16. When the offer is not new, the label is hidden and its margin is
     * left as it was.
     */
    private fun updateNewBanner(myOfferCardViewData: MyOfferCardViewData) {
        if (myOfferCardViewData.isNew) {
            findViewById<TextView>(R.id.newLabel).visibility = View.VISIBLE
            if (myOfferCardViewData.isFeatured) {
                ViewHelper.setViewRightMargin(
                    findViewById<TextView>(R.id.newLabel),
                    borderWidth + DimenUtils.getDensityPixels(context, 14)
                )
            } else {
                ViewHelper.setViewRightMargin(findViewById<TextView>(R.id.newLabel), DimenUtils.getDensityPixels(context, 16))
            }
        } else {
            findViewById<TextView>(R.id.newLabel).visibility = View.GONE
        }
    }
}
