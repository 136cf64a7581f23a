/*
 * Each callback that returns a Bundle answers with unsupported(), so the request ends with the
 * AccountManager unsupported-operation code and message instead of a result. getAuthTokenLabel
 * returns a plain string, so it answers null instead.
 */
package authenticator

import android.accounts.AbstractAccountAuthenticator
import android.accounts.Account
import android.accounts.AccountAuthenticatorResponse
import android.accounts.AccountManager
import android.content.Context
import android.os.Bundle

/**
 * The app's account authenticator, handed to the system by ZqAccountBaseService. The app keeps no
 * accounts of its own, so every request is answered as an unsupported operation.
 */
class AccountAuthenticator(context: Context) : AbstractAccountAuthenticator(context) {

    /**
     * A new Bundle is built on each call, so no two requests share one mutable Bundle.
     */
    private fun unsupported() = Bundle().apply {
        putInt(AccountManager.KEY_ERROR_CODE, AccountManager.ERROR_CODE_UNSUPPORTED_OPERATION)
        putString(AccountManager.KEY_ERROR_MESSAGE, "unsupported")
    }

    override fun editProperties(response: AccountAuthenticatorResponse?, accountType: String?) = unsupported()

    /**
     * Because addAccount returns the error, asking AccountManager to add an account of this type
     * does not create one here.
     */
    override fun addAccount(response: AccountAuthenticatorResponse?, accountType: String?, authTokenType: String?,
                            requiredFeatures: Array<out String>?, options: Bundle?) = unsupported()

    override fun confirmCredentials(response: AccountAuthenticatorResponse?, account: Account?, options: Bundle?) = unsupported()

    override fun getAuthToken(response: AccountAuthenticatorResponse?, account: Account?, authTokenType: String?,
                              options: Bundle?) = unsupported()

    override fun getAuthTokenLabel(authTokenType: String?): String? = null

    override fun updateCredentials(response: AccountAuthenticatorResponse?, account: Account?, authTokenType: String?,
                                   options: Bundle?) = unsupported()

    /**
     * hasFeatures also returns the error Bundle rather than a true or false result.
     */
    override fun hasFeatures(response: AccountAuthenticatorResponse?, account: Account?, features: Array<out String>?) = unsupported()
}
