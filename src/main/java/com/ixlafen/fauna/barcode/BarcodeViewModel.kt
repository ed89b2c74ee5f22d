/*
 * Runs a two-step scanning flow: a first scan looks up a clinician, and later scans create
 * vaccination notes for that clinician and the user's first animal. Scans pass through
 * _scannedValueFlow to the collector in init, which picks the repository call from the current
 * barcodeUIState. The repository's clinician and vaccine type results are mapped to step states,
 * and each success stores data and starts a five-second countdown in that step's counter.
 * barcodeUIState combines both step states with both counters, so when a countdown reaches Done
 * the screen moves on to the vaccine type step.
 */
package com.ixlafen.fauna.barcode

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixlafen.fauna.userCode.UserRepository
import com.ixlafen.fauna.util.Result
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.BufferOverflow

@HiltViewModel
class BarcodeViewModel @Inject constructor(
    private val barcodeRepository: BarcodeRepository,
    private val userRepository: UserRepository,
) : ViewModel() {

    /**
     * Per-step countdown states: Initial until that step's first success, then Counting and Done
     * as set by startTimer; Done is what moves barcodeUIState past a success.
     */
    private val clinicianCounter = MutableStateFlow<CounterUIState>(CounterUIState.Initial)
    private val vaccineTypeCounter = MutableStateFlow<CounterUIState>(CounterUIState.Initial)
    /**
     * Keeps only the latest scan and drops older ones instead of suspending, so tryEmit from the
     * UI never fails. A null clears the last scan, so the same code is taken again after an error.
     */
    private val _scannedValueFlow = MutableSharedFlow<String?>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    /**
     * Clinician id from the last clinician lookup success, sent with every vaccination note; empty
     * until a lookup succeeds.
     */
    private val _clinicianId = MutableStateFlow("")
    /**
     * Filled from userRepository in init; stays empty until a non-null id arrives.
     */
    private val _firstAnimalId = MutableStateFlow("")

    /**
     * The side effects inside this map run only while it is collected, which stateIn keeps up for
     * five seconds after the last subscriber leaves.
     */
    private val clinicianBarcodeFlow =
        barcodeRepository.barcodeClinicianFlow.map {
            when (it) {
                is Result.Loading -> {
                    ClinicianBarcodeUIState.Loading
                }
                is Result.Success -> {
                    _clinicianId.value = it.data.id
                    startTimer(clinicianCounter)
                    // A missing clinician name is shown as an empty string.
                    ClinicianBarcodeUIState.Success(it.data.name ?: "")
                }
                is Result.Error -> {
                    _scannedValueFlow.tryEmit(null)
                    ClinicianBarcodeUIState.Error
                }
            }
        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), ClinicianBarcodeUIState.Initial)

    private val vaccineTypeBarcodeFlow =
        barcodeRepository.barcodeVaccineTypeFlow.map {
            when (it) {
                is Result.Loading -> VaccineTypeBarcodeUIState.Loading
                is Result.Success -> {
                    // Each success launches a new countdown, which sets the counter back to
                    // Counting when it starts.
                    startTimer(vaccineTypeCounter)
                    VaccineTypeBarcodeUIState.Success(
                        name = it.data.name,
                        vaccineTypes = it.data.vaccinationNoteDetails.map { it.vaccineType },
                    )
                }
                is Result.Error -> {
                    _scannedValueFlow.tryEmit(null)
                    VaccineTypeBarcodeUIState.Error
                }
            }
        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), VaccineTypeBarcodeUIState.Initial)

    val barcodeUIState: StateFlow<BarcodeUIState> =
        combine(
            clinicianBarcodeFlow,
            vaccineTypeBarcodeFlow,
            clinicianCounter,
            vaccineTypeCounter,
        ) { clinicianBarcode, vaccineTypeBarcode, clinicianCounter, vaccineTypeCounter ->
            when (clinicianBarcode) {
                ClinicianBarcodeUIState.Initial -> BarcodeUIState.Initial
                ClinicianBarcodeUIState.Error -> BarcodeUIState.ClinicianError
                ClinicianBarcodeUIState.Loading -> BarcodeUIState.Loading
                is ClinicianBarcodeUIState.Success -> {
                    // A counter still Initial or Counting keeps the clinician result on screen;
                    // Done hands over to the vaccine type step through VaccineTypeInitial.
                    if (clinicianCounter != CounterUIState.Done) {
                        BarcodeUIState.ClinicianSuccess(clinicianBarcodeUIState = clinicianBarcode)
                    } else {
                        BarcodeUIState.VaccineTypeInitial
                    }
                }
            }.takeIf {
                // Once the clinician step has finished, the vaccine type step decides the state
                it != BarcodeUIState.VaccineTypeInitial
            } ?: when (vaccineTypeBarcode) {
                // Example: clinician Success with its counter Done and vaccine type Loading gives
                // Loading; with vaccine type Initial it gives VaccineTypeInitial.
                VaccineTypeBarcodeUIState.Initial -> BarcodeUIState.VaccineTypeInitial
                VaccineTypeBarcodeUIState.Error -> BarcodeUIState.VaccineTypeError
                VaccineTypeBarcodeUIState.Loading -> BarcodeUIState.Loading
                is VaccineTypeBarcodeUIState.Success -> {
                    // After its countdown ends, a vaccine type success returns the screen to
                    // VaccineTypeInitial, ready for the next note scan.
                    if (vaccineTypeCounter != CounterUIState.Done) {
                        BarcodeUIState.VaccineTypeSuccess(vaccineTypeBarcodeUIState = vaccineTypeBarcode)
                    } else BarcodeUIState.VaccineTypeInitial
                }
            }
        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), BarcodeUIState.Initial)

    init {
        viewModelScope.launch {
            // filterNotNull keeps the last known id when the repository emits null.
            userRepository.firstAnimalId().filterNotNull().collect {
                _firstAnimalId.value = it
            }
        }
        // The catch at the end logs any exception thrown while handling a scan, after which this
        // collection completes and later scans are no longer handled.
        viewModelScope.launch {
            // Each scan is handled against the state shown when it arrives. A repeated identical
            // scan is dropped until a different value or an error (null) comes in.
            _scannedValueFlow
                .distinctUntilChanged()
                .filterNotNull()
                .map { getQRCodeFromUrl(it) }
                .onEach { scannedVal ->
                    val barcodeUIState = this@BarcodeViewModel.barcodeUIState.value
                    Log.d("scannedBarcodeSubscriber", "scanned val: $scannedVal, uistate: $barcodeUIState")
                    // The two conditions never hold together, so each scan makes at most one
                    // repository call; in Loading neither matches and the scan does nothing.
                    if (barcodeUIState is BarcodeUIState.Initial || barcodeUIState is BarcodeUIState.ClinicianError) {
                        barcodeRepository.getBarcodeClinician(scannedVal)
                    }
                    if (barcodeUIState is BarcodeUIState.ClinicianSuccess ||
                        barcodeUIState is BarcodeUIState.VaccineTypeInitial ||
                        barcodeUIState is BarcodeUIState.VaccineTypeError ||
                        barcodeUIState is BarcodeUIState.VaccineTypeSuccess
                    ) {
                        // Every vaccine type state, including a success whose countdown is still
                        // running, takes a new scan as a vaccination note for the stored clinician
                        // and first animal ids.
                        barcodeRepository.createBarcodeVaccinationNotes(
                            scannedVal,
                            _clinicianId.value,
                            _firstAnimalId.value
                        )
                    }
                }.catch { Log.e("scannedBarcodeSubscriber exception", "$it") }.collect {}
        }
    }

    /**
     * Keeps the text after the last slash, trimmed: "a/b/ABC " gives "ABC"; with no slash
     * lastIndexOf is -1, so the whole string is trimmed.
     */
    private fun getQRCodeFromUrl(url: String): String {
        val idx = url.lastIndexOf("/")
        return url.substring(idx + 1).trim()
    }

    /**
     * Passes the raw scan unchanged; the text after the last slash is taken later in the init
     * collector.
     */
    fun setScannedBarcode(id: String) {
        _scannedValueFlow.tryEmit(id)
    }

    /**
     * The ticks themselves are discarded; only onStart and onCompletion matter, setting Counting
     * and then Done. onCompletion also runs if the scope is cancelled, so Done is emitted then
     * too.
     */
    private fun startTimer(stateFlow: MutableStateFlow<CounterUIState>) =
        viewModelScope.launch {
            initTimer()
                .onStart {
                    stateFlow.emit(CounterUIState.Counting)
                }.onCompletion {
                    stateFlow.emit(CounterUIState.Done)
                }.collect()
        }

    /**
     * Emits 5 at once, then 4, 3, 2, 1 and 0, each after a one-second delay, so the flow completes
     * about five seconds after it starts.
     */
    private fun initTimer() =
        (totalSeconds - 1 downTo 0)
            .asFlow()
            .onEach { delay(1_000L) }
            .onStart { emit(totalSeconds) }
            .conflate()
            .transform { tick -> emit(tick) }

    companion object {
        /**
         * Length of each countdown in seconds, also the first value initTimer emits.
         */
        private const val totalSeconds = 5
    }
}
