/*
 * Shows a dialog that reports either a poll or an ad to the server. onCreate inflates the layout
 * with data binding and wires two buttons: cancel dismisses the dialog, and send starts the
 * matching report call. When both ids are null, send does nothing. Each report builds a
 * PollService with the current bearer token and enqueues the request, and a successful response
 * shows a toast and closes the dialog.
 */
package com.elritra.pollide.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil

import com.elritra.pollide.R
import com.elritra.pollide.databinding.ReportDialogBinding
import com.elritra.pollide.manager.APITokenManager
import com.elritra.pollide.model.BaseResult
import com.elritra.pollide.network.ServiceGenerator
import com.elritra.pollide.network.service.PollService

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ReportDialog(context: Context, private val pollId: Long?, private val adId: Long?) : AlertDialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.inflate<ReportDialogBinding>(LayoutInflater.from(context), R.layout.report_dialog, null, false)
        setContentView(binding.root)

        binding.reportCancelBtn.setOnClickListener {
            dismiss()
        }
        binding.reportSendBtn.setOnClickListener {
            // pollId is checked first, so a dialog given both ids reports only the poll.
            if (pollId != null) {
                reportPoll()
            } else if (adId != null) {
                reportAd()
            }
        }
    }

    private fun reportPoll() {
        ServiceGenerator.createService(PollService::class.java, APITokenManager.token.bearer).reportQuestion(pollId).enqueue(object : Callback<Void> {
            // The handler is empty, so a network failure leaves the dialog open with no message.
            override fun onFailure(call: Call<Void>, t: Throwable) {
            }

            // Retrofit calls this for every HTTP status, not only 2xx. An error status leaves the
            // dialog open, as a failure does.
            override fun onResponse(call: Call<Void>, response: Response<Void>) {
                if (!response.isSuccessful) return
                Toast.makeText(context, R.string.reported_question, Toast.LENGTH_SHORT).show()
                // Unlike the cancel button's dismiss, cancel also triggers an OnCancelListener if
                // one is set.
                cancel()
            }
        })
    }

    private fun reportAd() {
        // The ad endpoint returns a BaseResult body, unlike the poll endpoint's Void, but only the
        // HTTP status is checked.
        ServiceGenerator.createService(PollService::class.java, APITokenManager.token.bearer).reportAd(adId).enqueue(object : Callback<BaseResult> {
            override fun onFailure(call: Call<BaseResult>, t: Throwable) {
            }

            override fun onResponse(call: Call<BaseResult>, response: Response<BaseResult>) {
                if (!response.isSuccessful) return
                Toast.makeText(context, R.string.reported_question, Toast.LENGTH_SHORT).show()
                cancel()
            }
        })
    }
}
