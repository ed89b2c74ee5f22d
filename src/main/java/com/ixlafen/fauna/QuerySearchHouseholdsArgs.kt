/*
 * Builds search arguments from a map. Each of the three criteria stays null when its key is absent
 * or null; otherwise its nested map goes to that input's own map constructor.
 */
package com.ixlafen.fauna

data class QuerySearchHouseholdsArgs(
    val userSearch: UserSearchInput? = null,
    val addressSearch: AddressSearchInput? = null,
    val animalSearch: AnimalSearchInput? = null
) {
    /**
     * The nested-map casts are unchecked, so key and value types are not verified here.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(args: Map<String, Any?>) : this(
        userSearch = args["userSearch"]?.let {
            UserSearchInput(it as Map<String, Any?>)
        },
        addressSearch = args["addressSearch"]?.let {
            AddressSearchInput(it as Map<String, Any?>)
        },
        animalSearch = args["animalSearch"]?.let {
            AnimalSearchInput(it as Map<String, Any?>)
        },
    )
}
