/*
 * Runs the login screen's network requests and reports each result through LiveData. Each public
 * method posts Loading to its own stream, calls a FormRepository or QuizRepository method on the
 * IO dispatcher, and then posts either Success with the response body or Error with text.
 * Observers read only the public LiveData views, while the private mutable ones are written from
 * coroutines through postValue. The request methods do not depend on each other, so a repeated
 * call just posts a new Loading and a later result to the same stream. loginUser is the only
 * method that calls both repositories and writes two streams.
 */
package com.torrafen.refactor.views.login

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torrafen.refactor.common.Resource
import com.torrafen.refactor.models.apiResponse.BooleanResultResponse
import com.torrafen.refactor.models.apiResponse.LoginFormBody
import com.torrafen.refactor.models.apiResponse.LoginQuizBody
import com.torrafen.refactor.models.apiResponse.LoginResponse
import com.torrafen.refactor.models.apiResponse.QuizAppData
import com.torrafen.refactor.models.apiResponse.SignUpFormResponse
import com.torrafen.refactor.models.apiResponse.TorraFen
import com.torrafen.refactor.models.apiResponse.User
import com.torrafen.refactor.models.apiResponse.Validation
import com.torrafen.refactor.models.apiResponse.ValidationResponse
import com.torrafen.refactor.repository.FormRepository
import com.torrafen.refactor.repository.QuizRepository
import com.torrafen.refactor.repository.UserRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

@HiltViewModel
class LoginViewModel @Inject constructor(private val formRepository: FormRepository,private val quizRepository: QuizRepository) :ViewModel() {

    /**
     * Each private mutable field is paired with a public LiveData that points to the same instance
     * but has no setters, so only this class can post to it.
     */
    private val _loginFormResponse = MutableLiveData<Resource<LoginResponse>>()
    val loginFormResponse: LiveData<Resource<LoginResponse>> = _loginFormResponse

    /**
     * Only loginUser writes this stream, and it never posts Loading here, so observers see only
     * Success or Error.
     */
    private val _loginQuizResponse = MutableLiveData<Resource<LoginResponse>>()
    val loginQuizResponse: LiveData<Resource<LoginResponse>> = _loginQuizResponse

    private val _signUpFormResponse = MutableLiveData<Resource<SignUpFormResponse>>()
    val signUpFormResponse: LiveData<Resource<SignUpFormResponse>> = _signUpFormResponse

    private val _resendEmailResponse = MutableLiveData<Resource<BooleanResultResponse>>()
    val resendEmailResponse: LiveData<Resource<BooleanResultResponse>> = _resendEmailResponse

    private val _validationResponse = MutableLiveData<Resource<ValidationResponse>>()
    val validationResponse: LiveData<Resource<ValidationResponse>> = _validationResponse

    /**
     * signInUser uses the same ValidationResponse type as validation but has its own stream, so
     * the two results never overwrite each other.
     */
    private val _signInResponse = MutableLiveData<Resource<ValidationResponse>>()
    val signInResponse: LiveData<Resource<ValidationResponse>> = _signInResponse

    private val _resetPasswordResponse = MutableLiveData<Resource<BooleanResultResponse>>()
    val resetPasswordResponse: LiveData<Resource<BooleanResultResponse>> = _resetPasswordResponse

    fun loginUser(userId:String,fcmId:String?,referrerUrl:String?,context: Context)
    {
        // The form User also carries referrerUrl as a fourth argument, which the quiz User does
        // not. Both use the same fcmId, userId and constant third argument.
        val formBody = LoginFormBody().apply {
            torraFen = TorraFen(User(fcmId, userId, "android.google.sash",referrerUrl))
        }
        val quizBody = LoginQuizBody().apply {
            quizAppData = QuizAppData(User(fcmId, userId, "android.google.sash"))
        }


        // postValue is used throughout because these writes run on an IO thread, where
        // LiveData.setValue is not allowed.
        viewModelScope.launch (Dispatchers.IO){

            _loginFormResponse.postValue(Resource.Loading())

            try {

                // Form and quiz logins run in parallel, each under its own supervisor job
                val scopeFormResponse = SupervisorJob()
                // Passing a SupervisorJob as the async context makes it the parent of that
                // Deferred in place of the launched coroutine. A failure in one call then does not
                // cancel the other, and the exception is stored in the Deferred and rethrown by
                // await.
                val scopeQuizResponse = SupervisorJob()
                val loginFormResponse  = async (scopeFormResponse){formRepository.loginUser(formBody)}
                val loginQuizResponse  = async (scopeQuizResponse){quizRepository.loginUser(quizBody)}

                // The form call is awaited first. If it throws, the quiz result is never read, and
                // the catch below posts the same Error to both streams even when the quiz call
                // succeeded.
                val formResponse = loginFormResponse.await()
                val quizResponse = loginQuizResponse.await()


                // A successful response with a null body posts nothing, so the stream keeps its
                // previous value. For the form stream, that is the Loading posted above.
                if (quizResponse.isSuccessful){
                    val result = quizResponse.body()
                    if (result !=null){
                        _loginQuizResponse.postValue(Resource.Success(result))
                   }
                }else{
                    // errorBody()?.string() is null when there is no error body, and toString()
                    // then turns it into the text "null" as the Error message. The same happens
                    // with e.message in every catch block.
                    _loginQuizResponse.postValue(Resource.Error(quizResponse.errorBody()?.string().toString()))
                }

                if (formResponse.isSuccessful){
                    val result = formResponse.body()
                    if (result!=null) {
                        _loginFormResponse.postValue(Resource.Success(result))
                        // The account email stored here is the userId argument, and it is written
                        // only after the form login returns a body.
                        UserRepository.setUserAccountEmail(context, userId)
                    }
                }else
                {
                    _loginFormResponse.postValue(Resource.Error(formResponse.errorBody()?.string().toString()))
                }



            }catch (e:Exception){
                _loginQuizResponse.postValue(Resource.Error(e.message.toString()))
                _loginFormResponse.postValue(Resource.Error(e.message.toString()))
            }
        }

    }

    fun signUpUser(validation: Validation)
    {

        // Loading is posted on the caller's thread before the coroutine starts, and postValue
        // still delivers it on the main thread.
        _signUpFormResponse.postValue(Resource.Loading())
        viewModelScope.launch(Dispatchers.IO) {

            try {
                val response =  formRepository.signUpUser(validation)
                val result = response.body()

                // Unlike loginUser, a successful response with a null body goes to Error here. Its
                // message comes from errorBody(), which is null for a successful response, so the
                // text is "null".
                if (response.isSuccessful && result !=null){
                    _signUpFormResponse.postValue(Resource.Success(result))
                }else {
                    _signUpFormResponse.postValue(Resource.Error(response.errorBody()?.string().toString()))
                }

            }catch (e:Exception){
                _signUpFormResponse.postValue(Resource.Error(e.message.toString()))
            }
        }
    }

    fun resendEmail(validation: Validation)
    {
        _resendEmailResponse.postValue(Resource.Loading())
        viewModelScope.launch (Dispatchers.IO){
            try {
                // This follows the same Loading, request, then Success-or-Error sequence as
                // signUpUser, and differs only in the repository call and the stream it writes.
                val response = formRepository.resendMail(validation)

                val result = response.body()
                if (response.isSuccessful && result!=null)
                {
                    _resendEmailResponse.postValue(Resource.Success(result))
                }else {
                    _resendEmailResponse.postValue(Resource.Error(response.errorBody()?.string().toString()))
                }


            }catch (e:Exception){
                _resendEmailResponse.postValue(Resource.Error(e.message.toString()))
            }

        }

    }


    fun validation(validation: Validation)
    {
        _validationResponse.postValue(Resource.Loading())
        viewModelScope.launch(Dispatchers.IO) {
         try {
             // The result type matches signInUser, but the result is posted only to
             // _validationResponse.
             val response =  formRepository.validation(validation)
             val result = response.body()

             if (response.isSuccessful && result !=null){
                 _validationResponse.postValue(Resource.Success(result))
             }else {
                 _validationResponse.postValue(Resource.Error(response.errorBody()?.string().toString()))
             }

                 }catch (e:Exception){
                     _validationResponse.postValue(Resource.Error(e.message.toString()))
                 }
         }
    }


    fun signInUser(validation: Validation){
        _signInResponse.postValue(Resource.Loading())
        viewModelScope.launch(Dispatchers.IO) {
            try{
                val response = formRepository.signInUser(validation)

                val result = response.body()
                if (response.isSuccessful && result !=null){
                    _signInResponse.postValue(Resource.Success(result))
                }else{
                    _signInResponse.postValue(Resource.Error(response.errorBody()?.string().toString()))
                }

            }catch (e:Exception)
            {
                _signInResponse.postValue(Resource.Error(e.message.toString()))
            }
        }
    }

    fun resetPassword(validation: Validation){
        _resetPasswordResponse.postValue(Resource.Loading())
        viewModelScope.launch(Dispatchers.IO) {
            try{
                // resetPassword shares BooleanResultResponse with resendEmail, but each writes its
                // own stream, so an observer of one never receives the other's result.
                val response = formRepository.resetPassword(validation)

                val result = response.body()
                if (response.isSuccessful && result !=null){
                    _resetPasswordResponse.postValue(Resource.Success(result))
                }else{
                    _resetPasswordResponse.postValue(Resource.Error(response.errorBody()?.string().toString()))
                }

            }catch (e:Exception)
            {
                // Any exception thrown by the request or while reading the body becomes an Error
                // that carries the exception's message text.
                _resetPasswordResponse.postValue(Resource.Error(e.message.toString()))
            }
        }
    }

    }
