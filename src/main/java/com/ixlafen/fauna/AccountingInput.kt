package com.ixlafen.fauna

/**
 * The accounting filter of accountingClinics. No operation of the app sends it, so its fields are
 * kept as the server receives them.
 */
data class AccountingInput(val fields: Map<String, Any>)
