/*
 * Holds the action bar title as LiveData. updateActionBarTitle posts the value, so any thread may
 * call it, and observers receive it on the main thread.
 */
package com.ixlafen.fauna

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class MainViewModel @Inject constructor() : ViewModel() {

    private val _title = MutableLiveData<String>()
    val title: LiveData<String>
        get() = _title

    fun updateActionBarTitle(title: String) {
        _title.postValue(title)
    }
}
