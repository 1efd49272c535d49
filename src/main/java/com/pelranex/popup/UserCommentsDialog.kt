/*
 * Runs a two-step app-rating prompt in a dialog. The first Yes or No stores the user's opinion and
 * crossfades both questions to a follow-up. The second Yes or No maps opinion and answer to one
 * UserCommentsAction, opens the Play Store or an email client on Yes, and then dismisses. The
 * dismiss listener installed in init reports the action to PopupController and flags the popup as
 * seen. It then forwards to any listener a caller set through the overridden setOnDismissListener.
 */
package com.pelranex.popup

import android.app.Activity
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.view.Window
import android.view.WindowManager
import android.widget.Toast

import androidx.databinding.DataBindingUtil

import com.dralanor.circumflex.LocalizedStringSource
import com.dralanor.coffeeshop.util.IntentUtil
import com.dralanor.coffeeshop.util.screen.DimenUtils
import com.dralanor.coffeeshop.util.view.TextViewHelper
import com.dralanor.itch.core.ItchInjectable
import com.pelranex.AndroidScope
import com.pelranex.R
import com.pelranex.controller.PopupController
import com.pelranex.controller.PopupType
import com.pelranex.core.LocalizedString
import com.pelranex.databinding.ViewUserCommentsBinding
import com.pelranex.service.UserCommentsAction
import com.pelranex.shared.DeviceUtil

@ItchInjectable
class UserCommentsDialog(
    private val activity: Activity,
    popupController: PopupController
) : Dialog(activity) {

    /**
     * Null until the first button press, true after Yes and false after No. Whether it is null
     * decides between step one and step two in both click handlers.
     */
    private var currentUserCommentsOpinion: Boolean? = null
    /**
     * Set only by a second-step press. If it is still null at dismiss, the dialog closed some
     * other way and is reported as Dialog_dismissed.
     */
    private var currentUserCommentsAction: UserCommentsAction? = null
    private var externalListener: DialogInterface.OnDismissListener? = null
    var binding: ViewUserCommentsBinding

    lateinit var localizedStringSource: LocalizedStringSource

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Injection runs before the click listeners are attached, so localizedStringSource is set
        // before onClick or onYesClicked can read it.
        AndroidScope.get().inject(this)
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.view_user_comments, null, false)
        setContentView(binding.root)

        binding.userCommentsNo.setOnClickListener { onNoClicked() }
        binding.userCommentsYes.setOnClickListener { onYesClicked() }

        // Goes to the superclass directly, because this class overrides setOnDismissListener to
        // store callers' listeners instead of replacing this one.
        super.setOnDismissListener(object: DialogInterface.OnDismissListener {
            override fun onDismiss(di: DialogInterface?) {
                if (currentUserCommentsAction == null) {
                    currentUserCommentsAction = UserCommentsAction.Dialog_dismissed
                }

                popupController.trackUserComment(currentUserCommentsAction)
                popupController.flagPopupAsSeen(PopupType.userComments)
                // The caller's listener runs after tracking, so it sees the popup already flagged
                // as seen.
                externalListener?.onDismiss(di)
            }
        })
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val isTablet = DeviceUtil.isTablet(context)
        // Percent of screen width: phones use 95 and tablets the popup_width_ratio integer.
        // Example: a phone 1080 wide gives 1080 * 95 / 100 = 1026.
        val dialogWidth: Int =
            ((if (isTablet) DimenUtils.getScreenWidth(context) * activity.resources.getInteger(R.integer.popup_width_ratio) else DimenUtils.getScreenWidth(context) * 95) / 100F).toInt()

        window?.setLayout(dialogWidth, WindowManager.LayoutParams.WRAP_CONTENT)
    }

    override fun setOnDismissListener(listener: DialogInterface.OnDismissListener?) {
        externalListener = listener
    }

    private fun onNoClicked() {
        if (currentUserCommentsOpinion == null) {
            onClick(false)
        } else {
            // let reads the mutable property once into a stable value for the branch.
            currentUserCommentsOpinion?.let { currentUserOpinion ->
                currentUserCommentsAction =
                    if (currentUserOpinion) UserCommentsAction.Rate_no else UserCommentsAction.Inform_no
                dismiss()
            }
        }
    }

    private fun onYesClicked() {
        if (currentUserCommentsOpinion == null) {
            onClick(true)
        } else {
            currentUserCommentsOpinion?.let { currentUserOpinion ->
                currentUserCommentsAction =
                    if (currentUserOpinion) UserCommentsAction.Rate_yes else UserCommentsAction.Inform_yes
                // Yes after Yes opens the store listing. If no activity can handle it, a toast is
                // shown and the dialog still dismisses.
                if (currentUserOpinion) {
                    try {
                        IntentUtil.openAppInPlaystore(context)
                    } catch (exception: ActivityNotFoundException) {
                        Toast.makeText(context, R.string.google_play_required, Toast.LENGTH_SHORT).show()
                    }
                } else {
                    // Yes after No opens an email to the configured address, with the localized
                    // subject and the device information as the last argument.
                    IntentUtil.sendEmailIntentUsingEmailClients(
                        context,
                        arrayOf(context.getString(R.string.app_rating_inform_email_address)),
                        localizedStringSource.get(LocalizedString.APP_RATING_INFORM_EMAIL_SUBJECT),
                        DeviceUtil.getDeviceInformation(context)
                    )
                }
                dismiss()
            }
        }
    }

    private fun onClick(userCommentsOpinion: Boolean) {
        currentUserCommentsOpinion = userCommentsOpinion

        val localizedUserCommentsTopQuestion: String? = localizedStringSource.get(
            if (userCommentsOpinion) {
                LocalizedString.APP_RATING_TITLE_YES
            } else {
                LocalizedString.APP_RATING_TITLE_NO
            }
        )

        // Skips the crossfade when the shown text already matches. A null lookup result never
        // equals the text string, so in that case the crossfade still runs.
        if (localizedUserCommentsTopQuestion != binding.userCommentsTopQuestion.text.toString()) {
            TextViewHelper.crossfadeText(
                binding.userCommentsTopQuestion,
                localizedUserCommentsTopQuestion,
                300L
            )
        }

        // The bottom question comes from app resources rather than from localizedStringSource, and
        // is compared the same way before crossfading.
        val localizedUserCommentsBottomQuestion: String = context.getString(
            if (userCommentsOpinion) {
                R.string.app_rating_question_rate_app
            } else {
                R.string.app_rating_question_inform_us
            }
        )

        if (localizedUserCommentsBottomQuestion != binding.userCommentsBottomQuestion.text.toString()) {
            TextViewHelper.crossfadeText(
                binding.userCommentsBottomQuestion,
                localizedUserCommentsBottomQuestion,
                300L
            )
        }
    }
}
