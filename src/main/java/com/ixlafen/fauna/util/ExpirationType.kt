/*
 * Three expiration states, with ordinals 0 to 2 in declared order.
 */
package com.ixlafen.fauna.util

enum class ExpirationType {
  VALID,
  EXPIRING,
  EXPIRED
}
