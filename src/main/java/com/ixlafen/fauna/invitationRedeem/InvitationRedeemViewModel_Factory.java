/*
 * Builds InvitationRedeemViewModel instances for Dagger: get pulls a LoginRepository from the
 * stored provider on every call and passes it to newInstance, so each call yields a new view
 * model.
 */
package com.ixlafen.fauna.invitationRedeem;

import com.ixlafen.fauna.login.LoginRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InvitationRedeemViewModel_Factory implements Factory<InvitationRedeemViewModel> {
  private final Provider<LoginRepository> loginRepositoryProvider;

  public InvitationRedeemViewModel_Factory(Provider<LoginRepository> loginRepositoryProvider) {
    this.loginRepositoryProvider = loginRepositoryProvider;
  }

  @Override
  public InvitationRedeemViewModel get() {
    // The repository is resolved here rather than in the constructor, so it is looked up only when
    // a view model is actually requested.
    return newInstance(loginRepositoryProvider.get());
  }

  public static InvitationRedeemViewModel_Factory create(
      Provider<LoginRepository> loginRepositoryProvider) {
    return new InvitationRedeemViewModel_Factory(loginRepositoryProvider);
  }

  public static InvitationRedeemViewModel newInstance(LoginRepository loginRepository) {
    return new InvitationRedeemViewModel(loginRepository);
  }
}
