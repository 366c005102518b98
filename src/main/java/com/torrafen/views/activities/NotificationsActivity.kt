/*
 * Shows the current account's notifications in a list and routes each tap or swipe either to the
 * matching form or quiz screen or to deletion. onCreate builds the view model and immediately runs
 * fetchSharedFormAndQuizzes. That method loads shared forms, then shared quizzes, and stores each
 * list off the main thread. It also binds the adapter to the field notificationsList and observes
 * the view model's notifications LiveData, so each emission refills that list in place.
 * fetchNotifications pulls remote notifications, saves them, asks the server to sync, saves that
 * result and then reruns fetchSharedFormAndQuizzes. Deletions go to the server first and touch
 * local storage only when the reply's result is true.
 */
package com.torrafen.views.activities

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import com.torrafen.R
import com.torrafen.modules.BooleanResultResponse
import com.torrafen.modules.DeleteNotificationBody
import com.torrafen.modules.Form
import com.torrafen.modules.Notifications
import com.torrafen.modules.NotificationsBody
import com.torrafen.modules.NotificationsTable
import com.torrafen.modules.Quiz
import com.torrafen.modules.RootForm
import com.torrafen.modules.RootQuiz
import com.torrafen.views.activities.newformcontrol.NewFormControlActivity
import com.torrafen.views.activities.quizcontrol.NewQuizControlActivity
import ea.RefreshReceiver
import ea.SharedStore
import fa.DeleteAfterAnimation
import fa.NotificationViewModel
import fa.SwipeToDeleteCallback
import h1.DelayedAction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import ta.LoadingDialog2
import v3.FormObserver
import v3.QuizObserver
import va.NotificationItemListener
import aa.ActivityUsageDetailsBinding
import y9.NotificationsAdapter
import za.NoOpCallback
import q6.QuizSyncCallback
import ba.ApiClientHolder
import java.util.ArrayList

/**
 * Both the adapter and SwipeToDeleteCallback receive this activity as their listener, and every
 * listener method indexes notificationsList by the adapter position it is given.
 */
class NotificationsActivity : AppCompatActivity(), NotificationItemListener {
    private lateinit var binding: ActivityUsageDetailsBinding
    private lateinit var notificationViewModel: NotificationViewModel
    /**
     * Assigned only in onNotificationClicked, one LiveData and observer pair per branch; each
     * click replaces the reference held here with the newest pair.
     */
    private lateinit var liveDataForm: LiveData<Form>
    private lateinit var observerForm: FormObserver
    private lateinit var liveDataQuiz: LiveData<Quiz>
    private lateinit var observerQuiz: QuizObserver
    /**
     * Shared with the adapter by reference; the LiveData observer clears and refills this same
     * instance, so the adapter sees the new rows after notifyDataSetChanged.
     */
    private var notificationsList: ArrayList<NotificationsTable> = ArrayList()
    /**
     * Assigned only in the quiz callback of fetchSharedFormAndQuizzes, and the observer that calls
     * notifyDataSetChanged on it is registered after that assignment.
     */
    private lateinit var adapter: NotificationsAdapter
    /**
     * Created once with the activity as context and set on the RecyclerView again each time the
     * adapter is rebuilt.
     */
    private val layoutManager = LinearLayoutManager(this)
    /**
     * Built in onCreate, but only registered with the local broadcast manager between onStart and
     * onStop.
     */
    private var refreshReceiver: RefreshReceiver? = null

    /**
     * attachBaseContext runs before onCreate, so the context built by SharedStore.wrapContext from
     * SharedStore.languageFor is in place before any getString call in this activity.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(SharedStore.wrapContext(newBase, SharedStore.languageFor(newBase)))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUsageDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Obtained through ViewModelProvider with the application factory, so the instance is
        // scoped to this activity and kept across configuration changes.
        notificationViewModel =
            ViewModelProvider(this, AndroidViewModelFactory.getInstance(application))[NotificationViewModel::class.java]

        // The first load does not call fetchNotifications; rows come from the view model's
        // LiveData once forms and quizzes are fetched. A server pull runs only on refresh, swipe,
        // a tap on the clear-all container or a broadcast.
        fetchSharedFormAndQuizzes()

        binding.refresh.setOnClickListener {
            fetchNotifications()
        }

        binding.btnResponseBack.setOnClickListener {
            finish()
        }

        binding.swipeRefreshLaunch.setOnRefreshListener {
            fetchNotifications()
            // The spinner is reset right after the fetch starts, not when it finishes; the loading
            // dialog covers the wait instead.
            binding.swipeRefreshLaunch.isRefreshing = false
        }

        val swipeToDeleteCallback = SwipeToDeleteCallback(this)
        val itemTouchHelper = ItemTouchHelper(swipeToDeleteCallback)
        itemTouchHelper.attachToRecyclerView(binding.listviewNotifications)

        // A tap here runs the same fetch as the refresh button; showCard and hideCard decide
        // whether the container is visible and enabled.
        binding.clearAllContainer.setOnClickListener {
            fetchNotifications()
        }

        // Initialize the refresh receiver
        refreshReceiver = RefreshReceiver {
            // Runs the full remote fetch whenever the receiver fires; because the receiver is
            // unregistered in onStop, broadcasts sent while the activity is stopped do not reach
            // it.
            fetchNotifications()
        }
    }

    /**
     * Chains two calls under one non-cancelable dialog: the remote fetch, then the sync, each
     * saving a non-empty result through the view model. The dialog is dismissed on every exit path
     * of both callbacks. fetchSharedFormAndQuizzes, which shows its own dialog, runs only when
     * both calls return a successful response.
     */
    private fun fetchNotifications() {
        val loadingDialog = LoadingDialog2(this)
        loadingDialog.setMessage(getString(R.string.loading))
        loadingDialog.setCancelable(false)
        loadingDialog.show()

        val sharedPreferences = getSharedPreferences("torraFenKey", Context.MODE_PRIVATE)
        // A missing preference falls back to the default given here rather than null, so the
        // request body is always built.
        val notificationsBody = NotificationsBody(sharedPreferences.getString("SURVEY_HEART_CURRENT_ACCOUNT_KEY", "").toString())

        notificationViewModel.fetchNotificationsRemote(notificationsBody)
            .enqueue(object : Callback<Notifications> {
                override fun onResponse(call: Call<Notifications>, response: Response<Notifications>) {
                    if (response.isSuccessful) {
                        val notifications = response.body()
                        // This local name shadows the field and holds only the server's result; a
                        // null or empty result is not saved, but the flow still goes on to the
                        // sync call.
                        val notificationsList = notifications?.result
                        if (!notificationsList.isNullOrEmpty()) {
                            notificationViewModel.saveNotifications(notificationsList)
                        }
                        // The sync call uses the same body whether or not the first call returned
                        // any rows.
                        notificationViewModel.syncNotifications(notificationsBody)
                            .enqueue(object : Callback<Notifications> {
                                override fun onResponse(
                                    call: Call<Notifications>,
                                    response: Response<Notifications>
                                ) {
                                    // The dismiss comes before the success check, so an
                                    // unsuccessful sync reply still closes the dialog.
                                    loadingDialog.dismiss()
                                    if (response.isSuccessful) {
                                        val newNotifications = response.body()
                                        val newNotificationsList = newNotifications?.result
                                        if (!newNotificationsList.isNullOrEmpty()) {
                                            notificationViewModel.saveNotifications(newNotificationsList)
                                        }
                                        fetchSharedFormAndQuizzes()
                                    }
                                }

                                override fun onFailure(call: Call<Notifications>, t: Throwable) {
                                    loadingDialog.dismiss()
                                }
                            })
                    } else {
                        loadingDialog.dismiss()
                    }
                }

                override fun onFailure(call: Call<Notifications>, t: Throwable) {
                    loadingDialog.dismiss()
                }
            })
    }

    /**
     * Runs the shared forms request and, only if it succeeds, the shared quizzes request, so
     * quizzes are never fetched after a form failure. Both result lists are saved on
     * Dispatchers.IO without being awaited, while the list UI is wired up in the quiz callback.
     * One dialog spans both requests and is dismissed on each callback path.
     */
    private fun fetchSharedFormAndQuizzes() {
        val loadingDialog = LoadingDialog2(this)
        loadingDialog.setMessage(getString(R.string.loading))
        loadingDialog.setCancelable(false)
        loadingDialog.show()
        notificationViewModel.formRepository.fetchSharedForms()
            .enqueue(object : Callback<RootForm> {
                override fun onResponse(call: Call<RootForm>, response: Response<RootForm>) {
                    if (response.isSuccessful) {
                        // This flag is set as soon as forms arrive; the quiz flag below is set
                        // separately, and only after the quiz call also succeeds.
                        NewLaunchActivity.isNotificationFlowActive = true
                        val form = response.body()
                        val formList = form?.result
                        // The save runs in lifecycleScope, so it is cancelled if the activity is
                        // destroyed before it completes.
                        lifecycleScope.launch(Dispatchers.IO) {
                            if (formList != null) {
                                notificationViewModel.saveSharedForms(formList)
                            }
                        }

                        notificationViewModel.quizRepository.fetchSharedQuizzes()
                            .enqueue(object : Callback<RootQuiz> {
                                override fun onResponse(
                                    call: Call<RootQuiz>,
                                    response: Response<RootQuiz>
                                ) {
                                    loadingDialog.dismiss()
                                    if (response.isSuccessful) {
                                        NewLaunchActivity.isQuizFlowActive = true
                                        val quiz = response.body()
                                        val quizList = quiz?.result

                                        lifecycleScope.launch(Dispatchers.IO) {
                                            if (quizList != null) {
                                                notificationViewModel.saveSharedQuizzes(quizList)
                                            }
                                        }

                                        // Each successful run sets the layout manager and a new
                                        // adapter over the same shared list, then registers the
                                        // observer that fills that list.
                                        binding.listviewNotifications.layoutManager = layoutManager
                                        adapter =
                                            NotificationsAdapter(
                                                this@NotificationsActivity,
                                                notificationsList,
                                                this@NotificationsActivity
                                            )
                                        binding.listviewNotifications.adapter = adapter

                                        // Each emission replaces the shared list's contents and
                                        // redraws the whole adapter. The clear-all container then
                                        // follows the size of the list: for example, 3 rows show
                                        // it and 0 rows hide it.
                                        notificationViewModel.notificationsLiveData()
                                            .observe(this@NotificationsActivity) { list ->
                                                notificationsList.clear()
                                                notificationsList.addAll(list)
                                                adapter.notifyDataSetChanged()
                                                if (list.isNotEmpty()) {
                                                    showCard()
                                                } else {
                                                    hideCard()
                                                }
                                            }

                                        // Same account body as in fetchNotifications; it is reused
                                        // for both sync calls below.
                                        val sharedPreferences = getSharedPreferences("torraFenKey", Context.MODE_PRIVATE)
                                        val body = NotificationsBody(
                                            sharedPreferences.getString(
                                                "SURVEY_HEART_CURRENT_ACCOUNT_KEY",
                                                ""
                                            ).toString()
                                        )

                                        // The token is read through the form repository's context
                                        // and prefixed with the bearer scheme; the quiz token
                                        // below follows the same pattern with its own key.
                                        val formToken = "Bearer ${ notificationViewModel.formRepository.context?.getSharedPreferences(
                                            "torraFenKey", Context.MODE_PRIVATE
                                        )?.getString("FORM_CURRENT_ACCOUNT_API_TOKEN", "").toString()
                                        }"
                                        // The reply is handed to NoOpCallback, and this method
                                        // does not wait for either sync before going on.
                                        ApiClientHolder.formApi().syncForms(body, formToken , "application/json").enqueue(NoOpCallback())

                                        val quizToken = "Bearer ${ notificationViewModel.quizRepository.context?.getSharedPreferences(
                                            "torraFenKey",
                                            Context.MODE_PRIVATE
                                        )?.getString("QUIZZORY_CURRENT_ACCOUNT_API_TOKEN", "")
                                            .toString()}"

                                        ApiClientHolder.quizApi().syncQuizzes(body, quizToken, "application/json").enqueue(
                                            QuizSyncCallback()
                                        )

                                        // DelayedAction receives this activity and runs on the
                                        // main looper 2500 ms later, after both sync requests have
                                        // been enqueued.
                                        Handler(Looper.getMainLooper()).postDelayed(DelayedAction(this@NotificationsActivity), 2500)
                                    } else {
                                        // An unsuccessful quiz reply skips the adapter and
                                        // observer wiring for this run and only shows the HTTP
                                        // status message.
                                        Toast.makeText(this@NotificationsActivity, response.message(), Toast.LENGTH_SHORT).show()
                                    }
                                }

                                override fun onFailure(call: Call<RootQuiz>, t: Throwable) {
                                    loadingDialog.dismiss()
                                    Toast.makeText(
                                        this@NotificationsActivity,
                                        t.message,
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }
                            })
                    } else {
                        Toast.makeText(
                            this@NotificationsActivity,
                            response.message(),
                            Toast.LENGTH_SHORT
                        ).show()
                        loadingDialog.dismiss()
                    }
                }

                override fun onFailure(call: Call<RootForm>, t: Throwable) {
                    Toast.makeText(this@NotificationsActivity, t.message.toString(), Toast.LENGTH_SHORT).show()
                    loadingDialog.dismiss()
                }
            })
    }

    /**
     * Enabled state is toggled together with visibility; the only caller of these two methods is
     * the notifications observer.
     */
    private fun showCard() {
        binding.clearAllContainer.isEnabled = true
        binding.clearAllContainer.visibility = View.VISIBLE
    }

    private fun hideCard() {
        binding.clearAllContainer.isEnabled = false
        binding.clearAllContainer.visibility = View.GONE
    }

    override fun onPause() {
        super.onPause()
        // The companion flag is true only between onResume and onPause, and it can be read from
        // outside this class.
        resumed = false
    }

    override fun onResume() {
        super.onResume()
        resumed = true
    }

    override fun onStart() {
        super.onStart()

        // The receiver listens for the action string given here, and this registration is paired
        // with the unregister in onStop.
        refreshReceiver?.let {
            val filter = IntentFilter("Get_Notifications")
            LocalBroadcastManager.getInstance(this).registerReceiver(it, filter)
        }
    }

    override fun onStop() {
        super.onStop()
        refreshReceiver?.let {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(it)
        }
    }

    /**
     * A notification whose type equals collab_removed, ignoring case, is only animated out and
     * deleted. Any other type first sends its server-side delete. It then targets the quiz control
     * screen when quiz_id is set, or the form control screen otherwise. The intent is not started
     * here; it is passed to a QuizObserver or FormObserver that observes the local LiveData for
     * that id.
     */
    override fun onNotificationClicked(position: Int) {

        SharedStore.logEvent(this, "clicked_notification_individual")
        val notificationType = notificationsList[position].type.equals("collab_removed", true)
        if (!notificationType) {
            if (notificationsList[position].quiz_id != null) {
                // flag is false, so the dialog shows the loading text rather than the deleting
                // text.
                deleteQuizNotification(position, false)
                val intent = Intent(
                    this,
                    NewQuizControlActivity::class.java
                )
                intent.putExtra(
                    "INTENT_SELECTED_FORM_DATA",
                    notificationsList[position].quiz_id
                )
                observerQuiz = QuizObserver(this, intent)
                // The id is passed through toString, so the lookup key is the string form of
                // quiz_id.
                liveDataQuiz = notificationViewModel.quizRepository.quizDao.quizLiveData(notificationsList[position].quiz_id.toString())
                liveDataQuiz.observe(this, observerQuiz)
            } else {
                deleteFormNotification(position, false)
                val intent = Intent(
                    this,
                    NewFormControlActivity::class.java
                )
                intent.putExtra(
                    "INTENT_SELECTED_FORM_DATA",
                    notificationsList[position].form_id
                )
                observerForm = FormObserver(this, intent)
                liveDataForm = notificationViewModel.formRepository.formDao.formLiveData(notificationsList[position].form_id.toString())
                liveDataForm.observe(this, observerForm)
            }
        }
        else {
            // If the row is off screen there is no view holder, so a detached View is animated
            // instead and the deletion still goes ahead.
            val view = binding.listviewNotifications.findViewHolderForAdapterPosition(position)?.itemView ?: View(this)
            deleteWithAnimation(view, position)
        }
    }


    /**
     * Plays a 300 ms slide to the right, then posts DeleteAfterAnimation after that same duration,
     * so it runs once the slide has ended. DeleteAfterAnimation receives the view, this listener
     * and the position.
     */
    override fun deleteWithAnimation(view: View, position: Int) {
        SharedStore.logEvent(this, "clicked_delete_notification")
        val slideOut = AnimationUtils.loadAnimation(this, android.R.anim.slide_out_right)
        slideOut.duration = 300
        view.startAnimation(slideOut)
        Handler(Looper.getMainLooper()).postDelayed(DeleteAfterAnimation(view, this, position), slideOut.duration)
    }

    /**
     * flag only chooses the dialog text: true shows the deleting text and false the loading text.
     * The id at position is sent in a one-element list. The local removal happens only when the
     * reply is successful and its result is exactly true. Any other reply just closes the dialog,
     * and a transport failure also shows the error message.
     */
    fun deleteFormNotification(position: Int, flag: Boolean) {
        val loadingDialog = LoadingDialog2(this)

        if (flag) {
            loadingDialog.setMessage(getString(R.string.deleting))
        }
        else {
            loadingDialog.setMessage(getString(R.string.loading))
        }
        loadingDialog.setCancelable(false)
        loadingDialog.show()

        val deleteNotificationBody = DeleteNotificationBody(listOf(notificationsList[position].id))
        notificationViewModel.deleteFormNotificationRemote(deleteNotificationBody).enqueue(object : Callback<BooleanResultResponse> {
            override fun onResponse(call: Call<BooleanResultResponse>, response: Response<BooleanResultResponse>) {
                if (response.isSuccessful) {
                    val deleteNotificationResponse = response.body()
                    if (deleteNotificationResponse?.result == true) {
                        notificationViewModel.removeFormLocally(notificationsList[position].id)
                    }
                }
                loadingDialog.dismiss()
            }

            override fun onFailure(call: Call<BooleanResultResponse>, t: Throwable) {
                Toast.makeText(this@NotificationsActivity, t.message.toString(), Toast.LENGTH_SHORT).show()
                loadingDialog.dismiss()
            }
        })
    }

    /**
     * Same flow as deleteFormNotification, but the request goes through the quiz delete endpoint;
     * on a true result it calls the same local removal method as the form path.
     */
    fun deleteQuizNotification(position: Int, flag: Boolean) {
        val loadingDialog = LoadingDialog2(this)

        if (flag) {
            loadingDialog.setMessage(getString(R.string.deleting))
        }
        else {
            loadingDialog.setMessage(getString(R.string.loading))
        }

        loadingDialog.setCancelable(false)
        loadingDialog.show()

        val deleteNotificationBody = DeleteNotificationBody(listOf(notificationsList[position].id))

        notificationViewModel.deleteQuizNotificationRemote(deleteNotificationBody).enqueue(object : Callback<BooleanResultResponse> {
            override fun onResponse(call: Call<BooleanResultResponse>, response: Response<BooleanResultResponse>) {
                if (response.isSuccessful) {
                    val deleteNotificationResponse = response.body()
                    if (deleteNotificationResponse?.result == true) {
                        notificationViewModel.removeFormLocally(notificationsList[position].id)
                    }
                }
                loadingDialog.dismiss()
            }

            override fun onFailure(call: Call<BooleanResultResponse>, t: Throwable) {
                Toast.makeText(this@NotificationsActivity, t.message.toString(), Toast.LENGTH_SHORT).show()
                loadingDialog.dismiss()
            }
        })
    }

    /**
     * Lives in the companion, so the value outlives any one instance and reflects the most recent
     * onResume or onPause of any instance.
     */
    companion object {
        var resumed: Boolean = false
    }
}
