/*
 * Shows the clinic conversation and lets the user send messages, with all data held by a
 * ConversationViewModel shared at activity scope. onCreateView wires the input field and send
 * button to the view model and observes its snackbar, sending, conversation and send-result
 * LiveData. It then asks the view model to load the conversation. Each conversation update is
 * mapped into household or clinic messages and submitted to ConversationAdapter. The fragment also
 * acts as a main-thread coroutine scope whose job is cancelled in onDestroy, and it writes the
 * conversation notification preference when its view is created and when it is destroyed.
 */
package com.ixlafen.fauna.conversation

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.ixlafen.fauna.databinding.FragmentConversationBinding
import com.ixlafen.fauna.fragment.MessageDetail
import com.ixlafen.fauna.util.NotificationService
import com.google.android.material.snackbar.Snackbar
import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext

/**
 * A fragment showing the conversation between the user and the clinic.
 */
@AndroidEntryPoint(Fragment::class)
class ConversationFragment : Hilt_ConversationFragment(), CoroutineScope {

    /**
     * Because it is scoped to the activity, the same view model instance is shared with the host
     * activity rather than tied to this fragment.
     */
    val viewModel: ConversationViewModel by activityViewModels()
    private var job: CompletableJob = Job()

    @Inject
    lateinit var notificationService: NotificationService

    /**
     * Coroutines launched in this scope run on the main thread and are all cancelled together when
     * job is cancelled in onDestroy.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val binding = FragmentConversationBinding.inflate(inflater, container, false)
        // Without an attached context, the bare view is returned with no observers or listeners
        // wired.
        if (context == null) return binding.root

        viewModel.snackBar.observe(viewLifecycleOwner) { text ->
            text?.let { theText ->
                Snackbar.make(binding.root, theText, Snackbar.LENGTH_SHORT).show()
                // This runs only after a non-null text has been shown; a null value shows nothing
                // and skips this call.
                viewModel.onSnackBarShown()
            }
        }

        val adapter = ConversationAdapter()

        binding.recyclerViewConversation.adapter = adapter

        binding.buttonSend.setOnClickListener{
            viewModel.sendMessage()
        }
        binding.textInputEditTextMessage.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            // Every edit, including the clear after a send, pushes the full text to the view
            // model. It enables the button only when the text is non-empty.
            override fun afterTextChanged(p0: Editable?) {
                val message = p0.toString()
                viewModel.onMessageChange(message)
                binding.buttonSend.isEnabled = message.isNotEmpty()
            }

        })

        // Whenever the input field's layout changes, this jumps to the last row at index itemCount
        // - 1.
        binding.textInputEditTextMessage.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            binding.recyclerViewConversation.scrollToPosition(adapter.itemCount - 1)
        }
        // While a send is in progress both the input and the button are disabled; otherwise the
        // non-empty rule applied in afterTextChanged holds.
        viewModel.sendingMessage.observe(viewLifecycleOwner) { sending ->
            binding.buttonSend.isEnabled =  !sending && !binding.textInputEditTextMessage.text.isNullOrEmpty()
            binding.textInputEditTextMessage.isEnabled = !sending
        }

        viewModel.conversationResponse.observe(viewLifecycleOwner) {
            updateConversationList(binding, adapter, it)
        }

        // Starts loading the conversation; results arrive through the conversationResponse
        // observer registered above.
        viewModel.conversation()

        viewModel.sendMessageResponse.observe(viewLifecycleOwner) {
            // Clearing the field fires afterTextChanged with an empty string, which resets the
            // view model's message and disables the send button.
            binding.textInputEditTextMessage.text?.clear()
        }

        return binding.root
    }

    private fun updateConversationList(
        binding: FragmentConversationBinding,
        adapter: ConversationAdapter,
        messageDetails: List<MessageDetail>
    ) {

        val messages = ArrayList<Message>()
        for (message: MessageDetail in messageDetails) {
            // partOfHousehold decides the row type: true gives a household message and false gives
            // a clinic message. The input order is kept.
            if (message.partOfHousehold) {
                messages.add(HouseholdMessage(message))
            } else {
                messages.add(ClinicMessage(message))
            }
        }

        adapter.submitList(messages)
        adapter.notifyDataSetChanged()

        binding.recyclerViewConversation.smoothScrollToPosition(adapter.itemCount)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Writes the CONVERSATIONS notification type when the view is created; onDestroy writes it
        // again.
        notificationService.writeSharedPreferences(NotificationService.NotificationMessageTypes.CONVERSATIONS)
    }

    override fun onDestroy() {
        super.onDestroy()

        notificationService.writeSharedPreferences(NotificationService.NotificationMessageTypes.CONVERSATIONS)
        job.cancel()
    }
}
