/*
 * An empty class with no members, holding no state or behaviour.
 */
package com.ixlafen.fauna.di;

public final class FaunaApplication_ComponentTreeDeps {
}
