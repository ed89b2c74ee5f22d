/*
 * Declares the member-injection method a component uses to fill a LoginFragment.
 */
package com.ixlafen.fauna.login;

public interface LoginFragment_GeneratedInjector {
  void injectLoginFragment(LoginFragment loginFragment);
}
