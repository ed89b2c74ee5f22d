/*
 * Keeps the signed-in user and the selected animal for the household screens. user() collects the
 * repository flow once, shows the inherited spinner while it loads and sends any error message to
 * the snack bar. On success it stores the user and selects the household's first animal. The
 * selection lives in a StateFlow and is also exposed as LiveData. reloadUser() clears the stored
 * user so that user() fetches it again.
 */
package com.ixlafen.fauna.household

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.ixlafen.fauna.fragment.AnimalDetail
import com.ixlafen.fauna.user.MeQuery
import com.ixlafen.fauna.userCode.UserRepository
import com.ixlafen.fauna.util.Result
import com.ixlafen.fauna.util.SnackBarViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

@HiltViewModel
class HouseholdViewModel @Inject constructor(private val userRepository: UserRepository) : SnackBarViewModel() {

    private val _userResponse: MutableLiveData<MeQuery.Me> = MutableLiveData()
    val userResponse: LiveData<MeQuery.Me>
        get() = _userResponse


    val selectedAnimalChannel =
        MutableStateFlow<AnimalDetail?>(null)

    val selectedAnimalLiveData = selectedAnimalChannel.asLiveData()

    fun onSelectedAnimal(animalDetail: AnimalDetail){
        selectedAnimalChannel.value = animalDetail
    }

    fun resetSelectedAnimal(){
        selectedAnimalChannel.value = null
    }



    /**
     * Returns at once when a user is already stored, so repeated calls do not fetch again.
     */
    fun user(): Job = viewModelScope.launch {
        // already loaded
        if (userResponse.value != null)
            return@launch

        userRepository.user()
            .onStart { _spinner.value = true }
            .catch {
                _spinner.value = false
                _snackBar.value = it.message.toString()
            }
            .collect {
                // The spinner is cleared for every emitted result, but the stored user only
                // changes on Result.Success.
                _spinner.value = false
                if ( it is Result.Success ){
                    _userResponse.value = it.data


                    try{

                        // first() throws NoSuchElementException on an empty animal list, which is
                        // caught below. A null link anywhere in the chain gives null instead.
                        var selectedAnimal: AnimalDetail? = it.data?.household?.fragments?.householdDetail?.animals?.first()?.fragments?.animalDetail

                        if (selectedAnimal == null){
                            Log.d("HouseholdViewModel", "selectedAnimal is null")
                        }
                        else{
                            onSelectedAnimal(selectedAnimal)
                        }

                    } catch (e: NoSuchElementException) {
                        Log.d("HouseholdViewModel", "No animal")
                    }



                }
            }
    }

    /**
     * Drops the stored user and fetches it again, e.g. after the household was changed.
     */
    fun reloadUser(): Job {
        // This must be cleared before calling user(), or its early return would skip the fetch.
        _userResponse.value = null
        return user()
    }
}
