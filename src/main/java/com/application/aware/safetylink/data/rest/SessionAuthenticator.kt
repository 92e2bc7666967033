/*
 * Logs the user back in without prompting when OkHttp reports that a request needs authentication,
 * then replays that request with the new session cookie. authenticate reads the failed request's
 * body to skip login-related calls. refreshSession sends a synchronous "user.login" request built
 * from stored preferences, and loadForRequest and cookieHeader turn the login response's
 * Set-Cookie into a Cookie header. If re-login fails, goToLoginScreen clears login state in the
 * same preferences and opens LoginActivity. The IS_LOGGED_OUT flag it sets makes later calls stop
 * retrying.
 */
package com.application.aware.safetylink.data.rest

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Build
import android.text.TextUtils

import com.application.aware.safetylink.MyApp
import com.application.aware.safetylink.core.common.DeviceUID
import com.application.aware.safetylink.core.common.Utilities
import com.application.aware.safetylink.data.repository.ConfigurationRepository
import com.application.aware.safetylink.data.rest.authentication.AuthenticationPayload
import com.application.aware.safetylink.data.rest.authentication.AuthenticationResponse
import com.application.aware.safetylink.data.rest.base.BasePayload
import com.application.aware.safetylink.data.rest.base.BaseRequestBody
import com.application.aware.safetylink.screens.auth.LoginActivity
import com.application.aware.safetylink.utils.Utils
import com.application.aware.safetylink.utils.configuration.UserOptions
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.orm.util.Crypto
import com.lanneza.android.lanneza.R

import java.io.IOException

import okhttp3.Authenticator
import okhttp3.Cookie
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.Route

import okio.Buffer

import timber.log.Timber

/**
 * userSharedPreferences is both read for credentials and written by goToLoginScreen, so its flags
 * carry the outcome of one authenticate call into the next.
 */
class SessionAuthenticator(
    private val context: Context,
    private val restServiceProvider: RestServiceProvider,
    private val userSharedPreferences: SharedPreferences,
    private val configurationRepository: ConfigurationRepository,
    private val crypto: Crypto
) : Authenticator {

    /**
     * The body is matched as plain text, so a request is never retried if its text contains any of
     * the listed type strings anywhere, not only in its type field.
     */
    @Throws(IOException::class)
    override fun authenticate(route: Route?, response: Response): Request? {
        Timber.i("Authenticator response code = ${response.code}")
        // A null or unreadable body becomes an empty string, which matches none of the excluded
        // types, so such a request is still retried.
        val reqBody = bodyToString(response.request.body)

        // do not attempt to do login if user is Logged out or request is to User.Login
        if (!userSharedPreferences.getBoolean(UserOptions.IS_LOGGED_OUT, false) &&
            !(reqBody.contains("app.version.get")
                    || reqBody.contains("user.login")
                    || reqBody.contains("user.password.reset")
                    || reqBody.contains("user.password.set"))
        ) {
            var reAuthResponse: retrofit2.Response<AuthenticationResponse>?

            reAuthResponse = refreshSession()
            // The rebuilt request keeps the original URL, method and body; only the Cookie header
            // may change.
            val builder = response.request.newBuilder()
            // A null result means there is no rest service or remember-me is off, and it counts as
            // failure, as does any non-2xx login answer.
            if (reAuthResponse?.isSuccessful == true) {
                Timber.i("re-auth successful")
                val cookies = loadForRequest(reAuthResponse)
                // With no usable Set-Cookie the request is retried unchanged.
                if (cookies.isNotEmpty()) {
                    builder.header("Cookie", cookieHeader(cookies))
                }
            } else {
                Timber.e("re-auth failed")
                goToLoginScreen()
            }
            // The request is returned even when re-login failed; OkHttp then retries it, and the
            // IS_LOGGED_OUT flag set by goToLoginScreen makes the next 401 give up with null.
            return builder.build()
        } else
            // null tells OkHttp to give up, so the caller gets the 401 itself.
            return null
    }

    private fun bodyToString(request: RequestBody?): String {
        return try {
            val buffer = Buffer()
            if (request != null)
                request.writeTo(buffer)
            else return ""
            buffer.readUtf8()
        } catch (e: IOException) {
            Timber.e(e.localizedMessage)
            FirebaseCrashlytics.getInstance().recordException(e)
            ""
        }
    }

    private fun loadForRequest(loginResponse: retrofit2.Response<AuthenticationResponse>): List<Cookie> {
        // Headers.get returns only the last Set-Cookie value, so at most one cookie is taken even
        // if the server sent several.
        val setCookieHeader = loginResponse.headers()["Set-Cookie"]
        val cookies = ArrayList<Cookie>(0)

        if (setCookieHeader != null && !TextUtils.isEmpty(setCookieHeader)) {
            // The cookie is parsed against the login request's URL, which supplies its default
            // domain and path. A malformed header gives null and is dropped.
            val cookie = Cookie.parse(loginResponse.raw().request.url, setCookieHeader)
            if (cookie != null)
                cookies.add(cookie)
        }
        return cookies
    }

    /**
     * Joins name=value pairs with "; " and leaves out attributes such as path or expiry. For
     * example, cookies a=1 and b=2 give "a=1; b=2".
     */
    private fun cookieHeader(cookies: List<Cookie>): String {
        val cookieHeader = StringBuilder()
        var i = 0
        val size = cookies.size
        while (i < size) {
            if (i > 0) {
                cookieHeader.append("; ")
            }
            val cookie = cookies[i]
            cookieHeader.append(cookie.name).append('=').append(cookie.value)
            i++
        }
        return cookieHeader.toString()
    }

    /**
     * execute() blocks the OkHttp thread until the login answers, and network errors propagate as
     * IOException out of authenticate.
     */
    @Throws(IOException::class)
    private fun refreshSession(): retrofit2.Response<AuthenticationResponse>? {
        val restService = restServiceProvider.getRestService()
        if (restService == null)
            return null
        // Without remember-me, stored credentials are not used and the caller treats re-login as
        // failed.
        if (!userSharedPreferences.getBoolean(UserOptions.REMEMBER_ME, false)) {
            return null
        }

        val userLogin = userSharedPreferences.getString(UserOptions.USER_LOGIN, "")
        val password = Utils.getPassword(userSharedPreferences, crypto)

        val userConfig = configurationRepository.getUserConfig(userLogin)

        val authPayload = AuthenticationPayload()
        if (userConfig != null) {
            authPayload.licenseVersion = userConfig.licenseVersion
            authPayload.userVersion = userConfig.userVersion
        }
        authPayload.deviceIdentifier = DeviceUID(context).DeviceId
        // Call-sign users send only the call sign, with no password; others send the login as
        // e-mail together with the password from Utils.getPassword.
        if (userSharedPreferences.getBoolean(UserOptions.IS_CALL_SIGN, false)) {
            authPayload.callSign = userLogin
        } else {
            authPayload.email = userLogin
            authPayload.password = password
        }
        val appName = context.resources.getString(R.string.app_name)
        val appVersion = Utilities.getApplicationVersion(context)
        val platform: String =
            String.format(
                MyApp.getAppContext().getString(R.string.platformVersion),
                Build.VERSION.RELEASE, Build.VERSION.SDK_INT.toString()
            )
        authPayload.apiClient = AuthenticationPayload.ApiClient(appName, appVersion, platform)
        authPayload.realtime = false

        val authReq = BaseRequestBody<BasePayload>()
        authReq.payload = authPayload
        // This type string is one that authenticate skips, so a 401 on this login call cannot
        // start another re-login if it passes through this authenticator.
        authReq.type = "user.login"

        return restService.authenticate(authReq).execute()
    }

    private fun goToLoginScreen() {
        val editor = userSharedPreferences.edit()
        editor.remove(UserOptions.MANUAL_LOCATION).remove(UserOptions.MANUAL_LOCATION_COORDS)
            .putBoolean(UserOptions.IS_LOGGED_IN, false)
        editor.putBoolean(UserOptions.IS_LOGGED_OUT, true)
        // Stored login and password are cleared only when remember-me is off, the same case in
        // which refreshSession returned null.
        if (!userSharedPreferences.getBoolean(UserOptions.REMEMBER_ME, false)) {
            editor.remove(UserOptions.REMEMBER_ME).remove(UserOptions.USER_LOGIN).remove(UserOptions.USER_PASSWORD)
        }
        // apply updates the in-memory preferences at once, so the next authenticate call sees
        // IS_LOGGED_OUT even before the disk write finishes.
        editor.apply()
        Utils.stopService(context)
        val i = Intent(context, LoginActivity::class.java)
        // NEW_TASK is required to start an activity from a non-Activity context, and CLEAR_TASK
        // removes the existing screens so the user cannot go back to them.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        context.startActivity(i)
    }
}
