/*
 * Runs a sign-in and sign-up screen with three paths: an email flow, an email sign-up form, and
 * Google sign-in through the Credential Manager. Taps on views call companion functions, which
 * read the fields in `binding`, build a `Validation` payload and call a `loginViewModel` method.
 * Results come back through the LiveData observers registered in `addObserver`, and those handlers
 * show or hide views in the same binding. The current mode is kept in view labels rather than in
 * fields: the text of `signInNext` picks the next step and the text of `textViewSignUPBlue` picks
 * the toggle direction. `referrerUrl` fills in asynchronously from the install referrer and is
 * attached to outgoing requests, so `onCreate` has to inflate the binding before anything else
 * touches it.
 */
package com.torrafen.refactor.views.login

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.UnderlineSpan
import android.util.Patterns
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.credentials.CredentialManager
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetCredentialResponse
import androidx.credentials.exceptions.GetCredentialCancellationException
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.google.android.libraries.identity.googleid.GetGoogleIdOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.google.android.libraries.identity.googleid.GoogleIdTokenParsingException
import com.torrafen.R
import com.torrafen.databinding.ActivityLoginBinding
import com.torrafen.refactor.adapters.LoginViewPagerAdapter
import com.torrafen.refactor.common.Resource
import com.torrafen.refactor.models.apiResponse.BooleanResultResponse
import com.torrafen.refactor.models.apiResponse.LoginResponse
import com.torrafen.refactor.models.apiResponse.SignUpFormResponse
import com.torrafen.refactor.models.apiResponse.TorraFenValidation
import com.torrafen.refactor.models.apiResponse.UserValidation
import com.torrafen.refactor.models.apiResponse.Validation
import com.torrafen.refactor.models.apiResponse.ValidationResponse
import com.torrafen.refactor.repository.UserRepository
import com.torrafen.refactor.utils.AppConstants
import com.torrafen.refactor.utils.CommonUtils
import com.torrafen.refactor.utils.ExtensionUtils
import com.torrafen.refactor.utils.FirebaseUtils
import com.torrafen.refactor.views.dashboard.DashboardActivity
import com.torrafen.refactor.views.dialogs.BoxLoadingDialog
import com.torrafen.refactor.views.webviews.WebViewActivity
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * Extends the Hilt-generated base class so that `by viewModels()` can supply an injected
 * `LoginViewModel`.
 */
@AndroidEntryPoint
class LoginActivity : Hilt_LoginActivity() {
  /**
   * Assigned in `initLoginViewPagerAdapter`. `autoScroll` reads its `itemCount`, so it must be set
   * before the carousel starts.
   */
  private lateinit var loginViewPagerAdapter: LoginViewPagerAdapter
  /**
   * Kept so `onDestroy` can end the referrer connection. It is nulled afterwards so a late
   * callback finds no client.
   */
  private var referrerClient: InstallReferrerClient? = null
  private val loginViewModel: LoginViewModel by viewModels()
  /**
   * Stays null until the referrer callback succeeds, so sign-in, sign-up or Google requests sent
   * before then carry a null referrer.
   */
  private var referrerUrl: String? = null
  /**
   * Only read and reset in `onBackToSignUpClick`, where a true value puts `signInNext` back to the
   * Next label.
   */
  private var showNext: Boolean = false
  /**
   * Built on the first `show` or `dismiss` from a result handler. Every Loading, Error and Success
   * branch uses this same instance, so a show is always paired with a later dismiss on the same
   * dialog.
   */
  private val boxLoadingDialog: BoxLoadingDialog by lazy { createBoxLoadingDialog(this) }

  /**
   * Set in `onCreate` before any other call. Every click handler and result handler reads and
   * writes views only through this binding.
   */
  lateinit var binding: ActivityLoginBinding

  /**
   * The order matters: the binding must exist before `initUI` and the observers touch views. The
   * referrer lookup starts first so it has the most time to finish before the user submits
   * anything.
   */
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = ActivityLoginBinding.inflate(layoutInflater)
    setContentView(binding.root)
    getReferral()
    initUI()
    addObserver()
  }

  /**
   * Ends the referrer service connection before the activity is torn down, so the listener stops
   * getting callbacks.
   */
  override fun onDestroy() {
    referrerClient?.endConnection()
    referrerClient = null
    super.onDestroy()
  }

  private fun addObserver() {
    // Each LiveData gets its own handler object with a distinct index. The activity is the
    // lifecycle owner, so updates arrive only while it is started and the observers are removed
    // when it is destroyed.
    loginViewModel.loginQuizResponse.observe(this, LoginResourceHandler(this, 0))
    loginViewModel.loginFormResponse.observe(this, LoginResourceHandler(this, 1))
    loginViewModel.signUpFormResponse.observe(this, LoginResourceHandler(this, 2))
    loginViewModel.resendEmailResponse.observe(this, LoginResourceHandler(this, 3))
    loginViewModel.validationResponse.observe(this, LoginResourceHandler(this, 4))
    loginViewModel.signInResponse.observe(this, LoginResourceHandler(this, 5))
    loginViewModel.resetPasswordResponse.observe(this, LoginResourceHandler(this, 6))
  }

  /**
   * Advances the carousel one page every 3000 ms on the main thread. The runnable re-posts itself
   * after each step.
   */
  @Suppress("MagicNumber")
  private fun autoScroll() {
    val handler = Handler(Looper.getMainLooper())
    val runnable = object : Runnable {
      override fun run() {
        val currentItem = binding.viewPager.currentItem
        // The modulo wraps from the last page to the first. With 3 pages the sequence is 0, 1, 2,
        // 0.
        binding.viewPager.currentItem = (currentItem + 1) % loginViewPagerAdapter.itemCount
        handler.postDelayed(this, 3000)
      }
    }
    handler.postDelayed(runnable, 3000)
    // Pausing removes the pending step. Resuming removes any queued step before posting a new one,
    // so the first resume after this initial post still leaves only one repeating chain, not two.
    lifecycle.addObserver(
      object : DefaultLifecycleObserver {
        override fun onPause(owner: LifecycleOwner) {
          handler.removeCallbacks(runnable)
        }

        override fun onResume(owner: LifecycleOwner) {
          handler.removeCallbacks(runnable)
          handler.postDelayed(runnable, 3000)
        }

        override fun onDestroy(owner: LifecycleOwner) {
          handler.removeCallbacks(runnable)
        }
      }
    )
  }

  private fun backToSignUp() {
    binding.imageViewBack.setOnClickListener(LoginClickDispatcher(this, 3))
  }

  /**
   * Aborts with a toast when the device is offline. Otherwise it asks the Credential Manager for a
   * Google ID credential and hands the response to `handleSignIn`.
   */
  @Suppress("LongMethod")
  private fun doGoogleLogin() {
    FirebaseUtils.logEvent(this, "sh_login_with_google")
    if (!CommonUtils.isDeviceOnline(this)) {
      val noConnection = getString(R.string.check_connection)
      ExtensionUtils.showShortToast(this, noConnection)
      return
    }
    val googleIdOptionBuilder = GetGoogleIdOption.Builder()
    // With `false`, the picker offers every Google account on the device, not only accounts that
    // have already authorized this app.
    googleIdOptionBuilder.setFilterByAuthorizedAccounts(false)
    googleIdOptionBuilder.setServerClientId("YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com")
    val googleIdOption =
      googleIdOptionBuilder.build()
    val request = GetCredentialRequest.Builder()
      .addCredentialOption(googleIdOption)
      .build()
    // Runs in `lifecycleScope` because `getCredential` suspends while the account picker is open.
    // The coroutine is cancelled if the activity is destroyed.
    lifecycleScope.launch {
      try {
        val credentialManager = CredentialManager.create(this@LoginActivity)
        val result = credentialManager.getCredential(
          request = request,
          context = this@LoginActivity
        )
        handleSignIn(result)
      } catch (e: Exception) {
        // A user dismissing the picker gets the cancel string. Any other failure, including the
        // `GoogleIdTokenParsingException` thrown by `handleSignIn`, shows its message or the
        // generic server error.
        if (e is GetCredentialCancellationException) {
          val resetError = getString(R.string.cancel)
          ExtensionUtils.showShortToast(this@LoginActivity, resetError)
        } else {
          val message = e.message ?: getString(R.string.server_error_alert)
          ExtensionUtils.showShortToast(this@LoginActivity, message)
        }
      }
    }
  }

  /**
   * The email is lowercased before sending and the password is sent as typed. The result arrives
   * through the `signInResponse` observer.
   */
  private fun doSignIn() {
    val email = binding.emailId.text.toString().lowercase()
    val password = binding.password.text.toString()
    val user = UserValidation(email, "android.password.sash", password, referrer = referrerUrl)
    val validation =
      TorraFenValidation(user)
    val param = Validation(validation)
    loginViewModel.signInUser(param)
  }

  /**
   * Checks run in a fixed order, and each stops further checks: all three fields filled, then
   * email format, then the password rules, then password and retype equal. Only when every check
   * passes does it call `makeSignUpServerCall`. Each step hides the messages from the earlier
   * steps so only one error shows at a time.
   */
  private fun doSignUp() {
    binding.accountExistSignIn.visibility = View.GONE
    if (binding.emailId.text.toString().isEmpty() ||
      binding.password.text.toString().isEmpty() ||
      binding.retypePassword.text.toString().isEmpty()
    ) {
      binding.passwordDontMatch.visibility = View.GONE
      binding.invalidEmail.visibility = View.GONE
      binding.fillAll.visibility = View.VISIBLE
      binding.imageViewError.visibility = View.VISIBLE
    } else {
      binding.fillAll.visibility = View.GONE
      binding.imageViewError.visibility = View.GONE
      if (!Patterns.EMAIL_ADDRESS.matcher(binding.emailId.text.toString()).matches()) {
        binding.invalidEmail.text = getString(R.string.invalid_email)
        binding.invalidEmail.visibility = View.VISIBLE
        binding.imageViewError.visibility = View.VISIBLE
      } else {
        binding.invalidEmail.visibility = View.GONE
        binding.imageViewError.visibility = View.GONE
        // `passwordValidation` also repaints the four-rule checklist and makes it visible. This
        // branch only decides whether it stays visible.
        if (!passwordValidation(binding.password.text)) {
          binding.passwordValidations.visibility = View.VISIBLE
        } else {
          binding.passwordValidations.visibility = View.GONE
          val password = binding.password.text.toString()
          val confirmPassword = binding.retypePassword.text.toString()
          if (password != confirmPassword) {
            binding.passwordDontMatch.visibility = View.VISIBLE
            binding.imageViewError.visibility = View.VISIBLE
          } else {
            binding.imageViewError.visibility = View.GONE
            binding.passwordDontMatch.visibility = View.GONE
            makeSignUpServerCall()
          }
        }
      }
    }
  }

  /**
   * Opens a connection to the Play install referrer service and stores the referrer string in
   * `referrerUrl` once the service answers.
   */
  @Suppress("LongMethod", "ReturnCount", "MagicNumber", "DEPRECATION")
  private fun getReferral() {
    val client = InstallReferrerClient.newBuilder(this).build()
    referrerClient = client
    val installReferrerListener = object : InstallReferrerStateListener {

      override fun onInstallReferrerSetupFinished(responseCode: Int) {
        // A response code of 0 is the library's OK result. Any other setup result leaves
        // `referrerUrl` null.
        if (responseCode == 0) {
          // Connection established.
          try {
            // Any exception from reading the referrer is swallowed, and `referrerUrl` keeps its
            // previous value.
            val response = referrerClient?.getInstallReferrer()
            referrerUrl = response?.getInstallReferrer()
          } catch (ignored: Exception) {
            // no op
          }
        }
      }

      override fun onInstallReferrerServiceDisconnected() {
      }
    }
    // Connect to the Play Store install referrer service.
    client.startConnection(installReferrerListener)
  }

  /**
   * Rebuilds a `GoogleIdTokenCredential` from the raw credential bundle, then starts the app login
   * with its id.
   */
  @Suppress("DEPRECATION", "MagicNumber")
  private fun handleSignIn(result: GetCredentialResponse) {
    // Read the Google ID token credential out of the returned bundle.
    val data = result.credential.data
    // `id` and `idToken` are required through `!!`. If either is missing, the resulting exception
    // is wrapped as a `GoogleIdTokenParsingException` and thrown up to the catch in
    // `doGoogleLogin`.
    val responseCredential = try {
      val id = data.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_ID")
      val idToken =
        data.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_ID_TOKEN")
      val displayName =
        data.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_DISPLAY_NAME")
      val familyName =
        data.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_FAMILY_NAME")
      val givenName =
        data.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_GIVEN_NAME")
      // API 33 added the typed `getParcelable` overload. Older devices use the deprecated untyped
      // call.
      val profilePictureUri: Uri? = if (Build.VERSION.SDK_INT >= 33) {
        data.getParcelable(
          "com.google.android.libraries.identity.googleid.BUNDLE_KEY_PROFILE_PICTURE_URI",
          Uri::class.java
        )
      } else {
        data.getParcelable<Uri>(
          "com.google.android.libraries.identity.googleid.BUNDLE_KEY_PROFILE_PICTURE_URI"
        )
      }
      val phoneNumber =
        data.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_PHONE_NUMBER")
      GoogleIdTokenCredential(id!!, idToken!!, displayName, familyName, givenName, profilePictureUri, phoneNumber)
    } catch (e: Exception) {
      throw GoogleIdTokenParsingException(e)
    }
    // An empty id sends nothing. Otherwise `loginUser` gets the same argument shape that
    // `registerToServer` uses with the stored account email.
    if (responseCredential.id.isNotEmpty()) {
      val fcmToken = UserRepository.getFCMToken(this)
      loginViewModel.loginUser(responseCredential.id, fcmToken, referrerUrl, this@LoginActivity)
    }
  }

  /**
   * Shows or hides the no-account message and its sign-up link together, so they never disagree.
   */
  private fun hideOrShowNoAccountFound(isVisible: Boolean) {
    if (isVisible) {
      binding.noAccountFound.visibility = View.VISIBLE
      binding.noAccountFoundSignUp.visibility = View.VISIBLE
    } else {
      binding.noAccountFound.visibility = View.GONE
      binding.noAccountFoundSignUp.visibility = View.GONE
    }
  }

  /**
   * Called when the full-screen mail-sent panel appears. The bars stay hidden until the user
   * swipes, and `showSystemUI` reverses this.
   */
  private fun hideSystemUI() {
    // Let the content draw behind the system bars.
    WindowCompat.setDecorFitsSystemWindows(window, false)

    // Hide the system UI (status bar and navigation bar).
    val controller = WindowInsetsControllerCompat(window, binding.root)
    controller.hide(WindowInsetsCompat.Type.systemBars())
    controller.systemBarsBehavior =
      WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
  }

  /**
   * Hides the carousel and its dots once an email form takes the screen. Nothing in this class
   * shows them again.
   */
  private fun hideViewPagerLayout() {
    binding.viewPager.visibility = View.GONE
    binding.dotIndicatorView.visibility = View.GONE
  }

  /**
   * Attaches the carousel adapter, builds one dot view per page, keeps the dots in step with the
   * selected page, and then starts auto-scroll.
   */
  @Suppress("MagicNumber")
  private fun initLoginViewPagerAdapter() {
    loginViewPagerAdapter = LoginViewPagerAdapter(this)
    binding.viewPager.adapter = loginViewPagerAdapter

    val dotsCount = loginViewPagerAdapter.itemCount

    // With zero pages there are no dots, and the early return also skips `autoScroll`, whose
    // modulo by `itemCount` would otherwise divide by zero.
    if (dotsCount <= 0) return

    // Array to hold pagination dots
    val dots = arrayOfNulls<ImageView>(dotsCount)

    // Create one dot per page
    for (i in 0 until dotsCount) {
      dots[i] = ImageView(this).apply {
        setImageDrawable(ContextCompat.getDrawable(this@LoginActivity, R.drawable.ic_dots_linear))
      }

      // Converts 10 dp to pixels for the dot size. On a density of 2.0 this gives 20 px, and the 8
      // dp margin below gives 16 px on each side.
      val size = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        10f,
        resources.displayMetrics
      ).toInt()

      val margin = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        8f,
        resources.displayMetrics
      ).toInt()

      val params = LinearLayout.LayoutParams(size, size).apply {
        setMargins(margin, 0, margin, 0)
      }

      binding.dotIndicatorView.addView(dots[i], params)
    }

    // Set page change listener
    binding.viewPager.registerOnPageChangeCallback(
      object : ViewPager2.OnPageChangeCallback() {
        // Gives the selected page's dot the active drawable and every other dot the inactive one.
        // The drawables are fetched once per page change and shared by the loop.
        override fun onPageSelected(position: Int) {
          val activeDrawable =
            ContextCompat.getDrawable(
              this@LoginActivity,
              R.drawable.circle_background_dark
            )
          val inactiveDrawable = ContextCompat.getDrawable(this@LoginActivity, R.drawable.ic_dots_linear)
          for (i in 0 until dotsCount) {
            dots[i]?.setImageDrawable(if (i == position) activeDrawable else inactiveDrawable)
          }
        }
      }
    )
    // Started only after the adapter and dots exist, because the scroll step reads
    // `loginViewPagerAdapter.itemCount`.
    autoScroll()
  }

  @Suppress("LongMethod")
  private fun initUI() {
    initLoginViewPagerAdapter()

    binding.imageViewGmailLogin.setOnClickListener(
      LoginClickDispatcher(
        this,
        4
      )
    )
    binding.textViewPrivacyPolicy.setOnClickListener(
      LoginClickDispatcher(
        this,
        5
      )
    )
    binding.textViewTermsOfUse.setOnClickListener(
      LoginClickDispatcher(
        this,
        6
      )
    )
    // Created once here and attached to the password field only in sign-up mode by
    // `onSignUpToggleClick`, which also removes it when switching back. The checklist therefore
    // updates live only while the user is signing up.
    val passwordTextWatcher: TextWatcher = object : TextWatcher {
      override fun afterTextChanged(p0: Editable?) {
      }

      override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
      }

      override fun onTextChanged(s: CharSequence?, p1: Int, p2: Int, p3: Int) {
        if (passwordValidation(s)) {
          binding.passwordValidations.visibility = View.GONE
        } else {
          binding.passwordValidations.visibility = View.VISIBLE
        }
      }
    }
    val content = SpannableString(getString(R.string.Sign_up))
    // Underlines the whole label, from index 0 to its length.
    content.setSpan(UnderlineSpan(), 0, content.length, 0)
    binding.noAccountFoundSignUp.text = content

    binding.noAccountFoundSignUp.setOnClickListener(
      LoginClickDispatcher(
        this,
        7
      )
    )
    // The lambda captures this one watcher instance so the toggle can add and later remove the
    // same object.
    binding.textViewSignUPBlue.setOnClickListener { onSignUpToggleClick(this, passwordTextWatcher, it) }
    binding.textViewSignUsingEmail.setOnClickListener(
      LoginClickDispatcher(
        this,
        8
      )
    )
    binding.cardView.setOnClickListener(
      LoginClickDispatcher(
        this,
        9
      )
    )
    binding.resendText.setOnClickListener(
      LoginClickDispatcher(
        this,
        0
      )
    )
    backToSignUp()
    binding.forgetPassword.setOnClickListener(
      LoginClickDispatcher(
        this,
        1
      )
    )
  }

  /**
   * Returns whether `target` is a non-empty, well-formed email, and shows the matching error on
   * the way. Empty input shows the fill-all text in the invalid-email slot. A malformed address
   * shows the invalid-email text. A valid address clears both.
   */
  private fun isValidEmail(target: String): Boolean {
    val isValidEmail: Boolean
    if (TextUtils.isEmpty(target)) {
      binding.invalidEmail.text = getString(R.string.fill_all)
      binding.invalidEmail.visibility = View.VISIBLE
      binding.imageViewError.visibility = View.VISIBLE
      isValidEmail = false
    } else {
      if (!Patterns.EMAIL_ADDRESS.matcher(target).matches()) {
        binding.invalidEmail.text = getString(R.string.invalid_email)
        binding.imageViewError.visibility = View.VISIBLE
        binding.invalidEmail.visibility = View.VISIBLE
      } else {
        binding.invalidEmail.visibility = View.GONE
        binding.imageViewError.visibility = View.GONE
      }
      isValidEmail = Patterns.EMAIL_ADDRESS.matcher(target).matches()
    }
    return isValidEmail
  }

  /**
   * Sends the sign-up request with the lowercased email, the password and the referrer, then logs
   * the sign-up event. The reply goes to `handleSignUpFormResult`.
   */
  private fun makeSignUpServerCall() {
    val email = binding.emailId.text.toString().lowercase()
    val password = binding.password.text.toString()
    val validation =
      UserValidation(
        userId = email,
        appId = "android.password.sash",
        password = password,
        referrer = referrerUrl
      )
    val result = TorraFenValidation(validation)
    val param = Validation(result)
    loginViewModel.signUpUser(param)
    FirebaseUtils.logEvent(this, "sh_login_sign_up")
  }

  /**
   * Logs in with the email that `handlePasswordValidationResult` just stored. An empty stored
   * email or an offline device makes it return without a message.
   */
  private fun registerToServer() {
    val userAccountEmail = UserRepository.getUserAccountEmail(this)
    val fcmToken = UserRepository.getFCMToken(this)
    if (userAccountEmail.isNotEmpty()) {
      if (CommonUtils.isDeviceOnline(this)) {
        loginViewModel.loginUser(userAccountEmail, fcmToken, referrerUrl, this)
      }
    }
  }

  /**
   * Shows a tappable, underlined sign-in link under the account-exists error, labelled with the
   * sign-in string in sentence case.
   */
  @Suppress("NestedBlockDepth", "MagicNumber")
  private fun showAlreadyExistSignIn() {
    // Lowercases the whole string and then title-cases only the first character, so a resource
    // reading "SIGN IN" becomes "Sign in".
    val plainText = getString(R.string.sign_in).lowercase().replaceFirstChar {
      if (it
      .isLowerCase()
      ) {
        it
          .titlecase(Locale.getDefault())
      } else {
        it.toString()
      }
    }
    val content = SpannableString(plainText)
    val underlineSpan = UnderlineSpan()
    val paint = TextPaint()
    paint.color = ContextCompat.getColor(this, R.color.colorNearlyBlack)
    underlineSpan.updateDrawState(paint)
    content.setSpan(underlineSpan, 0, content.length, 0)
    binding.accountExistSignIn.text = content
    binding.accountExistSignIn.visibility = View.VISIBLE
    binding.accountExistSignIn.setOnClickListener(
      LoginClickDispatcher(
        this,
        2
      )
    )
  }

  /**
   * Undoes `hideSystemUI`. It is called when the user leaves the mail-sent panel.
   */
  private fun showSystemUI() {
    // Fit the content inside the system bars again.
    WindowCompat.setDecorFitsSystemWindows(window, true)

    // Show the system UI (status bar and navigation bar).
    val controller = WindowInsetsControllerCompat(window, binding.root)
    controller.show(WindowInsetsCompat.Type.systemBars())
  }

  /**
   * Sends only the lowercased email, asking the server whether the account exists and how it signs
   * in. The answer drives `handleValidationResult`.
   */
  private fun validation() {
    val email = binding.emailId.text.toString().lowercase()
    val validation =
      UserValidation(email, "android.password.sash")
    val result =
      TorraFenValidation(validation)
    val param = Validation(result)
    loginViewModel.validation(param)
  }

  /**
   * Checks four rules, repaints each checklist row, and returns true only when all four pass. The
   * array starts all false, so null text leaves every rule failed and returns false without
   * repainting. For example, "Abcdefg1!" has length 9, a digit, a capital and a symbol, so it
   * returns true. "abc" fails all four.
   */
  @Suppress("LongMethod", "ReturnCount", "MagicNumber")
  fun passwordValidation(text: CharSequence?): Boolean {
    val validationArr = BooleanArray(size = 4)
    // Always makes the checklist visible. Callers hide it again when the password passes.
    binding.passwordValidations.visibility = View.VISIBLE
    if (text != null) {
      if (text.length < 8) {
        binding.imageView8Char.setImageResource(R.drawable.ic_error)
        binding.textView8Char.setTextColor(Color.parseColor("#E10000"))
        validationArr[0] = false
      } else {
        binding.imageView8Char.setImageResource(R.drawable.ic_correct_green)
        binding.textView8Char.setTextColor(Color.parseColor("#03A600"))
        validationArr[0] = true
      }
      if (text.contains("[0-9]".toRegex())) {
        binding.imageView1Number.setImageResource(R.drawable.ic_correct_green)
        binding.textView1Number.setTextColor(Color.parseColor("#03A600"))
        validationArr[1] = true
      } else {
        binding.imageView1Number.setImageResource(R.drawable.ic_error)
        binding.textView1Number.setTextColor(Color.parseColor("#E10000"))
        validationArr[1] = false
      }
      if (text.contains("[A-Z]".toRegex())) {
        binding.imageView1Capital.setImageResource(R.drawable.ic_correct_green)
        binding.textView1Capital.setTextColor(Color.parseColor("#03A600"))
        validationArr[2] = true
      } else {
        binding.imageView1Capital.setImageResource(R.drawable.ic_error)
        binding.textView1Capital.setTextColor(Color.parseColor("#E10000"))
        validationArr[2] = false
      }
      // The character class lists ASCII punctuation, and any one of those characters satisfies the
      // special-character rule. Letters, digits and spaces do not.
      if (text.contains("""[!"#${'$'}%&'()*+,-./:;\\<=>?@\[\]^_`{|}~]""".toRegex())) {
        binding.imageView1Special.setImageResource(R.drawable.ic_correct_green)
        binding.textView1Special.setTextColor(Color.parseColor("#03A600"))
        validationArr[3] = true
      } else {
        binding.imageView1Special.setImageResource(R.drawable.ic_error)
        binding.textView1Special.setTextColor(Color.parseColor("#E10000"))
        validationArr[3] = false
      }
    }

    val isValid = validationArr.all { it }
    return isValid
  }

  /**
   * These functions take the activity as a parameter and reach its private members, such as
   * `binding`, `loginViewModel` and the dialog, through it.
   */
  @Suppress("ComplexCondition")
  companion object {
    @JvmStatic
    fun onSignUpToggleClick(activity: LoginActivity, passwordTextWatcher: TextWatcher, it: View) {
      when {
        activity.binding.textViewSignUPBlue.text.toString()
          .equals(activity.getString(R.string.Sign_up), ignoreCase = true) -> {
          activity.binding.imageViewGmailLogin.setImageResource(
            R.drawable.ic_google_sign_up_button
          )
          activity.binding.policyContainer.visibility = View.VISIBLE
          activity.binding.emailContainer.visibility = View.GONE
          activity.binding.passwordValidations.visibility = View.GONE
          activity.binding.textViewSignUsingEmail.visibility = View.VISIBLE
          activity.binding.textViewSignUsingEmail.text =
            activity.getString(R.string.sign_up_using_email)
          activity.binding.textViewSignUPBlue.text =
            activity.getString(R.string.sign_in).lowercase().replaceFirstChar {
              it.titlecaseChar()
            }
          activity.binding.textViewSignUp.text =
            activity.getString(R.string.already_account)
          activity.binding.emailId.isFocusableInTouchMode = true
          activity.binding.emailId.isFocusable = true
          activity.binding.googleUser.visibility = View.GONE
          activity.binding.imageViewError.visibility = View.GONE
          // Attached exactly once per switch into sign-up and removed on the switch back, so the
          // watcher is never registered twice.
          activity.binding.password.addTextChangedListener(passwordTextWatcher)
        }
        activity.binding.textViewSignUPBlue.text.toString()
          .equals(activity.getString(R.string.sign_in), ignoreCase = true) -> {
          activity.binding.imageViewGmailLogin.setImageResource(
            R.drawable.ic_google_sign_in_button
          )
          activity.binding.password.removeTextChangedListener(passwordTextWatcher)
          // The typed email is saved before the fields are cleared. It is restored only when the
          // account-exists link is showing or `signInNext` still reads the sign-up label, meaning
          // the user came from the sign-up form.
          val emailString = activity.binding.emailId.text.toString()
          activity.binding.emailId.text?.clear()
          activity.binding.password.text?.clear()

          if (activity.binding.accountExistSignIn.visibility == View.VISIBLE ||
            activity.binding.signInNext.text.toString().equals(
                activity.getString(
                  R
                    .string.Sign_up
                ),
                ignoreCase = true
              )
          ) {
            activity.binding.emailId.setText(emailString)
          }
          activity.binding.accountExistSignIn.visibility = View.GONE
          activity.binding.passwordValidations.visibility = View.GONE
          activity.binding.invalidEmail.visibility = View.GONE
          activity.binding.invalidPassword.visibility = View.GONE
          activity.binding.fillAll.visibility = View.GONE
          activity.binding.noAccountFoundSignUp.visibility = View.GONE
          activity.binding.noAccountFound.visibility = View.GONE
          activity.binding.textViewSignUPBlue.text = activity.getString(R.string.Sign_up)
          activity.binding.textViewSignUp.text = activity.getString(R.string.dont_have_account)
          activity.binding.policyContainer.visibility = View.GONE
          activity.binding.textViewSignUsingEmail.text =
            activity.getString(R.string.sign_in_using_email)
          // Simulates a tap on the email link whose label was just set to the sign-in text, so
          // that link's click handler runs in sign-in mode.
          activity.binding.textViewSignUsingEmail.performClick()
          activity.binding.passwordContainer.visibility = View.GONE
          activity.binding.retypePasswordContainer.visibility = View.GONE
          activity.binding.imageViewError.visibility = View.GONE
          // Puts the primary button back to its first stage, so the next tap on it runs the email
          // existence check.
          activity.binding.signInNext.text = activity.getString(R.string.next)
        }
      }
    }

    @JvmStatic
    fun onSignUpBlueClick(activity: LoginActivity, it: View) {
      // Delegates to the toggle label's own listener, so both controls go through the same mode
      // switch.
      activity.binding.textViewSignUPBlue.performClick()
    }

    @JvmStatic
    fun handleQuizLoginResult(activity: LoginActivity, it: Resource<*>) {
      when (it) {
        is Resource.Error -> {
          val message = it.message ?: activity.getString(R.string.server_error_alert)
          ExtensionUtils.showShortToast(activity, message)
        }
        is Resource.Loading -> {
          Unit
        }
        is Resource.Success -> {
          val data = it.data as LoginResponse?
          UserRepository.setQuizUserAPIToken(
            activity,
            data?.token
          )
        }
      }
    }

    @JvmStatic
    fun handleFormSignInResult(activity: LoginActivity, it: Resource<*>) {
      when (it) {
        is Resource.Error -> {
          activity.boxLoadingDialog.dismiss()
          val message = it.message ?: activity.getString(R.string.server_error_alert)
          ExtensionUtils.showShortToast(activity, message)
        }
        is Resource.Loading -> {
          activity.boxLoadingDialog.show()
        }
        is Resource.Success -> {
          activity.boxLoadingDialog.dismiss()
          val data = it.data as LoginResponse?
          UserRepository.setFormUserAPIToken(
            activity,
            data?.token
          )

          val intent = Intent(activity, DashboardActivity::class.java)
          intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
          activity.startActivity(intent)
        }
      }
    }

    @JvmStatic
    fun handleSignUpFormResult(activity: LoginActivity, it: Resource<*>) {
      when (it) {
        is Resource.Error -> {
          activity.boxLoadingDialog.dismiss()
          Toast.makeText(
            activity,
            it.message.toString(),
            Toast.LENGTH_SHORT
          ).show()
        }
        is Resource.Loading -> {
          activity.boxLoadingDialog.show()
        }
        is Resource.Success -> {
          activity.boxLoadingDialog.dismiss()
          val data = it.data as SignUpFormResponse?
          if (data?.result == true) {
            // The entered email is wrapped in bold tags and the formatted string is rendered
            // through `HtmlCompat` in compact mode.
            val content = activity.getString(
              R.string.sent_confirmation,
              "<b>${activity.binding.emailId.text}</b>"
            )
            activity.binding.textViewMailSentTo.text =
              HtmlCompat.fromHtml(content, HtmlCompat.FROM_HTML_MODE_COMPACT)
            activity.binding.sentMailContainer.visibility = View.VISIBLE
          }
          if (data?.is_existing_user == true && data.is_email_verified == false) {
            val content = activity.getString(
              R.string.already_sent_confirmation,
              "<b>${activity.binding.emailId.text}</b>"
            )
            activity.binding.textViewMailSentTo.text =
              HtmlCompat.fromHtml(content, HtmlCompat.FROM_HTML_MODE_COMPACT)
            activity.binding.sentMailContainer.visibility = View.VISIBLE
            activity.binding.resendContainter.visibility = View.VISIBLE
          }
          if (data?.is_existing_user == true && data.is_email_verified == true) {
            activity.binding.invalidEmail.text = activity.getString(R.string.account_already_exist)
            activity.binding.invalidEmail.visibility = View.VISIBLE
            activity.binding.imageViewError.visibility = View.VISIBLE
            activity.showAlreadyExistSignIn()
          }
          if (data?.is_existing_user == true) {
            activity.binding.invalidEmail.text = activity.getString(R.string.account_already_exist)
            activity.binding.invalidEmail.visibility = View.VISIBLE
            activity.binding.imageViewError.visibility = View.VISIBLE
            activity.showAlreadyExistSignIn()
          }
        }
      }
    }

    @JvmStatic
    fun handleResendEmailResult(activity: LoginActivity, it: Resource<*>) {
      when (it) {
        is Resource.Error -> {
          activity.boxLoadingDialog.dismiss()
          Toast.makeText(
            activity,
            it.message.toString(),
            Toast.LENGTH_SHORT
          ).show()
        }
        is Resource.Loading -> {
          activity.boxLoadingDialog.show()
        }
        is Resource.Success -> {
          activity.boxLoadingDialog.dismiss()
          val data = it.data as BooleanResultResponse?
          if (data?.result == true) {
            val content = activity.getString(R.string.connected_successfully)
            Toast.makeText(activity, "$content ${activity.binding.emailId.text}", Toast.LENGTH_SHORT)
              .show()
          }
        }
      }
    }

    @JvmStatic
    fun handleValidationResult(activity: LoginActivity, it: Resource<*>) {
      when (it) {
        is Resource.Error -> {
          activity.boxLoadingDialog.dismiss()
          Toast.makeText(
            activity,
            it.message.toString(),
            Toast.LENGTH_SHORT
          ).show()
        }
        is Resource.Loading -> {
          activity.boxLoadingDialog.show()
        }
        is Resource.Success -> {
          activity.boxLoadingDialog.dismiss()
          val data = it.data as ValidationResponse?
          if (data?.is_existing_user == true) {
            if (data.is_google_user == true) {
              activity.binding.emailContainer.visibility = View.GONE
              activity.binding.googleUser.visibility = View.VISIBLE
            } else if (data.is_password_not_present == true) {
              activity.binding.emailContainer.visibility = View.GONE
              activity.binding.googleUser.visibility = View.VISIBLE
            } else {
              // A verified email gets the forgot-password link. An unverified one instead opens
              // the full-screen already-sent panel with a resend option, on top of the password
              // step.
              if (data.is_email_verified == true) {
                activity.binding.forgetPassword.visibility = View.VISIBLE
              } else {
                activity.binding.forgetPassword.visibility = View.GONE
                activity.hideSystemUI()
                val content = activity.getString(
                  R.string.already_sent_confirmation,
                  "<b>${activity.binding.emailId.text}</b>"
                )
                activity.binding.textViewMailSentTo.text =
                  HtmlCompat.fromHtml(content, HtmlCompat.FROM_HTML_MODE_COMPACT)
                activity.binding.sentMailContainer.visibility = View.VISIBLE
                activity.binding.resendContainter.visibility = View.VISIBLE
              }
              // Locks the checked email and relabels the button to sign-in, so the next tap on it
              // runs `doSignIn` against that same address.
              activity.binding.emailId.isFocusable = false
              activity.binding.passwordContainer.visibility = View.VISIBLE
              activity.binding.signInNext.text = activity.getString(R.string.sign_in)
            }
            activity.binding.imageViewError.visibility = View.GONE
            activity.hideOrShowNoAccountFound(false)
          } else {
            activity.binding.imageViewError.visibility = View.VISIBLE
            activity.hideOrShowNoAccountFound(true)
          }
        }
      }
    }

    @JvmStatic
    fun handlePasswordValidationResult(activity: LoginActivity, it: Resource<*>) {
      when (it) {
        is Resource.Error -> {
          activity.boxLoadingDialog.dismiss()
          Toast.makeText(
            activity,
            it.message.toString(),
            Toast.LENGTH_SHORT
          ).show()
        }
        is Resource.Loading -> {
          activity.boxLoadingDialog.show()
        }
        is Resource.Success -> {
          activity.boxLoadingDialog.dismiss()
          activity.binding.fillAll.visibility = View.GONE
          val data = it.data as ValidationResponse?
          if (data?.is_existing_user == true && data.is_valid == true) {
            activity.binding.imageViewError.visibility = View.GONE
            activity.binding.invalidPassword.visibility = View.GONE
            val userAccountEmail = activity.binding.emailId.text.toString().lowercase()
            UserRepository.setUserAccountEmail(activity, userAccountEmail)
            activity.registerToServer()
          } else if (data?.is_valid == false) {
            activity.binding.imageViewError.visibility = View.VISIBLE
            activity.binding.invalidPassword.visibility = View.VISIBLE
          }
        }
      }
    }

    @JvmStatic
    fun handleResetPasswordResult(activity: LoginActivity, it: Resource<*>) {
      when (it) {
        is Resource.Error -> {
          activity.boxLoadingDialog.dismiss()
          Toast.makeText(
            activity,
            it.message,
            Toast.LENGTH_SHORT
          ).show()
        }
        is Resource.Loading -> {
          activity.boxLoadingDialog.show()
        }
        is Resource.Success -> {
          activity.boxLoadingDialog.dismiss()
          val data = it.data as BooleanResultResponse?
          if (data?.result == true) {
            activity.hideSystemUI()
            val content = activity.getString(
              R.string.reset_password_link,
              "<b>${activity.binding.emailId.text}</b>"
            )
            activity.binding.textViewMailSentTo.text =
              HtmlCompat.fromHtml(content, HtmlCompat.FROM_HTML_MODE_COMPACT)
            activity.binding.sentMailContainer.visibility = View.VISIBLE
          }
        }
      }
    }

    @JvmStatic
    fun onTermsOfUseClick(activity: LoginActivity, it: View) {
      FirebaseUtils.logEvent(activity, "sh_login_terms_of_use")
      val intent = Intent(activity, WebViewActivity::class.java)
      intent.putExtra("WEB_ACTIVITY_URL", "${AppConstants.SURVEY_HEART_URL}/terms")
      activity.startActivity(intent)
    }

    @JvmStatic
    fun onNextButtonClick(activity: LoginActivity, it: View?) {
      if (activity.binding.signInNext.text.equals(activity.getString(R.string.next))) {
        if (activity.isValidEmail(activity.binding.emailId.text.toString())) {
          activity.validation()
        } else {
          activity.hideOrShowNoAccountFound(false)
        }
      } else if (activity.binding.signInNext.text.equals(activity.getString(R.string.sign_in))) {
        if (activity.binding.password.text.isNullOrEmpty() ||
          activity.binding.password.text.isNullOrBlank()
        ) {
          activity.binding.invalidPassword.visibility = View.GONE
          activity.binding.fillAll.visibility = View.VISIBLE
          activity.binding.imageViewError.visibility = View.VISIBLE
        } else activity.doSignIn()
      } else {
        if (activity.binding.signInNext.text.toString()
          .equals(activity.getString(R.string.Sign_up), ignoreCase = true)
        ) {
          activity.doSignUp()
        }
      }
    }

    @JvmStatic
    fun onResendEmailClick(activity: LoginActivity, it: View) {
      val email = activity.binding.emailId.text.toString().lowercase()
      val validation =
        UserValidation(email, "android.password.sash")
      val result =
        TorraFenValidation(validation)
      val param = Validation(result)
      activity.loginViewModel.resendEmail(param)
    }

    @JvmStatic
    fun onResetPasswordClick(activity: LoginActivity, it: View) {
      val email = activity.binding.emailId.text.toString().lowercase()
      val validation =
        UserValidation(email, "android.password.sash")
      val result =
        TorraFenValidation(validation)
      val param = Validation(result)
      activity.loginViewModel.resetPassword(param)
    }

    @JvmStatic
    fun onGoogleLoginClick(activity: LoginActivity, it: View) {
      activity.doGoogleLogin()
    }

    @JvmStatic
    fun onPrivacyPolicyClick(activity: LoginActivity, it: View) {
      FirebaseUtils.logEvent(activity, "sh_login_privacy_policy")
      val intent = Intent(activity, WebViewActivity::class.java)
      intent.putExtra("WEB_ACTIVITY_URL", "${AppConstants.SURVEY_HEART_URL}/html/privacy-policy.html")
      activity.startActivity(intent)
    }

    @JvmStatic
    fun onSignUsingEmailClick(activity: LoginActivity, it: View) {
      activity.hideViewPagerLayout()
      activity.binding.emailTextContainer.visibility = View.VISIBLE
      if (activity.binding.textViewSignUsingEmail.text.toString()
        .equals(activity.getString(R.string.sign_in_using_email), ignoreCase = true)
      ) {
        it.visibility = View.GONE
        activity.binding.emailContainer.visibility = View.VISIBLE
      } else if (activity.binding.textViewSignUsingEmail.text.toString()
        .equals(activity.getString(R.string.sign_up_using_email), ignoreCase = true)
      ) {
        it.visibility = View.GONE
        activity.binding.emailId.text?.clear()
        activity.binding.password.text?.clear()
        activity.binding.retypePassword.text?.clear()
        activity.binding.invalidEmail.visibility = View.GONE
        activity.binding.invalidPassword.visibility = View.GONE
        activity.binding.fillAll.visibility = View.GONE
        activity.binding.noAccountFoundSignUp.visibility = View.GONE
        activity.binding.noAccountFound.visibility = View.GONE
        activity.binding.forgetPassword.visibility = View.GONE
        activity.binding.emailContainer.visibility = View.VISIBLE
        activity.binding.passwordContainer.visibility = View.VISIBLE
        activity.binding.retypePasswordContainer.visibility = View.VISIBLE
        activity.binding.passwordValidations.visibility = View.GONE
        // Upper-casing the label is why `onNextButtonClick` matches the sign-up text while
        // ignoring case.
        activity.binding.signInNext.text = activity.getString(R.string.Sign_up).uppercase()
      }
    }

    @JvmStatic
    fun onBackToSignUpClick(activity: LoginActivity, it: View) {
      if (activity.showNext) {
        activity.binding.signInNext.text = activity.getString(R.string.next)
        activity.showNext = false
      }
      activity.showSystemUI()
      activity.binding.sentMailContainer.visibility = View.GONE
      activity.binding.emailTextContainer.visibility = View.VISIBLE
      activity.binding.resendContainter.visibility = View.GONE
      activity.binding.accountExistSignIn.visibility = View.GONE
      activity.binding.invalidEmail.visibility = View.GONE
      activity.binding.imageViewError.visibility = View.GONE
    }

    @JvmStatic
    fun onAlreadyExistSignInClick(activity: LoginActivity, it: View) {
      val email = activity.binding.emailId.text.toString()
      activity.binding.accountExistSignIn.visibility = View.GONE
      activity.binding.textViewSignUPBlue.performClick()
      activity.binding.emailId.setText(email)
    }

    @JvmStatic
    fun createBoxLoadingDialog(activity: LoginActivity): BoxLoadingDialog =
      BoxLoadingDialog(activity)
  }
}
