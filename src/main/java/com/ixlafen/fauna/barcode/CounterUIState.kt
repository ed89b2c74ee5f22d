/*
 * Three states of the scan-result count-down; Initial holds before it has first started.
 */
package com.ixlafen.fauna.barcode

/**
 * State of the count-down that keeps a scan result on screen: Counting while it runs, Done once it
 * has ended.
 */
sealed interface CounterUIState {
    object Initial : CounterUIState
    object Counting : CounterUIState
    object Done : CounterUIState
}
