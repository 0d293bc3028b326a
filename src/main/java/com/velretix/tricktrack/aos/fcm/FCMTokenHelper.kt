/*
 * Gets the Firebase messaging token and registers it with the backend, storing whether that worked
 * in SpUtils. checkToken is the entry point. It does nothing while a registration is running or
 * after a stored success. Otherwise it resends a locally stored token or asks Firebase for one,
 * and onTokenComplete passes that token to sendRegistrationToServer. That method launches the
 * ApiManager request flow on an IO scope: catch records failure, collect records success, and
 * onCompletion clears the running state.
 */
package com.velretix.tricktrack.aos.fcm

import AntigoneNortelry.SpUtils
import HuppotTempestuousness.ApiManager
import NoncontributoriesEndolymphic.TokenRequest
import android.text.TextUtils
import android.util.Log
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion

object FCMTokenHelper {
    private val scope = CoroutineScope(Dispatchers.IO)
    var sendJob: Job? = null
    /**
     * Set when a send starts and cleared in onCompletion. checkToken reads it so it does not start
     * a second registration.
     */
    private var isRegistering = false

    private fun onTokenComplete(task: Task<String>) {
        val send2Server = { token: String ->
            sendRegistrationToServer(token)
        }
        // On failure the token is dropped without a retry, so a later checkToken call has to try
        // again.
        if (!task.isSuccessful) {
            val exception = task.exception
            return
        }
        // A null result returns before anything is sent or logged.
        send2Server(task.result ?: return)
        Log.d("FCMTokenHelper", "拿到的token: ${task.result}")
    }

    fun checkToken() {
        Log.d(
            "FCMTokenHelper",
            "当前本地token:${
                SpUtils.getString(
                    "sp_key_fcm_token",
                    ""
                )
            }"
        )
        if (isRegistering) {
            return
        }
        val tokenRegisterSuccess =
            SpUtils.getBoolean("sp_key_token_register_success", false)
        if (tokenRegisterSuccess) {
            return
        }
        if (!TextUtils.isEmpty(SpUtils.getString("sp_key_fcm_token", ""))) {
            val token = SpUtils.getString("sp_key_fcm_token", "")
            sendRegistrationToServer(token)
            return
        }
        fetchToken()
    }

    fun sendRegistrationToServer(token: String) {
        isRegistering = true
        // Any earlier registration job is cancelled, so only the newest request keeps running.
        sendJob.let {
            sendJob?.cancel()
        }
        sendJob = scope.launch(Dispatchers.IO) {
            ApiManager.create()
                .registerToken(
                    TokenRequest(token)
                )
                .catch {
                    Log.d("FCMTokenHelper", "注册失败,error:$it,token:$token")
                    SpUtils.putBoolean("sp_key_token_register_success", false)
                }
                .onCompletion {
                    isRegistering = false
                    sendJob = null
                }
                .collect {
                    Log.d("FCMTokenHelper", "注册成功,token:$token")
                    SpUtils.putBoolean("sp_key_token_register_success", true)
                }
        }

    }

    fun fetchToken() {
        // The listener runs once the Firebase task finishes and hands it to onTokenComplete.
        FirebaseMessaging.getInstance().token.addOnCompleteListener {
            onTokenComplete(it)
        }

    }
}
