/*
 * Declares a single hook, injectConversationFragment, that receives the ConversationFragment to be
 * injected.
 */
package com.ixlafen.fauna.conversation;

public interface ConversationFragment_GeneratedInjector {
  void injectConversationFragment(ConversationFragment conversationFragment);
}
