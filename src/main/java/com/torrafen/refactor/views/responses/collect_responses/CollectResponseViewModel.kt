/*
 * Holds the locally stored form for the response collection screen and writes response counts back
 * through FormRepository. The form is only observed; nothing appears in formFromLocal until
 * getLocalFormById runs. Its collection then continues until the view model is cleared.
 */
package com.torrafen.refactor.views.responses.collect_responses

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torrafen.refactor.models.dbmodels.Form
import com.torrafen.refactor.repository.FormRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class CollectResponseViewModel @Inject constructor(private val formRepository: FormRepository) :
    ViewModel() {

    private val _formFromLocal = MutableLiveData<Form>()
    val formFromLocal: LiveData<Form> = _formFromLocal

    fun getLocalFormById(formId: String) {
        viewModelScope.launch {
            // Sets value directly because viewModelScope runs on the main thread; calling this
            // twice starts two collectors writing the same LiveData.
            formRepository.getFormByIdLocally(formId).collect { form -> _formFromLocal.value = form }
        }
    }

    /**
     * The update is launched and not awaited, so callers cannot tell when it finishes.
     */
    fun updateResponseCount(formId: String, responseCount: Int) {
        viewModelScope.launch {
            formRepository.updateResponseCount(responseCount, formId)
        }
    }
}
