/*
 * Declares the method a Dagger component implements to inject a UserEditFragment.
 */
package com.ixlafen.fauna.userEdit;

public interface UserEditFragment_GeneratedInjector {
  void injectUserEditFragment(UserEditFragment userEditFragment);
}
