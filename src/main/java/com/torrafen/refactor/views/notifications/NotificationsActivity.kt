/*
 * Shows the user's notifications and lets them open, swipe away or clear them all, with every data
 * operation going through NotificationViewModel. onCreate loads the local list, calls setNotified,
 * wires the views and then registers observers that update the list, the empty state and a shared
 * loading dialog. Tapping a row deletes that notification, then either opens FormControl or
 * QuizControl directly or asks the view model to fetch the item, and the response observer
 * launches the screen. Clear all asks the view model first, and on success staggered slide-out
 * animations run before the local store is cleared. notificationList holds the last observed list,
 * and every row position passed to this activity indexes into it.
 */
package com.torrafen.refactor.views.notifications

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.AnimationUtils
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torrafen.R
import com.torrafen.databinding.ActivityNotificationsBinding
import com.torrafen.refactor.adapters.NotificationAdapter
import com.torrafen.refactor.common.Resource
import com.torrafen.refactor.models.dbmodels.Form
import com.torrafen.refactor.models.dbmodels.Notifications
import com.torrafen.refactor.models.dbmodels.Quiz
import com.torrafen.refactor.utils.CommonUtils
import com.torrafen.refactor.utils.ExtensionUtils
import com.torrafen.refactor.utils.FirebaseUtils
import com.torrafen.refactor.views.dialogs.BoxLoadingDialog
import com.torrafen.refactor.views.formControl.FormControl
import com.torrafen.refactor.views.interfaces.NotificationInterface
import com.torrafen.refactor.views.quizControl.QuizControl
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
//GetAll Notification
//Tap to Individual
//Clear Individual

class NotificationsActivity : Hilt_NotificationsActivity(), NotificationInterface {
    private lateinit var binding: ActivityNotificationsBinding
    /**
     * Stays null until initRecyclerView creates it, so updates before that are skipped by the safe
     * call.
     */
    private var notificationAdapter: NotificationAdapter? = null
    /**
     * The last list received from notificationListFromLocal, which is also the data given to the
     * adapter, so adapter positions from taps and swipes can be looked up here.
     */
    private var notificationList: List<Notifications> = emptyList()
    private val notificationViewModel: NotificationViewModel by viewModels()
    /**
     * Lazy so the dialog is built on first use. All three Resource observers share it, so the last
     * Loading, Success or Error event to arrive decides whether it is showing.
     */
    private val boxLoadingDialog: BoxLoadingDialog by lazy { BoxLoadingDialog(this) }

    private fun addObserver() {
        notificationViewModel.notificationListFromLocal.observe(this, { handleNotificationList(it) })
        notificationViewModel.clearAllNotification.observe(this, { handleClearAllResult(it) })
        notificationViewModel.formResponse.observe(this, { handleFormResponse(it) })
        notificationViewModel.quizResponse.observe(this, { handleQuizResponse(it) })
    }

    /**
     * Null and empty both show the empty container and hide clear all. On null, the stored list
     * and the adapter keep their previous contents.
     */
    private fun handleNotificationList(notificationList: List<Notifications>?) {
        notificationList?.let {
            this.notificationList = it
            if (notificationList.isEmpty()) {
                binding.noNotificationContainer.visibility = View.VISIBLE
                binding.listviewNotifications.visibility = View.GONE
                setGreyColorToClearAll()
            } else {
                binding.noNotificationContainer.visibility = View.GONE
                binding.listviewNotifications.visibility = View.VISIBLE
                setBlueColorToClearAll()
            }
            notificationAdapter?.updateData(this.notificationList)
        } ?: run {
            binding.listviewNotifications.visibility = View.GONE
            binding.noNotificationContainer.visibility = View.VISIBLE
            setGreyColorToClearAll()
        }
    }

    /**
     * Success does not empty the list here. It starts clearListAnimation, which clears the local
     * store only after the rows have slid out, and the empty list then arrives through
     * handleNotificationList.
     */
    private fun handleClearAllResult(resource: Resource<*>) {
        when (resource) {
            is Resource.Success -> {
                boxLoadingDialog.dismiss()
                clearListAnimation()
            }
            is Resource.Error -> {
                boxLoadingDialog.dismiss()
                ExtensionUtils.showShortToast(this, resource.message ?: getString(R.string.server_error_alert))
            }
            is Resource.Loading -> boxLoadingDialog.show()
        }
    }

    /**
     * Form responses come from getFormFromServer in clickToIndividual. A form with a null or empty
     * id only dismisses the dialog and opens nothing.
     */
    private fun handleFormResponse(resource: Resource<*>) {
        when (resource) {
            is Resource.Success -> {
                boxLoadingDialog.dismiss()
                val data = resource.data as Form?
                data?.let { form ->
                    if (form.id?.isNotEmpty() == true) {
                        startFormControl(form.id)
                    }
                }
            }
            is Resource.Error -> {
                boxLoadingDialog.dismiss()
                ExtensionUtils.showShortToast(this, resource.message ?: getString(R.string.server_error_alert))
            }
            is Resource.Loading -> boxLoadingDialog.show()
        }
    }

    /**
     * Mirrors handleFormResponse for quizzes. A quiz with a null or empty id opens nothing.
     */
    private fun handleQuizResponse(resource: Resource<*>) {
        when (resource) {
            is Resource.Success -> {
                boxLoadingDialog.dismiss()
                val data = resource.data as Quiz?
                data?.let { quiz ->
                    if (quiz.id?.isNotEmpty() == true) {
                        startQuizControl(quiz.id)
                    }
                }
            }
            is Resource.Error -> {
                boxLoadingDialog.dismiss()
                ExtensionUtils.showShortToast(this, resource.message ?: getString(R.string.server_error_alert))
            }
            is Resource.Loading -> boxLoadingDialog.show()
        }
    }

    /**
     * Only rows the layout manager reports as visible are animated. The loop runs through
     * endLimit, one past the last visible row, and animateItemRemoval ignores positions that have
     * no view holder.
     */
    private fun clearListAnimation() {
        var index = ExtensionUtils.getNonNull((binding.listviewNotifications.layoutManager as LinearLayoutManager?)?.findFirstVisibleItemPosition())
        val endLimit = ExtensionUtils.getNonNull((binding.listviewNotifications.layoutManager as LinearLayoutManager?)?.findLastVisibleItemPosition()) + 1

        val anim = AnimationUtils.loadAnimation(this, android.R.anim.slide_out_right).apply {
            duration = 500
        }
        binding.clearAllContainer.startAnimation(anim)

        // Once its 500 ms slide ends, the clear-all container is made INVISIBLE. When the emptied
        // list arrives later, setGreyColorToClearAll sets it to GONE.
        Handler(Looper.getMainLooper()).postDelayed({ hideClearAllContainer() }, anim.duration)

        // Each row slides out 100 ms after the previous, timed from the first visible row. With
        // rows 0..3 visible, endLimit is 4, so slides start at 0, 100, 200, 300 and 400 ms, and
        // the local clear runs at (4 + 1) * 100 + 500 = 1000 ms, after the last 500 ms slide ends.
        val startIndex = index
        while (index <= endLimit) {
            val itemIndex = index
            Handler(Looper.getMainLooper()).postDelayed({ animateItemRemoval(itemIndex) }, ((index - startIndex) * 100).toLong())

            if (index == endLimit) {
                Handler(Looper.getMainLooper()).postDelayed({ clearNotificationsLocally() }, ((index - startIndex + 1) * 100).toLong() + 500)
            }

            index++
        }
    }

    private fun hideClearAllContainer() {
        binding.clearAllContainer.visibility = View.INVISIBLE
    }

    /**
     * findViewHolderForAdapterPosition returns null for positions that are not laid out. In that
     * case both the animation and hideView do nothing.
     */
    private fun animateItemRemoval(index: Int) {
        val viewHolder = binding.listviewNotifications.findViewHolderForAdapterPosition(index)
        val view = viewHolder?.itemView
        val anim = AnimationUtils.loadAnimation(this, android.R.anim.slide_out_right).apply {
            duration = 500
        }
        view?.startAnimation(anim)
        // Hiding the row after the slide stops it from reappearing in place when the animation
        // ends.
        Handler(Looper.getMainLooper()).postDelayed({ hideView(view) }, anim.duration)
    }

    private fun hideView(view: View?) {
        view?.visibility = View.INVISIBLE
    }

    /**
     * Runs after every row animation has been scheduled to finish. The resulting list emission
     * switches the screen to the empty state.
     */
    private fun clearNotificationsLocally() {
        notificationViewModel.clearAllNotificationLocally()
    }

    /**
     * pos is looked up in notificationList when the delayed call fires, not when the row was
     * tapped. A non-null quizId marks a quiz notification, and everything else is deleted as a
     * form notification.
     */
    private fun deleteNotificationAt(view: View, pos: Int) {
        view.visibility = View.INVISIBLE
        if (notificationList[pos].quizId != null) {
            deleteQuizNotification(pos)
        } else {
            deleteFormNotification(pos)
        }
    }

    private fun deleteFormNotification(pos: Int) {
        // Wraps the single id in a list.
        notificationViewModel.deleteFormNotification(listOf(notificationList[pos].id))
    }

    private fun deleteQuizNotification(pos: Int) {
        notificationViewModel.deleteQuizNotification(listOf(notificationList[pos].id))
    }

    private fun initClearAll() {
        binding.clearAllContainer.setOnClickListener { onClearAllClicked(it) }
    }

    private fun onClearAllClicked(view: View) {
        FirebaseUtils.logEvent(this, "notification_clicked_clear_all")
        notificationViewModel.clearAllNotification()
    }

    private fun initRecyclerView() {
        binding.listviewNotifications.layoutManager = LinearLayoutManager(this)
        notificationAdapter = NotificationAdapter(this, this.notificationList, this)
        binding.listviewNotifications.adapter = notificationAdapter
    }

    private fun initSwipeDelete() {
        // Only right swipes are handled, and onMove returns false, so rows cannot be dragged to
        // reorder.
        val itemTouchHelper = ItemTouchHelper(object : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.RIGHT) {
            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                clickedDelete(viewHolder.adapterPosition, viewHolder.itemView)
            }
            override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean = false
        })
        itemTouchHelper.attachToRecyclerView(binding.listviewNotifications)
    }

    /**
     * The adapter is set up in initRecyclerView before initSwipeDelete attaches the touch helper
     * to the same list.
     */
    private fun initUI() {
        binding.btnResponseBack.setOnClickListener { onBackClicked(it) }
        initRecyclerView()
        setSwipeListener()
        refreshButton()
        initClearAll()
        initSwipeDelete()
    }

    private fun onBackClicked(view: View) {
        finish()
    }

    private fun refreshButton() {
        binding.refresh.setOnClickListener { onRefreshClicked(it) }
    }

    private fun onRefreshClicked(view: View) {
        FirebaseUtils.logEvent(this, "notification_clicked_refresh")
        notificationViewModel.getAllNotificationsFromServer()
    }

    /**
     * Despite the name, only enables the clear-all container and makes it visible.
     */
    private fun setBlueColorToClearAll() {
        binding.clearAllContainer.isEnabled = true
        binding.clearAllContainer.visibility = View.VISIBLE
    }

    /**
     * Despite the name, only disables the clear-all container and removes it from layout with
     * GONE.
     */
    private fun setGreyColorToClearAll() {
        binding.clearAllContainer.isEnabled = false
        binding.clearAllContainer.visibility = View.GONE
    }

    private fun setSwipeListener() {
        binding.swipeRefreshLaunch.setOnRefreshListener { onSwipeRefresh() }
    }

    /**
     * When offline, nothing is fetched and isRefreshing is left as the swipe layout set it.
     */
    private fun onSwipeRefresh() {
        FirebaseUtils.logEvent(this, "notification_swipe_refresh")
        if (CommonUtils.isDeviceOnline(this)) {
            notificationViewModel.getAllNotificationsFromServer()
            binding.swipeRefreshLaunch.isRefreshing = false
        }
    }

    /**
     * Both launchers put the id under the same extra key, and the id may be null.
     */
    private fun startFormControl(formId: String?) {
        val intent = Intent(this, FormControl::class.java).apply {
            putExtra("INTENT_SELECTED_FORM_DATA", formId)
        }
        startActivity(intent)
    }

    private fun startQuizControl(quizId: String?) {
        val intent = Intent(this, QuizControl::class.java).apply {
            putExtra("INTENT_SELECTED_FORM_DATA", quizId)
        }
        startActivity(intent)
    }

    /**
     * Only for types other than collab_removed: the notification is deleted first, then the target
     * opens from local data unless the type is collab_role_changed. For example, a quiz that
     * exists locally with type COLLAB_ROLE_CHANGED matches ignoring case, so getQuizFromServer
     * runs and handleQuizResponse opens QuizControl.
     */
    override fun clickToIndividual(pos: Int) {
        FirebaseUtils.logEvent(this, "clicked_notification_individual")
        if (!notificationList[pos].type.equals("collab_removed", ignoreCase = true)) {
            val type = notificationList[pos].type
            if (notificationList[pos].quizId != null) {
                deleteQuizNotification(pos)
                val quizId = notificationList[pos].quizId
                if (notificationViewModel.checkIfQuizExistLocally(quizId) && !type.equals("collab_role_changed", ignoreCase = true)) {
                    startQuizControl(quizId)
                } else {
                    notificationViewModel.getQuizFromServer(quizId)
                }
            } else {
                deleteFormNotification(pos)
                val formId = notificationList[pos].formId
                if (notificationViewModel.checkIfFormExistLocally(formId) && !type.equals("collab_role_changed", ignoreCase = true)) {
                    startFormControl(formId)
                } else {
                    notificationViewModel.getFormFromServer(formId)
                }
            }
        } else {
            // A collab_removed notification has nothing to open, so the tap becomes a delete. If
            // the row is not laid out, a detached View gives clickedDelete something to animate
            // and hide.
            val view = if (binding.listviewNotifications.findViewHolderForAdapterPosition(pos)?.itemView != null) {
                binding.listviewNotifications.findViewHolderForAdapterPosition(pos)?.itemView
            } else {
                View(this)
            }
            clickedDelete(pos, view!!)
        }
    }

    /**
     * Shared by taps, right swipes and collab_removed rows. The row slides out over 300 ms, then
     * deleteNotificationAt hides it and deletes the notification through the view model.
     */
    override fun clickedDelete(pos: Int, rowView: View) {
        FirebaseUtils.logEvent(this, "clicked_delete_notification")
        val anim = AnimationUtils.loadAnimation(this, android.R.anim.slide_out_right).apply {
            duration = 300
        }
        rowView.startAnimation(anim)
        Handler(Looper.getMainLooper()).postDelayed({ deleteNotificationAt(rowView, pos) }, anim.duration)
    }

    /**
     * The binding is inflated and set as the content view before initUI touches any views. The
     * local load and setNotified are requested before the observers are attached in addObserver.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNotificationsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        notificationViewModel.getAllNotificationsLocally()
        notificationViewModel.setNotified()
        initUI()
        addObserver()
    }
}
