/*
 * Converts the nested organizationCreate map into an OrganizationCreateInput.
 */
package com.ixlafen.fauna

public data class MutationOrganizationCreateArgs(
    public val organizationCreate: OrganizationCreateInput,
){
    /**
     * An absent or null value throws NullPointerException, and a non-map value throws
     * ClassCastException.
     */
    public constructor (args: Map<String, Any?>): this(
        organizationCreate = OrganizationCreateInput(@Suppress("UNCHECKED_CAST") (args["organizationCreate"]!! as
    Map<String, Any?>))
    )
}
