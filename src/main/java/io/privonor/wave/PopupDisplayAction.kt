/*
 * Builds, positions and dismisses the call-to-action popup of the ad activity, and pauses or
 * resumes the close timer and playback around it. The window lives in activity.popupWindow. A
 * visible state creates it once and then places it above the anchor; a hidden state dismisses it
 * and clears the field. pendingUpdate records that a POPUP_BUTTON update was sent, so the update
 * is sent once and its RESUME event is posted once. The dismiss listener and dismissPopupAndResume
 * run the same resume steps.
 */
package io.privonor.wave

import android.content.Context
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

import androidx.viewbinding.ViewBindings

import io.privonor.wave.dsp.domain.fullscreen.show.ui.WaveAdViewActivity

// Shows the call-to-action popup above the state's anchor, or dismisses it when the state is hidden.
internal class PopupDisplayAction(private val activity: WaveAdViewActivity) :
  (CtaPopupState) -> Unit {

  override fun invoke(state: CtaPopupState) {
    showPopup(state)
  }

  fun showPopup(state: CtaPopupState) {
    if (state.visible) {
      // A window that is already showing is moved in place, so its dismiss listener (resume event,
      // timer restart, playback resume) does not fire. The field is not cleared, so an existing
      // window is moved rather than rebuilt.
      if (activity.popupWindow == null) {
        val inflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.privonor_ads_video_popup_layout, null, false)
        // Throws ClassCastException if the layout's root is not a LinearLayout.
        val root = view as LinearLayout
        val buttonArrow = ViewBindings.findChildViewById<ImageView>(view, R.id.video_click_button_arrow)
          ?: throw NullPointerException(
            "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.video_click_button_arrow)),
          )
        val buttonText = ViewBindings.findChildViewById<TextView>(view, R.id.video_click_button_text)
          ?: throw NullPointerException(
            "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.video_click_button_text)),
          )

        // Any failure to parse the state's color string falls back to the library color resource;
        // the text color does the same with white.
        val backgroundColor = try {
          Color.parseColor(state.backgroundColor)
        } catch (e: Throwable) {
          activity.getColor(R.color.privonor_ads_color)
        }
        val textColor = try {
          Color.parseColor(state.textColor)
        } catch (e: Throwable) {
          activity.getColor(R.color.privonor_ads_white)
        }

        // BlendMode / BlendModeColorFilter are API 29+; PorterDuff fallback preserves the
        // SRC_IN tint semantics.
        val tintFilter = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
          BlendModeColorFilter(backgroundColor, BlendMode.SRC_IN)
        } else {
          PorterDuffColorFilter(backgroundColor, PorterDuff.Mode.SRC_IN)
        }
        // mutate gives this background its own drawable state, so the tint does not reach other
        // views that share the same drawable resource.
        root.background.mutate().colorFilter = tintFilter

        buttonText.setTextColor(textColor)
        buttonArrow.setColorFilter(textColor)
        buttonText.text = state.text

        root.setOnClickListener {
          onPopupButtonClick(activity, it)
        }

        val popupWindow =
          PopupWindow(
            root,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            true,
          )
        popupWindow.animationStyle = R.style.PrivonorAdsPopupAnimation

        // Dismissal does not clear activity.popupWindow. Only the hidden-state branch below clears
        // it.
        popupWindow.setOnDismissListener {
          val d = activity.viewModel
          if (d.pendingUpdate == CreativeUpdateType.POPUP_BUTTON) {
            d.pendingUpdate = null
            AdShowViewModel.postCreativeEvent(d, EventType.RESUME)
          }
          if (activity.viewModel.closeTimer.isPaused) {
            activity.viewModel.closeTimer.isPaused = false
            activity.viewModel.closeTimer.schedule()
          }
          activity.resumePlayback()
        }
        activity.popupWindow = popupWindow
      }
      activity.popupWindow?.let {
        val parentView = activity.binding.root
        val x = state.anchor.x.toInt()
        val y = state.anchor.y.toInt()

        // Converts 4 dp to pixels, truncating: at density 2.75 this gives 11.
        val margin = (4 * activity.resources.displayMetrics.density).toInt()

        val popupView = it.contentView
        // Measuring with UNSPECIFIED specs gives the content's natural size before the window is
        // shown.
        popupView.measure(
          android.view.View.MeasureSpec.makeMeasureSpec(
            0,
            android.view.View.MeasureSpec.UNSPECIFIED,
          ),
          android.view.View.MeasureSpec.makeMeasureSpec(
            0,
            android.view.View.MeasureSpec.UNSPECIFIED,
          ),
        )
        val popupWidth = popupView.measuredWidth
        val popupHeight = popupView.measuredHeight

        // With an anchor at (500, 800), a 200×60 popup and an 11 px margin, offsetX is 400 and
        // offsetY is 729. This centres the popup horizontally and leaves its bottom edge 11 px
        // above the anchor.
        val offsetX = x - (popupWidth / 2)
        val offsetY = y - (popupHeight) - margin

        if (it.isShowing) {
          // Passing -1 for width and height keeps the window's current size.
          it.update(offsetX, offsetY, -1, -1)
        } else {
          it.showAtLocation(parentView, Gravity.NO_GRAVITY, offsetX, offsetY)
        }
      }
      // Only the first visible state after a resume sends the update. Later visible states see the
      // pending value and skip it.
      if (activity.viewModel.pendingUpdate == null) {
        activity.viewModel.pendingUpdate = CreativeUpdateType.POPUP_BUTTON
        activity.viewModel.sendCreativeUpdate(CreativeUpdateType.POPUP_BUTTON)
      }

      // Suspend the close timer while the popup is shown
      val t = activity.viewModel.closeTimer
      // Cancels any queued close runnable and clears isScheduled, so that schedule() in the resume
      // steps can post it again.
      if (!t.isPaused) {
        t.isPaused = true
        if (t.isScheduled) {
          t.handler.removeCallbacks(t.closeRunnable)
          t.isScheduled = false
        }
      }
      // Runs on every visible state, including a state that only moves an existing window.
      activity.pausePlayback()
    } else {
      // dismiss fires the listener above, which resumes the timer and playback. Clearing the field
      // makes the next visible state build a new window.
      activity.popupWindow?.dismiss()
      activity.popupWindow = null
    }
  }

  companion object {
    /**
     * The clicked view is not used; the click is reported under the POPUP_BUTTON format.
     */
    fun onPopupButtonClick(activity: WaveAdViewActivity, view: View?) {
      AdShowViewModel.handleClick(activity.viewModel, AdFormat.POPUP_BUTTON)
    }

    /**
     * Performs the dismiss listener's resume steps without touching the popup window itself.
     */
    fun dismissPopupAndResume(activity: WaveAdViewActivity) {
      val d = activity.viewModel
      if (d.pendingUpdate == CreativeUpdateType.POPUP_BUTTON) {
        d.pendingUpdate = null
        AdShowViewModel.postCreativeEvent(d, EventType.RESUME)
      }
      if (activity.viewModel.closeTimer.isPaused) {
        activity.viewModel.closeTimer.isPaused = false
        activity.viewModel.closeTimer.schedule()
      }
      activity.resumePlayback()
    }
  }
}
