/*
 * Joins an address's street, postal code and city into one display line.
 */
package com.ixlafen.fauna.util

import com.ixlafen.fauna.fragment.AddressDetail

fun formatAddress(address: AddressDetail): String
{
  return "${address.street}, ${address.postalCode} ${address.city}"
}
