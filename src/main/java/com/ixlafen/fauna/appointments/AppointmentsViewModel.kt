package com.ixlafen.fauna.appointments

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ixlafen.fauna.fragment.AppointmentDetail
import com.ixlafen.fauna.util.NotificationService
import com.ixlafen.fauna.util.Result
import com.ixlafen.fauna.util.SnackBarViewModel
import com.ixlafen.fauna.util.getSeconds
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * Loads the list of appointments
 */
@HiltViewModel
class AppointmentsViewModel @Inject constructor(
    private val appointmentsRepository: AppointmentsRepository,
    private val notificationService: NotificationService)
    : SnackBarViewModel() {

    internal val _appointmentDetails = MutableLiveData<List<AppointmentDetail>>()
    /**
     * Details describing the loaded appointments
     */
    val appointmentDetails: LiveData<List<AppointmentDetail>>
        get() = _appointmentDetails

    /**
     * Refresh list of appointment details
     */
    fun appointments(): Job {
        return viewModelScope.launch {
            // Only errors from upstream of catch become a snackbar message, and the flow then ends
            // without further results.
            appointmentsRepository.appointments()
                .catch { error -> _snackBar.value = error.message.toString() }
                .collect { result ->
                    if (result is Result.Success) {
                        // Non-success results are ignored and leave the previous list in place.
                        _appointmentDetails.value = result.data
                        // An empty list is published but leaves newAppointment at its last value.
                        if (result.data.isNotEmpty()) {
                            // Only the last entry decides whether the new-appointment flag is set.
                            newAppointment(result.data.last())
                        }
                    }
                }
        }
    }

    /**
     * Stays false until a non-empty list has loaded.
     */
    private val _newAppointment = MutableLiveData<Boolean>(false)
    /**
     * True if the latest appointment counts as new for the user
     */
    val newAppointment: LiveData<Boolean>
        get() = _newAppointment

    private val TAG = "newAppointment"
    internal fun newAppointment(
        appointmentDetail: AppointmentDetail
    ){
        val readDateTime = notificationService
            .readSharedPreferences(NotificationService.NotificationMessageTypes.APPOINTMENTS)
        Log.i(TAG, "readDateTime $readDateTime")
        if (readDateTime == null) {
            // No stored read time, so the appointment counts as new
            _newAppointment.value = true
        } else {
            val difference =
                readDateTime.getSeconds(appointmentDetail.updatedAt)
            Log.i(TAG, "difference $difference")
            // Only a positive difference marks the appointment new; zero or negative counts as
            // already read.
            _newAppointment.value = difference > 0
        }
    }

}
