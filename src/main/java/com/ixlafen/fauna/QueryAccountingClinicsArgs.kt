/*
 * Wraps the accounting input for the clinics query, built from the nested accounting map.
 */
package com.ixlafen.fauna

data class QueryAccountingClinicsArgs(val accounting: AccountingInput) {

  constructor(args: Map<String, Any>) : this(
    AccountingInput(args["accounting"] as Map<String, Any>)
  )
}
