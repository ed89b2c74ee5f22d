/*
 * Gives subclasses writable snack bar and spinner state. Screens only read snackBar and call
 * onSnackBarShown() once a message is displayed, so the same message is not delivered again to a
 * new observer.
 */
package com.ixlafen.fauna.util

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Base for view models whose screens show messages in a snack bar and a loading spinner.
 */
abstract class SnackBarViewModel : ViewModel() {

    protected val _snackBar = MutableLiveData<String?>()

    /**
     * The message to show, or null when there is none.
     */
    val snackBar: LiveData<String?>
        get() = _snackBar

    protected val _spinner = MutableLiveData<Boolean>(false)

    fun onSnackBarShown() {
        _snackBar.value = null
    }
}
